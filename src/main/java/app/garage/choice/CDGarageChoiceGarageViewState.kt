/*
 * Carries a garage's nullable name and city, plus approval and incompatibility flags.
 */
package app.garage.choice

data class GarageChoiceViewState(
    val name: String?,
    val city: String?,
    val isApproved: Boolean,
    val isIncompatible: Boolean?
)
