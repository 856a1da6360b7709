/*
 * Pairs a vehicle type with a loading flag that defaults to false.
 */
package app.vehicle.search2

data class QVehicleSearchingMethodViewState(
    val loading: Boolean = false,
    val type: VehicleType
)
