/*
 * Contract for saving an address together with a parking-address flag, and for reading the address
 * back.
 */
package app.address4

import app.address.form.Address as Address2

interface CalnoVia {

    fun saveAddress(address: Address2, isParkingAddressIdentical: Boolean)

    fun getAddress(): Address2?
}
