package app.onboarding.termination

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment

/**
 * Onboarding fragment that displays the termination message screen.
 */
class OBQuoteTerminationFragment : BaseFragment() {

    /**
     * Set only by newInstance and not stored in arguments, so after the system recreates the
     * fragment both are null and clicks and tracking do nothing.
     */
    private var listener: TerminationListener? = null
    private var tracker: EventHandler? = null

    /**
     * Displays the termination screen
     */
    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the view is tracked once when this content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            // Track the event
            tracker?.track(TrackerView.FACTORY.trackingEvent())
        }
        TerminationContent.content(
            onClickSendEmail = { handleSendEmailClick() },
            onClickSubscribe = { handleSubscribeClick() }
        )

    }

    private fun handleSendEmailClick() {
        // With no listener the click is ignored.
        listener?.onSendEmailClicked(this)
    }

    private fun handleSubscribeClick() {
        listener?.onSubscribeClicked(this)
    }

    /**
     * Receives the user's actions on this screen
     */
    interface TerminationListener {
        /**
         * Called when user clicks "Send Email" button
         */
        fun onSendEmailClicked(from: OBQuoteTerminationFragment)
        /**
         * Called when user clicks "Subscribe" button
         */
        fun onSubscribeClicked(from: OBQuoteTerminationFragment)
    }

    companion object {
        /**
         * Factory method to create a fragment instance
         *
         * @param listener The listener for user actions
         * @param tracker The tracker for analytics
         * @return Configured fragment instance
         */
        fun newInstance(
            listener: TerminationListener?,
            tracker: EventHandler?
        ): OBQuoteTerminationFragment {
            return OBQuoteTerminationFragment().apply {
                this.listener = listener
                this.tracker = tracker
            }
        }
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // The navigation bar uses the message dialog style with its first button hidden.
        return MessageDialogBuilder().setShowFirstButton(false).build(navigationContext)
    }

}
