/*
 * Reads and writes the product and billing addresses held by an AddressHolder. Reads hand back
 * copies of the stored addresses, while writes put the caller's objects straight into storage. The
 * context passed in is not used by either method.
 */
package app.address

import calnovia.AddressHolder
import app.address.model.AddressContext
import app.address.AddressForm as AddressInfo

class StoredAddressRepository(
    private val storage: AddressHolder,
    private val context: AddressContext
) : AddressRepository {
    /**
     * copy() is used so that edits to the returned form do not alter the objects held in storage.
     * For a data class this is a shallow copy.
     */
    override fun getAddress(): AddressInfo {
        return AddressInfo(
            product = storage.productAddress.copy(),
            billing = storage.billingAddress.copy()
        )
    }

    /**
     * Only the two addresses persist.
     */
    override fun saveAddress(address: AddressInfo) {
        // The caller's objects are stored as given, so later changes to them also reach storage.
        storage.productAddress = address.product
        storage.billingAddress = address.billing
    }
}
