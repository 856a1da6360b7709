/*
 * Pairs a simplified claim nature, written and read through SimplifiedClaimNatureSerializer
 * instead of its default serializer, with an Int count of claims.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.SimplifiedClaimNatureSerializer

@Serializable
@Keep
data class ClaimsCountDto(
    @Serializable(with = SimplifiedClaimNatureSerializer::class)
    var nature: ESimplifiedClaimNature,
    var count: Int,
)
