/*
 * Serves consent data from a remote source, contract documents from a second source, and a local
 * commercial-consent flag. A successful sendConsent, or a successful remote check that answers
 * true, sets the local flag. After that, isConsentNeeded answers false without a request. The
 * remote check is shared through one stored Deferred until clear().
 */
package app.consent

import app.consent2.ConsentRepository as LocalConsentRepository
import app.proof.ContractRemoteDataSource
import consent.ConsentRequireDomain
import consent.TransferTarget
import consent.remote.ConsentDataSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ConsentRepositoryImpl(
    private val localDataSource: LocalConsentRepository,
    private val remoteDataSource: ConsentDataSource,
    private val contractRemoteDataSource: ContractRemoteDataSource
) : ConsentRepository {
    override suspend fun fetchContractsConsent(): Result<List<ConsentRequireDomain>> {
        return remoteDataSource.fetchContractsConsent()
    }

    override suspend fun sendConsent(accept: Boolean): Result<Unit> {
        // The local flag is set only on success, and the remote result is returned as it is.
        return remoteDataSource.sendConsent(accept).also {
            if (it.isSuccess) {
                localDataSource.setCommercialConsent()
            }
        }
    }

    override suspend fun updateContractConsent(
        contractId: String,
        type: TransferTarget
    ): Result<Unit> {
        return remoteDataSource.updateContractConsent(contractId, type)
    }

    override suspend fun getDocumentsContract(contractId: String): Result<String> {
        // If no document has type GLOBAL, first throws and mapCatching turns that into a failed
        // Result.
        return contractRemoteDataSource.getDocumentsContract(contractId)
            .mapCatching { apiDocuments ->
                apiDocuments.first { document -> document.type == "GLOBAL" }.url
            }
    }

    override suspend fun isConsentNeeded(): Boolean {
        if (localDataSource.hasCommercialConsent()) return false
        return !fetchIsConsentSet()
    }

    private var consentSetDeferred: Deferred<Boolean>? = null

    // Reuses the pending request until clear() is called.
    private suspend fun fetchIsConsentSet(): Boolean = coroutineScope {
        // Once created, the same deferred and its result serve every call until clear resets it
        // or it is cancelled.
        val deferred = consentSetDeferred?.takeUnless { it.isCancelled } ?: async {
            val response = remoteDataSource.isConsentSet()
            // A failed request counts as true, so isConsentNeeded returns false for it, but the
            // flag is not stored below.
            val result = response.getOrDefault(true)

            if (response.isSuccess && result) {
                localDataSource.setCommercialConsent()
            }
            result
        }.also { consentSetDeferred = it }

        deferred.await()
    }

    override fun clear() {
        // The next isConsentNeeded call without a local flag starts a new remote request.
        consentSetDeferred = null
    }
}
