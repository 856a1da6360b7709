/*
 * Lists repair statuses with their serialized strings, and RepairsStatusSerializer encodes and
 * decodes them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.RepairsStatusSerializer

@Serializable(with = RepairsStatusSerializer::class)
@Keep
enum class ERepairsStatus(val value: String) {
    Undefined("UNDEFINED"),
    Done("DONE"),
    GarageDropped("GARAGE_DROPPED"),
    Todo("TODO"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Gives the serialized value, so GarageDropped prints as GARAGE_DROPPED.
     */
    override fun toString(): String = value

    companion object
}
