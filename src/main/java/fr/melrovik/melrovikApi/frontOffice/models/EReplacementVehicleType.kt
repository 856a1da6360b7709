/*
 * Lists replacement vehicle types with their serialized strings, and
 * ReplacementVehicleTypeSerializer encodes and decodes them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ReplacementVehicleTypeSerializer

@Serializable(with = ReplacementVehicleTypeSerializer::class)
@Keep
enum class EReplacementVehicleType(val value: String) {
    UsedVehicle("USED_VEHICLE"),
    /**
     * The constant name and its string differ here, so look it up by value, GOODS_VEHICLE, and not
     * by name.
     */
    RallaRex("GOODS_VEHICLE"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value

    companion object
}
