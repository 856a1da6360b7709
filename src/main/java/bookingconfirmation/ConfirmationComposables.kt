/*
 * Holds two composable lambdas that render the confirmation preview title and the confirmation
 * text as plain Text from string resources.
 */
package bookingconfirmation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

object ConfirmationComposables {
    val titleComposable = @Composable { Text(text = stringResource(R.string.booking_step_preparation_confirmation_title_preview)) }
    val bodyComposable = @Composable { Text(text = stringResource(R.string.booking_step_preparation_confirmation_text)) }
}
