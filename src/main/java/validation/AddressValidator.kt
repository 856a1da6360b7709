/*
 * Checks an address by running one validator on each of address, zip code and city. A field passes
 * when its validator returns null, and all three must pass. A null address passes null for every
 * field.
 */
package validation

import app.validation.BlankAddressValidator
import app.validation.BlankValueValidator
import app.validation.RequiredFieldValidator
import app.address.form.Address as Address2

object AddressValidator {

    fun isValid(address: Address2?) =
        areFieldsValid(address = address?.address, zipCode = address?.zipCode, city = address?.city)

    fun areFieldsValid(
        address: String?,
        zipCode: String?,
        city: String?
    ) = BlankAddressValidator.validate(address) == null &&
        RequiredFieldValidator.validate(zipCode) == null &&
        BlankValueValidator.validate(city) == null
}
