/*
 * Describes one weather warning for kotlinx serialization, with the phenomenon enum read and
 * written through a custom serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.WeatherPhenomenonTypeSerializer

/**
 * startTime has a null default, so it may be absent from decoded input.
 */
@Serializable
@Keep
data class WeatherAlertDetailDto (
    var level: Int,
    @Serializable(with = WeatherPhenomenonTypeSerializer::class)
    var phenomenon: EWeatherPhenomenonType,
    var blogUrl: String,
    var startTime: String? = null
)
