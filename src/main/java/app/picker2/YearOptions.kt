/*
 * Builds the claim-free-years choices and their labels. The list starts with an Unknown entry,
 * followed by Known entries from 0 up to loweredMaxYears. Labels are computed against maxYears.
 */
package app.picker2

import android.content.Context
import app.bonus.QRalviZoPickerForHowManyYearsValue as NoClaimsYearsPickerValue
import app.bonus.YearsClaimsState

object YearOptions {

    fun yearOptions(
        context: Context,
        maxYears: Int,
        loweredMaxYears: Int
    ): List<NoClaimsYearsPickerValue> {

        // With loweredMaxYears = 3 the list is null, 0, 1, 2, 3. A negative bound gives an empty
        // range, which leaves only null.
        val values: List<Int?> = buildList {
            add(null) // Unknown
            addAll(0..loweredMaxYears)
        }

        return values.map { years ->
            val value = if (years == null) {
                YearsClaimsState.Unknown
            } else {
                YearsClaimsState.Known(years)
            }

            NoClaimsYearsPickerValue(
                value = value,
                label = yearLabel(
                    value = years,
                    context = context,
                    maxYears = maxYears
                ),
                testId = ""
            )
        }
    }

    fun yearLabel(
        value: Int?,
        context: Context,
        maxYears: Int
    ): String {
        // Null and 0 each have a fixed string, values below maxYears use a plural string, and
        // maxYears or more share one string. For example, with maxYears = 5, the value 4 gets the
        // plural label and 5 gets the shared one.
        return when {
            value == null -> context.getString(2131953202)
            value == 0 -> context.getString(2131955436)
            value < maxYears -> context.resources.getQuantityString(
                2131820559,
                value,
                value
            )
            else -> context.getString(2131955437)
        }
    }
}
