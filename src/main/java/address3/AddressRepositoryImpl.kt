package address3

import app.address.form.Address as Address2
import billing.address2.BillingAddressRepository

/**
 * The billing address form's repository: reads and saves through the billing address storage.
 */
class AddressRepositoryImpl(private val billingAddressRepository: BillingAddressRepository) : AddressRepository {

    override fun getAddress(): Address2? = billingAddressRepository.getAddress()

    override fun saveAddress(address: Address2) = billingAddressRepository.saveAddress(address)
}
