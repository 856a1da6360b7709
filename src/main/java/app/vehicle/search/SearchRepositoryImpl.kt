/*
 * Serves vehicle lookups from the remote repository. Brand and model results pass through
 * unchanged. Engine lookups also store the full vehicle list in the local quote builder and reduce
 * it to engine displacement options.
 */
package app.vehicle.search

import app.vehicledata.VehicleLocalDataSource
import android.content.Context
import app.garnemex.vehicle.MQBrand as Brand
import app.garnemex.vehicle.MQEngineDisplacement as EngineDisplacement
import app.garnemex.vehicle.MQModel as Model
import app.garnemex.vehicle.VehicleInfo
import app.mivonex.VehicleRepository
import io.reactivex.rxjava3.core.Single

/**
 * Search Repository Implementation
 * It loads data from remote and persists the fetched vehicles locally
 */
class SearchRepositoryImpl(
    private val local: VehicleLocalDataSource,
    private val remote: VehicleRepository,
    private val context: Context?) : SearchRepository {

    override fun fetchBrands(brandId: String): Single<List<Brand>> {
        return remote.getBrands(brandId)
    }

    override fun fetchModels(brandId: String, model: String): Single<List<Model>> {
        return remote.getModels(brandId, model)
    }

    /**
     * On success the raw vehicles are stored first. Each non-null realCC is then kept once, in
     * first-seen order, so 1598, null, 1598, 1998 gives 1598 and 1998, each wrapped with the
     * context.
     */
    override fun fetchEngines(brandId: String, model: String, engineDisplacement: String): Single<List<EngineDisplacement>> {
        return remote.getEngines(brandId, model, engineDisplacement)
            .doOnSuccess { vehicleInfo ->
                local.quoteBuilder().setVehicles(vehicleInfo)
            }.map { vehicles: List<VehicleInfo> ->
                vehicles.mapNotNull { options -> options.realCC }.distinct()
            }.map { options: List<Int> ->
                options.map { option: Int ->
                    EngineDisplacement(option, context)
                }
            }.doOnError {
                // A failure clears the stored vehicles to an empty list, and the error still
                // reaches the subscriber.
                local.quoteBuilder().setVehicles(listOf())
            }
    }
}
