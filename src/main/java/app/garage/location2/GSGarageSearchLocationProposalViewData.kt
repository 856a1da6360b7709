/*
 * One proposed garage search location, tagged by its address type.
 */
package app.garage.location2

public data class GSGarageSearchLocationProposalViewData(
    val type: GarageAddressType,
    val address: String?,
    val zipCode: String?,
    val city: String?,
)
