package app.usage

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import hq.usage.HQUsageViewState as HqUsageViewState
import housing.type.HousingType

/**
 * Samples with fixed state: both choice screens are not loading and ignore the choice callbacks.
 */
object ComposableSamples {

    val defaultContent: @Composable () -> Unit = { ToastPreview() }

    val apartmentContent: @Composable () -> Unit = {
        showChoiceScreen(
            viewState = HqUsageViewState(
                loading = false,
                hqType = HousingType.Apartment
            ),
            onErrorDisplayed = {},
            onChoiceSelected = {}
        )
    }

    /**
     * Differs from apartmentContent only in hqType.
     */
    val houseContent: @Composable () -> Unit = {
        showChoiceScreen(
            viewState = HqUsageViewState(
                loading = false,
                hqType = HousingType.House
            ),
            onErrorDisplayed = {},
            onChoiceSelected = {}
        )
    }
}
