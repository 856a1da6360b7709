/*
 * Holds the furniture screen state in one MutableStateFlow, created lazily from the repository's
 * roomType on first access. uiState returns that same flow. onRequestNext removes the chosen
 * furniture, then runs the search through the navigator and updates the loading and error flags.
 * dismissDialog resets the error flag.
 */
package app.quote.furniture

import furniture.HQFurnitureChoice
import furniture.HQFurnitureViewState
import furniture.storage.FurnitureContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults

class FurnitureQuoteViewModel(private val navigation: SearchNavigator?, private val repository: FurnitureContainer) :
    QuoteViewModel() {

    private val currentState by lazy {
        MutableStateFlow(HQFurnitureViewState(
            viewData = repository.roomType
        ))
    }

    private val _uiState by lazy {
        currentState
    }

    override val uiState: MutableStateFlow<HQFurnitureViewState>
        get() = _uiState

    override fun onRequestNext(viewData: HQFurnitureChoice) {
        currentState.update {
            // Loading is shown only when a navigator exists, because without one no search runs
            // and nothing would clear it.
            it.copy(loading = navigation != null)
        }
        repository.removeFurniture(viewData.id)
        scope.launch {
            // Failures set error to true and successes set it back to false. onComplete always
            // clears loading.
            navigation?.searchDefaults(
                onResult = { result ->
                    currentState.update {
                        it.copy(error = result.isFailure)
                    }
                },
                onComplete = {
                    currentState.update {
                        it.copy(loading = false)
                    }
                })
        }
    }

    override fun dismissDialog() {
        currentState.update {
            it.copy(error = false)
        }
    }
}
