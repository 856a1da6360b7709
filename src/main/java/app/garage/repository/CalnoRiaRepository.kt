/*
 * Declares a nullable claim lookup by claim id and a garage selection for a claim and contract
 * that returns a Result.
 */
package app.garage.repository

import app.claim.entity.ClaimEntity
import garage2.GSGarage as Garage

interface CalnoRiaRepository {
    suspend fun clearClaim(claimId: String): ClaimEntity?

    suspend fun selectGarage(
        garage: Garage,
        claimId: String,
        contractId: String
    ): Result<Unit>
}
