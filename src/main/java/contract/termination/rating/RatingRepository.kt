/*
 * Sends a rated contract termination request and reports success or failure.
 */
package contract.termination.rating

interface RatingRepository {
    suspend fun sendTerminationRequest(
        contractId: String,
        rating: Int,
        comment: String?,
    ): Result<Unit>
}
