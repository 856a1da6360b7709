/*
 * Declares a store for reading and writing the product and billing address form.
 */
package app.address

import app.address.AddressForm as AddressInfo

interface AddressRepository {
    fun getAddress(): AddressInfo
    fun saveAddress(address: AddressInfo)
}
