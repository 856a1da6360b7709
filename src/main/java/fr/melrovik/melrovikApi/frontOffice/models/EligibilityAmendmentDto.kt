/*
 * Response holding one mutable status that is read and written through
 * EligibilityAmendmentStatusSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EligibilityAmendmentStatusSerializer

@Serializable
@Keep
data class EligibilityAmendmentDto (

    @Serializable(with = EligibilityAmendmentStatusSerializer::class)
    var status: EEligibilityAmendmentStatus,
)
