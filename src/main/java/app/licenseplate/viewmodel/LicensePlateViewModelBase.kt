/*
 * Contract every license-plate view model exposes to its screen: a state stream plus the edit,
 * confirmation and navigation actions it calls.
 */
package app.licenseplate.viewmodel

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import ui.licenseplate.SLicensePlateViewState as LicensePlateViewState

abstract class LicensePlateViewModelBase : LifecycleAwareBase() {
    abstract val stateFlow: StateFlow<LicensePlateViewState>

    abstract fun onLicensePlateChanged(licensePlate: String)

    abstract fun reset()

    abstract fun markInvalid()

    abstract fun submit()

    abstract fun proceed()
}
