/*
 * Declares a suspend lookup of a garage by place id.
 */
package garage4

import app.garage.data2.Garage

interface GarageDetailsDataSource {

    suspend fun getGarageWithDetails(placeId: String): Result<Garage?>
}
