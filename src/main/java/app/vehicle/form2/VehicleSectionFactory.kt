/*
 * Builds license plate view data from a vehicle filter builder: the selection is built once, and
 * its vehicle's brand name, null when no vehicle is set, goes with the plate symbol label.
 */
package app.vehicle.form2

import licenseplate.view.QLicensePlateViewData as LicensePlateViewData
import licenseplate.view.ViewDataFactory
import vehicle.registration.VehicleFilterBuilder
import fr.melrovik.app.R

object VehicleSectionFactory : ViewDataFactory {

    override fun create(vehicleBuilder: VehicleFilterBuilder): LicensePlateViewData {
        val vehicleSelectedState = vehicleBuilder.build()
        return LicensePlateViewData(
            R.string.vehicle_license_plate_symbol,
            vehicleSelectedState.vehicle?.brandName,
            vehicleSelectedState
        )
    }
}
