/*
 * Looks up motorbikes by registration number through the API and turns each result into an
 * MQVehicle, exposed as an RxJava Single. The suspend call runs on the provider's io dispatcher
 * once the Single is subscribed, and a failed result is rethrown by getOrThrow, so it reaches
 * subscribers as an error.
 */
package app.quote.licenseplate

import io.reactivex.rxjava3.core.Single
import api.MotorbikesApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.vehicle11.VehicleLookup
import mapper.MotorbikeVehicleMapper
import app.garnemex.vehicle.MQVehicle
import vehicle.registration.Vehicle
import kotlinx.coroutines.rx3.rxSingle

class LicensePlateRemoteDataSource(
    private val api: MotorbikesApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : VehicleLookup {

    override fun findVehiclesByPlate(licensePlate: String): Single<List<Vehicle>> {
        Logger.logVerbose(TAG, "Api: requestSearch request for license plate: $licensePlate")
        return rxSingle(coroutineDispatchers.io) {
            api.getByRegistrationNumberMotorbikeVehicles(licensePlate).map { vehicles ->
                vehicles.map { it ->
                    MQVehicle(MotorbikeVehicleMapper.toQualifiedFromVehicle(it)).apply {
                        // The plate string replaces brandName on every mapped vehicle.
                        brandName = licensePlate
                    }
                }
            }.getOrThrow()
        }
    }

    private companion object {
        private val TAG = LicensePlateRemoteDataSource::class.java.simpleName
    }
}
