/*
 * Builds the confirmation screen body (a centred image, a title and a message) inside
 * ScrollWithFooter, with a single OK action in the footer that calls the supplied onClick. The
 * message text is picked from the view state's isRenewal flag, and an extra paragraph is added
 * only when isAccepted is exactly true.
 */
package ui.noclaimbonus.confirm

import app.dialog5.TwoLineTextField
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import viewstate.ConfirmationViewState
import fr.melrovik.app.R

@Composable
fun ConfirmationContent(
    viewState: ConfirmationViewState,
    onClick: () -> Unit = ::doNothing
) {
    // The OK button is given as the footer, apart from the scrolling body, so it is not part of
    // the column content below.
    ScrollWithFooter(
        footer = {
            TwoLineTextField(
                topText = stringResource(R.string.general_ok),
                topOnClick = onClick,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    ) {
        // The null contentDescription marks the image as decorative for accessibility services.
        // Modifier.align with a horizontal alignment is the Column-scope variant, which the body
        // lambda provides.
        Image(
            painter = painterResource(R.drawable.no_claim_bonus_confirmation_image),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(Modifier.height(20.dp))
        titleText(
            horizontalPadding = 0.dp,
            text = stringResource(R.string.no_claim_bonus_confirmation_title)
        )
        Spacer(Modifier.height(20.dp))
        // For example, isRenewal = true shows the renewal success message, and false shows the
        // standard confirmation message.
        markdownLabel(
            text = stringResource(
                if (viewState.isRenewal) {
                    R.string.no_claim_bonus_success_message_for_renewal
                } else {
                    R.string.no_claim_bonus_confirmation_message
                }
            )
        )
        // isAccepted is nullable, so both null and false skip this spacer and the extra paragraph.
        if (viewState.isAccepted == true) {
            Spacer(Modifier.height(20.dp))
            markdownLabel(
                text = stringResource(R.string.no_claim_bonus_decline_message)
            )
        }
    }
}

/**
 * Default for onClick, so callers can leave it out; the OK button then does nothing.
 */
private fun doNothing() {}
