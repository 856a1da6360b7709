/*
 * Holds the screen state for choosing variability levels on a contract amendment. Construction
 * fetches the initial offer with no selections and keeps it as the baseline. Each level change
 * updates the view data and fetches a new offer for all current selections. A generation counter
 * makes sure only the newest fetch writes its result to the state. Calling submit stores the
 * selected levels in the repository and then moves to the next step.
 */
package app.amendment.brirono

import solmevex.SolmeVexListener
import app.common.viewmodel.LifecycleAwareBase
import app.variability2.FCVariabilitiesBottomSheet as VariabilitiesBottomSheet
import app.variability2.FCVariabilitiesContext as VariabilitiesContext
import app.variability2.VariabilitiesViewDataMapper
import app.variability2.FCVariabilitiesViewState as VariabilitiesViewState
import app.variability2.VariabilityLevel
import app.variability2.FCVariabilityOffer as VariabilityOffer
import app.variability2.VariabilityType
import app.variability2.FCVariabilityViewData as VariabilityViewData
import dorroVan.DorroVanRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider

class BriroNoVariabilitiesViewModel(
    private val context: VariabilitiesContext,
    private val repository: DorroVanRepository,
    private val navigation: SolmeVexListener,
    private val mapper: VariabilitiesViewDataMapper,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    private var offer: VariabilityOffer? = null
    /**
     * Each loadOffer call increments this counter, and its coroutine keeps the new value. For
     * example, selecting A starts fetch 2 and then selecting B starts fetch 3. If fetch 2 finishes
     * last, its result is dropped.
     */
    @Volatile
    private var loadGeneration = 0
    /**
     * Runs during construction, so a missing contract makes the constructor throw
     * IllegalStateException.
     */
    private val contract = repository.findContract(context.contractId) ?: error("Contract not found")
    private val uiState = MutableStateFlow(VariabilitiesViewState(isLoading = true))
    /**
     * Computed only once, so isOfferChanged ignores any later change in the repository.
     */
    private val isAmendable = repository.isFormulaOfContract(context.contractId, context.formula)
    val state: StateFlow<VariabilitiesViewState> get() = uiState
    init {
        // An empty selection marks this fetch as the baseline fetch that loadOffer stores in
        // offer.
        loadOffer(emptyMap())
    }
    fun dismissDialogs(){
        uiState.update {it.copy(bottomSheetViewState = null)}
    }
    fun clearErrors(){
        uiState.update {it.copy(hasError = false)}
    }
    fun updateViewData(viewData: VariabilityViewData) {
        uiState.update { it.copy(bottomSheetViewState = VariabilitiesBottomSheet(viewData))
        }
    }

    fun selectLevel(type: VariabilityType, level: VariabilityLevel) {
        uiState.update { current ->
            val fullViewData = current.viewData?.copy(
                variabilities = current.viewData.variabilities.map {
                    if (it.type == type) it.copy(selectedLevel = level) else it
                }
            )
            // Continue stays disabled until the new offer has loaded.
            current.copy(viewData = fullViewData, canContinue = false, bottomSheetViewState = null)
        }
        // This runs after the update, so the map already holds the new level.
        loadOffer(selectedLevel = buildSelectedLevels())
    }
    fun submit() {
        // Falls back to false when no view data has loaded yet.
        repository.updateVariabilities(buildSelectedLevels(), uiState.value.viewData?.isUpsell ?: false)
        navigation.onNext()
    }

    private fun buildSelectedLevels(): Map<VariabilityType, VariabilityLevel> {
        // With no view data this returns an empty map. If a type appears twice, associate keeps
        // the last entry.
        return uiState.value.viewData?.variabilities?.associate { it.type to (it.selectedLevel) }
            ?: emptyMap()
    }
    private fun loadOffer(selectedLevel: Map<VariabilityType, VariabilityLevel>) {
        val generation = ++loadGeneration
        scope.launch(context = coroutineContextProvider.io) {
            uiState.update { it.copy(isLoading = true) }
            val result = repository.getOfferForContract(context.formula, context.contractId,
                selectedLevel)
            result.onSuccess {
                // The baseline is only set from a fetch with no selections, and it is set even
                // when the fetch is stale.
                if(selectedLevel.isEmpty()) this@BriroNoVariabilitiesViewModel.offer = it
                if (generation == loadGeneration) uiState.update { state -> state.copy(isLoading = false, viewData = mapper.toViewData(contract, it), canContinue = isOfferChanged(it)) }
            }
            result.exceptionOrNull()?.let {
                // hasError stays true until clearErrors resets it.
                if (generation == loadGeneration) uiState.update { state -> state.copy(isLoading = false, hasError = true) }
            }
        }
    }

    // True when any selected level differs from the initially loaded offer
    private fun isOfferChanged(result: VariabilityOffer): Boolean {
        // When the contract is not amendable, continuing is always allowed.
        if(!isAmendable) return true
        val currentOffer = offer ?: return false
        // A type with no match in the baseline compares against null, so it counts as changed.
        return result.variabilities.any { it.selectedLevel != currentOffer.variabilities.firstOrNull { v -> v.type == it.type }?.selectedLevel }
    }
    companion object {
        private val TAG = BriroNoVariabilitiesViewModel::class.java.simpleName
    }
}
