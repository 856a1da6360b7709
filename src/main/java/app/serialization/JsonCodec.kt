package app.serialization

import kotlinx.serialization.json.Json

/**
 * The JSON codec that the type converters encode and decode their values with.
 */
object JsonCodec {
    fun get(): Json = Json
}
