/*
 * Contract for reading the stored address and saving it with its parking-address flag.
 */
package app.address.repository

import app.address.form.Address as Address2

interface AddressRepository {
    fun getAddress(): Address2?
    fun saveAddress(address: Address2, isParkingAddressIdentical: Boolean)
}
