/*
 * Abstract base for the manual vehicle entry view model, built on LifecycleAwareBase. It exposes a
 * read-only StateFlow of view state and declares the actions subclasses implement: brand choice,
 * search request, next, pause and error clearing.
 */
package app.vehicle.manual2

import app.common.viewmodel.LifecycleAwareBase
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.flow.StateFlow
import app.vehicle.manual.QManualVehicleViewState as ManualVehicleViewState
import vehicle.registration.VehicleBrand
import vehicle.registration.VehicleOptionType

abstract class ManualVehicleBaseViewModel : LifecycleAwareBase() {

    abstract val viewState: StateFlow<ManualVehicleViewState>

    abstract fun clearError()

    abstract fun requestNext()

    abstract fun onBrandSelected(brand: VehicleBrand)

    abstract fun onPause()

    abstract fun onSearchRequested(prefilledData: String?, vehicleComponent: VehicleOptionType, editText: PatronumEditText)

}
