/*
 * Checks form input strings: non-blank, names made of Latin letters with single separators, and
 * five-digit postal codes whose pattern depends on the country given at construction.
 */
package app.address.validation

import region.Country

// Validates form input fields
class FieldValidator(private val region: Country) {

    fun isNotBlank(value: String?) = value.isNullOrBlank() == false

    /**
     * The blank check runs first, so the !! never sees null.
     */
    fun isValidName(value: String?) = isNotBlank(value) &&
            Regex("^([a-zA-Z\u0080-\u024f]+(?:\\. |-| |'))*[a-zA-Z\u0080-\u024f]*$").matches(value!!)

    fun isValidPostalCode(value: String?): Boolean {
        val pat = when (region) {
            Country.France -> "^(?:0[1-9]|[1-8]\\d|9[0-8])\\d{3}$"
            Country.Spain -> "^(?:0[1-9]|[1-4]\\d|5[0-2])\\d{3}$"
        }

        return value != null && Regex(pat).matches(value)
    }

    companion object
}
