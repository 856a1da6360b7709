/*
 * Checks a date entered as separate day, month and year strings, each paired with whether its
 * field has focus. validate runs the per-field range checks first, which skip focused or blank
 * fields, and asks parseDate whether the calendar holds the date only when all three are filled
 * and unfocused.
 */
package datefield

import java.time.LocalDate

object DateFieldValidator {

    /**
     * Returns null when all fields hold a complete, existing date, true when they are
     * complete but do not form an existing date, and false otherwise.
     */
    fun validate(
        isDayFocused: Boolean,
        dayValue: String?,
        isMonthFocused: Boolean,
        monthValue: String?,
        isYearFocused: Boolean,
        yearValue: String?,

    ): Boolean? {
        return when {
            isDayInvalid(isDayFocused, dayValue) ||
                    isMonthInvalid(isMonthFocused, monthValue) ||
                    isYearInvalid(isYearFocused, yearValue) ->
                false

            isDayFocused || isMonthFocused || isYearFocused -> {
                false
            }

            // Reached only when every field passed its range check; for example "31", "4", "2024"
            // passes all three, but April has 30 days, so parseDate gives null and this returns
            // true.
            dayValue?.isBlank() == false
                    && monthValue?.isBlank() == false
                    && yearValue?.isBlank() == false -> {
                if (parseDate(dayValue, monthValue, yearValue) != null) null
                else true
            }

            else -> {
                false
            }
        }
    }

    fun isDayInvalid(focused: Boolean, value: String?): Boolean {
        // A null or blank value makes this condition true, so empty fields count as not invalid
        // here, and validate's own blank check catches them instead.
        return if (focused || value?.isBlank() != false) {
            false
        } else if (value.all(Char::isDigit)) {
            val day = value.toInt()
            day !in 1..31
        } else {
            true
        }
    }

    fun isMonthInvalid(focused: Boolean, value: String?): Boolean {
        return if (focused || value?.isBlank() != false) {
            false
        } else if (value.all(Char::isDigit)) {
            val month = value.toInt()
            month !in 1..12
        } else {
            true
        }
    }

    fun isYearInvalid(focused: Boolean, value: String?): Boolean {
        return if (focused || value?.isBlank() != false) {
            false
        } else if (value.all(Char::isDigit)) {
            // Only the digit count is checked, so "0999" passes here and goes on to LocalDate.of
            // unchanged.
            value.length != 4
        } else {
            true
        }
    }

    fun parseDate(dayValue: String?, monthValue: String?, yearValue: String?): LocalDate? {
        val day = dayValue ?: return null
        val month = monthValue ?: return null
        val year = yearValue ?: return null

        // Catches both a NumberFormatException from toInt and the DateTimeException LocalDate.of
        // throws for a day beyond the month's length, such as 30 February.
        return try {
            LocalDate.of(
                year.toInt(),
                month.toInt(),
                day.toInt()
            )
        } catch (e: Exception) {
            null
        }
    }
}
