/*
 * Wraps view data with button, loading, error and payment sheet state, which default to an
 * enabled, idle screen.
 */
package payment2

import app.payment.sheet.PaymentSheetViewData

data class SPaymentChoiceViewState(
    val viewData: SPaymentChoiceViewData,
    val nextButtonStateEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val paymentSheetViewData: PaymentSheetViewData? = null
)
