/*
 * Gives an IDE preview of the mileage screen with fixed sample data and no-op callbacks.
 */
package app.ui.renrilix

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import mileage.CQMileageViewState

@Preview
@Composable
private fun MileageContentPreview() {
    // Two thresholds select the layout where drawIcon shows the low, average and high icons.
    MileageContent(
        viewState = CQMileageViewState(
            loading = false,
            error = false,
            thresholds = listOf(5000, 8000),
        ),
        onClickHelp = {},
        onClickMaxMileagePerYear = {},
        onClickOutOfBoundMileage = {},
        onClickUnknownMileage = {},
        onErrorDisplayed = {},
    )
}
