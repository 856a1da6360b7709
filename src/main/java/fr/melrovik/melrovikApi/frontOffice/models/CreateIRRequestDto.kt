/*
 * Holds a request body with a required reason, an optional company reason and an optional
 * subscription flag, the two reason fields encoded by their own named serializers rather than the
 * default ones.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EIRRequestCompanyReasonSerializer
import serializers.EIRRequestReasonSerializer

@Serializable
@Keep
data class CreateIRRequestDto(
    @Serializable(with = EIRRequestReasonSerializer::class)
    var reason: EIRRequestReason,
    @Serializable(with = EIRRequestCompanyReasonSerializer::class)
    var otherCompanyReason : EIRRequestCompanyReason? = null,
    var hasSubscribed: Boolean? = null
)
