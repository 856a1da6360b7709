/*
 * Decides whether a string is a valid phone number for one region, optionally requiring it to be a
 * mobile. The checks run in order: null, length, parse, region, then number type.
 */
package app.phone2

import com.google.i18n.phonenumbers.PhoneNumberUtil

abstract class PhoneValidator(
    private val regionCode: String,
    val length: Int,
) {

    private val phoneUtil = PhoneNumberUtil.getInstance()

    fun isValid(number: String?, enforceMobile: Boolean): Boolean {
        if (number == null) return false
        // Only spaces are removed before counting, so other characters count toward length. For
        // example, with length 10, "06 12 34 56 7" has 9 characters and fails.
        if (number.replace(" ", "").length < length) return false

        val parsed = try {
            phoneUtil.parse(number, regionCode)
        } catch (e1: Exception) {
            return false
        }

        // This rejects numbers that parse but belong to another country's numbering plan.
        if (!phoneUtil.isValidNumberForRegion(parsed, regionCode)) return false

        return !enforceMobile || phoneUtil.getNumberType(parsed) == PhoneNumberUtil.PhoneNumberType.MOBILE
    }

    fun isValidOrEmpty(number: String?, enforceMobile: Boolean): Boolean {
        // Null, empty or whitespace-only input passes here, while isValid rejects null.
        return if (number.isNullOrBlank()) true
        else isValid(number, enforceMobile)
    }

}
