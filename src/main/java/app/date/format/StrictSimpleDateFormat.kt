/*
 * A `SimpleDateFormat` that, while strict, turns leniency off and rejects a parse unless
 * formatting the parsed date again reproduces the text from the start position to its end.
 */
package app.date.format

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StrictSimpleDateFormat(pattern: String, locale: Locale) : SimpleDateFormat(pattern, locale) {

    private var strict = true

    init {
        this.setStrict(true)
    }

    /**
     * Controls whether parsing is strict (exact matches only).
     * @param value `true` for strict parsing (default).
     */
    fun setStrict(value: Boolean) {
        this.strict = value
        if (value) {
            isLenient = false
        }
    }

    override fun parse(text: String, position: ParsePosition): Date? {
        val startIndex = position.index
        val parsed = super.parse(text, position)
        if (strict && parsed != null) {
            val formatedDate = format(parsed)
            // With pattern dd/MM, "31/12x" parses as 31/12, but 0 + 5 ≠ 6, so the result is null.
            // "1/2" formats as "01/02" and is rejected in the same way.
            if (startIndex + formatedDate.length != text.length || !text.contains(formatedDate)) {
                return null
            }
        }
        return parsed
    }
}
