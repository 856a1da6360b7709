package app.price

import android.widget.TextView
import java.text.NumberFormat
import java.util.Locale

/**
 * Shows the label followed by the price in the currency of the locale that currencyLocale names
 * (a language tag such as fr-FR).
 */
fun TextView.setPriceLabel(label: String, price: Double, currencyLocale: String) {
    val format = NumberFormat.getCurrencyInstance(Locale.forLanguageTag(currencyLocale))
    text = "$label ${format.format(price)}"
}
