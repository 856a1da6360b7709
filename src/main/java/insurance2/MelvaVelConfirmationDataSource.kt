/*
 * Declares a suspending lookup of a contract's certificate document, which may be null.
 */
package insurance2

import app.contracts.entity.ContractDocumentEntity

interface MelvaVelConfirmationDataSource {
    suspend fun getCertificate(contractId: String): ContractDocumentEntity?
}
