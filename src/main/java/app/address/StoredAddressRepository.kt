package app.address

import calnovia.AddressHolder
import app.address.model.AddressContext
import app.address.model.AddressInfo

class StoredAddressRepository(
    private val storage: AddressHolder,
    private val context: AddressContext
) : AddressRepository {
    /**
     * Addresses are copied, so edits to the result reach storage only through saveAddress.
     */
    override fun getAddress(): AddressInfo {
        return AddressInfo(
            context.title,
            context.subtitle,
            context.note,
            productAddress = storage.productAddress.copy(),
            context.hint,
            billingAddress = storage.billingAddress.copy(),
            context.label
        )
    }

    /**
     * Only the two addresses persist; the texts always come from context.
     */
    override fun saveAddress(address: AddressInfo) {
        storage.productAddress = address.productAddress
        storage.billingAddress = address.billingAddress
    }
}
