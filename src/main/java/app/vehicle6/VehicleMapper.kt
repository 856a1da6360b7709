/*
 * Maps a vehicle builder into manual vehicle view data with a fixed manual-vehicle title, calling
 * build() on every map call.
 */
package app.vehicle6

import app.vehicle.manual.ManualVehicleMapper
import app.vehicle.manual.QManualVehicleViewData as ManualVehicleViewData
import app.vehicle.manual.VehicleBuilder
import fr.melrovik.app.R

object VehicleMapper : ManualVehicleMapper {

    override fun map(vehicleBuilder: VehicleBuilder): ManualVehicleViewData {
        return ManualVehicleViewData(
            title = R.string.title_vehicle_manual,
            vehicleState = vehicleBuilder.build()
        )
    }
}
