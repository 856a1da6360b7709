/*
 * Declares suspending calls that search garages for an address, filter and contract, and resolve a
 * garage to an optional map point.
 */
package garage.data

import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import talmelin.GarageFilter
import maps.model.GeoPoint

interface GarageRepository {
    suspend fun fetchGarages(address: Address2, categoryFilter: GarageFilter, contractId: String): List<Garage>

    suspend fun loadCalnoRia(garage: Garage): GeoPoint?
}
