/*
 * Exposes form state plus setters for country and address, each nullable.
 */
package app.address7

import location2.Address2
import location2.Country
import location2.LocationViewData

interface AddressDataSource {
    val formState: LocationViewData

    fun setCountry(country: Country?)
    fun setAddress(address: Address2?)
}
