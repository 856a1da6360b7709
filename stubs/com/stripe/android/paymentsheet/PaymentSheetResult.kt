// Stand-in for Stripe's PaymentSheetResult (com.stripe:stripe-android), a billing service the build
// can't reach: the three outcomes the app handles.
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()

    object Canceled : PaymentSheetResult()

    data class Failed(val error: Throwable) : PaymentSheetResult()
}
