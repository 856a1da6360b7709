/*
 * Drives the driver details form, holding one view state in a StateFlow that is seeded from the
 * stored profile in Standalone mode or left empty in Injured mode. onFieldChanged stores the new
 * value with its error and then recomputes canContinue, so the flag follows the last edit.
 * requestNext either saves the profile and asks navigation to save the step, showing a loading
 * state meanwhile, or hands the collected values to the result listener.
 */
package app.claims.driverinfo2

import galvelix.GalveLixInfoResult
import app.claims.driverinfo.CDDriverPersonInfoViewState as DriverPersonInfoViewState
import app.common.viewmodel.LifecycleAwareBase
import app.domain.DateFlagState
import app.domain.TextFlagField
import app.domain.TextFlagState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextNoticeState
import app.domain.ValueErrorHolder
import app.phone2.PhoneValidator
import app.validation.EmailValidator
import app.validation.FirstnameValidator
import app.validation.LastnameValidator
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DriverInfoViewModel(
    private val phoneValidator: PhoneValidator,
    private val mode: DriverInfoMode
) : LifecycleAwareBase() {

    /**
     * Both delegates are lazy, so the storage reads and the initial validation run on first use of
     * the state, through getState or a setter, not when the view model is built.
     */
    private val mutableState by lazy {
        MutableStateFlow(currentState)
    }

    /**
     * Injured mode starts with every field null. Standalone mode calls getStorage once per field.
     * canContinue uses the same rules as later edits, so a stored profile that passes all six
     * checks can continue at once.
     */
    private val currentState by lazy {
        val initialFirstName = when (mode) {
            is DriverInfoMode.Injured -> null
            is DriverInfoMode.Standalone -> mode.repository.getStorage().firstName
        }
        val initialLastName = when (mode) {
            is DriverInfoMode.Injured -> null
            is DriverInfoMode.Standalone -> mode.repository.getStorage().lastName
        }
        val initialEmail = when (mode) {
            is DriverInfoMode.Injured -> null
            is DriverInfoMode.Standalone -> mode.repository.getStorage().email
        }
        val initialPhoneNumber = when (mode) {
            is DriverInfoMode.Injured -> null
            is DriverInfoMode.Standalone -> mode.repository.getStorage().phoneNumber
        }
        val initialDriverLicenseDate = when (mode) {
            is DriverInfoMode.Injured -> null
            is DriverInfoMode.Standalone -> mode.repository.getStorage().driverLicenseDate
        }
        val initialDriverLicenseNumber = when (mode) {
            is DriverInfoMode.Injured -> null
            is DriverInfoMode.Standalone -> mode.repository.getStorage().drivingLicenseNumber
        }
        DriverPersonInfoViewState(
            isInjured = mode is DriverInfoMode.Injured,
            firstName = TextIssueState(value = initialFirstName),
            lastName = TextInfoState(value = initialLastName),
            phoneNumber = TextFlagState(value = initialPhoneNumber),
            email = TextNoticeState(value = initialEmail),
            drivingLicenseNumber = TextFlagField(value = initialDriverLicenseNumber),
            drivingLicenseDate = DateFlagState(date = initialDriverLicenseDate),
            canContinue = isFormValid(
                initialFirstName,
                initialLastName,
                initialEmail,
                initialPhoneNumber,
                initialDriverLicenseDate,
                initialDriverLicenseNumber
            )
        )
    }

    fun onFieldChanged(field: ValueErrorHolder<*, *>, value: Any?) {
        // The field's state class picks the setter, because each of the six fields uses its own
        // class. Text values must be Strings or the cast throws; only the date may be null.
        when (field) {
            is TextIssueState -> setFirstName(value as String)
            is TextInfoState -> setLastName(value as String)
            is TextFlagState -> setPhoneNumber(value as String)
            is TextNoticeState -> setEmail(value as String)
            is TextFlagField -> setLicenseNumber(value as String)
            is DateFlagState -> setDriverLicenseDate(value as LocalDate?)
        }
        // Runs after every call, so canContinue reflects the value just stored.
        updateValidity()
    }

    fun getState(): StateFlow<DriverPersonInfoViewState> = mutableState

    fun requestNext() {
        when (mode) {
            is DriverInfoMode.Injured -> submitInjured(mode)
            is DriverInfoMode.Standalone -> submitStandalone(mode)
        }
    }

    /**
     * A cleared date is flagged as an error.
     */
    private fun setDriverLicenseDate(dateW: LocalDate?) {
        mutableState.update {
            it.copy(drivingLicenseDate = DateFlagState(date = dateW, error = dateW == null))
        }
    }

    private fun setLicenseNumber(value: String) {
        mutableState.update {
            it.copy(drivingLicenseNumber = TextFlagField(value, error = value.isBlank()))
        }
    }

    /**
     * The error holds the validator's result, and isFormValid treats a null result as valid.
     */
    private fun setEmail(emailW: String) {
        mutableState.update {
            it.copy(email = TextNoticeState(value = emailW, error = EmailValidator.validate(emailW)))
        }
    }

    private fun setFirstName(firstNameW: String) {
        mutableState.update {
            it.copy(firstName = TextIssueState(value = firstNameW, error = FirstnameValidator.validate(firstNameW)))
        }
    }

    private fun setLastName(lastNameW: String) {
        mutableState.update {
            it.copy(lastName = TextInfoState(value = lastNameW, error = LastnameValidator.validate(lastNameW)))
        }
    }

    /**
     * Keeps digits, whitespace and hyphens, plus a '+' only when it is the first raw character.
     * Example: "+33 (6)12-34" becomes "+33 612-34". index counts raw characters, so in "(+33" the
     * '+' is at index 2 and is dropped, which leaves "33". The error flag is the inverse of
     * isValid on the filtered text.
     */
    private fun setPhoneNumber(rawPhone: String) {
        val safePhone = buildString {
            var index = 0
            for (character in rawPhone) {
                index++
                if (character == '+' && index == 1 || character.isDigit() || character.isWhitespace() || character == '-') {
                    append(character)
                }
            }
        }

        mutableState.update {
            it.copy(
                phoneNumber = TextFlagState(
                    value = safePhone,
                    error = !phoneValidator.isValid(safePhone, enforceMobile = false)
                )
            )
        }
    }

    /**
     * Recomputes canContinue from the current field values with the same six checks used for the
     * initial state.
     */
    private fun updateValidity() {
        val latest = mutableState.value
        mutableState.update {
            it.copy(
                canContinue = isFormValid(
                    latest.firstName.value,
                    latest.lastName.value,
                    latest.email.value,
                    latest.phoneNumber.value,
                    latest.drivingLicenseDate.value,
                    latest.drivingLicenseNumber.value
                )
            )
        }
    }

    /**
     * Saves the profile first. Names, licence date and licence number are saved as they are, while
     * a phone number or email that fails validation is saved as null. requestNext does not check
     * canContinue itself.
     */
    private fun submitStandalone(standaloneMode: DriverInfoMode.Standalone) {
        val latest = mutableState.value
        standaloneMode.repository.saveDriverProfile(
            firstName = latest.firstName.value,
            lastName = latest.lastName.value,
            phoneNumber = latest.phoneNumber.value.takeIf { phoneValidator.isValid(it, enforceMobile = false) },
            email = latest.email.value.takeIf { EmailValidator.validate(it) == null },
            driverLicenseDate = latest.drivingLicenseDate.value,
            driverLicenseNumber = latest.drivingLicenseNumber.value,
        )
        // isLoading stays true until saveStepState returns. With no navigation, it is cleared as
        // soon as the coroutine runs.
        mutableState.update { it.copy(isLoading = true) }
        scope.launch {
            standaloneMode.navigation?.saveStepState()
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Applies the same null-on-invalid rule to email and phone, then passes the result with this
     * view model as sender. Without a listener nothing happens, and no loading state is shown.
     */
    private fun submitInjured(injuredMode: DriverInfoMode.Injured) {
        val latest = mutableState.value
        injuredMode.navigation?.onDeclarationResult(
            result = GalveLixInfoResult(
                firstName = latest.firstName.value,
                lastName = latest.lastName.value,
                email = latest.email.value.takeIf { EmailValidator.validate(it) == null },
                phoneNumber = latest.phoneNumber.value.takeIf { phoneValidator.isValid(it, enforceMobile = false) },
                drivingLicenseDate = latest.drivingLicenseDate.value,
                drivingLicenseNumber = latest.drivingLicenseNumber.value,
            ),
            from = this
        )
    }

    /**
     * True only when all six checks pass. A null date, or a null or blank licence number, fails
     * whatever the other fields hold. Null strings still go to the validators.
     */
    private fun isFormValid(
        firstName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        drivingLicenseDate: LocalDate?,
        drivingLicenseNumber: String?,
    ): Boolean {
        return FirstnameValidator.validate(firstName) == null &&
            LastnameValidator.validate(lastName) == null &&
            EmailValidator.validate(email) == null &&
            phoneValidator.isValid(phoneNumber, enforceMobile = false) &&
            drivingLicenseDate != null &&
            drivingLicenseNumber?.isNotBlank() == true
    }
}
