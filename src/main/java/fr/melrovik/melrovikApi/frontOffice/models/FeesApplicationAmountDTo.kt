/*
 * Holds optional fee amounts for partner, provider, annual provider and commission; every field
 * defaults to null, so an absent JSON key decodes as null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FeesApplicationAmountDTo(
    var partnerAmount: Double?=null,
    var providerAmount: Double? = null,
    var annualProviderAmount: Double? = null,
    var commission: Double? = null
)
