/*
 * Enumerates vehicle situations as wire strings, serialized through VehicleSituationSerializer and
 * kept by @Keep during code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.VehicleSituationSerializer

@Serializable(VehicleSituationSerializer::class)
@Keep
enum class EVehicleSituation(val value: String) {
    Undefined("UNDEFINED"),
    Travelling("TRAVELLING"),
    Parked("PARKED"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so Travelling prints TRAVELLING.
     */
    override fun toString(): String {
        return value
    }
}
