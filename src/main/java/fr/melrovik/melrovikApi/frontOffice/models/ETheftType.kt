/*
 * Maps theft extent to its wire string, serialized through TheftTypeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.TheftTypeSerializer

@Serializable(TheftTypeSerializer::class)
@Keep
enum class ETheftType(val value: String) {
    Total("TOTAL"),
    Partial("PARTIAL"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Yields value, so Partial prints PARTIAL rather than its constant name.
     */
    override fun toString(): String {
        return value
    }
}
