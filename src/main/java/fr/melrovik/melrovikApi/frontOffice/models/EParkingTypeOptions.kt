/*
 * Enumerates parking types with their wire strings; @Keep stops code shrinking from stripping or
 * renaming the enum, and ParkingTypeOptionsSerializer handles its encoding.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ParkingTypeOptionsSerializer

@Serializable(with = ParkingTypeOptionsSerializer::class)
@Keep
enum class EParkingTypeOptions(val value: String) {

    Street("STREET"),
    Garage("GARAGE"),
    Collective("COLLECTIVE"),
    Private("PRIVATE"),

    // Unknown value
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
