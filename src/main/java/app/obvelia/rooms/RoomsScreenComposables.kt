/*
 * Holds composable lambdas used as preview content, along with empty functions that stand in as
 * callbacks. firstPreviewContent draws the error toast preview, and RoomsGridScreen also passes it
 * as its real toast content. secondPreviewContent draws RoomsGridScreen with a fixed state that
 * has askForLargeRoom set, so both steppers are shown.
 */
package app.obvelia.rooms

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.sellevo.SelleVoViewData
import app.sellevo.SelleVoViewState

internal object RoomsScreenComposables {

    /**
     * RoomsGridScreen hands this to ShowToastEffect, so changing it changes the toast users see,
     * not just a preview.
     */
    val firstPreviewContent: @Composable () -> Unit = {
        ToastPreview()
    }

    /**
     * These no-op callbacks are passed by reference, so taps in the preview change nothing and
     * both counts stay at 0.
     */
    private fun onRoomsChangePreview(value: Int) {
    }

    private fun onLargeRoomsChangePreview(value: Int) {
    }

    private fun onCalculationHelpPreview() {
    }

    private fun onNextPreview() {
    }

    private fun onHelpPreview() {
    }

    private fun onErrorDisplayedPreview() {
    }

    /**
     * Preview with both steppers at zero and Next disabled, because isValid is false.
     */
    val secondPreviewContent: @Composable () -> Unit = {
        RoomsGridScreen(
            viewState = SelleVoViewState(
                viewData = SelleVoViewData(
                    numberOfRooms = 0,
                    largeNumberOfRooms = 0,
                ),
                askForLargeRoom = true,
                loading = false,
                error = false,
                isValid = false
            ),
            onNumRoomChange = ::onRoomsChangePreview,
            onNumLargeRoomChange = ::onLargeRoomsChangePreview,
            onClickCalculationHelp = ::onCalculationHelpPreview,
            onClickNext = ::onNextPreview,
            onClickHelp = ::onHelpPreview,
            onErrorDisplayed = ::onErrorDisplayedPreview
        )
    }
}
