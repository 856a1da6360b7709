/*
 * Holds a numeric scale for serialization: a type, with an optional single value, optional min and
 * max bounds and an optional unit.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.NumberScaleTypeSerializer

/**
 * Only the type field is required, and it is encoded by NumberScaleTypeSerializer.
 */
@Serializable
@Keep
data class NumberScaleDto(
    @Serializable(NumberScaleTypeSerializer::class)
    var type: ENumberScaleType,
    var value: Double? = null,
    var betweenMin: Double? = null,
    var betweenMax: Double? = null,
    var unit: String? = null,
)
