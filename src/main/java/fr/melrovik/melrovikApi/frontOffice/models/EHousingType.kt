/*
 * Lists the housing types with their string codes, serialized through HousingTypeSerializer.
 * toString returns the code, so Flat prints as FLAT.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.HousingTypeSerializer

@Serializable(with = HousingTypeSerializer::class)
@Keep
enum class EHousingType(val value: String) {
    House("HOUSE"),
    Flat("FLAT"),
    Other("OTHER"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return value.toString()
    }
}
