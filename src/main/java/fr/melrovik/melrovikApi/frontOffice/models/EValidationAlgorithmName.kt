/*
 * Holds validation algorithm names as wire strings, serialized through
 * EValidationAlgorithmNameSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EValidationAlgorithmNameSerializer

@Serializable(EValidationAlgorithmNameSerializer::class)
@Keep
enum class EValidationAlgorithmName(val value: String) {
    HousingMilaAxa("HOUSING_MILA_AXA"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so ParsingUnknown prints PARSING_UNKNOWN rather than its constant name.
     */
    override fun toString(): String {
        return value
    }
}
