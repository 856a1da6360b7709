/*
 * Drives promo code entry. The typed code and its error live in a state flow; on add, the code is
 * checked by the repository and either handed to the navigation callback when applicable or turned
 * into a localized error. Each successful check is tracked and logged. A second boolean flow,
 * separate from the state's isLoading, is set on repository failure and cleared only by
 * hideLoading.
 */
package app.promocode3

import analytics.EventHandler
import app.R
import coroutines.CoroutineContextProvider
import app.housing2.AnalyticsParam
import app.logging.Logger
import app.promocode.PromoCodeError
import app.promocode.PromoCodeResult
import app.promocode.PromoCodeViewData
import app.promocode.PromoCodeViewState
import app.promocode2.PromoCodeRepository
import app.tracking2.TrackerEvent
import app.verify.CodeCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PromoCodeViewModel(
    private val repository: PromoCodeRepository,
    private val navigation: CodeCallback?,
    private val tracker: EventHandler,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : PromoCodeViewModelBase() {

    private val initialState = PromoCodeViewState(isLoading = false, viewData = PromoCodeViewData())

    private val mutableState: MutableStateFlow<PromoCodeViewState> = MutableStateFlow(initialState)
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val state: StateFlow<PromoCodeViewState>
        get() = mutableState

    override fun onRequestAdd() {
        // The code is read before launching, so edits made while the check runs do not change
        // which code is checked, tracked or passed on.
        val code = mutableState.value.viewData.code
        scope.launch(coroutineDispatcher.dispatcher) {
            mutableState.update { it.copy(isLoading = true) }

            // A failed call only raises the separate isLoading flow and leaves the code and error
            // in the state untouched.
            repository.checkPromoCode(code).fold(
                onFailure = {
                    isLoading.update { true }
                },
                onSuccess = {

                    trackPromoCode(code, it.remoteResultCode, it.remoteErrorCode)
                    Logger.logInfo(tag, "checkPromoCode : $code -> ${it.remoteResultCode} (${it.remoteErrorCode})")

                    if (it.isApplicable()) {
                        // The navigation callback runs in the provider's context rather than in
                        // the dispatcher used for the repository call.
                        withContext(coroutineDispatcher.context) {
                            navigation?.onCodeEntered(code, this@PromoCodeViewModel)
                        }
                    } else {
                        // A result other than APPLICABLE maps its error to a string resource, and
                        // a null error falls back to the invalid message. The checked code is
                        // written back with it.
                        mutableState.update { state ->
                            when (it.error) {
                                PromoCodeError.NotApplicable -> R.string.promo_code_error_not_applicable
                                PromoCodeError.DoesNotExist -> R.string.promo_code_error_does_not_exist
                                PromoCodeError.Invalid, null -> R.string.promo_code_error_invalid
                                PromoCodeError.NoMoreAvailable -> R.string.promo_code_error_no_more_available
                            }.let { error ->
                                state.copy(
                                    viewData = state.viewData.copy(code = code, error = error)
                                )
                            }
                        }
                    }
                }
            )

            // This runs after either branch, including after navigation, so the state's isLoading
            // is reset once the check has been handled.
            mutableState.update { state ->
                state.copy(isLoading = false)
            }
        }
    }

    override fun hideLoading() {
        isLoading.update { false }
    }

    override fun observeLoading(): StateFlow<Boolean> {
        return isLoading
    }

    /**
     * Typing clears any previous error, so a stale message is not shown against a new code.
     */
    override fun onPromoCodeChanged(code: String) {
        mutableState.update { state ->
            state.copy(
                viewData = state.viewData.copy(code = code, error = null)
            )
        }
    }

    /**
     * Back and close behave the same: both report dismissal to the optional navigation callback.
     */
    override fun onBack() {
        navigation?.onDismissed(this)
    }

    override fun onClose() {
        navigation?.onDismissed(this)
    }

    /**
     * Sends the code and result code, adding the error code as a reason only when it is non-blank,
     * spread as varargs to the tracker.
     */
    private fun trackPromoCode(code: String, resultCode: String, errorCode: String?) {
        mutableListOf(
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.PromoCode, code),
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, resultCode)
        ).also { items ->
            if (!errorCode.isNullOrBlank()) {
                items += AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Reason, errorCode.orEmpty())
            }
        }.toTypedArray().let {
            tracker.track(TrackerEvent.promoCodeEvent(), *it)
        }
    }

    companion object {
        private val tag: String = PromoCodeViewModel::class.java.simpleName
    }
}

/**
 * Only the exact, case-sensitive result code APPLICABLE counts; any other value takes the error
 * branch.
 */
private fun PromoCodeResult.isApplicable(): Boolean = remoteResultCode == "APPLICABLE"
