/*
 * Holds the home screen's Compose-observable state and keeps it in step with several repositories.
 * Service availabilities and contract statuses are mirrored from repository flows that are
 * collected from init for the life of the view model. fetchHomeData waits until
 * onHomeLifecycleStateChanged has reported RESUMED, then starts contract and simulation refreshes
 * in their own coroutines without waiting for them. It then refreshes claims and then the profile,
 * one after the other. The reassure screen selection and the simulation results are plain state
 * that the UI reads.
 */
package app.home2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ContractListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HomeViewModel : ViewModel() {

    private val simulationRepository by lazy { SimulationRepository() }
    private val claimsModel by lazy { ClaimsModel() }
    private val contractListRepository by lazy { ContractListRepository() }

    /**
     * Starts at INITIALIZED, so a fetchHomeData call made before the screen reports RESUMED leaves
     * its coroutine suspended until that happens.
     */
    private val homeLifecycleState = MutableStateFlow(Lifecycle.State.INITIALIZED)

    private val _availabilities = mutableStateListOf<VueAvailablity>()
    val availabilities: List<VueAvailablity> = _availabilities

    private val _contracts = mutableStateListOf<ContractStatus>()
    val contracts: List<ContractStatus> = _contracts

    var isSimulationsError by mutableStateOf(false)
        private set

    var currentReassureScreen by mutableStateOf<ReassureScreen?>(null)
        private set
    var simulationTaggingCardData by mutableStateOf<SimulationTaggingCardData?>(null)
        private set

    init {
        observeServicesAvailability()
        observeContractsCompliance()
    }

    fun onForeground() {
        // When no user is logged in, nothing is refreshed.
        if (Locator.userMgmtManager.isLoggedIn) {
            fetchHomeData()
        }
    }

    fun onHomeLifecycleStateChanged(state: Lifecycle.State) {
        homeLifecycleState.value = state
    }

    fun setCurrentReassure(screen: ReassureScreen) {
        currentReassureScreen = screen
    }

    fun clearCurrentReassure() {
        currentReassureScreen = null
    }

    /**
     * Waits for the home screen to be resumed, then refreshes contracts, simulations, claims and profile.
     */
    fun fetchHomeData() {
        viewModelScope.launch {
            awaitHomeActive()
            // fetchContracts and fetchSimulations each launch their own coroutine and return at
            // once, so the claims refresh does not wait for them.
            fetchContracts()
            fetchSimulations()
            refreshClaims()
            refreshProfile()
        }
    }

    private fun observeServicesAvailability() {
        contractListRepository.servicesAvailability
            .map { availabilities -> updateAvailabilities(availabilities) }
            .launchIn(viewModelScope)
    }

    private fun updateAvailabilities(availabilities: List<VueAvailablity>) {
        _availabilities.clear()
        _availabilities.addAll(availabilities)
    }

    private fun observeContractsCompliance() {
        contractListRepository.contractsCompliance
            .map { contracts -> updateContractsCompliance(contracts) }
            .launchIn(viewModelScope)
    }

    private fun updateContractsCompliance(contracts: List<ContractStatus>) {
        // Clearing and refilling the list replaces the old contents with the latest emission.
        _contracts.clear()
        // Active contracts first, then the most recent ones
        _contracts.addAll(
            contracts.sortedWith(
                compareBy<ContractStatus> { !it.isActive() }.thenByDescending { it.startDate }
            )
        )
    }

    /**
     * Both callbacks resume the coroutine, so the caller goes on either way; isSimulationsError
     * records which callback ran.
     */
    private suspend fun awaitSimulationsRefresh() = suspendCoroutine { continuation ->
        simulationRepository.fetchSimulations(
            onSuccess = {
                isSimulationsError = false
                continuation.resume(Unit)
            },
            onError = {
                isSimulationsError = true
                continuation.resume(Unit)
            }
        )
    }

    private suspend fun refreshClaims() = suspendCoroutine { continuation ->
        claimsModel.refreshClaims { continuation.resume(Unit) }
    }

    private suspend fun awaitHomeActive() {
        // StateFlow replays its current value, so this returns at once when the screen is already
        // RESUMED.
        homeLifecycleState.filter { it == Lifecycle.State.RESUMED }.first()
    }

    private suspend fun refreshProfile() = suspendCoroutine { continuation ->
        Locator.userMgmtManager.refreshProfile { continuation.resume(Unit) }
    }

    private fun fetchContracts() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                contractListRepository.refreshContracts()
            }
        }
    }

    private fun fetchSimulations() {
        viewModelScope.launch {
            awaitSimulationsRefresh()
            // Switches to Main so the Compose state written by loadSimulations is set on the main
            // thread.
            withContext(Dispatchers.Main) {
                loadSimulations()
            }
        }
    }

    private fun loadSimulations() {
        simulationTaggingCardData = SimulationTaggingCardData.fromSimulations(simulationRepository.simulations)
    }

}
