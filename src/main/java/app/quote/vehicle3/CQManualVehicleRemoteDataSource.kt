/*
 * Fetches brand, model and version lists and a single vehicle from the cars API, mapping each
 * response into the quote's domain objects. Each call runs the suspending API request on the IO
 * dispatcher inside rxSingle and unwraps the result with getOrThrow, so a thrown failure arrives
 * as the error of the returned Single or Observable. A missing brand or model id is sent as an
 * empty string.
 */
package app.quote.vehicle3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import api.CarsApi
import app.logging.Logger
import app.quote.car.Brand
import app.quote.car.Model
import app.quote.car.QuotedVehicle as Vehicle
import app.quote.car.Version
import catalog.MivoNex
import coroutines.CoroutineContextProvider
import vehicle.registration.Vehicle as VehicleSearchResult

class CQManualVehicleRemoteDataSource(
    private val api: CarsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : VehicleRemoteDataSource, MivoNex {

    override fun findBrands(brand: String): Single<List<Brand>> {
        Logger.logInfo(TAG, "Api: requestSearchBrand request for brandId: $brand")
        // Logging happens when the method is called, but rxSingle is cold, so the request itself
        // runs on each subscription rather than here.
        return rxSingle(coroutineDispatchers.io) {
            api.getBrands(brand).map { makes ->
                makes.map { Brand(it.id, it.label) }
            }.getOrThrow()
        }
    }

    override fun findModels(brand: Brand?, model: String): Single<List<Model>> {
        Logger.logInfo(TAG, "Api: requestSearchModel request for brandId: $model")
        return rxSingle(coroutineDispatchers.io) {
            api.getModels(brand?.id.orEmpty(), model).map { models ->
                models.map { Model(it.id, it.label) }
            }.getOrThrow()
        }
    }

    override fun findVersions(
        brand: Brand?,
        model: Model?,
        version: String
    ): Single<List<Version>> {
        Logger.logInfo(TAG, "Api: requestSearchVersion request for brandId: $version")
        return rxSingle(coroutineDispatchers.io) {
            api.getVersions(brand?.id.orEmpty(), model?.id.orEmpty(), version).map { dtoList ->
                dtoList.map { Version(it.id, it.label) }
            }.getOrThrow()
        }
    }

    override fun requestSearchVehicle(
        brand: Brand?,
        model: Model?,
        version: Version?
    ): Observable<List<VehicleSearchResult>> {
        Logger.logInfo(TAG, "Api: requestSearchVersion request for brandId: $version")
        // Builds the lookup key by joining the three ids with no separator; for example, ids "12",
        // "34" and "56" give "123456".
        val h = listOf(
            brand?.id,
            model?.id,
            version?.id
        ).joinToString(separator = "")

        return rxSingle(coroutineDispatchers.io) {
            // The single vehicle returned is wrapped in a one-element list, and toObservable then
            // emits that list once before completing.
            api.getOneVehicles(h).map { vehicleDto ->
                listOf<VehicleSearchResult>(Vehicle(vehicleDto))
            }.getOrThrow()
        }.toObservable()
    }

    private companion object {
        private val TAG = CQManualVehicleRemoteDataSource::class.java.simpleName
    }
}
