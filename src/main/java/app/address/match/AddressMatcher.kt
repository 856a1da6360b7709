/*
 * Compares Address2 values and checks whether one is complete, always looking at street, city and
 * postal code together. sameAddress needs all three to agree through sameText. isComplete needs
 * all three to be present.
 */
package app.address.match

import app.address.Address2
import app.text2.normalizeForSearch
import app.validation.BlankAddressValidator

class AddressMatcher : AddressComparator {

    private fun sameText(a: String?, b: String?): Boolean {
        val a1 = a?.normalizeForSearch()
        val b1 = b?.normalizeForSearch()
        // Both sides must be non-blank after normalizing, so two null or blank cities compare as
        // different, not equal.
        return !a1.isNullOrBlank() && !b1.isNullOrBlank() && a1 == b1
    }

    override fun sameAddress(address1: Address2?, address2: Address2?): Boolean {
        return sameText(address1?.street, address2?.street) &&
                sameText(address1?.city, address2?.city) &&
                sameText(address1?.postalCode, address2?.postalCode)

    }
    override fun isComplete(address: Address2): Boolean {
        // A null postal code counts as invalid without calling the validator.
        val zipCodeValid = address.postalCode?.let { isValidField(it) } ?: false
        val streetValid = !address.street.isNullOrEmpty()
        val cityValid = !address.city.isNullOrEmpty()

        return zipCodeValid && streetValid && cityValid
    }
    fun isValidField(address: String): Boolean {
        // No validation error means the value is valid
        return BlankAddressValidator.validate(address) == null
    }
}
