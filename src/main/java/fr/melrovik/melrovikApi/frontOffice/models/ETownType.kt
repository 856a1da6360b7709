/*
 * Enumerates town types, each mapped to a wire string and serialized through TownTypeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.TownTypeSerializer

@Serializable(TownTypeSerializer::class)
@Keep
enum class ETownType(val value: String) {
    Auto("AUTO"),
    Moto("MOTO"),
    Immo("IMMO"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so Immo prints IMMO in logs and string templates.
     */
    override fun toString(): String {
        return value
    }
}
