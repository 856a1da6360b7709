/*
 * Holds the editable state of an owner-details form, seeded once from the stored owner record and
 * exposed as a StateFlow. The first read of state runs a lazy chain that builds the initial view
 * state from storage and wraps it in one MutableStateFlow, which every edit handler then updates
 * in place. Each edit enters through requestUpdate, which picks a handler by the field's state
 * type and then recomputes canContinue. saveDraft writes the form back to storage, and submit
 * clears storage. Both then show loading while the navigation step saves.
 */
package ownerinfo

import mitatra.DeclarationStep
import app.domain.TextAlertState
import app.domain.TextBadgeState
import app.domain.TextErrorState
import app.domain.TextFlagState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextNoticeState
import app.domain.TextWarningState
import app.domain.ValueErrorHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import owner.domain.CDOwnerDomain as OwnerDomain
import owner.domain.OwnerHolder
import owner.domain.CDOwnerInfoViewState as OwnerInfoViewState
import owner.domain.OwnerType
import app.phone2.PhoneValidator
import app.validation.EmailValidator
import app.validation.FirstnameValidator
import app.validation.LastnameValidator
import app.common.viewmodel.LifecycleAwareBase

class OwnerInfoViewModel(
    private val storage: OwnerHolder,
    private val phoneNumberValidator: PhoneValidator,
    private val navigation: DeclarationStep?,
    private val ownerType: OwnerType
) : LifecycleAwareBase() {

    // Function to initialize the initial state
    private fun buildInitialState(): OwnerInfoViewState {
        // Storage is read only here, on the first access of the lazy chain, so later changes to
        // storage.value never reach the form. A null record leaves every field null.
        val claim = storage.value
        val firstname = claim?.firstName
        val lastname = claim?.lastName
        val email = claim?.email
        val phoneNumber = claim?.phoneNumber
        val birthdate = claim?.insurerName
        val street = claim?.address
        val zipcode = claim?.zipCode
        val city = claim?.city

        // Initial fields get values but no error arguments. canContinue is still computed, so a
        // stored record whose four checked fields are valid opens with continue enabled.
        return OwnerInfoViewState(
            firstName = TextIssueState(firstname),
            lastName = TextInfoState(lastname),
            phoneNumber = TextFlagState(phoneNumber),
            email = TextNoticeState(email),
            insurerName = TextWarningState(birthdate),
            address = TextAlertState(street),
            zipCode = TextErrorState(zipcode),
            city = TextBadgeState(city),
            ownerType = ownerType,
            canContinue = isFormValid(
                firstname, lastname, email, phoneNumber
            )
        )
    }

    // Function to create and initialize the MutableStateFlow with the initial state
    private fun buildDerivedState(): MutableStateFlow<OwnerInfoViewState> {
        return MutableStateFlow(currentState)
    }

    /**
     * Built on first use only. currentState keeps returning this same initial snapshot, never the
     * live flow value.
     */
    private val stateValueProvider = lazy { buildInitialState() }
    private val currentState: OwnerInfoViewState get() = stateValueProvider.value

    /**
     * The flow is created once from the initial snapshot. All handlers update it, so it alone
     * holds the current form.
     */
    private val mutableState = lazy { buildDerivedState() }
    private val mutableStateFlow get() = mutableState.value

    private val uiState = lazy { mutableStateFlow }
    /**
     * Exposes that same flow as read-only. Reading it is what triggers the one-time read of
     * storage.
     */
    val state: StateFlow<OwnerInfoViewState> get() = uiState.value

    private fun isFormValid(
        firstname: String?, lastname: String?, email: String?, phoneNumber: String?
    ): Boolean {
        // The name and email validators signal success by returning null, and the phone check
        // accepts non-mobile numbers. Only these four fields decide canContinue. Address, zip
        // code, city and insurer name never affect it.
        return FirstnameValidator.validate(firstname) == null &&
                LastnameValidator.validate(lastname) == null &&
                EmailValidator.validateIfPresent(email) == null &&
                phoneNumberValidator.isValid(phoneNumber, enforceMobile = false)
    }


    // Routes an edited field to its handler, then re-checks form validity
    fun requestUpdate(field: ValueErrorHolder<*, *>, value: Any?) {
        // The value is cast to String, so a null or non-String value throws. A field type not
        // listed here is ignored, but canContinue still runs.
        when (field) {
            is TextIssueState -> onFirstnameChanged(value as String)
            is TextInfoState -> onLastnameChanged(value as String)
            is TextFlagState -> onPhoneNumberChanged(value as String)
            is TextNoticeState -> onEmailChanged(value as String)
            is TextWarningState -> onDeclaredMonthlyIncomeChanged(value as String)
            is TextAlertState -> onStreetChanged(value as String)
            is TextErrorState -> onPostalCodeChanged(value as String)
            is TextBadgeState -> onAddressNumberChanged(value as String)
        }
        // Runs after the handler, so validity is computed from the value just written.
        canContinue()
    }

    private fun onFirstnameChanged(firstname: String) {
        mutableStateFlow.update {

            // The error is recomputed on every change, so the field carries its validation result
            // immediately.
            it.copy(
                firstName = TextIssueState(firstname, FirstnameValidator.validate(firstname))
            )
        }
    }

    private fun onLastnameChanged(lastname: String) {
        mutableStateFlow.update {

            it.copy(
                lastName = TextInfoState(lastname, LastnameValidator.validate(lastname))
            )
        }
    }

    private fun onEmailChanged(email: String) {
        mutableStateFlow.update {

            it.copy(
                email = TextNoticeState(email, EmailValidator.validateIfPresent(email))
            )
        }
    }

    /**
     * Postal code, insurer name, city and street are stored without any validation.
     */
    private fun onPostalCodeChanged(postalCode: String) {
        mutableStateFlow.update {
            it.copy(
                zipCode = TextErrorState(postalCode)
            )
        }
    }

    private fun onDeclaredMonthlyIncomeChanged(monthlyIncome: String) {
        mutableStateFlow.update {
            it.copy(
                insurerName = TextWarningState(monthlyIncome)
            )
        }
    }

    private fun onAddressNumberChanged(addressNumber: String) {
        mutableStateFlow.update {
            it.copy(
                city = TextBadgeState(addressNumber)
            )
        }
    }

    private fun onStreetChanged(street: String) {
        mutableStateFlow.update {
            it.copy(
                address = TextAlertState(street)
            )
        }
    }

    private fun onPhoneNumberChanged(phoneNumber: String) {
        // Keep only a leading '+', digits, whitespace and '-'
        val filteredPhone = buildString {
            // For example "+33 (6) 12-34" becomes "+33 6 12-34". "1+2" becomes "12" because '+' is
            // kept only at index 0.
            phoneNumber.forEachIndexed { index, ch ->
                val isAllowed = (ch == '+' && index == 0) ||
                        ch.isDigit() ||
                        ch.isWhitespace() ||
                        ch == '-'

                if (isAllowed) {
                    append(ch)
                }
            }
        }

        // The stored value is the filtered one, not what was typed. The second argument is true
        // when the validator rejects the filtered number.
        mutableStateFlow.update {
            it.copy(
                phoneNumber = TextFlagState(
                    filteredPhone,
                    !phoneNumberValidator.isValid(filteredPhone, enforceMobile = false)
                )
            )
        }
    }


    private fun canContinue() {
        // when one of these fields is edited, re-check form validity
        val current = mutableStateFlow.value
        mutableStateFlow.update {
            it.copy(
                canContinue = isFormValid(
                    current.firstName.value,
                    current.lastName.value,
                    current.email.value,
                    current.phoneNumber.value
                )
            )
        }

    }

    fun submit() {

        // Storage is overwritten with an owner whose eight fields are all null before moving on.
        // The form state itself is left unchanged.
        storage.value = OwnerDomain(null, null, null, null, null, null, null, null)
        requestNext()
    }

    private fun requestNext() {

        // first set isLoading to true
        mutableStateFlow.update {
            // Loading is set before launching, so it is visible while the step saves. If
            // navigation is null, the coroutine clears it right away.
            it.copy(isLoading = true)
        }

        scope.launch {

            this@OwnerInfoViewModel.navigation?.saveStepState()

            // Cleared only after saveStepState returns, inside the same coroutine.
            mutableStateFlow.update {
                it.copy(isLoading = false)
            }
        }
    }

    fun saveDraft() {
        val value = mutableStateFlow.value
        val email = value.email.value
        val phoneNumber = value.phoneNumber.value
        // Email and phone are kept only when they pass the same checks as isFormValid, and are
        // otherwise saved as null. The other six fields are saved exactly as typed, even if
        // invalid.
        var draft = OwnerDomain(
            firstName = value.firstName.value,
            lastName = value.lastName.value,
            email = if (EmailValidator.validateIfPresent(email) == null) email else null,
            phoneNumber = if (phoneNumberValidator.isValid(phoneNumber, enforceMobile = false)) phoneNumber else null,
            insurerName = value.insurerName.value,
            address = value.address.value,
            zipCode = value.zipCode.value,
            city = value.city.value
        )
        // Storage is written before the loading state and step save begin.
        storage.value = draft
        requestNext()
    }

}
