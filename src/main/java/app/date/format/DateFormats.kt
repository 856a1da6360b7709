/*
 * Builds a `SimpleDateFormat` for the receiver pattern and the provider's locale, and returns a
 * `StrictSimpleDateFormat` instead when `strictMode` is true.
 */
package app.date.format

import app.locale.LocaleProvider
import java.text.SimpleDateFormat

fun String.createDateFormat(strictMode: Boolean = false, appLocale: LocaleProvider = LocaleProvider()): SimpleDateFormat {
    return if (strictMode) {
        StrictSimpleDateFormat(this, appLocale.locale)
    } else {
        SimpleDateFormat(this, appLocale.locale)
    }
}
