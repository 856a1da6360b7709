/*
 * Models how far a vehicle has been resolved: Empty, Partial with a description and the options
 * still needed, or Complete with a known vehicle.
 */
package licenseplate.view

import vehicle.registration.Vehicle
import vehicle.registration.VehicleOptionType

sealed class VehicleState(
    val vehicle: Vehicle?,
    open val description: String?,
    open val needs: List<VehicleOptionType>
) {
    /**
     * Has no vehicle, no description and an empty needs list.
     */
    object Empty : VehicleState(null, null, emptyList())

    data class Partial(
        override val needs: List<VehicleOptionType>,
        override val description: String
    ) : VehicleState(null, description, needs)

    /**
     * Passes mVehicle up as the base vehicle, so among these cases only Complete has a non-null
     * vehicle.
     */
    data class Complete(
        val mVehicle: Vehicle,
        override val needs: List<VehicleOptionType>,
        override val description: String
    ) : VehicleState(mVehicle, description, needs)
}
