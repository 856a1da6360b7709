package garage.details.data

import app.garage.data2.Garage

interface IGarageDetailsRepository {
    /**
     * Lookup failure is reported through the Result rather than a nullable Garage.
     */
    suspend fun getGarageWithDetails(placeId: String): Result<Garage>
}
