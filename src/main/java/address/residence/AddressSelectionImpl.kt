/*
 * Mutable holder for AddressSelection that starts with no residence address and the flag set to
 * false.
 */
package address.residence

import app.address.form.Address

class AddressSelectionImpl(
        override var residenceAddress: Address? = null,
        override var isParkingAddressIdentical: Boolean = false
) : AddressSelection
