package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The fraud check's answer for a quote: exclusions found, and the payment methods still allowed.
 */
@Keep
@Serializable
data class CheckFraudRiskDto(
    var exclusions: List<ExclusionDto>? = null,
    var subscriptionRestrictions: List<QuoteSubscriptionRestrictionsDto>? = null,
)
