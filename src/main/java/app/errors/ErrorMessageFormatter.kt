package app.errors

import payments.StripeError2

/**
 * Custom formatter to format the error message
 */
fun interface ErrorMessageFormatter {
    /**
     * Both the message and the Stripe error may be null, and the result is always a string.
     */
    fun formatErrorMessage(httpCode: Int, errorMessage: String?, stripeError: StripeError2?): String
}
