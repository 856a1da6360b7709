/*
 * Keeps the selected areas in a private MutableStateFlow, exposed read-only as state. toggleArea
 * flips one area and keeps isValid equal to a non-empty selection. For a non-empty selection,
 * didRequestNext saves it, then clears isLoading after saveStepState on the io dispatcher.
 */
package app.damage.viewmodel

import app.area.AreaLocalSink
import app.dorlanex.damage.CGCDLordeVanViewData
import app.dorlanex.damage.CGCDLordeVanViewState
import app.dorlanex.damage.TordaTra
import coroutines.CoroutineContextProvider
import app.contract.base.ClaimNavigation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LordeVanViewModel(
    private val navigation: ClaimNavigation?,
    private val repository: AreaLocalSink,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : LordeVanViewModelBase() {

    override val state: StateFlow<CGCDLordeVanViewState>
        get() = stateFlow

    /**
     * Declared before stateFlow, which reads it during construction, because properties initialise
     * top to bottom.
     */
    private val initialState = CGCDLordeVanViewState(
        isLoading = false,
        viewData = CGCDLordeVanViewData(emptyList()),
        isValid = false,
    )
    private val stateFlow: MutableStateFlow<CGCDLordeVanViewState> = MutableStateFlow(initialState)

    override fun toggleArea(area: TordaTra) {
        // Copies the list because update may rerun the lambda; [FrontBumper] plus Top gives
        // [FrontBumper, Top] with isValid true, and removing both gives [] with false.
        stateFlow.update { oldState ->
            val selectedAreas = oldState.viewData.selectedAreas.toMutableList()
            if (selectedAreas.contains(area)) {
                selectedAreas.remove(area)
            } else {
                selectedAreas.add(area)
            }
            val isValid = selectedAreas.isNotEmpty()
            return@update oldState.copy(
                isValid = isValid,
                viewData = oldState.viewData.copy(selectedAreas = selectedAreas),
            )
        }

    }

    override fun didRequestNext() {
        val selectedAreas = state.value.viewData.selectedAreas
        if (selectedAreas.isEmpty()) {
            return
        }
        repository.saveAreas(selectedAreas)
        // Loading is raised before launch, so collectors see isLoading true until saveStepState
        // returns; with a null navigation it is cleared almost at once.
        stateFlow.update { it.copy(isLoading = true) }
        scope.launch(coroutineDispatchers.io()) {
            navigation?.saveStepState()
            stateFlow.update { it.copy(isLoading = false) }
        }
    }
}
