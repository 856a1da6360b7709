/*
 * Implements the repository by handing both calls straight to the search repository given at
 * construction, with no caching or reshaping of results.
 */
package garage.data

import app.garage.search4.GarageRepository as SearchGarageRepository
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import talmelin.GarageFilter
import maps.model.GeoPoint

class GarageRepositoryImpl(
    private val remote: SearchGarageRepository
) : GarageRepository {

    override suspend fun fetchGarages(
        address: Address2,
        categoryFilter: GarageFilter,
        contractId: String
    ): List<Garage> {
        return remote.searchGarage(address, categoryFilter, contractId)
    }

    override suspend fun loadCalnoRia(garage: Garage): GeoPoint? {
        // Geocodes from the garage's street address, town and zip code only, and a null result is
        // returned unchanged.
        return remote.geocodeAddress(garage.address, garage.town, garage.zipCode)
    }
}
