package app.quote.rentingtype

import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults

class RentingTypeViewModel(
    private val storage: RentingTypeStorage,
    private val navigation: SearchNavigator?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {

    /**
     * Starts idle, with no error and not loading.
     */
    private val stateHolder: MutableStateFlow<RentingTypeViewState> by lazy {
        MutableStateFlow(RentingTypeViewState(
            hasError = false,
            isLoading = false,
        ))
    }

    /**
     * Read-only view of stateHolder.
     */
    val uiState: StateFlow<RentingTypeViewState> by lazy { stateHolder }

    fun onTypeSelected(type: HostType) {
        // isLoading is set and the type is stored before the search is launched on the IO context.
        stateHolder.update { it.copy(isLoading = navigation != null) }
        storage.value = type
        scope.launch(coroutineContextProvider.io()) {
            // With a null navigator no search runs, and isLoading was not raised. Otherwise
            // onComplete clears isLoading, and onResult sets hasError only.
            navigation?.searchDefaults(
                onResult = { result -> stateHolder.update { it.copy(hasError = result.isFailure) } },
                onComplete = { stateHolder.update { it.copy(isLoading = false) } },
            )
        }
    }

    // Clears the error flag, leaving the loading flag untouched.
    fun onLoadingFinished() {
        stateHolder.update { it.copy(hasError = false) }
    }
}
