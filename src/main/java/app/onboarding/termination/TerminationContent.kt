/*
 * Builds the termination screen as a scrollable page. The body shows the shared info icon above
 * the title text, and the footer holds two buttons wired to the caller's callbacks.
 */
package app.onboarding.termination

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.LeoScrollableContentPage
import app.dialog5.displayButtons as dialogButtons
import fr.melrovik.app.R

object TerminationContent {

    /**
     * Displays the termination message with action buttons
     */
    @Composable
    fun content(onClickSendEmail: () -> Unit, onClickSubscribe: () -> Unit) {
        // The primary button sends the email and the secondary button subscribes.
        LeoScrollableContentPage(
            footer = {
                dialogButtons(
                    primaryText = stringResource(R.string.over_car_recap_title),
                    secondaryText = stringResource(R.string.end_user_registration),
                    onPrimaryClick = onClickSendEmail,
                    onSecondaryClick = onClickSubscribe
                )
            }
        ) {
            // The page scope is passed as the receiver, and the call order puts the icon above the
            // text.
            ComposableSingletons.iconLambda(this)
            ComposableSingletons.textLambda(this)
        }
    }
}
