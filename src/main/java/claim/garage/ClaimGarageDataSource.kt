/*
 * Assigns a garage to a claim under a contract, returning a Result.
 */
package claim.garage

import garage2.GSGarage as Garage

internal interface ClaimGarageDataSource {

    suspend fun selectGarageForClaim(
        garage: Garage,
        claimId: String,
        contractId: String,
    ): Result<Unit>
}
