/*
 * Declares suspend consent operations, each returning Result: listing pending contract consents,
 * sending an accept flag, updating one contract, checking presence.
 */
package consent.remote

import consent.ConsentRequireDomain
import consent.TransferTarget

interface ConsentDataSource {
    suspend fun fetchContractsConsent(): Result<List<ConsentRequireDomain>>
    suspend fun sendConsent(accept: Boolean): Result<Unit>
    suspend fun updateContractConsent(
        contractId: String,
        type: TransferTarget
    ): Result<Unit>

    suspend fun isConsentSet(): Result<Boolean>
}
