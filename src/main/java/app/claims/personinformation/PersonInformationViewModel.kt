/*
 * Holds the form state for another person's details (first name, last name, phone number, email
 * and insurer name) and hands the result to an optional listener. The state lives in a
 * MutableStateFlow that is built lazily from an initial state. Each edit goes through
 * onFieldChanged, which picks an updater by the field's state type and then recomputes
 * canContinue. The updaters use compare-and-set retry loops, so an update made in between is not
 * overwritten. requestNavigation sends a result carrying only the role, while submitForm sends the
 * current values and drops an email or phone number that fails validation.
 */
package app.claims.personinformation

import app.claim.calmebex2.CDQuadeTroInfoContext as QuadeTroInfoContext
import app.claim.calmebex2.CDQuadeTroInfoViewState as QuadeTroInfoViewState
import app.common.viewmodel.LifecycleAwareBase
import app.domain.TextFlagState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextNoticeState
import app.domain.TextWarningState
import app.domain.ValueErrorHolder
import app.model.calmebex.CDQuadeTroInfoResult as QuadeTroInfo
import app.model.calmebex.ResultListener
import app.phone2.PhoneValidator
import app.validation.EmailValidator
import app.validation.FirstnameValidator
import app.validation.LastnameValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Constructs a [PersonInformationViewModel] to handle other injured person form state
 * and navigation events.
 */
class PersonInformationViewModel(
    private val personInfoContext: QuadeTroInfoContext,
    private val phoneNumberValidator: PhoneValidator,
    private val navigation: ResultListener?,
) : LifecycleAwareBase() {
    /**
     * The three lazy values chain together. Reading getUiState forces uiState, which reads
     * stateHolder, which forces mutableState, which reads currentState and so builds the initial
     * state once. currentState always stays that initial snapshot, so live values must be read
     * from stateHolder.
     */
    private val personInfoState = lazy { createInitialState() }
    private val mutableState = lazy { createMutableState() }
    private val uiState = lazy { stateHolder }

    private val currentState: QuadeTroInfoViewState get() = personInfoState.value

    private val stateHolder: MutableStateFlow<QuadeTroInfoViewState> get() = mutableState.value

    /**
     * Exposes the same flow object as stateHolder, typed read-only for observers.
     */
    val getUiState: StateFlow<QuadeTroInfoViewState> get() = uiState.value

    private fun createMutableState() = MutableStateFlow(currentState)

    /**
     * canContinue is computed by running the validators on all-null inputs, so the validators
     * alone decide whether an untouched form may continue.
     */
    private fun createInitialState() = QuadeTroInfoViewState(
        firstName = TextIssueState(null),
        lastName = TextInfoState(null),
        phoneNumber = TextFlagState(null),
        email = TextNoticeState(null),
        insurerName = TextWarningState(),
        canSkip = true,
        canContinue = isFormValid(null, null, null, null),
    )

    private fun isFormValid(
        firstName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
    ): Boolean {
        // All four checks must pass. The name validators and the email validator signal success by
        // returning null. Email is checked only when present, and the phone number may be empty
        // and need not be a mobile number.
        return FirstnameValidator.validate(firstName) == null &&
            LastnameValidator.validate(lastName) == null &&
            EmailValidator.validateIfPresent(email) == null &&
            phoneNumberValidator.isValidOrEmpty(number = phoneNumber, enforceMobile = false)
    }

    private fun updateEmail(newEmail: String) {
        val state = stateHolder
        while (true) {
            val prev = state.value
            // Stores the raw text together with the validator's result, which is null when the
            // email is valid.
            val newState = prev.copy(email = TextNoticeState(
                newEmail, EmailValidator.validateIfPresent(newEmail)
            ))
            // compareAndSet fails if another update changed the value after it was read. The loop
            // then re-reads and rebuilds from the newest state, so another field's change is kept.
            if (state.compareAndSet(prev, newState)) break
        }
    }

    private fun updateFirstName(newFirstName: String) {
        val state = stateHolder
        while (true) {
            val prev = state.value
            val newState = prev.copy(firstName = TextIssueState(
                newFirstName, FirstnameValidator.validate(newFirstName)
            ))
            if (state.compareAndSet(prev, newState)) break
        }
    }

    /**
     * The insurer name is stored without validation and plays no part in isFormValid.
     */
    private fun updateOptionalField(insurerName: String) {
        val state = stateHolder
        while (true) {
            val prev = state.value
            val newState = prev.copy(insurerName = TextWarningState(insurerName))
            if (state.compareAndSet(prev, newState)) break
        }
    }

    private fun updateLastName(newLastName: String) {
        val state = stateHolder
        while (true) {
            val prev = state.value
            val newState = prev.copy(lastName = TextInfoState(
                newLastName, LastnameValidator.validate(newLastName)
            ))
            if (state.compareAndSet(prev, newState)) break
        }
    }

    private fun updatePhoneNumber(newPhoneNumber: String) {
        val currentText = newPhoneNumber
        // Keeps digits, whitespace, '-' and a '+' only at index 0 of the input, so "+41 (79)
        // 123-45" becomes "+41 79 123-45" and "0+1" becomes "01".
        val validText = buildString {
            currentText.forEachIndexed { index, char ->
                if ((char == '+' && index == 0) ||
                    char.isDigit() ||
                    char.isWhitespace() ||
                    char == '-'
                ) append(char)
            }
        }

        val state = stateHolder
        while (true) {
            val prev = state.value
            // The flag is true when the filtered number fails validation.
            val newState = prev.copy(phoneNumber = TextFlagState(
                validText,
                !phoneNumberValidator.isValidOrEmpty(validText, false)
            ))
            if (state.compareAndSet(prev, newState)) break
        }
    }

    /**
     * Runs after every field update and reads the stored values rather than any parameter, so
     * canContinue reflects all fields together.
     */
    private fun recomputeValidity() {
        val state = stateHolder
        while (true) {
            val prev = state.value
            val isNextFormValid = isFormValid(
                prev.firstName.value,
                prev.lastName.value,
                prev.email.value,
                prev.phoneNumber.value,
            )
            val newState = prev.copy(canContinue = isNextFormValid)
            if (state.compareAndSet(prev, newState)) break
        }
    }

    /**
     * Throws if value is null or not a String. A field of any other state type changes nothing
     * except that validity is still recomputed.
     */
    fun onFieldChanged(field: ValueErrorHolder<*, *>, value: Any?) {
        when (field) {
            is TextIssueState -> {
                updateFirstName(value as String)
            }
            is TextInfoState -> {
                updateLastName(value as String)
            }
            is TextFlagState -> {
                updatePhoneNumber(value as String)
            }
            is TextNoticeState -> {
                updateEmail(value as String)
            }
            is TextWarningState -> {
                updateOptionalField(value as String)
            }
        }
        recomputeValidity()
    }

    /**
     * Sends a result with every entered value set to null and only the role filled in. Nothing
     * happens when navigation is null.
     */
    fun requestNavigation() {
        navigation?.onResult(
            QuadeTroInfo(
                firstName = null,
                lastName = null,
                email = null,
                phoneNumber = null,
                insurerName = null,
                role = personInfoContext.role,
            ),
            this@PersonInformationViewModel,
        )
    }

    /**
     * Reads one snapshot of the state. Names and the insurer name are passed as stored, while
     * email and phone number become null if they fail their validators.
     */
    fun submitForm() {
        val state = stateHolder.value
        navigation?.onResult(
            QuadeTroInfo(
                firstName = state.firstName.value,
                lastName = state.lastName.value,
                email = state.email.value.takeUnless { EmailValidator.validateIfPresent(it) != null },
                phoneNumber = state.phoneNumber.value.takeIf {
                    phoneNumberValidator.isValidOrEmpty(
                    number = it,
                    enforceMobile = false,
                )},
                insurerName = state.insurerName.value,
                role = personInfoContext.role,
            ),
            this@PersonInformationViewModel,
        )
    }
}
