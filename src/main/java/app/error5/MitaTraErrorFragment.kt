/*
 * Shows an error screen for a reporting channel and passes the user's choices to a
 * MitaTraNavigation, logging each one through an EventHandler. newInstance sets the error type,
 * tracker and navigation on a new fragment, and FragmentContent reads them. FragmentContent logs
 * the screen view once, then draws a header whose leading icon goes back. Below it, an
 * ErrorScreen's retry, web and chat actions each log a click before navigating.
 */
package app.error5

import analytics.EventHandler
import app.checkbox.showLabeledMessage
import app.claims.flow.ReportingChannel
import app.location5.LocationFragment
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.fragment.BaseFragment

class MitaTraErrorFragment : BaseFragment() {

    companion object Factory {
        private val TAG: String = LocationFragment::class.java.simpleName
        fun newInstance(
            tracker: EventHandler,
            navigation: MitaTraNavigation,
            errorType: ReportingChannel
        ): MitaTraErrorFragment {
            // The three values go into plain fields, not fragment arguments, so a fragment created
            // any other way has them null and draws nothing.
            return MitaTraErrorFragment().apply {
                this.errorType = errorType
                this.tracker = tracker
                this.navigation = navigation
            }
        }
    }

    private var errorType: ReportingChannel? = null

    private var tracker: EventHandler? = null

    private var navigation: MitaTraNavigation? = null

    @Composable
    override fun FragmentContent() {
        // With no error type nothing is drawn and no view event is logged, because this return
        // comes before the LaunchedEffect.
        val type = errorType ?: return
        // Tracks the screen display once.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.mitaTraError())
        }

        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            showLabeledMessage(
                hasLeadingIcon = true,
                hasTrailingIcon = false,
                onLeadingClick = {
                    navigation?.navigateBack(this@MitaTraErrorFragment)
                }
            )
            ErrorScreen(
                errorType = type,
                onRetryClick = {
                    tracker?.track(ClickEvent.declaration(TrackerView.FACTORY.mitaTraError()))
                    navigation?.navigateToDeclaration(this@MitaTraErrorFragment)
                },
                onWebClick = {
                    tracker?.track(ClickEvent.followUp())
                    navigation?.navigateToClaims(this@MitaTraErrorFragment)
                },
                onChatClick = {
                    tracker?.track(ClickEvent.faq())
                    navigation?.navigateToContact(this@MitaTraErrorFragment)
                }
            )
        }
    }
}
