/*
 * Keeps a list of third-party persons in a shared storage object and mirrors it into a StateFlow
 * for the UI. Every change writes storage first, and publishState then copies storage.persons into
 * the state, so storage stays the source of truth. requestNextPage sets isLoading to true while
 * the step state is saved.
 */
package app.claims.thirdparty

import app.common.viewmodel.LifecycleAwareBase
import claims.thirdparty.CDThirdPartyListViewState as ThirdPartyListViewState
import claims.thirdparty.ThirdPartyPerson
import claims.thirdparty.ThirdPartyPersonsHolderContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import personadded.PersonAddedNotifier

class ThirdPartyListViewModel(
    private val storage: ThirdPartyPersonsHolderContract,
    private val navigation: PersonAddedNotifier?,
) : LifecycleAwareBase() {
    /**
     * Built lazily on first access, so persons stored before uiState is first read are included.
     */
    private val stateHolder: ThirdPartyListViewState by lazy {
        ThirdPartyListViewState(
            persons = storage.persons ?: emptyList(),
            isLoading = false,
        )
    }
    private val stateFlow: MutableStateFlow<ThirdPartyListViewState> by lazy { MutableStateFlow(stateHolder) }

    val uiState: StateFlow<ThirdPartyListViewState> by lazy { stateFlow }

    init {
        // With no stored persons yet, ask to be told when one is added
        val persons = storage.persons
        if (persons.isNullOrEmpty()) {
            registerPersonListener()
        }
    }

    private fun onPersonAdded(person: ThirdPartyPerson) {
        // A null list becomes a one-element list instead of dropping the new person.
        storage.persons = storage.persons?.plus(person) ?: listOf(person)
        publishState()
    }

    fun registerPersonListener() {
        navigation?.addNewPersonListener(::onPersonAdded)
    }

    fun removePerson(id: String) {
        // If storage.persons is null it stays null, and the published state then shows an empty
        // list.
        val updated = storage.persons?.filter { it.internalId != id }
        storage.persons = updated
        publishState()
    }

    private fun publishState() {
        stateFlow.update { state ->
            state.copy(persons = storage.persons ?: emptyList())
        }
    }

    fun requestNextPage() {
        stateFlow.update { state -> state.copy(isLoading = true) }
        scope.launch {
            navigation?.saveStepState()
            // isLoading is reset only after saveStepState returns. When navigation is null, it is
            // reset at once.
            stateFlow.update { state -> state.copy(isLoading = false) }
        }
    }
}
