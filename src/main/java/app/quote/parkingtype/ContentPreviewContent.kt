/*
 * Renders ParkingTypeScreen with all four ParkingType entries, loading and error off, and
 * callbacks that do nothing.
 */
package app.quote.parkingtype

import androidx.compose.runtime.Composable

@Composable
private fun ContentPreviewContent() {
    ParkingTypeScreen(
        viewState = CParkingTypeViewState(
            values = ParkingType.entries
        ),
        onClickHelp = {},
        onClickValue = {},
        onErrorDisplayed = {}
    )
}
