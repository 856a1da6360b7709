package app.contracts3

import app.booking.storage.StepResult

/**
 * Step result holding a contract id and a contract ref.
 */
sealed interface ContractStorage2 : StepResult {
    /**
     * Either value may be null. Assigning on ReadonlyContractStorage throws.
     */
    var contractId: String?
    var contractRef: String?
}
