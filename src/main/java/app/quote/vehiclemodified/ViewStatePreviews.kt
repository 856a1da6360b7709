/*
 * Three composable lambdas that can be invoked one by one to render the imported toast preview, a
 * markdown label with the vehicle-modified description string, and Content.
 */
package app.quote.vehiclemodified

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.checkbox.ErrorToastPreview as ToastPreview
import app.checkbox.markdownLabel

object ViewStatePreviews {

    val previewDefault: @Composable () -> Unit = {
        ToastPreview()
    }

    val previewText: @Composable () -> Unit = {
        markdownLabel(text = stringResource(R.string.vehicle_modified_question_description))
    }

    /**
     * Content gets a default state with loading and technical error off, and both callbacks ignore
     * their events.
     */
    val previewModified: @Composable () -> Unit = {
        Content(viewState = VehicleModifiedViewState(), onChange = {}, onErrorDisplayed = {})
    }

}
