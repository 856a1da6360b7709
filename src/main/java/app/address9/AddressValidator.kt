/*
 * Declares a suspending lookup that turns an optional address and country into a point result.
 */
package app.address9

import maps.model.GeoPoint
import location2.Address2
import location2.Country

interface AddressValidator {
    suspend fun fetchLocation(address: Address2?, country: Country?): Result<GeoPoint>
}
