/*
 * Declares suspending garage lookup by address, category filter and contract. It also declares
 * geocoding of nullable address parts into an optional geographic point.
 */
package app.garage.search4

import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import talmelin.GarageFilter
import maps.model.GeoPoint

interface GarageRepository {
  suspend fun searchGarage(
    address: Address2,
    categoryFilter: GarageFilter,
    contractId: String
  ): List<Garage>

  suspend fun geocodeAddress(address: String?, town: String?, zipCode: String?): GeoPoint?
}
