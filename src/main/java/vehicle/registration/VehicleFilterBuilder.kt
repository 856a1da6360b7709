/*
 * Builder that takes a list of vehicles and produces a VehicleState.
 */
package vehicle.registration

import licenseplate.view.VehicleState

interface VehicleFilterBuilder {
    fun withVehicles(vehicles: List<Vehicle>): VehicleFilterBuilder
    fun build(): VehicleState
}
