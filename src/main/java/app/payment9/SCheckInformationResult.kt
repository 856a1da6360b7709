/*
 * Holds allowed payment modes plus exclusion strings, which default empty.
 */
package app.payment9

import payment.PaymentMode

data class SCheckInformationResult(
    val authorizePaymentTypes: List<PaymentMode>,
    val exclusions: List<String> = emptyList(),
)
