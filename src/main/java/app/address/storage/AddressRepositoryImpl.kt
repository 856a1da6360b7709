/*
 * Keeps the address and billing flag on the BillingAddressState held in newCalnoVia, so readers of
 * that same state object see writes made here.
 */
package app.address.storage

import app.address.form.Address as Address2
import app.billing.BillingAddressState

class AddressRepositoryImpl(
    private val newCalnoVia: BillingAddressState,
) : AddressRepository {

    override fun getAddress(): Address2? {
        return newCalnoVia.newAddress
    }

    override fun setAddress(address: Address2, isBillingAddressIdentical: Boolean) {
        newCalnoVia.newAddress = address
        newCalnoVia.isBillingAddressIdentical = isBillingAddressIdentical
    }
}
