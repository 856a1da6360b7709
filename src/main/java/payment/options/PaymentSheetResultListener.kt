/*
 * A single-method interface that receives the PaymentSheetResult, so callers can pass a lambda.
 */
package payment.options

import com.stripe.android.paymentsheet.PaymentSheetResult

fun interface PaymentSheetResultListener {
    fun onResult(paymentSheetResult: PaymentSheetResult)
}
