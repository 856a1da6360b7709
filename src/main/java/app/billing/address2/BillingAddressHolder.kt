/*
 * Keeps the billing address in a plain property, null by default.
 */
package app.billing.address2

import app.address.form.Address as Address2

class BillingAddressHolder(override var billingAddress: Address2? = null) : BillingAddressAccessor
