/*
 * Carries four optional fee and commission amounts as a serializable data object.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so missing keys still decode.
 */
@Serializable
@Keep
data class FeesApplicationConfigDto(
    var partnerFees: Double? = null,
    var providerFees: Double? = null,
    var annualProviderFees: Double? = null,
    var commission: Double? = null,
)
