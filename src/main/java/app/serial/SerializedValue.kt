/*
 * Base for values kept as JSON text. A subclass supplies the KSerializer and an optional default.
 * Both directions use the Json returned by JsonCodec.get(), which is fetched lazily on first use.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import app.serialization.JsonCodec

abstract class SerializedValue<T>(
    private val serializer: KSerializer<T>,
    private val defaultValue: T? = null,
) {
    private val jsonHolder = lazy { JsonCodec.get() }

    val json: Json
        get() = jsonHolder.value

    /**
     * Null input gives null. Any exception while decoding gives defaultValue instead of
     * propagating.
     */
    private fun decodeOrDefault(value: String?): T? {
        return try {
            value?.let { json.decodeFromString(serializer, it) }
        } catch (_: Exception) {
            defaultValue
        }
    }

    private fun encodeValue(value: T): String {
        return json.encodeToString(serializer, value)
    }

    fun deserialize(value: String?): T? = decodeOrDefault(value)

    fun serialize(documents: T?): String? = documents?.let { encodeValue(it) }
}
