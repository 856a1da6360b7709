/*
 * Keeps the screen state and applies the yes/no answer. setGaldeTra writes the answer and the
 * adjusted disasters to storage, sets loading, then runs searchDefaults on the IO context. A
 * failed result sets technicalError, and completion clears loading. resetState clears only the
 * error flag.
 */
package app.galdetra

import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import disaster.DisasterStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.searchDefaults

class QGaldeTraViewModel(
    private val storage: DisasterStatus,
    private val navigation: GaldeTraNavigation?,
    val viewData: QGaldeTraViewData,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {

    private val mutableState: MutableStateFlow<QGaldeTraViewState> by lazy<MutableStateFlow<QGaldeTraViewState>> {
        MutableStateFlow(QGaldeTraViewState())
    }
    /**
     * Exposes the same flow as mutableState, typed as read-only.
     */
    val uiState: StateFlow<QGaldeTraViewState> by lazy<StateFlow<QGaldeTraViewState>> {
        mutableState
    }

    fun resetState() {
        mutableState.update {
            it.copy(technicalError = false)
        }
    }

    fun setGaldeTra(galdeTra: Boolean) {
        // Without a disaster, every stored disaster value is cleared to 0
        storage.onDisastersChanged(
            disasters = storage.disasters.map {
                it.copy(
                    value = if (!galdeTra) 0 else it.value,
                )
            },
            galdeTra = galdeTra,
        )
        mutableState.update {
            // Loading is set only when navigation exists, because with a null navigation
            // searchDefaults never runs and nothing would clear the flag.
            it.copy(loading = navigation != null)
        }
        scope.launch(coroutineContextProvider.io()) {
            navigation?.searchDefaults(
                onResult = { result ->
                    mutableState.update {
                        // A successful result sets the flag back to false.
                        it.copy(technicalError = result.isFailure)
                    }
                },
                onComplete = {
                    mutableState.update {
                        // Cleared in onComplete, whatever the result was.
                        it.copy(loading = false)
                    }
                },
            )
        }
    }
}
