/*
 * Loads the assistance contact for the contract when created and exposes it with a loading flag as
 * a StateFlow. It also writes the user's travel-ability answer to storage, then asks the
 * declaration step to save its state. Every change goes through mutableStateFlow.update, so
 * viewState always shows the latest copy.
 */
package app.claims.travelability

import app.assistance12.AssistanceRepository
import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import mitatra.DeclarationStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CDVehicleTravelAbilityViewModel(
    private val contractId: String?,
    private val storage: VehicleTravelAbilityStorage,
    private val repository: AssistanceRepository,
    private val navigation: DeclarationStep?,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    companion object {
        private val tag = CDVehicleTravelAbilityViewModel::class.java.simpleName
    }

    /**
     * Starts with isLoading false and no assistance data, but init sets isLoading to true right
     * away.
     */
    private val mutableStateFlow: MutableStateFlow<CDVehicleTravelAbilityViewState> by lazy {
        MutableStateFlow(CDVehicleTravelAbilityViewState(isLoading = false, null))
    }

    val viewState: StateFlow<CDVehicleTravelAbilityViewState> by lazy { mutableStateFlow }

    init {
        requestAssistanceInfo()
    }


    private fun requestAssistanceInfo() {
        mutableStateFlow.update { it.copy(isLoading = true) }
        // Runs on the IO context; a failed result leaves assistanceData null and still clears
        // isLoading.
        scope.launch(coroutineDispatchers.io()) {
            val result = repository.getAssistance(contractId)
            mutableStateFlow.update { it.copy(isLoading = false, assistanceData = result.getOrNull()) }
        }
    }

    private fun didRequestNext() {
        mutableStateFlow.update { it.copy(isLoading = true) }
        // With no navigation step, only the loading flag turns on and then off.
        scope.launch {
            navigation?.saveStepState()
            mutableStateFlow.update { it.copy(isLoading = false) }
        }
    }

    fun updateVehicleAbleToTravel(isVehicleAbleToTravel: Boolean) {
        // The answer is set before didRequestNext, so saveStepState runs after storage already
        // holds it.
        storage.vehicleAbleToTravel = isVehicleAbleToTravel
        didRequestNext()
    }
}
