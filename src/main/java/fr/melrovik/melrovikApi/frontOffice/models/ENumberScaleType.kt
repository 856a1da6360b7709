/*
 * Lists comparison kinds for a number scale. Each constant holds the uppercase string that
 * NumberScaleTypeSerializer handles and that toString returns.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.NumberScaleTypeSerializer

@Keep
@Serializable(with = NumberScaleTypeSerializer::class)
enum class ENumberScaleType(val value: String) {
    LessThan("LESS_THAN"),
    GreaterThan("GREATER_THAN"),
    Between("BETWEEN"),
    Equal("EQUAL"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
