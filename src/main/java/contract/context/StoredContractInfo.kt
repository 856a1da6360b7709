/*
 * Contract info whose context is fixed when it is built, while its date is read from storage each
 * time it is accessed.
 */
package contract.context

import app.contract20.ContractValidityInfo
import appointment.context.AppointmentContext
import java.time.LocalDate

class StoredContractInfo(
    private val storage: ContractValidityInfo,
    override val context: AppointmentContext
) : ContractInfo {
    override val date: LocalDate
        get() = storage.getDate()
}
