/*
 * Drives a contact form that edits a phone number and an email, starting from the values in a
 * CalmeBexInfoContext. Edits arrive through onFieldChanged, which filters or validates the value,
 * writes it into a MutableStateFlow and then recomputes canContinue. Observers read the same flow
 * through state. navigateForward and submit both pass a CalmeBexInfoResult to the optional filler.
 * navigateForward leaves out the email and the phone, while submit keeps the email and keeps the
 * phone only if it validates.
 */
package app.personinfo

import app.claim.calmebex.CalmeBexInfoFiller
import app.claim.calmebex.CDOnContractCalmeBexInfoResult as CalmeBexInfoResult
import app.common.viewmodel.LifecycleAwareBase
import app.contract11.CDOnContractCalmeBexInfoContext as CalmeBexInfoContext
import app.contract11.CDOnContractCalmeBexInfoViewState as CalmeBexInfoViewState
import app.domain.TextFlagState
import app.domain.TextNoticeState
import app.domain.ValueErrorHolder
import app.phone2.PhoneValidator
import app.validation.EmailValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.updateAndGet

class PersonInfoPresenter(
        private val personInfoContext: CalmeBexInfoContext,
        private val phoneNumberValidator: PhoneValidator,
        private val navigation: CalmeBexInfoFiller?
): LifecycleAwareBase() {

    /**
     * The initial state, the flow and its exposed view are created on first access, so the context
     * is read then and not at construction.
     */
    private val initialState = lazy { initialState() }
    private val mutableState = lazy { MutableStateFlow(initialState.value) }
    private val stateFlow = lazy { mutableState.value }

    val state: StateFlow<CalmeBexInfoViewState>
        get() = stateFlow.value


    /**
     * The form is valid only when the phone passes the validator with false as the second argument
     * and EmailValidator.validate returns null; any non-null result is treated as failure.
     */
    private fun isFormValid(phoneNumber: String?, email: String?): Boolean {
        if (!phoneNumberValidator.isValid(phoneNumber, false)) {
            return false
        }
        if (EmailValidator.validate(email) != null) {
            return false
        }
        return true
    }

    /**
     * Only the two field types are handled. Any other holder skips the update but still recomputes
     * validity, and a null or non-String value makes the cast throw.
     */
    fun onFieldChanged(field: ValueErrorHolder<*, *>, value: Any?) {
        when (field) {
            is TextFlagState -> updatePhoneNumber((value as String))

            is TextNoticeState -> updateEmail((value as String))
        }
        updateFormValidity()
    }

    fun navigateForward() {
        navigation?.populate(
                CalmeBexInfoResult(
                        firstName = personInfoContext.firstname,
                        lastName =  personInfoContext.lastname,
                        email = null,
                        phoneNumber = null,
                        role = personInfoContext.role
                ),
                this
        )
    }

    private fun updateEmail(value: String) {
        mutableState.value.updateAndGet { s ->
            s.copy(email = TextNoticeState(value, EmailValidator.validateIfPresent(value)))
        }
    }

    private fun updatePhoneNumber(value: String) {
        val mutable = mutableState.value
        val input = value
        // Keeps a leading '+', digits, whitespace and dashes
        buildString {
            var i = 0
            for (elem in input) {
                // The '+' test uses the position in the raw input, so "+33 1-2" is kept whole,
                // while "a+1" becomes "1" because its '+' sits at index 1.
                if (elem == '+' && i == 0 || elem.isDigit() || elem.isWhitespace() || elem == '-') {
                    append(elem)
                }
                ++i
            }
        }.let { filtered ->
            mutable.updateAndGet { s ->
                s.copy(phoneNumber = TextFlagState(filtered, !phoneNumberValidator.isValid(filtered, false)))
            }
        }
    }

    private fun initialState(): CalmeBexInfoViewState {
        val phoneNumber = personInfoContext.phoneNumber
        val email = personInfoContext.email
        return CalmeBexInfoViewState(
                firstname = personInfoContext.firstname,
                phoneNumber = TextFlagState(phoneNumber),
                email = TextNoticeState(email),
                canContinue = isFormValid(phoneNumber, email),
                canSkip = true
        )
    }

    /**
     * Validates the snapshot read before the update, which already holds the field just written by
     * onFieldChanged.
     */
    private fun updateFormValidity() {
        val current = mutableState.value.value
        mutableState.value.updateAndGet {
            it.copy(
                    canContinue = isFormValid(current.phoneNumber.value, current.email.value)
            )
        }
    }


    fun submit() {
        val cur = mutableState.value.value
        navigation?.populate(
                CalmeBexInfoResult(
                        firstName = personInfoContext.firstname,
                        lastName = personInfoContext.lastname,
                        email = cur.email.value,
                        phoneNumber = cur.phoneNumber.value?.let { if (phoneNumberValidator.isValid(it, false)) it else null },
                        role = personInfoContext.role
                ),
                this
        )
    }
}
