/*
 * Enumerates variability codes F1 to F4 with matching wire strings, serialized through
 * EVariabilityCodeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EVariabilityCodeSerializer

@Serializable(EVariabilityCodeSerializer::class)
@Keep
enum class EVariabilityCode(val value: String) {
    F1("F1"),
    F2("F2"),
    F3("F3"),
    F4("F4"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * For F1 to F4 the name and value coincide, but ParsingUnknown prints PARSING_UNKNOWN instead
     * of its constant name.
     */
    override fun toString(): String {
        return value
    }
}
