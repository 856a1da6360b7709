/*
 * Starts one background fetch per contract id as the contract list is observed. A job map prevents
 * an id that is loading or already loaded from being fetched again.
 */
package app.assistance8

import app.assistance7.AssistanceRepository
import local2.ContractLocalDataSource
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AssistanceUseCase(
    private val contractLocalDataSource: ContractLocalDataSource,
    private val assistanceRepository: AssistanceRepository,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {
    private val coroutineScope = CoroutineScope(coroutineContextProvider.getIo())
    /**
     * Maps each contract id to its fetch job. An entry stays after success, so a later fetch of
     * that id happens only after a failure.
     */
    private val loadingJobs = mutableMapOf<String, Job>()

    private fun loadAssistance(id: String) {
        synchronized(loadingJobs) {
            if (loadingJobs.containsKey(id)) return
            // The lazy start stores the job in the map before its body can run, so the removal
            // after a failure always finds the entry.
            val job = coroutineScope.launch(start = CoroutineStart.LAZY) {
                // A failed load is forgotten so that it can be retried later
                assistanceRepository.fetchAssistance(id).onFailure {
                    synchronized(loadingJobs) { loadingJobs.remove(id) }
                }
            }
            loadingJobs[id] = job
            job.start()
        }
    }

    /**
     * Each call adds another collector. Every emitted list calls loadAssistance for each contract
     * id.
     */
    fun execute() {
        contractLocalDataSource.observeContracts()
            .onEach { contracts ->
                contracts.forEach { loadAssistance(it.contract.contractId) }
            }
            .flowOn(coroutineContextProvider.getIo())
            .launchIn(coroutineScope)
    }
}
