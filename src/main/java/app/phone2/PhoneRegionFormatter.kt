/*
 * Reformats phone number strings with libphonenumber into E.164, international or national form
 * for one region code supplied by a subclass. Each public method goes through parseNumber, which
 * reads numbers without a country prefix as belonging to regionCode. A subclass may override
 * formats to replace the library layout in international and national output; E.164 output ignores
 * formats. By default any failure returns the input unchanged. With failWhenInvalid set, the parse
 * error or InvalidPhoneNumberException is rethrown instead.
 */
package app.phone2

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonemetadata.NumberFormat
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

abstract class PhoneRegionFormatter(private val regionCode: String) {
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * An empty list means the library's default layout is used. A non-empty list makes
     * formatByPattern apply these patterns instead.
     */
    protected open val formats: List<NumberFormat>
        get() = emptyList()

    /**
     * For example, "06 12 34 56 78" with region "FR" gives "+33612345678".
     */
    fun formatNumberToE164(number: String, failWhenInvalid: Boolean = false): String {
        val result = number
        return try {
            val parsed = parseNumber(number, failWhenInvalid)
            phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e1: Exception) {
            // Without the flag, even an unparseable string comes back as given, so the return
            // value alone does not show whether formatting succeeded.
            if (failWhenInvalid) throw e1
            result
        }
    }

    fun formatNumberToInternational(number: String, failWhenInvalid: Boolean = false): String {
        val result = number
        return try {
            val parsed = parseNumber(number, failWhenInvalid)
            if (formats.isNotEmpty()) {
                phoneUtil.formatByPattern(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL, formats)
            } else {
                phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            }
        } catch (e1: Exception) {
            if (failWhenInvalid) throw e1
            result
        }
    }

    fun formatNumberToNational(number: String, withSpaces: Boolean = false, failWhenInvalid: Boolean = false): String {
        val result = number
        return try {
            val parsed = parseNumber(number, failWhenInvalid)
            val formatted = if (formats.isNotEmpty()) {
                phoneUtil.formatByPattern(parsed, PhoneNumberUtil.PhoneNumberFormat.NATIONAL, formats)
            } else {
                phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            }
            // When withSpaces is false, only digits are kept, so "06 12 34 56 78" becomes
            // "0612345678".
            if (withSpaces) formatted
            else formatted.filter { it.isDigit() }
        } catch (e1: Exception) {
            if (failWhenInvalid) throw e1
            result
        }
    }

    private fun parseNumber(number: String, failWhenInvalid: Boolean): PhoneNumber {
        val parsed = phoneUtil.parse(number, regionCode)
        // Validity is checked only in strict mode. Otherwise any string the library can parse is
        // formatted, even if it is not a valid number.
        if (failWhenInvalid && !phoneUtil.isValidNumber(parsed)) {
            throw InvalidPhoneNumberException()
        }
        return parsed
    }
}
