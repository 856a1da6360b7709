package app.usage

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import hq.usage.HQUsageViewState as HqUsageViewState
import housing.type.HousingType

/**
 * Samples with fixed state: both choice screens hide both progress indicators and ignore the start
 * callbacks.
 */
object ComposableSamples {

    val defaultContent: @Composable () -> Unit = { ToastPreview() }

    val apartmentContent: @Composable () -> Unit = {
        showChoiceScreen(
            hqUsageViewState = HqUsageViewState(
                shouldDisplayHqInsuranceProgress = false,
                shouldDisplayCkpInsuranceProgress = false,
                housingType = HousingType.Apartment
            ),
            startCkpInsurance = {},
            startHqInsurance = {}
        )
    }

    /**
     * Differs from apartmentContent only in housingType.
     */
    val houseContent: @Composable () -> Unit = {
        showChoiceScreen(
            hqUsageViewState = HqUsageViewState(
                shouldDisplayHqInsuranceProgress = false,
                shouldDisplayCkpInsuranceProgress = false,
                housingType = HousingType.House
            ),
            startCkpInsurance = {},
            startHqInsurance = {}
        )
    }
}
