/*
 * Reads StripeError records from a bundled JSON asset and passes cache writes through to a
 * volatile store. loadErrors only decodes the asset and leaves the store untouched, so a caller
 * must pass its result to saveErrors to cache it.
 */
package stripe.error

import android.content.Context
import fr.melrovik.database.stripe.stripeError.entity.StripeError
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

class StripeErrorRepository(
    private val dataSource: StripeErrorVolatileStore,
    private val json: Json,
    private val context: Context
) {
    fun clear() = dataSource.clear()
    
    fun saveErrors(errors: List<StripeError>) {
        dataSource.insertErrors(errors)
    }

    fun loadErrors(): List<StripeError> {
        // The asset must hold a JSON array of StripeError objects.
        return readErrorsFromAssets(filename = "stripe_errors.json")
    }

    // Any failure while opening or parsing the asset yields an empty list
    @OptIn(ExperimentalSerializationApi::class)
    private fun readErrorsFromAssets(filename: String): List<StripeError> {
        return try {
            // use closes the asset stream even when decoding throws.
            context.assets.open(filename).use { inputStream ->
                json.decodeFromStream<List<StripeError>>(inputStream)
            }
        } catch (e: Exception) {
            return mutableListOf()
        }
    }

    companion object
}
