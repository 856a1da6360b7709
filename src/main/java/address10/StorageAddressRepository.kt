/*
 * Implements the repository as a pass-through to a MutableAddress, so every read comes straight
 * from that storage and saveAddress overwrites all three fields, including setting zipCode to null
 * when none is given.
 */
package address10

import birthplace.City
import address6.MutableAddress

class StorageAddressRepository(
    private val storage: MutableAddress
) : AddressRepository {

    override val country: City?
        get() = storage.country

    override val city: String?
        get() = storage.city

    override val zipCode: String?
        get() = storage.zipCode

    override fun saveAddress(country: City, city: String, zipCode: String?) {
        storage.country = country
        storage.city = city
        storage.zipCode = zipCode
    }
}
