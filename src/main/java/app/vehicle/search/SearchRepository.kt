package app.vehicle.search

import app.garnemex.vehicle.MQBrand as Brand
import app.garnemex.vehicle.MQEngineDisplacement as EngineDisplacement
import app.garnemex.vehicle.MQModel as Model
import io.reactivex.rxjava3.core.Single

/**
 * This will fetch all remote searches
 * Responsible for persisting the results
 */
interface SearchRepository{
    /**
     * The presenter passes the user's trimmed search text as the last argument of every fetch.
     */
    fun fetchBrands(brandId: String): Single<List<Brand>>
    fun fetchModels(brandId: String, model: String): Single<List<Model>>
    fun fetchEngines(brandId: String, model: String, engineDisplacement: String): Single<List<EngineDisplacement>>
}
