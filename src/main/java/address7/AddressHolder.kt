/*
 * Holds the form address and copies each non-null assignment into calnoVia's billing address as a
 * stored address.
 */
package address7

import app.address.Address2 as StoredAddress
import calnovia.CalnoVia
import app.address.form.Address as Address2

internal class AddressHolder(
    private val calnoVia: CalnoVia,
) : AddressSource {
    override var address: Address2? = null
        set(value) {
            field = value
            // Setting null clears only this field, and the billing address keeps its last value.
            value?.let { calnoVia.billingAddress = value.toStoredAddress() }
        }

    private fun Address2.toStoredAddress() = StoredAddress(street = address, complement = additional, postalCode = zipCode, city = city)
}
