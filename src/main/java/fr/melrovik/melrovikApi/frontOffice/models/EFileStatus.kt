/*
 * File statuses map to uppercase string codes that toString returns and a custom serializer
 * encodes and decodes.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.FileStatusSerializer

@Serializable(with = FileStatusSerializer::class)
@Keep
public enum class EFileStatus(public val value: String) {
    Missing("MISSING"),
    Waiting("WAITING"),
    Validated("VALIDATED"),
    ParsingUnknown("PARSING_UNKNOWN"),
    ;

    override fun toString(): String = value
}
