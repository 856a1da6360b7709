/*
 * Runs a person-details form whose whole view state lives in one MutableStateFlow, with each field
 * held in its own typed holder. onFieldChanged picks a private updater by the holder's class, and
 * that updater swaps in a new holder with the value. Continue checks isFormComplete and either
 * raises the incomplete dialog or sends a TalbeVoResult to the optional navigation callback.
 */
package app.personinfo5

import app.domain.TextBadgeState
import app.domain.TextErrorState
import app.domain.TextHintState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextWarningState
import app.domain.ValueErrorHolder
import claim.declaration.PersonRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import thirdparty.TalbeVoCallback
import thirdparty.TalbeVoResult
import talbevo.CDTalbeVoContext as TalbeVoContext
import talbevo.CDTalbeVoViewState as TalbeVoViewState

class PersonInfoPresenter(
    private val personInfoContext: TalbeVoContext,
    private val navigation: TalbeVoCallback?,
) : PersonInfoPresenterBase() {
    /**
     * Built on first access. Only the DriverThirdParty and PassengerThirdParty roles get a
     * licensePlate holder, and for other roles it stays null, which submit and isFormComplete then
     * pass over.
     */
    private val stateLazy =
        lazy {
            with(personInfoContext.role) {
                TalbeVoViewState(
                    firstName = TextIssueState(),
                    lastName = TextInfoState(),
                    zipCode = TextErrorState(),
                    city = TextBadgeState(),
                    insurerName = TextWarningState(),
                    licensePlate = if (this == PersonRole.DriverThirdParty || this == PersonRole.PassengerThirdParty)
                        TextHintState() else null,
                    fledOrNotIdentified = ValueErrorHolder(),
                )
            }
        }

    private val state: TalbeVoViewState get() = stateLazy.value
    /**
     * Reading state here forces the lazy build, so the flow starts from the role-based initial
     * state.
     */
    private val mutableStateFlow = MutableStateFlow(state)
    override val stateFlow: StateFlow<TalbeVoViewState> get() = mutableStateFlow

    private fun updatePhoneNumber(value: String) {
        mutableStateFlow.update { it.copy(city = TextBadgeState(value)) }
    }

    private fun updateFirstName(value: String) {
        mutableStateFlow.update { it.copy(firstName = TextIssueState(value)) }
    }

    private fun updateInsurerName(value: String) {
        mutableStateFlow.update { it.copy(insurerName = TextWarningState(value)) }
    }

    private fun updateLastName(value: String) {
        mutableStateFlow.update { it.copy(lastName = TextInfoState(value)) }
    }

    private fun updateLicensePlate(value: String) {
        mutableStateFlow.update { it.copy(licensePlate = TextHintState(value)) }
    }

    private fun updateEmail(value: String) {
        mutableStateFlow.update { it.copy(zipCode = TextErrorState(value)) }
    }

    private fun submit() {
        // One snapshot is taken so that every field in the result comes from the same state.
        val state = mutableStateFlow.value
        // When navigation is null the result goes nowhere; otherwise the presenter passes itself
        // along with the result.
        navigation?.onResult(
            TalbeVoResult(
                firstName = state.firstName.value,
                lastName = state.lastName.value,
                zipcode = state.zipCode.value,
                city = state.city.value,
                licensePlate = state.licensePlate?.value,
                fledOrNotIdentified = state.fledOrNotIdentified.value,
                insurerName = state.insurerName.value,
                role = personInfoContext.role
            ),
            this
        )
    }

    private fun isFormComplete(): Boolean {
        val state = mutableStateFlow.value
        // A true fledOrNotIdentified returns false before any field is checked, so Continue then
        // submits.
        if (state.fledOrNotIdentified.value == true) return false
        // True when any of these values is null or blank. A missing licensePlate holder, or a null
        // value inside it, does not count here.
        return state.firstName.value.isNullOrBlank() ||
                state.lastName.value.isNullOrBlank() ||
                state.city.value.isNullOrBlank() ||
                state.zipCode.value.isNullOrBlank() ||
                state.insurerName.value.isNullOrBlank() ||
                state.licensePlate?.value?.isBlank() == true
    }

    private fun markValidated() {
        // Sets showIncompleteDialog, which clearValidation resets.
        mutableStateFlow.update { it.copy(showIncompleteDialog = true) }
    }

    override fun updateHasInjured(value: Boolean) {
        // Stores the flag in fledOrNotIdentified, which isFormComplete reads first.
        mutableStateFlow.update { it.copy(fledOrNotIdentified = ValueErrorHolder(value)) }
    }

    override fun onFieldChanged(field: ValueErrorHolder<*, *>, value: Any?) {
        // The value is cast to String without a check, so a non-String throws ClassCastException;
        // a holder of any other class is ignored.
        when (field) {
            is TextIssueState -> updateFirstName(value as String)
            is TextInfoState -> updateLastName(value as String)
            is TextErrorState -> updateEmail(value as String)
            is TextBadgeState -> updatePhoneNumber(value as String)
            is TextWarningState -> updateInsurerName(value as String)
            is TextHintState -> updateLicensePlate(value as String)
        }
    }

    override fun onNextClicked() {
        // The dialog flag is cleared before submitting, and Next never runs the completeness
        // check.
        clearValidation()
        submit()
    }

    override fun onSkipClicked() {
        // Skip only raises the incomplete dialog and does not submit.
        markValidated()
    }

    override fun onContinueClicked() {
        // For example, a blank firstName with fledOrNotIdentified not true makes isFormComplete
        // return true, so the dialog shows; with every field filled, the form submits.
        if (isFormComplete()) markValidated() else submit()
    }

    override fun clearValidation() {
        mutableStateFlow.update { it.copy(showIncompleteDialog = false) }
    }
}
