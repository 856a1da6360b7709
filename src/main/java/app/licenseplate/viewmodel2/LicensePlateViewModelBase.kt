/*
 * Defines the contract for a license plate screen: plate entry and checking, vehicle lookup and
 * search, previous and next navigation, and a state stream, on top of LifecycleAwareBase.
 */
package app.licenseplate.viewmodel2

import app.common.viewmodel.LifecycleAwareBase
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.flow.StateFlow
import licenseplate.view.QLicensePlateViewState as LicensePlateViewState
import vehicle.registration.VehicleOptionType

abstract class LicensePlateViewModelBase: LifecycleAwareBase() {
    abstract fun checkLicensePlate(callback: (Boolean) -> Unit)
    abstract fun updateLicensePlate(licensePlate: String)
    abstract fun didRequestSearch(
        prefilledData: String?,
        vehicleComponent: VehicleOptionType,
        editText: PatronumEditText
    )
    abstract fun didRequestPrevious()
    abstract fun findVehicle()
    /**
     * Exposed as a read-only StateFlow, so callers observe state but cannot write to it.
     */
    abstract fun observeState(): StateFlow<LicensePlateViewState>
    abstract fun didRequestNext()
    abstract fun resetSearchState()
}
