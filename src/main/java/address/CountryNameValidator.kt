package address

import location2.Address2 as Address
import location2.Country

/**
 * [AddressValidator] which only validate that a country and a town exists.
 */
internal class CountryNameValidator : AddressValidator {

    /**
     * Only town and country name are checked; the zip code may be blank, and nulls count as
     * missing.
     */
    override fun isValid(address: Address?, country: Country?): Boolean {
        val addressAvailable = address?.town?.isNotBlank() ?: false
        val countryNameAvailable = country?.name?.isNotBlank() ?: false

        return addressAvailable && countryNameAvailable
    }
}
