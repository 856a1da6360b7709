/*
 * Saves the user's answer into the store and, when a navigator is present, runs its default search
 * on the IO context. Progress and failure are mirrored in a LoadingErrorViewState flow that the
 * fragment and screen read. The error flag stays set until onTechnicalErrorDisplayed clears it.
 */
package app.viewstate2

import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults

class CertifiedWoodHeatingViewModel(
    private val storage: CertifiedWoodHeatingStore,
    private val navigation: SearchNavigator?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    private val mutableState: MutableStateFlow<LoadingErrorViewState> by lazy {
        MutableStateFlow(value = LoadingErrorViewState())
    }
    val uiState: StateFlow<LoadingErrorViewState> by lazy { mutableState }

    fun onTechnicalErrorDisplayed() {
        mutableState.update { loadingErrorViewState -> loadingErrorViewState.copy(hasTechnicalError = false) }
    }

    fun onCertifiedSelected(isCertifiedWoodHeating: Boolean) {
        storage.isCertified = isCertifiedWoodHeating

        // Loading is set only when a search will run; with a null navigator the launched coroutine
        // does nothing and the flag stays false.
        mutableState.update { loadingErrorViewState -> loadingErrorViewState.copy(isLoading = navigation != null) }

        scope.launch(coroutineContextProvider.io) {
            // A failed result sets hasTechnicalError and a successful one clears it, while
            // onComplete ends loading as a separate step.
            navigation?.searchDefaults(
                onResult = { result -> mutableState.update { loadingErrorViewState -> loadingErrorViewState.copy(hasTechnicalError = result.isFailure) } },
                onComplete = { mutableState.update { loadingErrorViewState -> loadingErrorViewState.copy(isLoading = false) } }
            )
        }
    }
}
