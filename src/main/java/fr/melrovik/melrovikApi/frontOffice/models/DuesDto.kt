/*
 * Serializable holder of a price, its initial price and a saving, whose percentage may be absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DuesDto(
  var price: Double,
  var initialPrice: Double,
  var costSaving: Double,
  var costSavingPercentage: Double? = null
)
