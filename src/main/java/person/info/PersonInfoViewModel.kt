/*
 * Holds a third-party person form (first name, last name, email, phone, an unchecked insurer text
 * and a licence plate) as a StateFlow, validates it and reports it to an optional navigator. Views
 * call updateField, which picks the field by its state type and stores the new text with its
 * validation outcome. It then recomputes canContinue from all current values. submitForm sends the
 * values but drops an email, phone or plate that fails validation. navigateBack sends an all-null
 * result that carries only the role.
 */
package person.info

import app.common.viewmodel.LifecycleAwareBase
import app.domain.TextFlagState
import app.domain.TextHintState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextNoticeState
import app.domain.TextWarningState
import app.domain.ValueErrorHolder
import app.licenseplate.PlateValidator
import app.phone2.PhoneValidator
import app.thirdparty.CDThirdPartyCalmeBexInfoResult as ThirdPartyCalmeBexInfoResult
import app.thirdparty.ThirdPartyResultFiller
import app.validation.EmailValidator
import app.validation.FirstnameValidator
import app.validation.LastnameValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import thirdparty.info.model.CDThirdPartyCalmeBexInfoContext as ThirdPartyCalmeBexInfoContext
import thirdparty.info.model.CDThirdPartyCalmeBexInfoViewState as ThirdPartyCalmeBexInfoViewState

class PersonInfoViewModel(
    private val personInfoContext: ThirdPartyCalmeBexInfoContext,
    private val phoneNumberValidator: PhoneValidator,
    private val licensePlateValidator: PlateValidator,
    private val navigation: ThirdPartyResultFiller?
) : LifecycleAwareBase() {

    /**
     * canContinue starts from formCanContinue with all nulls, so it is initially true only if
     * every validator accepts an empty field.
     */
    private val stateHolder = lazy {
        ThirdPartyCalmeBexInfoViewState(
            TextIssueState(null),
            TextInfoState(null),
            TextFlagState(null),
            TextNoticeState(null),
            TextWarningState(),
            TextHintState(null),
            true,
            formCanContinue(null, null, null, null, null)
        )
    }

    private fun currentState() = stateHolder.value

    /**
     * Seeded from the lazy initial state, so the first access to the flow also builds that state;
     * after that every change lives only in the flow, and stateHolder keeps the original snapshot.
     */
    private val stateFlow = lazy {
        MutableStateFlow<ThirdPartyCalmeBexInfoViewState>(
            currentState()
        )
    }

    private fun currentStateFlow() = stateFlow.value

    /**
     * Exposes the same MutableStateFlow as a read-only StateFlow, so observers see every update
     * made through currentStateFlow().
     */
    private val observableState = lazy<StateFlow<ThirdPartyCalmeBexInfoViewState>> {
        currentStateFlow()
    }

    fun observableState() = observableState.value


    /**
     * True only when all five checks pass: the names must validate, email and phone may be empty,
     * and the plate must validate to null; the insurer text is never checked.
     */
    private fun formCanContinue(
        firstName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        licensePlate: String?
    ): Boolean {
        return (
            FirstnameValidator.validate(firstName) == null &&
                LastnameValidator.validate(lastName) == null &&
                EmailValidator.validateIfPresent(email) == null &&
                phoneNumberValidator.isValidOrEmpty(phoneNumber, false) &&
                licensePlateValidator.validateOrNull(licensePlate) == null
            )
    }

    /**
     * Keeps the typed text together with the validator's error, which is null when the email is
     * accepted.
     */
    private fun updateEmail(value: String) {
        currentStateFlow().update { state ->
            state.copy(email = TextNoticeState(value, EmailValidator.validateIfPresent(value)))
        }
    }

    /**
     * Updates the state for the first name input.
     */
    private fun updateFirstName(value: String) {
        currentStateFlow().update { state ->
            state.copy(firstName = TextIssueState(value, FirstnameValidator.validate(value)))
        }
    }

    /**
     * Writes the insurerName slot with no validation, so this field never affects canContinue.
     */
    private fun updateDocumentNumber(value: String) {
        currentStateFlow().update { state -> state.copy(insurerName = TextWarningState(value)) }
    }

    private fun updateLastName(value: String) {
        currentStateFlow().update { state ->
            state.copy(lastName = TextInfoState(value, LastnameValidator.validate(value)))
        }
    }

    /**
     * The plate state keeps the raw text and the error from validateOrNull, so the field can show
     * the problem while keeping the input.
     */
    private fun updateLicensePlate(value: String) {
        currentStateFlow().update { state ->
            state.copy(
                licensePlate = TextHintState(
                    value,
                    licensePlateValidator.validateOrNull(value)
                )
            )
        }
    }

    private fun updatePhoneNumber(value: String) {
        // Keep digits, whitespace and dashes, and a + only at the first position
        val plainPhone = value.foldIndexed(StringBuilder(), { index, acc, c ->
            if ((c == '+' && index == 0) || c.isDigit() || c.isWhitespace() || c == '-') {
                // Example: "+31 (6)-12.a" becomes "+31 6-12". The index is that of the original
                // string, so in "(+31" the + sits at index 1 and is dropped, which gives "31".
                acc.append(c)
            } else {
                // A skipped character leaves the builder unchanged; one StringBuilder is passed
                // through every step.
                acc
            }
        }).toString()
        // Unlike the other fields, the phone state holds a flag that is true when the number is
        // invalid, and it stores the cleaned text rather than the raw input.
        currentStateFlow().update { state ->
            state.copy(
                phoneNumber = TextFlagState(
                    plainPhone,
                    !phoneNumberValidator.isValidOrEmpty(
                        plainPhone,
                        false
                    )
                )
            )
        }
    }

    private fun updateValidity() {
        // Runs after the per-field update, so this snapshot already contains the value just
        // written and canContinue reflects the latest input.
        val state = currentStateFlow().value
        currentStateFlow().update { it.copy(canContinue = formCanContinue(state.firstName.value, state.lastName.value, state.email.value, state.phoneNumber.value, state.licensePlate.value)) }
    }

    /**
     * Dispatches on the runtime type of field, since each form field has its own state class. For
     * any matched type, value must be a String, and null or another type makes the cast throw
     * ClassCastException. An unmatched holder changes no field.
     */
    fun updateField(field: ValueErrorHolder<*, *>, value: Any?) {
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
                updateDocumentNumber(value as String)
            }
            is TextHintState -> {
                updateLicensePlate(value as String)
            }
        }
        // Runs after every call, even for an unmatched field type, so canContinue always matches
        // the current values.
        updateValidity()
    }

    /**
     * Sends a result in which every field is null and only the role comes from the context,
     * passing this view model as the sender; without a navigator nothing happens.
     */
    fun navigateBack() {
        navigation?.populate(
            ThirdPartyCalmeBexInfoResult(
                firstName = null,
                lastName = null,
                email = null,
                phoneNumber = null,
                insurerName = null,
                licensePlate = null,
                role = personInfoContext.role
            ),
            this
        )
    }

    /**
     * The names and the insurer text are sent as stored, even when invalid. An email, phone or
     * plate that its validator rejects is sent as null; for example, a phone stored as "12" is
     * sent as null if isValidOrEmpty rejects "12".
     */
    fun submitForm() {
        val state = currentStateFlow().value
        navigation?.populate(
            ThirdPartyCalmeBexInfoResult(
                firstName = state.firstName.value,
                lastName = state.lastName.value,
                email = state.email.value.takeIf { EmailValidator.validateIfPresent(it) == null },
                phoneNumber = state.phoneNumber.value.takeIf {
                    phoneNumberValidator.isValidOrEmpty(
                        it,
                        false
                    )
                },
                insurerName = state.insurerName.value,
                licensePlate = state.licensePlate.value.takeIf {
                    licensePlateValidator.validateOrNull(it) == null
                },
                role = personInfoContext.role
            ),
            this
        )
    }
}
