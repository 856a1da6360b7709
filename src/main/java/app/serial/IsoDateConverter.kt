/*
 * Converts LocalDate to and from ISO yyyy-MM-dd text; null passes through unchanged both ways.
 */
package app.serial

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class IsoDateConverter {
    fun formatDate(value: LocalDate?): String? = value?.format(DateTimeFormatter.ISO_LOCAL_DATE)

    /**
     * Text that is not in this format makes LocalDate.parse throw DateTimeParseException.
     */
    fun parseDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
}
