/*
 * Stores the parking address in a plain property, which starts as null unless a value is passed
 * in.
 */
package app.parking2

import app.address.form.Address as Address2

class ParkingAddressHolderImpl(override var parkingAddress: Address2? = null) : ParkingAddressHolder
