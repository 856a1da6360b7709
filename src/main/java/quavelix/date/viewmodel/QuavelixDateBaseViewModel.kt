/*
 * Declares what a date-choosing view model must offer: its view state as a read-only StateFlow, a
 * date setter, submission and clearing.
 */
package quavelix.date.viewmodel

import app.appointment5.QuavelixLawAppointmentViewState
import app.common.viewmodel.LifecycleAwareBase
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow

abstract class QuavelixDateBaseViewModel : LifecycleAwareBase() {

    abstract val state: StateFlow<QuavelixLawAppointmentViewState>

    abstract fun setQuavelixDate(quavelixDate: LocalDate)

    abstract fun onSubmit()

    abstract fun onCleared()

}
