/*
 * Stores each answer and, when a navigator is present, runs searchDefaults on the IO context.
 * Loading and failures are both reported through one state flow.
 */
package app.quote.vehiclemodified

import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults

class VehicleModifiedViewModelImpl(
    private val storage: VehicleModifiedStorage,
    private val quoteNavigation: SearchNavigator?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : VehicleModifiedViewModel() {

    private val mutableState: MutableStateFlow<VehicleModifiedViewState> by lazy {
        MutableStateFlow(VehicleModifiedViewState())
    }

    /**
     * The same object as mutableState, exposed only under the read-only StateFlow type.
     */
    override val uiState: StateFlow<VehicleModifiedViewState> by lazy {
        mutableState
    }

    override fun reset() {
        mutableState.update { it.copy(technicalError = false) }
    }

    override fun onChange(value: Boolean) {
        // Taps made while a search is still running are ignored, so repeated answers cannot
        // overlap storage writes and searches.
        if (!mutableState.value.loading) {
            storage.setValue(value)
            // With no navigator, loading stays false, so nothing has to clear it later. With a
            // navigator, onComplete sets it back to false.
            mutableState.update { it.copy(loading = quoteNavigation != null) }
            scope.launch(coroutineContextProvider.io) {
                quoteNavigation?.searchDefaults(
                    onResult = { result ->
                        mutableState.update { it.copy(technicalError = result.isFailure) }
                    },
                    onComplete = {
                        mutableState.update { it.copy(loading = false) }
                    },
                )
            }
        }
    }
}
