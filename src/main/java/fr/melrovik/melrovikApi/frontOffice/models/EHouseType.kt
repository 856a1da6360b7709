/*
 * Lists the house types with their string codes. HouseTypeSerializer serializes them instead of
 * the default enum serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.HouseTypeSerializer

@Serializable(with = HouseTypeSerializer::class)
@Keep
enum class EHouseType(val value: String) {
    House("HOUSE"),
    Apartment("APARTMENT"),
    Room("ROOM"),
    Other("OTHER"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Gives the code, so Room prints as ROOM.
     */
    override fun toString(): String {
        return value.toString()
    }
}
