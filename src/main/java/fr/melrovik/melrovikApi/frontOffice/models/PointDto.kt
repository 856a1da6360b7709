/*
 * Serializable point with a type, encoded by EPointTypeSerializer, and a list of coordinate
 * numbers.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EPointTypeSerializer

@Serializable
@Keep
data class PointDto (
    @Serializable(with = EPointTypeSerializer::class)
    var type: EPointType,
    var coordinates: List<Double>
)
