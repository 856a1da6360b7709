/*
 * Holds the screen state for picking a previous insurer count. requestCountChange saves the count
 * and raises loading, then launches searchDefaults in the base scope. That call's result callback
 * sets technicalError and its completion callback clears loading, while stopLoading resets both
 * flags on demand.
 */
package app.quote.previousinsurercount

import coroutines.CoroutineContextProvider
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults

class PreviousInsurerCountViewModel(
    private val storage: PreviousInsurerCountStorage,
    private val navigation: SearchNavigator?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {
    /**
     * Starts with max 3 and both flags false, and state exposes this same flow read-only.
     */
    private val mutableState by lazy { MutableStateFlow(PreviousInsurerCountViewState(max = 3)) }
    val state: StateFlow<PreviousInsurerCountViewState> by lazy { mutableState }

    // Clears the loading and technical error flags.
    fun stopLoading() {
        mutableState.update {
            it.copy(loading = false, technicalError = false)
        }
    }

    fun requestCountChange(count: Int) {
        storage.nbOfInsurers = count
        mutableState.update {
            it.copy(loading = navigation != null)
        }
        // With a null navigation nothing calls clearLoading, so loading is not raised.
        scope.launch(coroutineContextProvider.launchContext()) {
            navigation?.searchDefaults(
                onResult = ::applyCountResult,
                onComplete = ::clearLoading
            )
        }
    }

    /**
     * A failure sets technicalError and a success clears it, so a later successful request hides
     * an earlier error.
     */
    private fun applyCountResult(result: Result<Unit>) {
        mutableState.update {
            it.copy(
                technicalError = result.isFailure
            )
        }
    }

    private fun clearLoading() {
        mutableState.update {
            it.copy(loading = false)
        }
    }
}
