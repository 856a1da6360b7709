/*
 * Holds one piece of deal information for JSON exchange as a type paired with a Long value.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.DealInformationTypeSerializer

/**
 * The type field is encoded through DealInformationTypeSerializer rather than the default enum
 * form.
 */
@Serializable
@Keep
data class DealInformationOutDto(
    @SerialName("type")
    @Serializable(with = DealInformationTypeSerializer::class)
    var type: EDealInformationType,
    @SerialName("value")
    var value: Long,
)
