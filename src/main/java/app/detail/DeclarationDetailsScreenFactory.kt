/*
 * Builds the declaration details screen. The declaration is mapped to summary rows once, wrapped
 * in a QResumeViewModel, and passed with the optional tracker to a new DelayedListFragment. The
 * listener is set on that fragment after creation.
 */
package app.detail

import analytics.EventHandler
import android.content.Context
import app.quote3.RenriLixDeclaration
import quote.delayed.DelayedListFragment
import quote.resume.QResumeViewModel

object DeclarationDetailsScreenFactory {

    fun createScreen(
        context: Context,
        declaration: RenriLixDeclaration,
        tracker: EventHandler?,
        listener: DelayedListFragment.DetailsListener?
    ): DelayedListFragment {
        val viewModel = QResumeViewModel(
            dataSource = DeclarationDetailsMapper.buildItems(context, declaration)
        )
        return DelayedListFragment.newInstance(
            viewModel = viewModel,
            tracker = tracker
        ).apply {
            setListener(listener)
        }
    }
}
