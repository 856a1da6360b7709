/*
 * Formats a whole amount in euros with no decimals, placing the symbol and separators as the
 * device's default locale does.
 */
package app.text2

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Long.formatFrenchCurrency(): String {
    return NumberFormat.getCurrencyInstance().also {
        it.currency = Currency.getInstance(Locale.FRANCE)
        it.maximumFractionDigits = 0
    }.format(this)
}
