/*
 * Result of applying a deal; success is required, while the eligibility error and details default
 * to null and may be absent when decoded.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ValidateDealOutStatusSerializer

@Serializable
@Keep
data class ApplyDealOutDto(
    var success: Boolean,
    @Serializable(ValidateDealOutStatusSerializer::class)
    var eligibilityError:  EValidateDealOutStatus? = null,
    var details: DealInformationOutDto? = null
)
