/*
 * Holds the birth place screen state; the input mode is computed once from the country code.
 */
package birthplace.state

import birthplace.City

/**
 * Represents view state of birth place screen.
 */
data class SBirthPlaceViewState(
    val countryCode: City,
    val countryName: String,
    val city: String?,
    val zipCode: String?,
    val zipCodeError: Boolean,
    val isValid: Boolean
) {
    /**
     * The listed codes pick search; every other country gets manual entry.
     */
    val inputMode: BirthPlaceInputMode = when (countryCode) {
        City.FR, City.GP, City.BL, City.MF,
        City.MQ, City.GF, City.RE, City.YT,
        City.PF, City.WF, City.NC, City.PM, City.TF -> BirthPlaceInputMode.SEARCH
        else -> BirthPlaceInputMode.MANUAL
    }
}
