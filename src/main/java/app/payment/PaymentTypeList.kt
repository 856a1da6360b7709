/*
 * Keeps payment types in memory, defaulting to Monthly and Yearly unless others are passed.
 */
package app.payment

import payment.PaymentMode

internal class PaymentTypeList(
    authorizePaymentTypes: List<PaymentMode> = listOf(
        PaymentMode.Monthly,
        PaymentMode.Yearly
    )
) : PaymentTypeHolder {

    override var paymentTypes: List<PaymentMode> = authorizePaymentTypes
}
