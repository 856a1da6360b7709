/*
 * Builds the summary screen by wrapping the given BankDetailsSummaryListener in
 * NavigationListenerImpl and passing it, together with the tracker, to
 * MelvaVelPresentationFragment.newInstance.
 */
package summaryscreen

import analytics.EventHandler
import navigation6.NavigationListenerImpl
import soltalix.MelvaVelPresentationFragment
import summarylistener.BankDetailsSummaryListener

object SummaryScreenFactory {

    fun createScreen(navigation: BankDetailsSummaryListener, tracker: EventHandler): MelvaVelPresentationFragment {
        val navigationListener = NavigationListenerImpl(navigation)
        return MelvaVelPresentationFragment.newInstance(navigationListener, tracker)
    }
}
