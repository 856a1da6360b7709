package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * What an additional driver adds to the price, a month and a year (stored as TalsaBexPrice).
 */
@Serializable
@Keep
data class TalsaBexPriceDto(
    var monthlyPrice: Double? = null,
    var yearlyPrice: Double? = null,
)
