/*
 * Carries the chosen band, the bands to choose from and a nullable kilometer limit.
 */
package newoffer

data class NewOfferBodyLowMileageDriverViewData(
    val selected: AnnualMileageBand,
    val maxAnnualKilometers: Int?,
    val items: List<AnnualMileageBand>,
)
