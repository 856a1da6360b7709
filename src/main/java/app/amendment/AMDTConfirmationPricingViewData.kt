/*
 * Holds a price, a monthly-billing flag and a plurals resource ID for a hint.
 */
package app.amendment

import androidx.annotation.PluralsRes

data class PricingViewData(
    val price: Double,
    val isPaidMonthly: Boolean,
    @PluralsRes val regulationHint: Int,
)
