/*
 * Starts with no new address and the identical flag off.
 */
package app.billing

import app.address.form.Address as Address2

class BillingAddressStateImpl(
    override var newAddress: Address2? = null,
    override  var isBillingAddressIdentical: Boolean = false
) : BillingAddressState
