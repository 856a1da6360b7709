/*
 * Holds a cancellation request decoded by kotlinx.serialization, its type mapped by
 * FrontCancellationTypeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.FrontCancellationTypeSerializer

/**
 * type, _id, createdAt and updatedAt have no default, so decoding fails if any is absent, while
 * cancellationDate, rating and comment fall back to null.
 */
@Keep
@Serializable
data class CancellationRequestDto(
    @Serializable(with = FrontCancellationTypeSerializer::class)
    var type: EFrontCancellationType,
    var _id: String, // id de la cancellation
    var createdAt: String,
    var updatedAt: String,
    var cancellationDate: String? = null,
    var rating: Int? = null,
    var comment: String? = null
)
