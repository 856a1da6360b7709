package app.payment.choice

/**
 * The code is nullable, so consumers must handle a missing code as well as an empty one.
 */
internal data class SPaymentChoicePromoCodeViewData(val code: String?)
