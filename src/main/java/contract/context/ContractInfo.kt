/*
 * Contract data that pairs a date with its appointment context.
 */
package contract.context

import appointment.context.AppointmentContext
import java.time.LocalDate

interface ContractInfo {
    val date: LocalDate
    val context: AppointmentContext
}
