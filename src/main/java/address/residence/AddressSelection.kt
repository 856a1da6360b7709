/*
 * Holds the chosen residence address, which may be null, and whether the parking address is
 * identical.
 */
package address.residence

import app.address.form.Address

interface AddressSelection {

    var residenceAddress: Address?

    var isParkingAddressIdentical: Boolean
}
