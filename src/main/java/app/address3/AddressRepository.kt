/*
 * Reads and saves one stored address: the country as a City, the city and the zip code.
 */
package app.address3

import birthplace.City

interface AddressRepository {

    fun getCountry(): City?

    fun getCity(): String?

    fun getZipCode(): String?

    fun saveAddress(country: City, city: String, zipCode: String?)
}
