/*
 * Bundles an address, its mapped garages, an optional action and display flags.
 */
package talmelin

/**
 * All flags default to false and actionType to null.
 */
data class GSTalmeLinViewData(
    val address: String,
    val town: String,
    val zipCode: String,
    val garages: List<GSTalmeLinItemViewData>,
    val actionType: GarageActionType? = null,
    val isLoading: Boolean = false,
    val garagesFetchOnce: Boolean = false,
    val showNonPartnerConsequencesDialog: Boolean = false
)
