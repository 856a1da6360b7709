/*
 * Declares one mutable, nullable billing address property of the form address type.
 */
package app.billing.address2

import app.address.form.Address as Address2

interface BillingAddressAccessor {
    var billingAddress: Address2?
}
