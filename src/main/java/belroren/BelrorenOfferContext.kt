/*
 * Immutable record of one offer's contract and offer ids, its yearly and monthly prices, and its
 * start and end dates.
 */
package belroren

import java.util.Date

data class BelrorenOfferContext(
    val contractId: String,
    val offerId: String,

    val yearlyPrice: Double,
    val monthlyPrice: Double,

    val startDate: Date,
    val endDate: Date
)
