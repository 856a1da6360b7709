package app.phone2

import l7.e_2
import l7.f_2
import l7.j_2

abstract class PhoneRegionFormatter(private val regionCode: String) {
    private val phoneUtil: e_2 = e_2.u()

    protected open val formats: List<f_2>
        get() = emptyList()

    /**
     * Any failure returns the input unchanged unless failWhenInvalid is set; then the exception,
     * including InvalidPhoneNumberException, propagates.
     */
    fun formatNumberToE164(number: String, failWhenInvalid: Boolean = false): String {
        val result = number
        return try {
            val parsed = parseNumber(number, failWhenInvalid)
            phoneUtil.m(parsed, e_2.b_2.E164)
        } catch (e1: Exception) {
            if (failWhenInvalid) throw e1
            result
        }
    }

    fun formatNumberToInternational(number: String, failWhenInvalid: Boolean = false): String {
        val result = number
        return try {
            val parsed = parseNumber(number, failWhenInvalid)
            // Region-specific formats take precedence; with an empty list the call without formats
            // is used.
            if (formats.isNotEmpty()) {
                phoneUtil.o(parsed, e_2.b_2.INTERNATIONAL, formats)
            } else {
                phoneUtil.m(parsed, e_2.b_2.INTERNATIONAL)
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
                phoneUtil.o(parsed, e_2.b_2.NATIONAL, formats)
            } else {
                phoneUtil.m(parsed, e_2.b_2.NATIONAL)
            }
            // Without spaces only digits remain, e.g. "06 12 34 56 78" becomes "0612345678".
            if (withSpaces) formatted
            else formatted.filter { it.isDigit() }
        } catch (e1: Exception) {
            if (failWhenInvalid) throw e1
            result
        }
    }

    /**
     * The validity check runs only when failWhenInvalid is true, so lenient callers get the parse
     * result unchecked.
     */
    private fun parseNumber(number: String, failWhenInvalid: Boolean): j_2 {
        val parsed = phoneUtil.V(number, regionCode)
        if (failWhenInvalid && !phoneUtil.I(parsed)) {
            throw InvalidPhoneNumberException()
        }
        return parsed
    }
}
