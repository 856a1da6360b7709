/*
 * Fetches a garage, reporting only completion or failure.
 */
package app.garage.source

import garage2.GSGarage as Garage
import io.reactivex.rxjava3.core.Completable

interface GarageSource {

    fun fetchGarage(garage: Garage): Completable
}
