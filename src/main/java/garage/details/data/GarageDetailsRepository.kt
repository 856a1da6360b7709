/*
 * Passes garage detail lookups straight to the remote data source and returns its Result
 * unchanged.
 */
package garage.details.data

import app.garage.data2.Garage
import garage4.GarageDetailsDataSource

class GarageDetailsRepository(
    private val remote: GarageDetailsDataSource,
) : IGarageDetailsRepository {
    override suspend fun getGarageWithDetails(placeId: String): Result<Garage?> =
        remote.getGarageWithDetails(placeId)
}
