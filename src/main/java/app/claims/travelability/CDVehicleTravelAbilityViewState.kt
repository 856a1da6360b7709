/*
 * Loading flag plus the assistance contact to show, if any.
 */
package app.claims.travelability

data class CDVehicleTravelAbilityViewState(val isLoading: Boolean, val assistanceData: VehicleAssistanceContact?)
