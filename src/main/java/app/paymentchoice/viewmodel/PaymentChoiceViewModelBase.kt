/*
 * Declares what a payment-choice view model exposes: a StateFlow of view state, the chosen payment
 * mode, and handlers for promo codes, continuing, errors, loading and the payment sheet result.
 */
package app.paymentchoice.viewmodel

import app.common.viewmodel.LifecycleAwareBase
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.flow.StateFlow
import payment2.SPaymentChoiceViewState as PaymentChoiceViewState
import payment.PaymentMode

abstract class PaymentChoiceViewModelBase : LifecycleAwareBase() {
    abstract val state: StateFlow<PaymentChoiceViewState>
    abstract val selectedPaymentMode: PaymentMode?
    abstract fun observeCode()
    abstract fun onContinue()
    abstract fun clearError()
    abstract fun hideLoading()
    abstract fun selectPaymentMode(paymentMode: PaymentMode)
    abstract fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
