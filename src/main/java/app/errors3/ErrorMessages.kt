/*
 * Turns a throwable into user-facing text, either as a resolved string or as a DisplayName, using
 * the same order: offline errors give the no-connection resource, then a server error's own
 * message, then an API error's Stripe error message, otherwise the generic error resource.
 */
package app.errors3

import exceptions.ApiException
import exceptions.OfflineException
import exceptions.ServerException
import display.DisplayName
import display.DisplayNames
import android.content.Context
import payment.options.PaymentOptionStrings

/**
 * A null receiver fails every check and yields the generic error string; a null message at any
 * step also falls through to the next case.
 */
fun Throwable?.toMessage(
    context: Context
): String {
    if (this is OfflineException) {
        return context.getString(PaymentOptionStrings.noConnection)
    }
    (this as? ServerException)?.errorMessage()?.let { return it }
    (this as? ApiException)?.stripeError()?.message()?.let { return it }
    return context.getString(PaymentOptionStrings.genericError)
}

fun Throwable.toUiText(): DisplayName {
    if (this is OfflineException) {
        return DisplayNames.fromResource(PaymentOptionStrings.noConnection)
    }
    (this as? ServerException)?.errorMessage()?.let { return DisplayNames.fromText(it) }
    (this as? ApiException)?.stripeError()?.message()?.let { return DisplayNames.fromText(it) }
    return DisplayNames.fromResource(PaymentOptionStrings.genericError)
}
