package garage.details.data

import app.garage.data2.Garage

interface IGarageDetailsRepository {
    /**
     * A success may hold null when the place has no details; callers handle the missing garage.
     */
    suspend fun getGarageWithDetails(placeId: String): Result<Garage?>
}
