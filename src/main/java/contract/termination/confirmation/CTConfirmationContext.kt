package contract.termination.confirmation

import app.cancellation.CancellationReason
import fr.melrovik.app.commons.contract.ContractType
import java.time.LocalDate

/**
 * What the termination confirmation shows: the transfer date, the contract's type and the reason
 * chosen, if any.
 */
data class CTConfirmationContext(
    val transferDate: LocalDate,
    val contractType: ContractType,
    val reason: CancellationReason?,
)
