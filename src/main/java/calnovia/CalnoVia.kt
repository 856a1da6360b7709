/*
 * Data class holding a product address and a billing address as the AddressHolder values, with a
 * fixed label in toString.
 */
package calnovia

import app.address.Address2

data class CalnoVia(override var productAddress: Address2, override var billingAddress: Address2) :
    AddressHolder {
    override fun toString(): String =
        "SCalnoVia(productAddress=$productAddress, billingAddress=$billingAddress)"
}
