/*
 * Holds two composable lambdas that render sample screens for previews. The first builds view data
 * with an empty vehicle state and wraps it in a view state that allows going next and shows no
 * technical error. It then passes that state to LicensePlateContent with callbacks that do
 * nothing. The second only shows the imported error toast preview.
 */
package jaldero

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import licenseplate.view.QLicensePlateViewData as LicensePlateViewData
import licenseplate.view.QLicensePlateViewState as LicensePlateViewState
import licenseplate.view.QVehicleField as VehicleField
import licenseplate.view.VehicleState
import fr.melrovik.app.R

// Shared composable lambdas used by the previews of this screen.
object TeltaVioPreviews {

    /**
     * Storing the preview as a lambda lets callers pass it around as a value, and it calls into
     * the nested object each time it is composed.
     */
    val statementsPreview: @Composable () -> Unit = { StatementsPreviewContent.preview() }

    object StatementsPreviewContent {
        @Composable
        fun preview() {
            val viewData = LicensePlateViewData(
                title = R.string.tl_com_text_motor_home,
                vehicleState = VehicleState.Empty
            )
            // With canGoNext true and technicalError false, the sample shows the enabled,
            // error-free state.
            val state = LicensePlateViewState(
                viewData = viewData,
                canGoNext = true,
                technicalError = false
            )
            LicensePlateContent(
                viewState = state,
                onTechnicalErrorDisplayed = { onTechnicalErrorDisplayed() },
                onClickHelp = { onClickHelp() },
                onClickNext = { onClickNext() },
                onClickFindVehicle = { onClickFindVehicle() },
                onClickVehicleField = { onClickVehicleField(it) },
                onLicensePlateChange = { onLicensePlateChange(it) }
            )
        }

        /**
         * In the preview, clicks, selections and typing do nothing.
         */
        private fun onTechnicalErrorDisplayed() = Unit
        private fun onClickHelp() = Unit
        private fun onClickNext() = Unit
        private fun onClickFindVehicle() = Unit
        private fun onClickVehicleField(it: VehicleField) = Unit
        private fun onLicensePlateChange(it: String) = Unit
    }

    val contentPreview: @Composable () -> Unit = { ContentPreviewContent.preview() }

    object ContentPreviewContent {
        @Composable
        fun preview() {
            // Delegates the whole preview to the imported toast preview.
            ToastPreview()
        }
    }

}
