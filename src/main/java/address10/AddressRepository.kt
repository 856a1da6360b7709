/*
 * Exposes a stored country, city and optional zip code, saved together.
 */
package address10

import birthplace.City

interface AddressRepository {

    val country: City?

    val city: String?

    val zipCode: String?

    fun saveAddress(
        country: City,
        city: String,
        zipCode: String?
    )
}
