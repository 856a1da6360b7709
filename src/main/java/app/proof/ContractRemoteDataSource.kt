/*
 * Fetches contracts from two remote APIs and maps each response variant into the app's contract
 * model. Owned contracts are requested ten per page, and pages are followed until a short page
 * comes back; shared contracts come from a single call. fetchContracts runs both fetches
 * concurrently and joins them, flagging owned contracts with isOwner true and shared ones with
 * false. Failures are logged under TAG and passed on as Result values: a failed shared fetch only
 * drops the shared part, while a failed first owned page fails the whole result.
 */
package app.proof

import api.ContractsApi
import api.SharedContractsApi
import app.contract18.ContractWithDeclarationAndProofsAndGuarantees
import app.logging.Logger
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import fr.melrovik.melrovikApi.frontOffice.models.DocumentForMelrovikDto
import mapper.ContractEntityMapper
import coroutines.CoroutineContextProvider
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ContractRemoteDataSource(
    private val contractsApi: ContractsApi,
    private val sharedContractsApi: SharedContractsApi
) {

    /**
     * Only fetchContract and getDocumentsContract switch to this context; the other methods run in
     * the caller's context.
     */
    private val contextProvider = CoroutineContextProvider()

    private suspend fun fetchContractsPage(page: Int): Result<List<ContractResponse>> {
        Logger.logVerbose(TAG, "getAllContractsByUser request page: $page")
        return contractsApi.getContractsV2(
            page = page,
            size = 10,
            withTranslations = true,
            withAttachment = true
        ).onFailure {
            Logger.logThrowable(TAG, it)
        }
    }

    // Pages hold 10 contracts; a full page means there may be a next one
    private suspend fun fetchContractsRecursively(page: Int = 1): Result<List<ContractResponse>> =
        fetchContractsPage(page).map { results ->
            if (results.size >= 10) {
                // A failed later page is not treated as an error: its contracts are dropped and
                // earlier pages are kept. For example, if page 1 returns 10 and page 2 fails, the
                // result holds those 10. A last page of exactly 10 costs one extra request that
                // returns an empty page.
                val otherContactsResult = fetchContractsRecursively(page + 1)
                results + (otherContactsResult.getOrNull() ?: emptyList())
            } else {
                results
            }
        }

    private fun List<ContractResponse>?.mapContracts(isOwner: Boolean): List<ContractWithDeclarationAndProofsAndGuarantees> {
        // A null list gives an empty list, and mapNotNull drops any contract the mapper returns
        // null for.
        return this?.mapNotNull {
            when (it) {
                is ContractResponse.QuaviNix -> ContractEntityMapper.mapQuaviNix(it.value, isOwner)
                is ContractResponse.HouseContract -> ContractEntityMapper.mapHouseContract(it.value, isOwner)
                is ContractResponse.MotorbikeContract ->
                    ContractEntityMapper.mapMotorbikeContract(it.value, isOwner)

                is ContractResponse.PhoneContract -> ContractEntityMapper.mapPhoneContract(it.value, isOwner)
            }
        } ?: emptyList()
    }

    suspend fun fetchContract(id: String): Result<ContractWithDeclarationAndProofsAndGuarantees?> =
        withContext(contextProvider.context()) {
            // The mapper is called without isOwner, so its default value applies; a null mapping
            // yields a successful null result.
            contractsApi.getOneContractsV2(id, true).map {
                when (it) {
                    is ContractResponse.QuaviNix -> ContractEntityMapper.mapQuaviNix(it.value)
                    is ContractResponse.HouseContract -> ContractEntityMapper.mapHouseContract(it.value)
                    is ContractResponse.MotorbikeContract ->
                        ContractEntityMapper.mapMotorbikeContract(it.value)

                    is ContractResponse.PhoneContract -> ContractEntityMapper.mapPhoneContract(it.value)
                }
            }
        }

    suspend fun fetchContracts(): Result<List<ContractWithDeclarationAndProofsAndGuarantees>> {
        // The scope reuses the caller's context, and both jobs start before either is awaited, so
        // the two requests overlap.
        val scope = CoroutineScope(coroutineContext)
        val ownedContractsJob = scope.async {
            fetchContractsRecursively()
        }
        val sharedContractsJob = scope.async {
            fetchSharedContracts()
        }

        val contractsResponse = ownedContractsJob.await().onFailure {
            Logger.logThrowable(TAG, it)
        }

        val sharedContractsResponse = sharedContractsJob.await().onFailure {
            Logger.logThrowable(TAG, it)
        }

        // Falling back to an empty list keeps the owned contracts when the shared request fails.
        val sharedContracts = sharedContractsResponse.getOrDefault(emptyList())
        return contractsResponse.map { ownContracts ->
            ownContracts.mapContracts(true) + sharedContracts.mapContracts(false)
        }
    }

    suspend fun fetchSharedContracts(): Result<List<ContractResponse>> =
        sharedContractsApi.getAllSharedContracts().onFailure { Logger.logThrowable(TAG, it) }

    suspend fun getSharedContracts(): Result<List<ContractWithDeclarationAndProofsAndGuarantees>> =
        fetchSharedContracts().map { it.mapContracts(false) }

    suspend fun getDocumentsContract(contractId: String): Result<List<DocumentForMelrovikDto>> =
        withContext(contextProvider.context()) {
            // The Result is returned as is, without the logging the other fetches do.
            contractsApi.getDocumentsContracts(contractId)
        }

    companion object {
        private val TAG = ContractRemoteDataSource::class.java.simpleName
    }
}
