/*
 * setVehicles returns a VehicleBuilder, so calls can chain before build produces a VehicleState.
 */
package app.vehicle.manual

import vehicle.registration.Vehicle

interface VehicleBuilder {

    fun build(): VehicleState

    fun setVehicles(vehicles: List<Vehicle>): VehicleBuilder
}
