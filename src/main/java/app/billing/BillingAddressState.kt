/*
 * Mutable holder for a new billing address and an "identical" flag.
 */
package app.billing

import app.address.form.Address as Address2

interface BillingAddressState {

    var newAddress: Address2?

    var isBillingAddressIdentical: Boolean
}
