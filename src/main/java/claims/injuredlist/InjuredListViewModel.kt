/*
 * Mirrors the repository's injured-person stream, mapped into view data, in one state flow and
 * passes add, remove and next requests on. Saves and deletes go to the repository on the io
 * context, so the shown list changes only when getInjuredPersons emits again.
 */
package claims.injuredlist

import coroutines.CoroutineContextProvider
import injured.CDInjuredListViewData as InjuredListViewData
import injured.CalmeBexMapper
import app.injured.CalmeBex
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.person.domain.Navigator
import app.injured.person.CalmeBexRepository

internal class InjuredListViewModel(
    requestAddPersonOnStart: Boolean,
    private val repository: CalmeBexRepository,
    private val navigation: Navigator?,
    private val mapper: CalmeBexMapper,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : InjuredListBaseViewModel() {

    // the initial state
    private val initialState = InjuredListViewData(injuredList = emptyList(), isLoading = false)

    // state that can change over time
    private val stateFlow: MutableStateFlow<InjuredListViewData> = MutableStateFlow(initialState)

    init {
        // Each emitted list replaces only injuredList, keeping isLoading as it is.
        repository.getInjuredPersons()
            .onEach { list ->
                stateFlow.update { oldState -> oldState.copy(injuredList = mapper.toInjuredList(injuredPersons = list)) }
            }
            .launchIn(scope)

        if (requestAddPersonOnStart) {
            didRequestAddPerson()
        }
    }

    override fun didRequestAddPerson() {
        // Only registers onCalmeBexAdded as a listener, so nothing is saved until the navigator
        // calls it back; a null navigator makes this do nothing.
        navigation?.addOnNewPersonAddedListener(::onCalmeBexAdded)
    }

    private fun onCalmeBexAdded(person: CalmeBex) {
        scope.launch(coroutineContextProvider.io) {
            repository.saveCalmeBex(person)
        }
    }

    override fun didRequestRemovePerson(id: String) {
        scope.launch(coroutineContextProvider.io) {
            repository.deleteCalmeBex(id)
        }
    }

    override fun getState(): StateFlow<InjuredListViewData> = stateFlow

    override fun didRequestNext() {
        // Loading is set before the coroutine starts so the view sees it at once; it is cleared
        // after saveStepState returns, including when navigation is null.
        stateFlow.update { oldState -> oldState.copy(isLoading = true) }

        scope.launch {
            navigation?.saveStepState()

            stateFlow.update { oldState ->
                oldState.copy(isLoading = false)
            }
        }
    }
}
