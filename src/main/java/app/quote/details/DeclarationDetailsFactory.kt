/*
 * Turns a declaration into a summary list screen: the mapper builds the lines, QResumeViewModel
 * wraps them, and DelayedListFragment is created with the tracker before the optional listener is
 * attached to the returned fragment.
 */
package app.quote.details

import analytics.EventHandler
import android.content.Context
import app.resume2.QResumeLine as ResumeLine
import garrelix.GarneMexDeclaration
import quote.delayed.DelayedListFragment
import quote.resume.QResumeViewModel

object DeclarationDetailsFactory {

    fun createDetailsFragment(context: Context, declaration: GarneMexDeclaration, tracker: EventHandler?, listener: DelayedListFragment.DetailsListener?): DelayedListFragment {
        val items: List<ResumeLine> = DeclarationDetailsMapper.buildItems(context, declaration)
        val viewModel = QResumeViewModel(items)
        val fragment = DelayedListFragment.newInstance(viewModel, tracker)
        fragment.setListener(listener)
        return fragment
    }

}
