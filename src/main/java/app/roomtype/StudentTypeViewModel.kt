/*
 * Handles a room-type selection by first recording it in storage. When a navigator is present, it
 * then runs a default search on the IO context. Loading and error flags in a state flow reflect
 * how the search went. The error flag stays set until onErrorDisplayed clears it.
 */
package app.roomtype

import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults

internal class StudentTypeViewModel(
    private val storage: StudentTypeStorage,
    private val navigation: SearchNavigator?,
    private val contextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    private val mutableState: MutableStateFlow<StudentTypeViewState> by lazy {
        MutableStateFlow(
            StudentTypeViewState(
                hasError = false,
                isLoading = false
            )
        )
    }
    val state: StateFlow<StudentTypeViewState> by lazy { mutableState }

    fun onTypeSelected(type: RoomType) {

        // isLoading is raised only when a navigator exists, because only the search's onComplete
        // lowers it again.
        mutableState.update { it.copy(isLoading = navigation != null) }

        storage.setType(type)

        scope.launch(contextProvider.io()) {
            // With a null navigator no search runs, and isLoading was not raised.
            navigation?.searchDefaults(
                onResult = { result ->
                    mutableState.update {
                        // hasError is replaced on each result, so a successful search clears an
                        // earlier failure.
                        it.copy(hasError = result.isFailure)
                    }
                },
                onComplete = {
                    mutableState.update { it.copy(isLoading = false) }
                },
            )
        }
    }

    fun onErrorDisplayed() {
        mutableState.update {
            it.copy(hasError = false)
        }
    }
}
