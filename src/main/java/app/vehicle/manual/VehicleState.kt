/*
 * Models a vehicle selection as either Complete, which has a non-null vehicle, or Partial, which
 * has none; both carry a list of option types in needs.
 */
package app.vehicle.manual

import vehicle.registration.Vehicle
import vehicle.registration.VehicleOptionType

sealed class VehicleState(val vehicle: Vehicle?, private val initialNeeds: List<VehicleOptionType>) {

    abstract val needs: List<VehicleOptionType>

    data class Complete(
        private val mVehicle: Vehicle,
        override val needs: List<VehicleOptionType>
    ) : VehicleState(mVehicle, needs)

    /**
     * Partial passes null to the base, so vehicle is null only for Partial.
     */
    data class Partial(override val needs: List<VehicleOptionType>) :
        VehicleState(null, needs)
}
