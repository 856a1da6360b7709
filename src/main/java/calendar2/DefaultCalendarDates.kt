/*
 * Supplies calendar dates from contract info. The start date and appointment context are read from
 * the contract on every access. The next day and end date are one and 366 days after a reference
 * date that is fixed at construction and defaults to today.
 */
package calendar2

import appointment.context.AppointmentContext
import contract.context.ContractInfo
import java.time.LocalDate

class DefaultCalendarDates(
    private val local: ContractInfo,
    private val referenceDate: LocalDate = LocalDate.now()
) : CalendarDates {
    override val startDate: LocalDate
        get() = local.date
    override val nextDay: LocalDate
        get() = referenceDate.plusDays(DAYS_NEXT_DAY)

    override val endDate: LocalDate
        get() = referenceDate.plusDays(DAYS_INCLUDING_LEAP_YEAR)

    override val context: AppointmentContext
        get() = local.context

    companion object {
        private const val DAYS_INCLUDING_LEAP_YEAR = 366L
        private const val DAYS_NEXT_DAY = 1L
    }
}
