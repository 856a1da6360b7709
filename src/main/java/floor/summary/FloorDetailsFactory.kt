/*
 * Turns a declaration into summary rows, wraps them in a QResumeViewModel and returns a new
 * DelayedListFragment built with that model and the tracker.
 */
package floor.summary

import analytics.EventHandler
import android.content.Context
import app.housing.declaration.ObveLiaDeclaration
import quote.delayed.DelayedListFragment
import quote.resume.QResumeViewModel

/**
 * Builds the summary fragment of a housing quote declaration
 */
internal object FloorDetailsFactory{

    fun createView(context: Context, declaration: ObveLiaDeclaration, tracker: EventHandler?, listener: DelayedListFragment.DetailsListener?): DelayedListFragment {
        val rows = SummaryRowBuilder.buildRows(context, declaration)
        val viewModel = QResumeViewModel(rows)
        // The listener, possibly null, is handed to setListener on the new fragment before the
        // fragment is returned.
        return DelayedListFragment.newInstance(viewModel, tracker).apply {
            setListener(listener)
        }
    }
}
