package app.quote.licenseplate

import G90.m_2
import I80.v_2
import api.MotorbikesApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.vehicle11.VehicleLookup
import mapper.MotorbikeVehicleMapper
import vehicle.model.VehicleModel
import vehicle.registration.Vehicle

class LicensePlateRemoteDataSource(
    private val api: MotorbikesApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : VehicleLookup {

    /**
     * The plate is logged verbosely before the lookup starts.
     */
    override fun findVehiclesByPlate(licensePlate: String): v_2<List<VehicleModel>> {
        Logger.logVerbose(TAG, "Api: requestSearch request for license plate: $licensePlate")
        return m_2.b(coroutineDispatchers.io) {
            api.getMotorbikeVehiclesByRegistrationNumber(licensePlate).map { vehicles ->
                vehicles.map { it ->
                    Vehicle(MotorbikeVehicleMapper.toQualifiedFromVehicle(it)).apply {
                        // Every returned vehicle is stamped with the searched plate, replacing
                        // whatever the mapper set.
                        registrationNumber = licensePlate
                    }
                }
            }.getOrThrow()
        }
    }

    private companion object {
        private val TAG = LicensePlateRemoteDataSource::class.java.simpleName
    }
}
