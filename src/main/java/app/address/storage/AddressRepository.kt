/*
 * Contract for reading an address and storing it with a billing-identical flag.
 */
package app.address.storage

import app.address.form.Address as Address2

interface AddressRepository {
    fun getAddress(): Address2?
    fun setAddress(address: Address2, isBillingAddressIdentical: Boolean)
}
