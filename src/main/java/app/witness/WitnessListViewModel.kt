/*
 * Keeps the witness list in PersonStorage and mirrors it into one state flow that the screen
 * observes. Additions arrive through a callback registered on the navigator, and removals filter
 * by internalId; both write storage first and then republish. Asking for the next step shows
 * loading while the navigator saves its state.
 */
package app.witness

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.common.viewmodel.LifecycleAwareBase

class WitnessListViewModel(private val storage: PersonStorage, private val navigator: PersonSelectionHost?) : LifecycleAwareBase() {

    // MARK: - State Management
    val viewState: StateFlow<WitnessListViewState> by lazy {
        // Exposes the same flow object as mutableState, read-only.
        createPublicState(this)
    }
    private val mutableState: MutableStateFlow<WitnessListViewState> by lazy { buildStateFlow(this) }
    /**
     * Read once, when mutableState is first touched, to seed the flow.
     */
    private val snapshot: WitnessListViewState by lazy { createInitialState(this) }

    init {
        // Aucune personne enregistrée : attendre l'ajout d'une nouvelle personne
        if (storage.persons.orEmpty().isEmpty()) {
            // Registers the add callback only when storage is null or empty; otherwise it is
            // registered only if loadPersons is called later.
            loadPersons()
        }
    }

    companion object {
        private fun buildStateFlow(vm: WitnessListViewModel): MutableStateFlow<WitnessListViewState> =
            MutableStateFlow(vm.snapshot)

        private fun getNavigator(vm: WitnessListViewModel): PersonSelectionHost? = vm.navigator

        private fun requireMutableState(vm: WitnessListViewModel): MutableStateFlow<WitnessListViewState> =
            vm.mutableState

        private fun createInitialState(vm: WitnessListViewModel): WitnessListViewState = WitnessListViewState(
            persons = vm.storage.persons ?: listOf(),
            isLoading = false
        )

        private fun createPublicState(vm: WitnessListViewModel): StateFlow<WitnessListViewState> =
            vm.mutableState
    }

    fun loadPersons() {
        navigator?.setOnNewPersonAdded(this::onPersonAdded)
    }

    fun removePerson(id: String) {
        // A null list stays null and publishes as empty. An unknown id leaves the list unchanged.
        val updated = storage.persons?.filter { it.internalId != id }

        // Mettre à jour le stockage
        storage.persons = updated

        // Déclencher la mise à jour de l'état
        publishState()
    }

    // Ajoute une personne au stockage et met à jour l'état
    private fun onPersonAdded(persons: WitnessPerson) {
        // A null list becomes a single-element list. Duplicates are not checked, and new persons
        // go at the end.
        val updated = storage.persons.orEmpty() + persons
        storage.persons = updated
        publishState()
    }

    private fun publishState() {
        mutableState.update {
            // Always rereads storage, so storage is the source of truth.
            it.copy(persons = storage.persons ?: listOf())
        }
    }

    fun didRequestNext() {
        mutableState.update {
            it.copy(isLoading = true)
        }

        // With a null navigator, isLoading turns straight back to false.
        scope.launch {
            val host = getNavigator(this@WitnessListViewModel)
            host?.saveStepState()

            requireMutableState(this@WitnessListViewModel).update {
                it.copy(isLoading = false)
            }
        }
    }
}
