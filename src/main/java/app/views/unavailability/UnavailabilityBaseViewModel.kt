/*
 * Defines what an unavailability screen's view model must offer: observable view state plus
 * forward and back navigation.
 */
package app.views.unavailability

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import unavailability.UnavailabilityViewData

abstract class UnavailabilityBaseViewModel : LifecycleAwareBase() {
    abstract fun navigateForward()
    abstract fun navigateBack()
    abstract val uiState: StateFlow<UnavailabilityViewData>
}
