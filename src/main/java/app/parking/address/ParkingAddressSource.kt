/*
 * Contract for reading a nullable parking address and storing a new one.
 */
package app.parking.address

import app.address.form.Address as Address2

interface ParkingAddressSource {

    fun getAddress(): Address2?

    fun setAddress(address: Address2)
}
