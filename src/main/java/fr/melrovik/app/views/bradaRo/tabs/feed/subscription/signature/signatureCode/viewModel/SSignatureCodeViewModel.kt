/*
 * Drives the signature code step by exposing a StateFlow of view state that the screen observes.
 * The state is fed by the repository's code flow, which supplies the formatted phone number, and
 * by user actions. Typed input is reduced to digits, and once six are present it is validated
 * through the repository on the IO dispatcher. A valid code, or a matching bypass code, moves the
 * step on through the StepListener. Resend and send toggle loading and report failures as toasts,
 * while phone updates go through the UpdatePhoneViewModel base.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.subscription.signature.signatureCode.viewModel

import analytics.EventHandler
import coroutines.CoroutineContextProvider
import app.phone2.PhoneRegionFormatter
import app.phone2.PhoneValidator
import app.subscription.signature.SignatureCodeDataSource
import app.tracking2.ClickEvent
import app.updatephone.viewmodel.UpdatePhoneViewModel
import app.tracking3.ContractDetailsTracker2
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.signature.signatureCode.model.SSignatureCodeToast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.UserPhoneUpdateRepository
import signatureCode.SSignatureCodeViewState as SignatureCodeViewState
import signature.code.repository.SignatureCodeRepository
import subscription.step.StepListener

class SSignatureCodeViewModel(
    private val dispatcherProvider: CoroutineContextProvider = CoroutineContextProvider(),
    private val repository: SignatureCodeRepository,
    private val userUpdatePhoneRepository: UserPhoneUpdateRepository,
    private val phoneNumberValidator: PhoneValidator,
    private val phoneNumberFormatter: PhoneRegionFormatter,
    private val navigation: StepListener,
    private val tracker: EventHandler,
    private val validationCodeByPass: String? = null
) : UpdatePhoneViewModel(
    dispatcherProvider,
    userUpdatePhoneRepository,
    phoneNumberValidator,
    phoneNumberFormatter
) {

    companion object

    /**
     * resendAllowed is read from the repository only once, when the initial state is built.
     */
    private val _state = MutableStateFlow(
        SignatureCodeViewState(
            resendAllowed = repository.isResendAllowed,
        )
    )
    val stateFlow: StateFlow<SignatureCodeViewState> = _state

    init {
        // Collected in the view model scope for its whole life, so each phone the repository emits
        // replaces the displayed number in national format with spaces.
        repository.getCodeFlow().map { phone ->
            _state.update {
                it.copy(phone = phoneNumberFormatter.formatNumberToNational(phone, withSpaces = true))
            }
        }.flowOn(dispatcherProvider.io()).launchIn(scope)
    }

    /**
     * Resets both the base class update error and this screen's toast.
     */
    fun clearError() {
        clearUpdateError()
        _state.update { it.copy(toast = null) }
    }

    /**
     * Hands the base class a ResendSuccess toast and a block that flags the phone update on the
     * tracker and then requests acceptance again.
     */
    fun onValidatePhoneUpdate() {
        validatePhoneUpdate(SSignatureCodeToast.ResendSuccess) {
            (tracker as ContractDetailsTracker2).updatedPhone = true
            repository.requestAcceptance()
        }
    }

    /** A full code is checked as soon as it is entered; force checks the unchanged code again (the validate button). */
    fun onValidationCodeChange(validationCode: String, force: Boolean = false) {
        // Input "12 34-567 89" keeps only digits, "123456789", then take(6) yields "123456".
        val code = validationCode.filter { it.isDigit() }
            .take(6)

        // Skips re-emitted unchanged text so the same code is not validated twice, unless force is
        // set.
        if (!force && code == _state.value.code) return

        _state.update { it.copy(code = code, validateEnabled = code.length == 6) }

        // Codes shorter than six digits only update the state and never reach the repository.
        if (code.length == 6) {

            tracker.track(ClickEvent.signatureCodeEntered())

            // Loading is set before the launch and cleared at the end of the coroutine, after
            // whichever branch ran.
            _state.update { it.copy(loading = true) }
            scope.launch(dispatcherProvider.io()) {

                val result = repository.validateSMSCode(code)

                // A matching bypass code moves on whatever the validation result
                if (validationCodeByPass != null && code == validationCodeByPass) {
                    withContext(dispatcherProvider.main()) { navigation.onFrom(this@SSignatureCodeViewModel) }
                } else {
                    if (result.isFailure) {
                        _state.update { it.copy(toast = SSignatureCodeToast.Error) }
                    } else {
                        when (result.getOrNull()) {
                            SignatureCodeDataSource.ValidationResult.VALID_CODE -> {
                                // Navigation is switched to the main dispatcher, and codeError is
                                // cleared once it returns.
                                withContext(dispatcherProvider.main()) {
                                    navigation.onFrom(this@SSignatureCodeViewModel)
                                }
                                _state.update {
                                    it.copy(codeError = false)
                                }
                            }
                            SignatureCodeDataSource.ValidationResult.BAD_CODE_SMS -> {
                                _state.update { it.copy(codeError = true) }
                            }

                            // A successful result holding null changes nothing except loading.
                            null -> {}
                        }
                    }
                }

                _state.update { it.copy(loading = false) }
            }
        }
    }

    fun resendCode() {
        scope.launch(dispatcherProvider.io()) {

            _state.update { it.copy(loading = true) }

            val result = repository.resendSMSCode()

            if (result.isSuccess) {
                // Clearing code after a resend lets the next identical entry pass the
                // unchanged-code check in onValidationCodeChange.
                _state.update {
                    it.copy(
                        codeError = false,
                        code = "",
                        toast = SSignatureCodeToast.ResendSuccess,
                        validateEnabled = false
                    )
                }
            }

            // A failed resend shows the error toast and leaves the entered code as it was.
            if (result.exceptionOrNull() != null) { _state.update { it.copy(toast = SSignatureCodeToast.Error) } }

            _state.update { it.copy(loading = false) }
        }
    }

    fun sendCode() {
        scope.launch(dispatcherProvider.io()) {

            _state.update { it.copy(loading = true) }

            // Success shows nothing, and only a failure produces the error toast.
            val result = repository.requestAcceptance()

            if (result.exceptionOrNull() != null) { _state.update { it.copy(toast = SSignatureCodeToast.Error) } }

            _state.update { it.copy(loading = false) }
        }
    }
}
