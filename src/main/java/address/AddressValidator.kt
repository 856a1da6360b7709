package address

import location2.Address2 as Address
import location2.Country

/**
 * Arguments are nullable; the implementations here return false when a needed one is null.
 */
interface AddressValidator {
    /**
     * Validate if the [address], associated to the [country], is a valid address.
     */
    fun isValid(address: Address?, country: Country? = null): Boolean
}
