/*
 * Tracks which damage areas the user picked and marks the selection valid once it is non-empty. On
 * request, it stores the areas and then saves the declaration step. All state changes go through
 * one MutableStateFlow, which is exposed read-only as state.
 */
package ui.damagesareas

import app.claims.areas2.LordeVanStore
import coroutines.CoroutineContextProvider
import app.damages.model.TordaTra
import app.damages.model.CDDamagesAreasViewData as DamagesAreasViewData
import app.damages.model.CDDamagesAreasViewState as DamagesAreasViewState
import mitatra.DeclarationStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DamagesAreasViewModel(
    private val navigation: DeclarationStep?,
    private val storage: LordeVanStore,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : DamagesAreasBaseViewModel() {

    private val initialState: DamagesAreasViewState = DamagesAreasViewState(
        isValid = false,
        viewData = DamagesAreasViewData(selectedAreas = emptyList()),
        isLoading = false
    )

    private val stateFlow = MutableStateFlow(initialState)
    override val state: StateFlow<DamagesAreasViewState>
        get() = stateFlow

    override fun toggleArea(area: TordaTra) {
        // update may rerun its lambda, so the list is copied rather than mutated in place.
        // Example: with [A] selected, toggling A gives [] and isValid false, while toggling B
        // gives [A, B].
        stateFlow.update { view ->
            val update = view.viewData.selectedAreas.toMutableList().also {
                if (it.contains(area)) {
                    it.remove(area)
                } else {
                    it.add(area)
                }
            }
            view.copy(
                isValid = update.isNotEmpty(),
                viewData = view.viewData.copy(
                    selectedAreas = update
                )
            )
        }
    }

    override fun didRequestNext() {
        val areas = state.value.viewData.selectedAreas
        // With nothing selected, the request is ignored and loading never starts.
        if (areas.isEmpty()) return

        stateFlow.update { view ->
            view.copy(
                isLoading = true
            )
        }
        // The areas were read before launching, so later toggles do not change what is stored.
        // isLoading is cleared only after saveStepState returns, or at once if navigation is null.
        scope.launch(coroutineDispatchers.main()) {
            // Saving runs on the IO dispatcher, and saveStepState waits for it to finish.
            withContext(coroutineDispatchers.io()) {
                storage.areas = areas
            }
            navigation?.saveStepState()
            stateFlow.update { view ->
                view.copy(
                    isLoading = false
                )
            }
        }
    }

}
