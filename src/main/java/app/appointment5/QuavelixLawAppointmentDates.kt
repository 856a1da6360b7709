package app.appointment5

import java.time.LocalDate

data class QuavelixLawAppointmentDates(
    val quavelixDate: LocalDate,
    val minDate: LocalDate,
    val maxDate: LocalDate
) {
    /**
     * Printed as SQuavelixLawAppointmentDateViewState, not the class name, so match logs on that
     * label.
     */
    override fun toString(): String {
        return "SQuavelixLawAppointmentDateViewState(quavelixDate=$quavelixDate, minDate=$minDate, maxDate=$maxDate)"
    }
}
