/*
 * Writes the address to the main store. When the caller says the parking address is identical, it
 * also copies the address into the parking store; otherwise it clears the parking lines. The
 * parking store receives address.address as its second line and address.additional as its first.
 * Reading returns only the main store's address, so the parking store is write-only here.
 */
package app.address4

import address.store.AddressStoreImpl
import address7.AddressSource
import app.address.form.Address as Address2

class CalnoViaImpl(
    private val storage: AddressSource,
    private val parkingStorage: AddressStoreImpl
) : CalnoVia {

    override fun saveAddress(address: Address2, isParkingAddressIdentical: Boolean) {
        storage.address = address
        if (isParkingAddressIdentical) {
            parkingStorage.apply {
                secondLine = address.address
                firstLine = address.additional
            }
        } else {
            // Clearing both lines stops an earlier parking copy from remaining once the user says
            // the addresses differ.
            parkingStorage.apply {
                secondLine = null
                firstLine = null
            }
        }
    }

    override fun getAddress() = storage.address
}
