/*
 * Declares reading an optional stored address and saving one with a billing-match flag.
 */
package app.address.data

import app.address.form.Address

interface AddressRepository {
    fun getAddress(): Address?

    fun saveAddress(address: Address, isBillingAddressIdentical: Boolean)
}
