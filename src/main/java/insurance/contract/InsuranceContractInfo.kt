package insurance.contract

import app.storage2.Storage

/**
 * Both fields are nullable, so readers must handle an unset contract.
 */
interface InsuranceContractInfo : Storage {
    var insurer: String?
    var contractId: String?
}
