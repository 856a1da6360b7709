/*
 * Lists responsibility levels with their string codes, serialized through
 * EDisasterCaseResponsabilitySerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EDisasterCaseResponsabilitySerializer

@Keep
@Serializable(with = EDisasterCaseResponsabilitySerializer::class)
enum class EDisasterCaseResponsability(val value: String) {
    Undefined("RESPONSABILITY_UNDEFINED"),
    /**
     * Numbered levels take a leading underscore because Kotlin names cannot start with a digit;
     * _50 maps to RESPONSABILITY_50.
     */
    _0("RESPONSABILITY_0"),
    _50("RESPONSABILITY_50"),
    _100("RESPONSABILITY_100"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return this.value
    }

}
