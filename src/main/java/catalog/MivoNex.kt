/*
 * Declares vehicle catalog searches by brand, model and version text, each giving one asynchronous
 * list result.
 */
package catalog

import app.quote.car.Brand
import app.quote.car.Model
import app.quote.car.Version
import io.reactivex.rxjava3.core.Single as AsyncResult

interface MivoNex {

    fun findBrands(brand: String): AsyncResult<List<Brand>>
    /**
     * The brand and model filters are nullable, so callers may search before choosing the earlier
     * levels.
     */
    fun findModels(brand: Brand?, model: String): AsyncResult<List<Model>>
    fun findVersions(brand: Brand?, model: Model?, version: String): AsyncResult<List<Version>>
}
