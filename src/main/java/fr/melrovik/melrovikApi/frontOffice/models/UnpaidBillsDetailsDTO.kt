/*
 * Serializable unpaid-bill record with id, date, fees and amount; reason is optional and defaults
 * to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UnpaidBillsDetailsDTO(
	var id: String,
	var date: String,
	var feesAmount: Double,
	var amount: Double,
	var reason: String? = null
)
