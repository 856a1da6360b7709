/*
 * Keeps the amenity selection in a StateFlow, read once from storage, and writes it back on save
 * or clear. toggleType keeps hasNextButton and hasNoneButton opposite, based on whether the
 * selection is empty. Saving stores the list, then calls searchDefaults on the main context and
 * records a failure in hasTechnicalError.
 */
package amenities2

import coroutines.CoroutineContextProvider
import app.common.viewmodel.LifecycleAwareBase
import search2.SearchNavigator
import search2.searchDefaults
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HQAmenitiesViewModel(
    private val storage: AmenitiesStorage,
    private val navigation: SearchNavigator?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {
    /**
     * Storage is read lazily on first access to state or uiState, not in the constructor. Later
     * changes to storage are not reflected here.
     */
    private val state: MutableStateFlow<AmenitiesViewState> by lazy { createInitialState() }

    val uiState: StateFlow<AmenitiesViewState> by lazy { state }

    private fun createInitialState(): MutableStateFlow<AmenitiesViewState> {
        // A null value counts as empty: no selection gives hasNoneButton true and hasNextButton
        // false.
        val selectedTypes = storage.types.orEmpty()
        val hasNextButton = selectedTypes.isNotEmpty()
        val hasNoneButton = selectedTypes.isEmpty()
        return MutableStateFlow(AmenitiesViewState(selectedTypes, hasNextButton, hasNoneButton))
    }

    private fun saveTypesAndNavigate(amenitiesTypes: List<AmenityType>) {
        storage.types = amenitiesTypes
        // isLoading is cleared only by the onNavigate callback. With a null navigator, only
        // storage changes and isLoading is not raised.
        state.update { it.copy(isLoading = navigation != null) }
        // When navigation is null, the safe call skips searchDefaults, so neither callback ever
        // runs.
        scope.launch(coroutineContextProvider.main()) {
            navigation?.searchDefaults(
                onResult = { result ->
                    state.update { it.copy(hasTechnicalError = result.isFailure) }
                },
                onComplete = {
                    state.update { it.copy(isLoading = false) }
                },
            )
        }
    }

    fun reset() {
        state.update { it.copy(hasTechnicalError = false) }
    }

    fun toggleType(type: AmenityType) {
        // The update lambda may be retried when writes race, so it only computes a new state from
        // its argument.
        state.update {
            val updatedList = if (type in it.selectedTypes) {
                // Minus removes the type and plus appends it, so selection order is kept. For
                // example, toggling HeatPump on [Veranda] gives [Veranda, HeatPump] with next
                // shown.
                it.selectedTypes - type
            } else {
                it.selectedTypes + type
            }
            it.copy(
                selectedTypes = updatedList,
                hasNextButton = updatedList.isNotEmpty(),
                hasNoneButton = updatedList.isEmpty(),
            )
        }
    }

    fun save() {
        saveTypesAndNavigate(state.value.selectedTypes)
    }

    fun clearSelection() {
        // Only selectedTypes is emptied here, and the button flags keep their current values.
        state.update { it.copy(selectedTypes = emptyList()) }
        saveTypesAndNavigate(emptyList())
    }
}
