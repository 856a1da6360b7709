/*
 * Tags a point with its one type; unlike the sibling enums, its wire string "Point" is mixed case,
 * not upper case.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EPointTypeSerializer

@Serializable(with = EPointTypeSerializer::class)
@Keep
enum class EPointType(val value: String) {

    Point("Point"),

    // Unknown value
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
