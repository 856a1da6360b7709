/*
 * Read and write access to a single stored billing address.
 */
package billing.address2

import app.address.form.Address as Address2

interface BillingAddressRepository {
    fun getAddress(): Address2?
    fun saveAddress(address: Address2)
}
