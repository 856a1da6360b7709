/*
 * Draws the confirmation step for cancelling an appointment, with a non-scrolling body and a
 * footer of two buttons. The keep button calls onRetry and the cancel button calls onCancel, and
 * both default to doing nothing.
 */
package app.ui.scrollpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import appointment.cancel.AppointmentCancelViewData
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.displayButtons as DialogButtons
import kotlin.Unit
import app.text2.formatDateLong
import app.text2.formatTimeFrench
import app.theme.Typography
import app.checkbox.markdownLabel as MarkdownText
import app.checkbox.ScrollWithFooter
import app.checkbox.ScrollMode
import fr.melrovik.app.R

@Composable
fun AppointmentCancelScreen(
    viewState: AppointmentCancelViewData,
    onRetry: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    ScrollWithFooter(
        scrollMode = ScrollMode.NOT_SCROLLABLE,
        header = {},
        footer = {
            DialogButtons(
                primaryText = stringResource(id = R.string.button_keep_this_appointment),
                secondaryText = stringResource(id = R.string.button_cancel_this_appointment),
                onPrimaryClick = onRetry,
                onSecondaryClick = onCancel,
            )
        },
    ) {
        // With no date-time the body stays empty. Otherwise, the long date with its first letter
        // uppercased and the time fill the two placeholders of the markdown text.
        viewState.dateTime?.let { dateTime ->
            MarkdownText(
                text = stringResource(
                    R.string.body_confirm_cancellation,
                    dateTime.formatDateLong().replaceFirstChar { it.uppercaseChar() },
                    dateTime.formatTimeFrench(),
                ),
                style = Typography.bodyMedium,
            )
        }
    }
}
