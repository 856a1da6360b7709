/*
 * Holds one day of the schedule view, with its selection flag and time sections, and derives the
 * day labels shown for it.
 */
package app.booking.model

import java.text.DecimalFormat
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

data class ScheduleDayViewData(
    val date: LocalDate,
    val selected: Boolean,
    val sections: ScheduleSectionsViewData
) {
    /**
     * Both labels are computed once, on first read. They are declared in the body, so equals,
     * hashCode and toString ignore them.
     */
    val dayNumber: String by lazy { formatDayNumber() }
    val dayName: String by lazy { formatDayName() }

    private fun formatDayNumber(): String {
        // The pattern pads the day to two digits, so the 5th gives "05" and the 23rd stays "23".
        val decimalFormat = DecimalFormat("00")
        return decimalFormat.format(date.dayOfMonth)
    }

    private fun formatDayName(): String {
        val dayName = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        // The empty case is guarded because first() would throw on an empty string.
        return if (dayName.isNotEmpty()) {
            buildString {
                val firstChar = dayName.first()
                // Only the first character is capitalised, so a short name such as "mon" becomes
                // "Mon". A name that already starts in upper case is kept as it is.
                append(if (firstChar.isLowerCase()) firstChar.uppercase(Locale.getDefault()) else "$firstChar")
                append(dayName.substring(1))
            }
        } else {
            dayName
        }
    }

    override fun toString(): String =
        "AScheduleDayViewData(date=$date, selected=$selected, sections=$sections)"
}
