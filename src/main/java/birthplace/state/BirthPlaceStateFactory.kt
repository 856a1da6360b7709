/*
 * Builds the birth place view state from an optional country and city, falling back to the default
 * country and letting the validator set the zip code error and overall validity.
 */
package birthplace.state

import address.validation.AddressValidator
import birthplace.City
import subscription.city.City as SubscriptionCity

class BirthPlaceStateFactory(
    private val defaultCountryCode: City,
    private val validator: AddressValidator
) {
    private fun isZipCodeInvalid(zipCode: String?): Boolean {
        // Null or blank zip codes are never flagged as errors; only non-blank ones that fail the
        // format check are.
        return zipCode?.isNotBlank() == true && !validator.isZipCodeFormat(zipCode)
    }

    fun createState(
        country: City?,
        city: SubscriptionCity?
    ): SBirthPlaceViewState {
        val countryCode = country ?: defaultCountryCode
        val cityName = city?.name
        val zipCode = city?.zipCode

        return SBirthPlaceViewState(
            countryCode = countryCode,
            countryName = countryCode.label,
            city = cityName,
            zipCode = zipCode,
            zipCodeError = isZipCodeInvalid(zipCode),
            isValid = validator.isValid(
                country = countryCode,
                city = cityName,
                zipCode = zipCode
            )
        )
    }
}
