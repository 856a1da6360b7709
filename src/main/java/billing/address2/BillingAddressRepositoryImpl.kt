/*
 * Stores the billing address by reading and writing the accessor's billingAddress property
 * directly. getAddress returns whatever the accessor holds, which may be null.
 */
package billing.address2

import app.address.form.Address as Address2
import app.billing.address2.BillingAddressAccessor

class BillingAddressRepositoryImpl(private val billingCalnoVia: BillingAddressAccessor) :
    BillingAddressRepository {

    override fun getAddress(): Address2? = billingCalnoVia.billingAddress

    override fun saveAddress(address: Address2) { billingCalnoVia.billingAddress = address }
}
