/*
 * Maps a vehicle builder to manual vehicle view data. Each map call builds the vehicle state once
 * and pairs it with a fixed formula selection title resource.
 */
package app.vehicle4

import app.vehicle.manual.ManualVehicleMapper
import app.vehicle.manual.QManualVehicleViewData as ManualVehicleViewData
import app.vehicle.manual.VehicleBuilder
import fr.melrovik.app.R

object VehicleFormFactory: ManualVehicleMapper {
    override fun map(vehicleBuilder: VehicleBuilder): ManualVehicleViewData {
        val vehicleState = vehicleBuilder.build()
        return ManualVehicleViewData(
                title = R.string.amendment_car_search_formula_selection,
                vehicleState = vehicleState
        )
    }
}
