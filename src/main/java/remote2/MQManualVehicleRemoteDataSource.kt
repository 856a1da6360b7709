/*
 * Implements VehicleRepository by calling MotorbikesApi inside rxSingle on the provider's io()
 * context, so each lookup runs lazily when the Single is subscribed. Brands and models are reduced
 * to their id and name. Engines are mapped through MotorbikeVehicleMapper. A failed response is
 * rethrown by getOrThrow, and rxSingle delivers that as the Single's error.
 */
package remote2

import io.reactivex.rxjava3.core.Single
import api.MotorbikesApi
import app.garnemex.vehicle.MQBrand as Brand
import app.garnemex.vehicle.MQModel as Model
import app.garnemex.vehicle.MQVehicle as Vehicle
import app.garnemex.vehicle.VehicleInfo
import app.mivonex.VehicleRepository
import mapper.MotorbikeVehicleMapper
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.rx3.rxSingle

class MQManualVehicleRemoteDataSource(
    private val api: MotorbikesApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : VehicleRepository {

    private companion object {
        private val TAG = MQManualVehicleRemoteDataSource::class.java.simpleName
    }

    override fun getBrands(brandId: String): Single<List<Brand>> = rxSingle(coroutineDispatchers.io()) {
        api.getMotorbikeBrands(brandId).map { brandDtos ->
            brandDtos.map { Brand(it._id, it.name) }
        }.getOrThrow()
    }

    /**
     * brandId and model are passed as the brand and name filters. An empty result list passes
     * through as an empty list.
     */
    override fun getModels(brandId: String, model: String): Single<List<Model>> = rxSingle(coroutineDispatchers.io()) {
        api.getMotorbikeModels(brand = brandId, name = model).map { modelDtos ->
            modelDtos.map { Model(it._id, it.name) }
        }.getOrThrow()
    }

    override fun getEngines(brandId: String, model: String, engineDisplacement: String): Single<List<VehicleInfo>> = rxSingle(coroutineDispatchers.io()) {
        // The displacement gets the "|startWith" suffix before it is sent, so "125" is sent as
        // realCC "125|startWith".
        api.getMotorbikeVehiclesMotorbikeVehiclesV2(brandId = brandId, vehicleName = model, realCC = "$engineDisplacement|startWith")
            .map { vehicleDtos ->
                vehicleDtos.map { Vehicle(MotorbikeVehicleMapper.toQualifiedFromVehicle(it)) }
            }.getOrThrow()
    }
}
