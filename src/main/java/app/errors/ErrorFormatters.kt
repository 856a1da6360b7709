/*
 * Returns the error message formatter in use; the default one ignores the HTTP code and payment
 * error and turns a null message into an empty string.
 */
package app.errors

import payments.StripeError2

object ErrorFormatters {
    private var overrideFormatter: ErrorMessageFormatter? = null
    private val defaultFormatter = DefaultErrorMessageFormatter()
    fun getFormatter(): ErrorMessageFormatter = overrideFormatter ?: defaultFormatter

    private class DefaultErrorMessageFormatter : ErrorMessageFormatter {
        override fun formatErrorMessage(httpCode: Int, errorMessage: String?, stripeError: StripeError2?): String {
            return errorMessage.orEmpty()
        }
    }
}
