/*
 * Holds the cancellation type, encoded by its own serializer, and an optional cancellation date
 * string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.FrontCancellationTypeSerializer

/**
 * cancellationDate defaults to null, so input without it still decodes.
 */
@Serializable
@Keep
data class CreateCancellationDto(
    @Serializable(with = FrontCancellationTypeSerializer::class)
    var type: EFrontCancellationType,
    var cancellationDate: String? = null
)
