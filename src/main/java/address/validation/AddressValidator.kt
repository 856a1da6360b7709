/*
 * Checks an address: the city must be non-blank, and for the thirteen City values listed below the
 * zip code must also be exactly five characters long.
 */
package address.validation

import birthplace.City

object AddressValidator {
    fun isValid(
        country: City,
        city: String?,
        zipCode: String?
    ): Boolean {
        val countryExpectsZip = when (country) {
            City.FR, City.GP, City.BL, City.MF, City.MQ, City.GF, City.RE,
            City.YT, City.PF, City.WF, City.NC, City.PM, City.TF -> true
            else -> false
        }
        val cityValid = isCityPresent(city)
        val zipValid = if (countryExpectsZip) isZipCodeFormat(zipCode) else true
        return cityValid && zipValid
    }

    fun isCityPresent(value: String?): Boolean = value?.isNotBlank() == true

    /**
     * This checks length only, not digits, so "ABCDE" passes, "7500" fails and null fails.
     */
    fun isZipCodeFormat(value: String?): Boolean = value?.length == 5
}
