/*
 * Weather phenomenon kinds, each with its upper-case string in value; ParsingUnknown is an
 * ordinary member.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.WeatherPhenomenonTypeSerializer

@Serializable(with = WeatherPhenomenonTypeSerializer::class)
@Keep
enum class EWeatherPhenomenonType(val value: String) {
    Wind("WIND"),
    Rain("RAIN"),
    Thunder("THUNDER"),
    Flood("FLOOD"),
    Snow("SNOW"),
    Heatwave("HEATWAVE"),
    Coldwave("COLDWAVE"),
    Avalanche("AVALANCHE"),
    Submersion("SUBMERSION"),
    ParsingUnknown("PARSING_UNKNOWN");
    /**
     * toString returns value, so Heatwave prints as HEATWAVE, not as the Kotlin constant name.
     */
    override fun toString() = value
}
