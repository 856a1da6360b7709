package app.address.repository

import app.address.data.AddressRepository as NewAddressSource
import app.address.form.Address
import app.address.storage.AddressRepository as AddressStorage

/**
 * The new address of an address change, kept in the storage with the billing address flag.
 */
class NewAddressRepository(private val storage: AddressStorage) : NewAddressSource {

    override fun getAddress(): Address? = storage.getAddress()

    override fun saveAddress(address: Address, isBillingAddressIdentical: Boolean) =
        storage.setAddress(address, isBillingAddressIdentical)
}
