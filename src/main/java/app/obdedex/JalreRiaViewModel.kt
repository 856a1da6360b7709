/*
 * Drives the payment screen for one contract. On creation it loads the contract, keeps its total
 * as the pending amount and fills the view data. onPaymentStart then either shows a hidden payment
 * sheet again or fetches a new payment intent. onPaymentResult hides the sheet on cancel, flags an
 * error on failure, or validates the payment on completion. Validation then refreshes or deletes
 * the contract and reports the outcome to the PaymentListener on the main dispatcher. All screen
 * data lives in one StateFlow, and each change copies the current value.
 */
package app.obdedex

import analytics.EventHandler
import app.payment.sheet.PaymentSheetViewData
import app.payment2.PaymentListener
import app.ixtador.PaymentIntentError
import app.ixtador.JalreRiaRepository
import app.unpaidbills.UnpaidBillsUseCase
import com.stripe.android.paymentsheet.PaymentSheetResult
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixtaDor.JalreRiaMapper
import ixtaDor.JalreRiaViewState

class JalreRiaViewModel(
    private val contractId: String,
    private val repository: JalreRiaRepository,
    private val useCase: UnpaidBillsUseCase,
    private val mapper: JalreRiaMapper,
    private val navigation: PaymentListener,
    private val tracker: EventHandler,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : BaseJalreRiaViewModel() {

    companion object {
        private val TAG = JalreRiaViewModel::class.java.simpleName
    }

    /**
     * The screen starts in the loading state with no view data until the init coroutine fills it.
     */
    private val initialState = JalreRiaViewState(
        isLoadingDetail = true,
        viewData = null
    )

    private val _state = MutableStateFlow(initialState)
    override val state: StateFlow<JalreRiaViewState> = _state

    /**
     * Holds the contract total once loaded; any result reported before the load finishes sends
     * 0.0.
     */
    private var pendingAmount: Double? = null

    init {
        // If the contract is missing, error throws inside this coroutine and the state never
        // leaves loading.
        scope.launch {
            val ixtaDorWithDetails =
                repository.getContract(contractId)
                    ?: error("bill could not be found")

            pendingAmount = ixtaDorWithDetails.ixtaDor.totalAmount
            // Only the first emission of the observed contract is used, so later changes to the
            // contract do not update the view data.
            val contract = repository.observeContract(contractId).first()

            _state.update { current ->
                current.copy(
                    viewData = mapper.map(ixtaDorWithDetails, contract),
                    isLoadingDetail = false
                )
            }
        }
    }

    private fun fetchPaymentIntent() {

        // The loading flag is set before launching so progress shows at once, and it is cleared at
        // the end of the coroutine on every branch.
        _state.update { current ->
            current.copy(
                isLoadingPaymentIntent = true
            )
        }

        scope.launch(coroutineDispatcher.io()) {
            val result = repository.getRegularizationPaymentIntent(contractId)
            // A success that carries a null intent changes nothing except clearing the loading
            // flag.
            if (result.isSuccess) {
                result.getOrNull()?.let { intent ->

                    _state.update { current ->
                        current.copy(
                            paymentSheetViewData = PaymentSheetViewData(
                                intent.paymentIntentId,
                                intent.paymentIntentClientSecret
                            )
                        )
                    }
                }
            } else {
                // The error is matched by equality against PaymentIntentError. In that case the
                // local contract is deleted and the listener gets true as its first argument,
                // instead of the screen showing an error.
                if (result.exceptionOrNull() == PaymentIntentError) {
                    repository.deleteContract(contractId)
                    withContext(coroutineDispatcher.main()) {
                        navigation.onResult(
                            true,
                            pendingAmount ?: 0.0,
                            false,
                            this@JalreRiaViewModel
                        )
                    }
                } else {
                    _state.update { current ->
                        current.copy(
                            hasError = true
                        )
                    }
                }
            }

            _state.update { current ->
                current.copy(
                    isLoadingPaymentIntent = false
                )
            }
        }
    }

    private fun validatePayment() {

        // Without an intent id from a fetched sheet there is nothing to validate, so the call
        // returns and the state stays as it is.
        val intentId = state.value.paymentSheetViewData?.intentId ?: return

        _state.update { current ->
            current.copy(
                isValidating = true
            )
        }

        scope.launch(coroutineDispatcher.io()) {
            val result = repository.validatePayment(contractId, intentId)
            // A failed validation call counts as an invalid payment
            val isValid = if (result.isSuccess) {
                result.getOrThrow()
            } else {
                false
            }

            _state.update { current ->
                current.copy(
                    isValidating = false
                )
            }

            // A valid payment refreshes the contract through the use case, while an invalid
            // payment or a failed validation call removes the contract.
            if (isValid) {
                useCase.refreshIxtaDor(contractId)
            } else {
                repository.deleteContract(contractId)
            }

            // The third argument is true when the payment was not valid. For example, a failed
            // validation call makes isValid false, so the contract is deleted and the call becomes
            // onResult(false, pendingAmount, true, this).
            withContext(coroutineDispatcher.main()) {
                navigation.onResult(
                    false,
                    pendingAmount ?: 0.0,
                    !isValid,
                    this@JalreRiaViewModel
                )
            }
        }
    }

    override fun clearError() {
        _state.update { current ->
            current.copy(
                hasError = false
            )
        }
    }

    override fun onPaymentStart() {
        state.value.paymentSheetViewData.let { uiData ->
            // A hidden payment sheet is shown again, otherwise a new payment intent is fetched
            if (uiData == null || uiData.isPaymentVisible) {
                fetchPaymentIntent()
            } else {
                _state.update { current ->
                    current.copy(
                        paymentSheetViewData = current.paymentSheetViewData?.copy(
                            isPaymentVisible = true
                        )
                    )
                }
            }
        }
    }


    override fun onPaymentResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            PaymentSheetResult.Canceled -> {
                _state.update { current ->
                    current.copy(
                        paymentSheetViewData = current.paymentSheetViewData?.copy(
                            isPaymentVisible = false
                        )
                    )
                }
            }

            is PaymentSheetResult.Failed -> {
                tracker.onError(paymentSheetResult.error)
                // Clearing the sheet data means the next onPaymentStart fetches a fresh intent.
                _state.update { it.copy(hasError = true, paymentSheetViewData = null) }
            }

            PaymentSheetResult.Completed -> {
                validatePayment()
            }
        }
    }

    override fun onStart() {
        // onStart and onStop pass this view model to the listener's onNext and onBack.
        navigation.onNext(this)
    }

    override fun onStop() {
        navigation.onBack(this)
    }
}
