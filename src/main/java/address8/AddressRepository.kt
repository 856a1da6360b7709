/*
 * Declares how the address is read, returning null when absent, and saved.
 */
package address8

import app.address.form.Address

interface AddressRepository {
    fun getAddress(): Address?
    fun saveAddress(address: Address)
}
