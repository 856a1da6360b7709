/*
 * Builds the vehicle state from the given builder and wraps it, together with a fixed title
 * resource, in the view data for manual vehicle entry.
 */
package app.vehicle10

import app.vehicle.manual.ManualVehicleMapper
import app.vehicle.manual.QManualVehicleViewData as ManualVehicleViewData
import app.vehicle.manual.VehicleBuilder

internal object DefaultVehicleFactory : ManualVehicleMapper {

    override fun map(vehicleBuilder: VehicleBuilder) = vehicleBuilder.build().let { vehicleState ->
        ManualVehicleViewData(
            // string resource id of the title
            title = 2131955368,
            vehicleState = vehicleState
        )
    }
}
