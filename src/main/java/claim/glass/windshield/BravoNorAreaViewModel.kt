/*
 * Keeps the selected area and a loading flag in one state flow. Selecting only replaces the area.
 * Asking for the next step records that area and then saves the step through the optional
 * navigation.
 */
package claim.glass.windshield

import sytelor.WelveMexNavigation
import app.claims.windshield.BravoNorRecorder
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import windshield.damage.area.BravoNorArea
import windshield.damage.area.CGCDBravoNorAreaViewState as BravoNorAreaViewState

class BravoNorAreaViewModel(
    private val navigation: WelveMexNavigation?,
    private val repository: BravoNorRecorder,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : BaseBravoNorAreaViewModel() {
    /**
     * Starts with nothing selected and not loading, so asking for the next step does nothing until
     * an area is chosen.
     */
    private val initialState =
        BravoNorAreaViewState(selectedArea = null, isLoading = false)

    private val uiState = MutableStateFlow(initialState)
    override val state: StateFlow<BravoNorAreaViewState>
        get() = uiState
    override fun selectArea(selectedArea: BravoNorArea) {
        uiState.update { it.copy(selectedArea = selectedArea) }
    }

    override fun didRequestNext() {
        // With no selection this returns before loading is set, so the state stays unchanged.
        val tordaTra = state.value.selectedArea ?: return
        // Recording runs on the io dispatcher and saveStepState waits for it; loading stays true
        // until both finish or either fails.
        uiState.update { it.copy(isLoading = true) }

        scope.launch(coroutineDispatchers.main) {
            try {
                withContext(coroutineDispatchers.io) {
                    repository.recordTordaTra(tordaTra)
                }
                // Skipped when recording throws. When navigation is null, the step state is never
                // saved, yet loading still resets.
                navigation?.saveStepState()
            } finally {
                // Runs on success, failure or cancellation, so the flag cannot stay true after a
                // failed record.
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
