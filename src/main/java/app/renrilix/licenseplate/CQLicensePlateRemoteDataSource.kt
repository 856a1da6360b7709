/*
 * Looks up vehicles by licence plate through the cars API on the I/O dispatcher. The result is
 * exposed as an RxJava Single.
 */
package app.renrilix.licenseplate

import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import api.CarsApi
import app.quote.car.QuotedVehicle as CarVehicle
import app.vehicle11.VehicleLookup
import coroutines.CoroutineContextProvider
import vehicle.registration.Vehicle

class CQLicensePlateRemoteDataSource(
    private val api: CarsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : VehicleLookup {

    override fun findVehiclesByPlate(licensePlate: String): Single<List<Vehicle>> {
        // The block runs for each subscription, and any exception it throws, including one from
        // getOrThrow, reaches subscribers as the Single's error.
        return rxSingle(coroutineDispatchers.io) {
            api.getVehiclesByRegistrationNumberVehicles(licensePlate).map { vehicles ->
                // The returned vehicles carry the plate that was searched for
                vehicles.map {
                    // Sets the plate on each returned object in place before wrapping it as a
                    // quoted vehicle.
                    it.registrationNumber = licensePlate
                    it
                }.map { CarVehicle(it) }
            }.getOrThrow()
        }
    }

    private companion object {

        private val TAG = CQLicensePlateRemoteDataSource::class.java.simpleName
    }
}
