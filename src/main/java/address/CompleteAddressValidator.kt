package address

import location2.Address2 as Address
import location2.Country

/**
 * [AddressValidator] which only validate that all address fields are filled in.
 */
internal class CompleteAddressValidator : AddressValidator {

    override fun isValid(address: Address?, country: Country?): Boolean {
        return address?.let {
            // Country is ignored; a null address or any blank field, whitespace included, fails.
            it.town.isNotBlank() && it.zipCode.isNotBlank()
        } ?: false
    }
}
