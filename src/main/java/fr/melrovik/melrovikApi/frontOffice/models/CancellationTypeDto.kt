/*
 * Wraps a single front-office cancellation type so that its value is serialized through
 * FrontCancellationTypeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.FrontCancellationTypeSerializer

@Keep
@Serializable
data class CancellationTypeDto(
    @Serializable(with = FrontCancellationTypeSerializer::class) var type: EFrontCancellationType
)
