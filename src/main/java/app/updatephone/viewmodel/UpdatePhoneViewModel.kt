/*
 * Holds the phone-number form's UI state in one MutableStateFlow, exposed read-only as uiState.
 * From init on, every number the repository emits is formatted to national form and written into
 * the state, replacing what the user typed. Edits, focus changes and submission then validate the
 * number and switch the error, loading, toast and bottom-sheet flags. Subclasses post toasts
 * through showToast and hook an extra step and a success message into validatePhoneUpdate.
 */
package app.updatephone.viewmodel

import coroutines.CoroutineContextProvider
import app.common.viewmodel.LifecycleAwareBase
import app.phone2.PhoneRegionFormatter
import app.phone2.PhoneValidator
import app.userupdate.UserUpdatePhoneViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.PhoneUpdateRepository

abstract class UpdatePhoneViewModel(
    private val dispatcherProvider: CoroutineContextProvider,
    private val repository: PhoneUpdateRepository,
    private val phoneNumberValidator: PhoneValidator,
    private val phoneNumberFormatter: PhoneRegionFormatter,
) : LifecycleAwareBase() {

    /**
     * Last focus value seen, so repeated focus events with the same value are ignored.
     */
    private var hasFocus = false
    private val state = MutableStateFlow(UserUpdatePhoneViewState())
    val uiState: StateFlow<UserUpdatePhoneViewState> = state

    init {
        // flowOn sits below onEach, so both the formatting and the state update run on the IO
        // dispatcher; launchIn keeps collecting for as long as scope is active.
        repository.phoneFlow
            .let { flow ->
                // Formats every emitted phone number before it reaches the state
                object : Flow<String> {
                    override suspend fun collect(collector: FlowCollector<String>) {
                        flow.collect(object : FlowCollector<String> {
                            override suspend fun emit(value: String) {
                                val formattedPhone = phoneNumberFormatter.formatNumberToNational(value)
                                collector.emit(formattedPhone)
                            }
                        })
                    }
                }
            }
            .onEach { phone ->
                state.update { it.copy(phoneNumber = phone) }
            }
            .flowOn(dispatcherProvider.io())
            .launchIn(scope)
    }

    fun onPhoneChanged(phone: String) {
        // Only digits are kept, so "06 12-34" becomes "061234". Input longer than the validator's
        // length is ignored entirely, leaving the previous number.
        val filteredPhone = phone.filter { it.isDigit() }
        if (filteredPhone.length > phoneNumberValidator.length) return
        state.update { it.copy(phoneNumber = filteredPhone) }
        // Once an error is shown, it clears as soon as the number becomes valid. Otherwise an
        // error is raised only when the full length is reached, so partial typing is never
        // flagged.
        if (state.value.phoneFormatError) {
            if (phoneNumberValidator.isValid(filteredPhone, enforceMobile = false)) {
                state.update { it.copy(phoneFormatError = false) }
            }
        } else {
            val trimmedPhone = filteredPhone.filterNot { it.isWhitespace() }
            if (trimmedPhone.length >= phoneNumberValidator.length &&
                !phoneNumberValidator.isValid(filteredPhone, enforceMobile = false)
            ) {
                state.update { it.copy(phoneFormatError = true) }
            }
        }
    }

    fun onFocusChanged(focused: Boolean) {
        // On blur, the whole number is checked and the error flag is set to match.
        if (focused == hasFocus) return
        hasFocus = focused
        if (!focused) {
            val isValid = phoneNumberValidator.isValid(state.value.phoneNumber, enforceMobile = false)
            state.update { it.copy(phoneFormatError = !isValid) }
        }
    }

    /**
     * Shows the toast through the state's toast, as a successful update does.
     */
    protected fun showToast(toast: Any) {
        state.update { it.copy(toast = toast) }
    }

    /**
     * Only clears hideBottomSheet, so the sheet can be shown again after a successful update.
     */
    fun resetPhoneState() {
        state.update { it.copy(hideBottomSheet = false) }
    }

    fun clearPhoneError() {
        state.update { it.copy(technicalError = false) }
    }

    /**
     * Clears any toast, success messages included.
     */
    fun clearUpdateError() {
        state.update { it.copy(toast = null) }
    }

    fun validatePhoneUpdate(
        successInfoMessage: Any? = null,
        onUpdateSucceeded: suspend () -> Result<Unit> = { Result.success(Unit) }
    ) {
        // The number is read before launching, so edits made during the request do not change what
        // is sent.
        val phone = state.value.phoneNumber
        val isValidFormat = phoneNumberValidator.isValid(phone, enforceMobile = false)
        state.update { it.copy(phoneFormatError = !isValidFormat) }
        // An invalid number stops here, before any repository call.
        if (!isValidFormat) return
        scope.launch(dispatcherProvider.io()) {
            state.update { it.copy(isLoading = true) }
            val updatePhoneNumberResult = repository.updatePhoneNumber(phone)
            if (updatePhoneNumberResult.isFailure) {
                state.update { it.copy(technicalError = true) }
            }
            if (updatePhoneNumberResult.isSuccess) {
                // The extra step runs only after the repository succeeds. If it fails, the sheet
                // stays open and only technicalError is set.
                onUpdateSucceeded()
                    .onSuccess {
                        state.update { it.copy(hideBottomSheet = true, toast = successInfoMessage) }
                    }
                    .onFailure {
                        state.update { it.copy(technicalError = true) }
                    }
            }
            // Loading is cleared on both the success and failure paths.
            state.update { it.copy(isLoading = false) }
        }
    }
}
