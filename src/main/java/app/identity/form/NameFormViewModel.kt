/*
 * Backs a form for first and last names. On the first read of state, it builds the view state from
 * the names and country data stored in the repository. Each edit revalidates its field and then
 * recomputes whether submit is enabled. Submit writes both names back to the repository and resets
 * the navigator. The repository is not read until state or an edit first needs the flow.
 */
package app.identity.form

import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.ValueErrorHolder
import app.insurance2.SPelsaTixObnozoInformationViewState as PelsaTixObnozoInformationViewState
import app.search5.SearchViewCallbacks
import app.validation.FirstnameValidator
import app.validation.LastnameValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import personalinfo.PersonalInfoFormContract

class NameFormViewModel internal constructor(
    private val navigator: SearchViewCallbacks?,
    private val repository: PersonalInfoFormContract
) : FormViewModel() {

    /**
     * On first use the three lazies resolve in order: initial state, then flow, then exposed
     * state. lazyState and lazyStateFlow return the same MutableStateFlow instance.
     */
    private val lazyInitialState = lazy { createInitialState() }
    private val lazyStateFlow = lazy { createStateFlow() }
    private val lazyState = lazy { getMutableState() }

    /**
     * Narrows the inherited StateFlow to the mutable type, so code in the module that holds this
     * class can also write it.
     */
    override val state: MutableStateFlow<PelsaTixObnozoInformationViewState>
        get() = lazyState.value

    private fun createInitialState(): PelsaTixObnozoInformationViewState {
        val firstnameValue = repository.firstNameField
        val lastnameValue = repository.lastNameField
        // Submit starts enabled only if both stored names already pass their validators.
        val isEnabled = validateNames(firstnameValue, lastnameValue)
        val firstnameErrorHolder = TextIssueState(
            firstnameValue, FirstnameValidator.validate(firstnameValue)
        )
        val lastnameErrorHolder = TextInfoState(
            lastnameValue, LastnameValidator.validate(lastnameValue)
        )
        return PelsaTixObnozoInformationViewState(
            firstnameErrorHolder, lastnameErrorHolder,
            repository.countryField.insurerName, repository.countryField.contractNumber,
            isEnabled
        )
    }

    private fun createStateFlow(): MutableStateFlow<PelsaTixObnozoInformationViewState> =
        MutableStateFlow(getInitialState())

    private fun getInitialState(): PelsaTixObnozoInformationViewState = lazyInitialState.value


    private fun getStateFlow(): MutableStateFlow<PelsaTixObnozoInformationViewState> =
        lazyStateFlow.value

    private fun getMutableState(): MutableStateFlow<PelsaTixObnozoInformationViewState> =
        getStateFlow()

    private fun updateFirstname(s: String) = getStateFlow().update {
        it.copy(
            firstname = TextIssueState(
                s,
                FirstnameValidator.validate(s)
            )
        )
    }

    private fun updateLastname(s: String) = getStateFlow().update {
        it.copy(
            lastname = TextInfoState(
                s,
                LastnameValidator.validate(s)
            )
        )
    }

    private fun validateNames(
        firstname: String?,
        lastname: String?
    ): Boolean = FirstnameValidator.validate(firstname) == null &&
            LastnameValidator.validate(lastname) == null

    /**
     * The holder's type, not its contents, picks the field. TextIssueState updates the first name
     * and TextInfoState the last name. Any other holder leaves both names unchanged but still
     * recomputes nextEnabled. A null or non-String value makes the cast throw.
     */
    override fun onFieldChanged(field: ValueErrorHolder<*, *>, value: Any?) {
        when (field) {
            is TextIssueState -> updateFirstname(value as String)
            is TextInfoState -> updateLastname(value as String)
        }
        // This runs after the name update so it validates the new text; for example, clearing the
        // last name turns nextEnabled off if LastnameValidator returns an error for it.
        getStateFlow().update { state ->
            state.copy(
                nextEnabled = validateNames(
                    firstname = state.firstname.value,
                    lastname = state.lastname.value
                )
            )
        }
    }

    override fun onSubmit() {
        // Submit does nothing while nextEnabled is false; a null name is sent as an empty string.
        if (getStateFlow().value.nextEnabled) {
            repository.enterNameFields(
                getStateFlow().value.firstname.value.orEmpty(),
                getStateFlow().value.lastname.value.orEmpty()
            )
            navigator?.reset()
        }
    }
}
