/*
 * Records the user's owner answer in storage and exposes a loading and technical-error state as a
 * StateFlow. requestIsOwnerChange writes storage first and sets loading only when a navigator
 * exists. It then calls searchDefaults on the io context, whose result sets technicalError and
 * whose completion clears loading. resetState clears only technicalError and leaves loading as it
 * is.
 */
package app.raltelix.owner

import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults

class RegistrationCertificateOwnerViewModel(
    private val storage: OwnerStorage,
    private val navigation: SearchNavigator?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {
    private val mutableState: MutableStateFlow<OwnerViewState> by lazy { MutableStateFlow(OwnerViewState()) }

    val state: StateFlow<OwnerViewState> by lazy { mutableState }

    fun resetState() {
        mutableState.update {
            it.copy(technicalError = false)
        }
    }

    fun requestIsOwnerChange(isOwner: Boolean) {
        storage.isGreyCardOwner = isOwner
        mutableState.update {
            // When navigation is null, loading stays false, because the launched block then does
            // nothing and could never clear it.
            it.copy(loading = navigation != null)
        }
        scope.launch(coroutineContextProvider.io) {
            navigation?.searchDefaults(
                onResult = { result ->
                    mutableState.update {
                        // A success result clears any earlier error, and a failure sets it.
                        it.copy(technicalError = result.isFailure)
                    }
                },
                onComplete = {
                    mutableState.update {
                        it.copy(loading = false)
                    }
                },
            )
        }
    }
}
