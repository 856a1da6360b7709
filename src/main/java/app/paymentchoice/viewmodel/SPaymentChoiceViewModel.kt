/*
 * Keeps the payment-choice screen state in one MutableStateFlow, seeded from the repository's
 * saved view data. Promo codes arrive through the navigation publisher once observeCode has
 * subscribed, and selecting a mode sets the matching price. onContinue saves the view data and
 * fetches a payment intent on the IO dispatcher, whose result fills the sheet data or flags an
 * error. The sheet's outcome then hides the sheet, clears it with an error, or records the
 * contract as not already paid and resets navigation.
 */
package app.paymentchoice.viewmodel

import analytics.EventHandler
import app.payment.sheet.PaymentSheetViewData
import app.payment5.PaymentChoiceRepository
import app.tracking2.TrackerView
import app.ixtador.PaymentIntentError
import callback.events.StringPublisher
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import coroutines.CoroutineContextProvider
import payment2.SPaymentChoiceViewState as PaymentChoiceViewState
import payment.PaymentMode

data class SPaymentChoiceViewModel(
    private val navigation: StringPublisher?,
    private val repository: PaymentChoiceRepository,
    private val tracker: EventHandler,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : PaymentChoiceViewModelBase() {

    private val initialState = PaymentChoiceViewState(
        repository.getDataView(),
        true,
    )

    private val mutableState = MutableStateFlow(initialState)
    override val state: StateFlow<PaymentChoiceViewState> = mutableState

    private fun onCodeReceived(code: String) = mutableState.update { state ->
        state.copy(viewData = state.viewData.copy(promoCode = code))
    }

    /**
     * Loading is raised before the coroutine starts and lowered after both result branches; update
     * applies each change atomically even though it runs off the main thread.
     */
    private fun fetchPaymentIntent() {
        mutableState.update { it.copy(isLoading = true) }
        scope.launch(coroutineDispatcher.io) {
            val paymentIntent = repository.getPaymentIntent()
            if (paymentIntent.isSuccess) {
                // A success that carries null leaves the sheet data unchanged.
                paymentIntent.getOrNull()?.let {
                    mutableState.update { state ->
                        state.copy(
                            paymentSheetViewData = PaymentSheetViewData(
                                intentId = it.paymentIntentId,
                                intentClientSecret = it.paymentIntentClientSecret
                            )
                        )
                    }
                }
            }

            paymentIntent.exceptionOrNull()?.let {
                // A failure equal to PaymentIntentError is handled as an already-paid contract:
                // the repository is told so and navigation is reset on the main dispatcher. Any
                // other failure only sets hasError.
                if (it == PaymentIntentError) {
                    withContext(coroutineDispatcher.main) {
                        handleContractAlreadyPayed(true)
                    }
                } else {
                    mutableState.update { state -> state.copy(hasError = true) }
                }
            }

            mutableState.update { it.copy(isLoading = false) }
        }
    }

    private fun handleContractAlreadyPayed(contractAlreadyPayed: Boolean) {
        repository.setContractAlreadyPayed(contractAlreadyPayed)
        navigation?.reset()
    }

    override fun observeCode() {
        navigation?.observe(::onCodeReceived)
    }

    override fun onContinue() {
        // Saved first so the repository holds the current promo code and price when the intent is
        // requested.
        repository.saveDataView(state.value.viewData)
        fetchPaymentIntent()
    }

    override fun clearError() = mutableState.update { state ->
        state.copy(viewData = state.viewData.copy(promoCode = null))
    }

    /**
     * Maps the mode to its price in the view data (Yearly reads yearlyPrice, for example) and
     * writes it only when it differs from the selected price.
     */
    override fun selectPaymentMode(paymentMode: PaymentMode) {
        val planPrice = when (paymentMode) {
            PaymentMode.Monthly -> state.value.viewData.monthlyPrice
            PaymentMode.Yearly -> state.value.viewData.yearlyPrice
        }
        if (state.value.viewData.selectedPrice != planPrice)
            mutableState.update { state ->
                state.copy(viewData = state.viewData.copy(selectedPrice = planPrice))
            }
    }

    /**
     * Null when no price is selected.
     */
    override val selectedPaymentMode: PaymentMode?
        get() = state.value.viewData.selectedPrice?.paymentMode

    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            // Cancelling only hides the sheet and keeps the intent data; if there is no sheet
            // data, it stays null.
            PaymentSheetResult.Canceled -> {
                mutableState.update { state ->
                    state.copy(paymentSheetViewData = state.paymentSheetViewData?.copy(isPaymentVisible = false))
                }
            }

            is PaymentSheetResult.Failed -> {
                tracker.onError(paymentSheetResult.error)
                // Clearing the sheet data means a new intent has to be fetched through onContinue.
                mutableState.update { state -> state.copy(hasError = true, paymentSheetViewData = null) }
            }

            PaymentSheetResult.Completed -> {
                tracker.track(TrackerView.paymentCanceled())
                handleContractAlreadyPayed(false)
            }
        }
    }

    override fun hideLoading() {
        mutableState.update { state -> state.copy(hasError = false) }
    }

    companion object {
        private val TAG = SPaymentChoiceViewModel::class.java.simpleName
    }
}
