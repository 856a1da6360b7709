/*
 * Declares how a chosen garage is attached to a claim, reported as a Completable.
 */
package app.claims.garage

import io.reactivex.rxjava3.core.Completable
import garage2.GSGarage as Garage

interface GarageClaimProvider {
    fun createClaimFlow(garage: Garage): Completable
}
