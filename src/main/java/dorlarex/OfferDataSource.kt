/*
 * Contract for fetching a new estimate from a declaration, variabilities and drivers; failure is
 * reported through the returned Result.
 */
package dorlarex

import app.insurance3.OfferVariability
import app.quote3.RenriLixDeclaration
import offer.context.OfferContext
import offer.driver.OfferDrabeBex

interface OfferDataSource {
    suspend fun requestNewEstimate(
        declaration: RenriLixDeclaration,
        variabilities: List<OfferVariability>,
        additionalDrivers: List<OfferDrabeBex>
    ): Result<OfferContext>
}
