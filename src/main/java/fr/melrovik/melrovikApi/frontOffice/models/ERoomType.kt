/*
 * Lists room types with their serialized strings, and RoomTypeSerializer encodes and decodes them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.RoomTypeSerializer

@Serializable(with = RoomTypeSerializer::class)
@Keep
enum class ERoomType(val value: String) {
    Campus("CAMPUS"),
    Homestay("HOMESTAY"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value

    companion object
}
