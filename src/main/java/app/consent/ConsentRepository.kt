/*
 * Declares consent operations as suspend calls; all except isConsentNeeded report failure through
 * Result, and clear() is a plain call that resets state.
 */
package app.consent

import consent.ConsentRequireDomain
import consent.TransferTarget

interface ConsentRepository {
    suspend fun fetchContractsConsent(): Result<List<ConsentRequireDomain>>

    suspend fun sendConsent(accept: Boolean): Result<Unit>

    suspend fun updateContractConsent(contractId: String, type: TransferTarget): Result<Unit>

    suspend fun getDocumentsContract(contractId: String): Result<String>

    suspend fun isConsentNeeded(): Boolean

    fun clear()
}
