/*
 * Declares the remote lookup that turns optional brand, model and version selections into an
 * Observable list of vehicles.
 */
package app.quote.vehicle3

import io.reactivex.rxjava3.core.Observable

import app.quote.car.Brand
import app.quote.car.Model
import app.quote.car.Version
import vehicle.registration.Vehicle as VehicleSearchResult

interface VehicleRemoteDataSource {

    fun requestSearchVehicle(
        brand: Brand?,
        model: Model?,
        version: Version?
    ): Observable<List<VehicleSearchResult>>
}
