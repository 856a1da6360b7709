/*
 * Serializable price amounts: monthly, yearly, their initial values, and fees.
 */
package fr.melrovik.database.business.price.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Amounts default to 0.0 and the saving percentage to null, so absent keys still decode.
 */
@Serializable
@Keep
data class PricesEntity(
    val monthly: Double = 0.0,
    val initialMonthly: Double = 0.0,
    val yearly: Double = 0.0,
    val initialYearly: Double = 0.0,
    val fees: Double = 0.0,
    val yearlyCostSavingPercentage: Double? = null
)
