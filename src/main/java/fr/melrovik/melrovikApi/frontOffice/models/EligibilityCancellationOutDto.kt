/*
 * Cancellation eligibility result carrying a single mutable status, serialized with
 * EligibilityCancellationStatusTypeSerializer on both the field and the enum.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EligibilityCancellationStatusTypeSerializer

@Serializable
@Keep
data class EligibilityCancellationOutDto (

    @Serializable(with = EligibilityCancellationStatusTypeSerializer::class)
    var status: EligibilityCancellationStatusType
)
