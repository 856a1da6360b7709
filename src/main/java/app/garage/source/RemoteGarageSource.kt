/*
 * Fetches a garage by returning the claim provider's createClaimFlow Completable unchanged, with
 * no added scheduling or error handling.
 */
package app.garage.source

import app.claims.garage.GarageClaimProvider
import garage2.GSGarage as Garage
import io.reactivex.rxjava3.core.Completable

class RemoteGarageSource(private val remote: GarageClaimProvider) : GarageSource {

    override fun fetchGarage(garage: Garage): Completable {
        return remote.createClaimFlow(garage = garage)
    }
}
