package address

import location.Address
import location2.Country

/**
 * Arguments are nullable; the implementations here return false when a needed one is null.
 */
interface AddressValidator {
    /**
     * Validate if the [address], associated to the [country], is a valid address.
     */
    fun isValid(address: Address?, country: Country?): Boolean
}
