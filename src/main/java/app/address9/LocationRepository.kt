package app.address9

import I80.p_2
import location.Address
import location2.Country

interface LocationRepository {
    /**
     * Regions are looked up by a country string, addresses by a city string.
     */
    fun fetchRegions(country: String): p_2<List<Country>>
    fun fetchAddresses(city: String): p_2<List<Address>>
}
