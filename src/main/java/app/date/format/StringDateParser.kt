/*
 * Turns a date string into a `StringDate` by trying every strict pattern against the whole text
 * and keeping the most complete match. All five parses always run, each on its own. The `when`
 * then picks day-month-year first, then month-year, then day-month, then a bare four-digit year,
 * and last a bare month. The day and year parts are formatted as digits; the month follows
 * `options.monthFormat`.
 */
package app.date.format

import app.date.format.StringDate.DateFormats
import app.locale.LocaleProvider
import java.text.ParseException
import java.util.Date

/**
 * Parses the date string according to the patterns:
 * - dd/MM/yyyy
 * - MM/yyyy
 * - dd/MM
 * - yyyy
 * - MM
 *
 */
fun String.parseDate(): StringDate? = parseDateWithOptions(
    options = StringDate.Options(),
    appLocale = LocaleProvider()
)

/**
 * Month names use the `appLocale` argument. Only `monthFormat` is read from `options`.
 */
fun String.parseDateWithOptions(
    options: StringDate.Options,
    appLocale: LocaleProvider
): StringDate? {
    // When a strict check rejects a parse after the position has advanced, `parse(String)` returns
    // null instead of throwing, so null and `ParseException` both count as no match.
    val yearDate: Date? = try {
        DateFormats.yearFormat.parse(this)
    } catch (_: ParseException) {
        null
    }

    val monthDate: Date? = try {
        DateFormats.monthFormat.parse(this)
    } catch (_: ParseException) {
        null
    }
    val dayMonthDate: Date? = try {
        DateFormats.dayMonthFormat.parse(this)
    } catch (_: ParseException) {
        null
    }
    val monthYearDate: Date? = try {
        DateFormats.monthYearFormat.parse(this)
    } catch (_: ParseException) {
        null
    }
    val dayMonthYearDate: Date? = try {
        DateFormats.dayMonthYearFormat.parse(this)
    } catch (_: ParseException) {
        null
    }
    // For "05/2024", only MM/yyyy succeeds, because dd/MM reads month 2024 and non-lenient parsing
    // rejects it. The result is month "05" and year "2024".
    return when {
        dayMonthYearDate != null -> {
            StringDate(
                day = DateFormats.dayFormat.format(dayMonthYearDate),
                month = StringDate.formatMonth(
                    dayMonthYearDate, options.monthFormat, appLocale
                ),
                year = DateFormats.yearFormat.format(dayMonthYearDate)
            )
        }

        monthYearDate != null -> {
            StringDate(
                day = null,
                month = StringDate.formatMonth(
                    monthYearDate, options.monthFormat, appLocale
                ),
                year = DateFormats.yearFormat.format(monthYearDate)
            )
        }

        dayMonthDate != null -> {
            StringDate(
                day = DateFormats.dayFormat.format(dayMonthDate),
                month = StringDate.formatMonth(
                    dayMonthDate, options.monthFormat, appLocale
                ),
                year = null
            )
        }

        // The text itself must also be exactly four digits. "12" fails yyyy anyway, since it
        // formats back as "0012", and it reaches the month branch as "12".
        DateFormats.yearRegex.matches(this) && yearDate != null -> {
            StringDate(
                day = null,
                month = null,
                year = DateFormats.yearFormat.format(yearDate)
            )
        }

        monthDate != null -> {
            StringDate(
                day = null,
                month = StringDate.formatMonth(
                    monthDate, options.monthFormat, appLocale
                ),
                year = null
            )
        }

        else -> null
    }
}
