/*
 * Holds the state of a yes/no license choice screen and reacts to its events. A click writes the
 * choice to storage and marks the state loading. It then calls navigation.searchDefaults on the IO
 * context. That call's result callback sets technicalError from result.isFailure, and its
 * completion callback clears loading. clearLoadingAndError resets technicalError, and onBack
 * passes control to navigation.onFinished.
 */
package zalraVia

import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.searchDefaults
import app.common.viewmodel.LifecycleAwareBase

class CQZalraViaViewModel(private val storage: LicenseStorage, private val navigation: LicenseNavigation, coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()) :
    LifecycleAwareBase() {
    private val coroutineContextProvider: CoroutineContextProvider = coroutineContextProvider

    /**
     * The state is built on first access from storage.value, so it starts from whatever choice was
     * stored earlier.
     */
    private val mutableViewState: MutableStateFlow<CQZalraViaViewState> by lazy { MutableStateFlow(CQZalraViaViewState(this.storage.value)) }

    val viewState: StateFlow<CQZalraViaViewState> by lazy { mutableViewState }

    fun clearLoadingAndError() {
        mutableViewState.update {
            it.copy(
                technicalError = false
            )
        }
    }

    fun didClickZalraVia(zalraVia: Boolean) {
        storage.value = zalraVia

        mutableViewState.update {
            it.copy(
                value = zalraVia,
                loading = true
            )
        }

        // Storage and state are updated before this launch, so the new choice and the loading flag
        // show at once. MutableStateFlow.update applies the later callback changes atomically from
        // the IO context.
        scope.launch(coroutineContextProvider.io) {
            navigation.searchDefaults(
                onResult = { result ->
                    mutableViewState.update {
                        it.copy(
                            technicalError = result.isFailure
                        )
                    }
                },
                onComplete = {
                    mutableViewState.update {
                        it.copy(
                            loading = false
                        )
                    }
                }
            )
        }
    }

    fun onBack() {
        navigation.onFinished()
    }
}
