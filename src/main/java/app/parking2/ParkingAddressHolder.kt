/*
 * Exposes one mutable parking address, which may be null.
 */
package app.parking2

import app.address.form.Address as Address2

interface ParkingAddressHolder {
    var parkingAddress: Address2?
}
