/*
 * Holds a cancellation decoded by kotlinx.serialization, its type mapped by
 * ECancellationTypeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ECancellationTypeSerializer

/**
 * Every field is nullable with a null default, so a missing key decodes to null rather than
 * failing.
 */
@Keep
@Serializable
data class CancellationDto(
    @Serializable(with = ECancellationTypeSerializer::class)
    var type: ECancellationType? = null,
    var createdAt: String? = null,
    var updateAt: String? = null,
    var id: String? = null,
    var actionId: String? = null
)
