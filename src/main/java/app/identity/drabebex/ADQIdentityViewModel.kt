/*
 * Holds the first- and last-name form state: a StateFlow is seeded from the stored names and their
 * validity, each edit revalidates its field, and a next request writes valid names back to storage
 * before starting navigation in a coroutine.
 */
package app.identity.drabebex

import identity.state.AdqIdentityState
import identity.IdentityStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider
import app.validation.fields.FieldChecker
import search2.SearchNavigator
import search2.completeDefaults

class ADQIdentityViewModel(
    private val navigation: SearchNavigator?,
    private val storage: IdentityStorage,
    private val validator: FieldChecker,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : IdentityViewModel() {
    /**
     * Declared before mutableState because property initializers run in order, and mutableState
     * reads this lazy value while the object is being built.
     */
    private val lazyState = lazy { buildInitialState() }

    private fun currentState(): AdqIdentityState = lazyState.value

    private val mutableState = MutableStateFlow(currentState())

    override val state: StateFlow<AdqIdentityState> = mutableState

    private fun buildInitialState(): AdqIdentityState {
        val firstName = storage.firstName
        val lastName = storage.lastName
        val isFNValid = validator.isValid(firstName)
        val isLNValid = validator.isValid(lastName)
        return AdqIdentityState(firstName, lastName, isFNValid, isLNValid)
    }

    /**
     * Validity is computed outside update, so the validator runs once even if update reruns its
     * lambda after a concurrent change.
     */
    override fun onFirstNameChanged(firstName: String) {
        val isValid = validator.isValid(firstName)
        mutableState.update { it.copy(firstName = firstName, isFirstNameValid = isValid) }
    }

    override fun onLastNameChanged(lastName: String) {
        val isValid = validator.isValid(lastName)
        mutableState.update { it.copy(lastName = lastName, isLastNameValid = isValid) }
    }

    /**
     * Storage is written only when the state reports valid, but navigation is launched whether or
     * not the names were saved.
     */
    override fun didRequestNext() {
        if (state.value.isValid) {
            storage.firstName = state.value.firstName
            storage.lastName = state.value.lastName
        }
        scope.launch {
            navigation?.completeDefaults()
        }
    }
}
