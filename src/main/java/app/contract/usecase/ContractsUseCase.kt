/*
 * Refreshes all contract data in one call. The services availability and compliance status
 * refreshes run at the same time as the remote contract-list fetch, all as children of the
 * caller's coroutine. A successful fetch replaces the stored contracts, can download every proof,
 * and can start per-contract driver fetches plus a household refresh. The method waits for all
 * three tasks and turns the fetch Result into a Result<Unit>.
 */
package app.contract.usecase

import coroutines.CoroutineContextProvider
import app.driverslist.DriversListRepository
import app.factory2.ContractsComplianceStatusUseCase
import app.factory2.ServicesAvailabilityUseCase
import app.logging.Logger
import app.proof.ContractRemoteDataSource
import app.text2.wrapNullAsUnit
import household.repository.HouseholdRepository
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import local2.ContractLocalDataSource

class ContractsUseCase(
    private val contractLocalDataSource: ContractLocalDataSource,
    private val contractRemoteDataSource: ContractRemoteDataSource,
    private val servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
    private val contractsComplianceStatusUseCase: ContractsComplianceStatusUseCase,
    private val driversListRepository: DriversListRepository,
    private val householdRepository: HouseholdRepository,
) {
    private val coroutineDispatchers = CoroutineContextProvider()
    private val downloadProofsUseCase = DocumentDownloader()

    suspend fun fetchContracts(downloadProofs: Boolean = false, fetchDrivers: Boolean = false): Result<Unit> {
        // The scope shares the caller's Job, so the launched tasks are its children and are
        // cancelled with it.
        return with(CoroutineScope(coroutineContext)) {
            val servicesAvailabilityRefreshCompletable = launch {
                servicesAvailabilityUseCase.refresh()
            }

            val contractsComplianceStatusRefreshCompletable = launch { contractsComplianceStatusUseCase.refresh() }

            val contractsFetchCompletable = async {
                contractRemoteDataSource.fetchContracts().apply {
                    onSuccess { contracts ->
                        contractLocalDataSource.replaceContracts(contracts = contracts, wipeExistingContracts = true)
                        if (downloadProofs) {
                            // Proofs of every contract are flattened into one list; for example,
                            // contracts with 3 and 1 proofs give one call with 4.
                            downloadProofsUseCase.downloadDocuments(contracts.map { it.proofs }.flatten())
                        }
                        if (fetchDrivers) {
                            // Drivers are fetched in the background, without waiting for them
                            contracts.forEach { contract ->
                                CoroutineScope(coroutineDispatchers.context).launch {
                                    // Within each contract's coroutine the two driver fetches run
                                    // in order, while different contracts run in parallel.
                                    driversListRepository.fetchTelroTra(contract.contract.contractId)
                                    driversListRepository.fetchAccompaniedDrivers(contract.contract.contractId)
                                }
                            }
                            // Unlike the driver fetches, this runs in the fetch coroutine itself,
                            // so joinAll waits for it.
                            householdRepository.refreshHouseholdMembers()
                        }
                        Logger.logVerbose(TAG, "fetchContractList Success: ${contracts.size} contracts fetched")

                    }
                    onFailure { Logger.logThrowable(TAG, it) }
                }
            }

            // Waits for all three tasks, so the await below returns at once with the fetch Result.
            joinAll(servicesAvailabilityRefreshCompletable, contractsComplianceStatusRefreshCompletable, contractsFetchCompletable)
            contractsFetchCompletable.await().wrapNullAsUnit()
        }
    }

    companion object {
        private val TAG = ContractsUseCase::class.java.simpleName
    }
}
