/*
 * Composable lambdas for the exclusion pop-up title and for the whole dialog body with default
 * no-op callbacks.
 */
package app.dialog12

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

object DialogPreviews {
    /**
     * DialogContent passes this lambda as its title slot.
     */
    val previewContent = @Composable {
        Text(stringResource(R.string.vehicle_certificate_exclusion_pop_up_title))
    }

    val previewContentAlt = @Composable {
        DialogContent()
    }
}
