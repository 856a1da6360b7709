/*
 * Groups the booking flow's storages (type, contract, claim, schedule and reason) into one value
 * so they can be passed and compared together.
 */
package app.booking.storage

import advisor.schedule.AdvisorScheduleData
import app.booking.type.TypeStorage
import claim2.ClaimStorage
import app.contracts3.ContractStorage2
import app.reason3.MutableReasonStorage

data class BookAppointmentStorages(
    val type: TypeStorage,
    val contract: ContractStorage2,
    val claim: ClaimStorage,
    val schedule: AdvisorScheduleData,
    val reason: MutableReasonStorage
)
