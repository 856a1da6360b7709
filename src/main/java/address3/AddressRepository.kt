package address3

import app.address.form.Address as Address2

/**
 * The address that a form edits: read once to fill the form, saved when it is submitted.
 */
interface AddressRepository {
    fun getAddress(): Address2?
    fun saveAddress(address: Address2)
}
