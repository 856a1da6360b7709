/*
 * Storage that also carries a nullable insurer and contract identifier.
 */
package insurance.contract

import quote.status.Storage

interface InsuranceContractInfo : Storage {
    var insurer: String?
    var contractId: String?
}
