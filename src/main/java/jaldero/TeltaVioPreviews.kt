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
     * The lambda wrapper lets other preview code use this content wherever a composable is
     * expected.
     */
    val statementsPreview: @Composable () -> Unit = { StatementsPreviewContent.preview() }

    object StatementsPreviewContent {
        @Composable
        fun preview() {
            val viewData = LicensePlateViewData(
                title = R.string.tl_com_text_motor_home,
                vehicleState = VehicleState.Empty
            )
            // Sample state with no vehicle entered, going next allowed and no technical error.
            val state = LicensePlateViewState(
                viewData = viewData,
                canGoNext = true,
                technicalError = false
            )
            // Each callback forwards to a no-op below, so every required handler is supplied.
            LicensePlateContent(
                state = state,
                onBackClick = { onBackClick() },
                onCloseClick = { onCloseClick() },
                onLearnMoreClick = { onLearnMoreClick() },
                onConfirmClick = { onConfirmClick() },
                onStatementSelected = { onStatementSelected(it) },
                onLinkClicked = { onLinkClicked(it) }
            )
        }

        /**
         * In the preview, clicks and selections do nothing.
         */
        private fun onBackClick() = Unit
        private fun onCloseClick() = Unit
        private fun onLearnMoreClick() = Unit
        private fun onConfirmClick() = Unit
        private fun onStatementSelected(it: VehicleField) = Unit
        private fun onLinkClicked(it: String) = Unit
    }

    val contentPreview: @Composable () -> Unit = { ContentPreviewContent.preview() }

    object ContentPreviewContent {
        @Composable
        fun preview() {
            ToastPreview()
        }
    }

}
