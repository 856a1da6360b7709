/*
 * Holds the payment methods allowed for a quote subscription, serialized with kotlinx
 * serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class QuoteSubscriptionRestrictionsDto(
    var allowedPaymentMethods: List<EAllowedPaymentMethod>? = null
)
