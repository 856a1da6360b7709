/*
 * Holds the chosen offer, its label, its prices and its mileage band; each price may be absent.
 */
package newoffer

data class NewOfferPageTrackingState(
    val selectedOffer: String,
    val selectedOfferLabel: String,
    val monthlyPrice: Double?,
    val yearlyPrice: Double?,
    val lowMileageDriverValue: AnnualMileageBand?
)
