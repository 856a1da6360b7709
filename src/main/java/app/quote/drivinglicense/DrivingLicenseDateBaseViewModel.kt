/*
 * Declares what the driving-licence date screen relies on: a read-only state flow it observes, and
 * event methods it calls for date edits, dialogs, errors, state reset and navigation.
 */
package app.quote.drivinglicense

import app.common.viewmodel.LifecycleAwareBase
import app.drivinglicence3.MQDrivingElnoLioViewState as DrivingElnoLioViewState
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow

abstract class DrivingLicenseDateBaseViewModel: LifecycleAwareBase() {
    abstract val uiState: StateFlow<DrivingElnoLioViewState>
    abstract fun onDateChanged(drivingLicenseDate: LocalDate)
    abstract fun onInfoRequested()
    abstract fun onBack()
    abstract fun onContinue()
    abstract fun onNext()
    abstract fun onClose()
    abstract fun clearErrors()
    abstract fun clearDialog()
    abstract fun resetState()
}
