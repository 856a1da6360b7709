/*
 * Keeps the contact form's state in a MutableStateFlow and exposes it read-only. The screen
 * reports each edit through onFieldChanged, which picks an updater by the runtime type of the
 * field's state holder. The updater replaces that field's state, flagging errors for phone and
 * email, and then canContinue is recomputed from the whole snapshot. submit copies the current
 * values into a ZalneFenResult for the listener, and navigateBack reports cancellation. Both do
 * nothing when navigation is null.
 */
package app.zalnefen

import app.common.viewmodel.LifecycleAwareBase
import app.domain.TextAlertState
import app.domain.TextBadgeState
import app.domain.TextErrorState
import app.domain.TextFlagState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextNoticeState
import app.domain.ValueErrorHolder
import app.phone2.PhoneValidator
import app.validation.BlankAddressValidator
import app.validation.BlankValueValidator
import app.validation.EmailValidator
import app.validation.RequiredFieldValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class ZalneFenViewModel(
    private val navigation: PersonInfoListener?,
    private val phoneNumberValidator: PhoneValidator,
) : LifecycleAwareBase() {
    /**
     * Lazy, but first read right away while viewStateFlow is constructed on the next line.
     */
    private val initialState by lazy { createInitialViewState() }
    private val viewStateFlow = MutableStateFlow(initialState)
    /**
     * The same flow typed as StateFlow, so collectors can read but not emit.
     */
    val viewState: StateFlow<ZalneFenViewState> by lazy { viewStateFlow }

    private fun createInitialViewState(): ZalneFenViewState =
        ZalneFenViewState(
            firstName = TextIssueState(),
            lastName = TextInfoState(),
            phoneNumber = TextFlagState(),
            email = TextNoticeState(),
            address = TextAlertState(),
            zipCode = TextErrorState(),
            city = TextBadgeState(),
            canContinue = false,
        )

    /**
     * First name, last name, address, zip code and city store only the value and carry no error
     * flag; their validity affects only canContinue.
     */
    private fun updateFirstName(value: String) {
        viewStateFlow.update { it.copy(firstName = TextIssueState(value = value)) }
    }

    private fun updateLastName(value: String) {
        viewStateFlow.update { it.copy(lastName = TextInfoState(value = value)) }
    }

    private fun updatePhoneNumber(value: String) {
        // The error flag is the negation of isValidOrEmpty, so it is set whenever that check
        // rejects the value.
        viewStateFlow.update {
            it.copy(
                phoneNumber = TextFlagState(value = value, error = !phoneNumberValidator.isValidOrEmpty(value, false)),
            )
        }
    }

    private fun updateEmail(value: String) {
        // validateIfPresent's result is stored as the error directly; updateCanContinue treats
        // null from it as "no error".
        viewStateFlow.update {
            it.copy(
                email = TextNoticeState(
                    value = value,
                    error = EmailValidator.validateIfPresent(value),
                ),
            )
        }
    }

    private fun updateAddress(value: String) {
        viewStateFlow.update {
            it.copy(
                address = TextAlertState(value = value),
            )
        }
    }

    private fun updateZipCode(value: String) {
        viewStateFlow.update {
            it.copy(
                zipCode = TextErrorState(value = value),
            )
        }
    }

    private fun updateCity(value: String) {
        viewStateFlow.update { it.copy(city = TextBadgeState(value = value)) }
    }

    private fun updateCanContinue() {
        // Reads one snapshot so every check below judges the same field values.
        val state = viewStateFlow.value

        val email = EmailValidator.validate(state.email.value)
        val isPhoneNumberValidResult = phoneNumberValidator.isValid(state.phoneNumber.value, false)
        val isAddressValid = BlankAddressValidator.validate(state.address.value) == null
        val isZipCodeValid = RequiredFieldValidator.validate(state.zipCode.value) == null
        val isCityValid = BlankValueValidator.validate(state.city.value) == null
        // A postal address counts only when all three parts pass their validators.
        val isValidPostalAddress = isAddressValid && isZipCodeValid && isCityValid

        // At least one way of contacting the witness must be valid, and any entered email or phone number must be valid
        val canContinue =
            (email == null || isPhoneNumberValidResult || isValidPostalAddress) &&
                EmailValidator.validateIfPresent(state.email.value) == null &&
                phoneNumberValidator.isValidOrEmpty(state.phoneNumber.value, false)

        // Example: with a valid postal address, canContinue is true as long as
        // validateIfPresent(email) is null and the phone passes isValidOrEmpty. This is a second
        // update after the field's own, so a collector may briefly see the new value with the old
        // flag.
        viewStateFlow.update { it.copy(canContinue = canContinue) }
    }

    internal fun onFieldChanged(field: ValueErrorHolder<*, *>, value: Any?) {
        // Dispatches on the holder's runtime type; an unmatched type changes no field, and a null
        // or non-String value makes the cast throw.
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

            is TextAlertState -> {
                updateAddress(value as String)
            }
            is TextErrorState -> {
                updateZipCode(value as String)
            }
            is TextBadgeState -> {
                updateCity(value as String)
            }
        }
        // Runs after every branch, including when no field matched.
        updateCanContinue()
    }

    fun navigateBack() {
        // Passes itself so the listener can tell which view model cancelled.
        navigation?.onCancelled(this)
    }

    internal fun submit() {
        // Does not check canContinue; it copies whatever values the state currently holds.
        val state = viewStateFlow.value
        val result =
            ZalneFenResult(
                firstName = state.firstName.value,
                lastName = state.lastName.value,
                phoneNumber = state.phoneNumber.value,
                email = state.email.value,
                address = state.address.value,
                zipcode = state.zipCode.value,
                city = state.city.value,
            )
        navigation?.onResultReceived(result, this)
    }
}
