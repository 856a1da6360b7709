/*
 * Carries a list of cancellation request exclusions. Each element, not the list as a whole, is
 * encoded and decoded through CancellationRequestExclusionSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.CancellationRequestExclusionSerializer

@Keep
@Serializable
data class CancellationRequestExclusionDto (
    var exclusion: List<@Serializable(with = CancellationRequestExclusionSerializer::class) ECancellationRequestExclusion>
)
