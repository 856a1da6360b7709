/*
 * Holds a date as optional day, month and year strings. It also supplies shared strict formats for
 * single fields and for combined fields, and a helper that renders a month as two digits or as a
 * capitalised long name in a given locale.
 */
package app.date.format

import app.locale.LocaleProvider
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class StringDate(
    val day: String? = null,
    val month: String? = null,
    val year: String? = null
) {

    enum class MonthStyle { Digit, Characters }

    data class Options(
        val monthFormat: MonthStyle = MonthStyle.Digit,
        val appLocale: LocaleProvider = LocaleProvider()
    )

    companion object {
        fun formatMonth(date: Date, format: MonthStyle, appLocale: LocaleProvider): String? {
            val parsedMonthDigits = DateFormats.monthFormat.format(date)
            // March formats as "03", which gives monthIndex 2; a non-numeric result gives -1 and
            // the method returns null.
            val monthIndex = (parsedMonthDigits.toIntOrNull() ?: -1) - 1
            if (monthIndex < 0) return null
            return when (format) {
                MonthStyle.Characters -> {
                    val calendar = Calendar.getInstance()
                    // The day is set to 1 before the month, so a current date such as the 31st
                    // cannot roll a 30-day month over into the next one.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.MONTH, monthIndex)
                    val monthLongName =
                        calendar.getDisplayName(
                            Calendar.MONTH,
                            Calendar.LONG_FORMAT,
                            appLocale.locale
                        )
                    // Only a lowercase first letter is changed, and the title case uses the device
                    // default locale rather than `appLocale`.
                    monthLongName?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                }

                else -> parsedMonthDigits
            }
        }
    }

    object DateFormats {
        val yearRegex = "\\d{4}".toRegex()
        val dayFormat = "dd".createDateFormat(strictMode = true)
        val monthFormat = "MM".createDateFormat(strictMode = true)
        val yearFormat = "yyyy".createDateFormat(strictMode = true)
        val dayMonthFormat = "dd/MM".createDateFormat(strictMode = true)
        val monthYearFormat = "MM/yyyy".createDateFormat(strictMode = true)
        val dayMonthYearFormat = "dd/MM/yyyy".createDateFormat(strictMode = true)
    }
}
