/*
 * Shows a scrollable page whose body is ComposableHolder's illustration, title and message, with
 * one primary footer button that runs onClickAppointment.
 */
package app.payment.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.LeoScrollableContentPage
import app.dialog5.displayButtons as dialogButtons
import fr.melrovik.app.R

@Composable
fun AppointmentButton(
    onClickAppointment: () -> Unit
) {
    LeoScrollableContentPage(
        footer = {
            dialogButtons(
                primaryText = stringResource(R.string.generate_documents_error_button),
                onPrimaryClick = onClickAppointment
            )
        },
        content = {
            with(ComposableHolder) {
                // scrollableContent is a member extension on ColumnScope, so it needs both the
                // object, brought in by with, and a ColumnScope receiver from the content lambda.
                scrollableContent()
            }
        }
    )
}
