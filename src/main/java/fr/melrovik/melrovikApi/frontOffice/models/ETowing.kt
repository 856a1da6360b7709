/*
 * Enumerates towing availability as wire strings, serialized through TowingSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.TowingSerializer

@Serializable(TowingSerializer::class)
@Keep
enum class ETowing(val value: String) {
    OfficeHours("OFFICE_HOURS"),
    /**
     * The leading underscore lets the name carry the digits of 24/7, since a Kotlin identifier
     * cannot start with a digit.
     */
    _24Slash7("24/7"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return value
    }
}
