/*
 * Storage type that also carries a mutable product address and billing address.
 */
package calnovia

import app.address.Address2
import quote.status.Storage

interface AddressHolder : Storage {
    var productAddress: Address2
    var billingAddress: Address2
}
