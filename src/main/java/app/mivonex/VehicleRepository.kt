/*
 * Declares the asynchronous vehicle lookups. Each returns a single RxJava result, narrowing from
 * brands to models to vehicle info by engine displacement.
 */
package app.mivonex

import io.reactivex.rxjava3.core.Single as AsyncResult
import app.garnemex.vehicle.MQBrand as Brand
import app.garnemex.vehicle.MQModel as Model
import app.garnemex.vehicle.VehicleInfo

interface VehicleRepository {
    fun getBrands(brandId: String): AsyncResult<List<Brand>>
    fun getModels(brandId: String, model: String): AsyncResult<List<Model>>
    fun getEngines(brandId: String, model: String, engineDisplacement: String): AsyncResult<List<VehicleInfo>>
}
