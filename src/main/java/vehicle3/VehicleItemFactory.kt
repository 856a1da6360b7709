/*
 * Builds a VehicleState once from the given builder and wraps it as license-plate view data with a
 * fixed car-found title.
 */
package vehicle3

import licenseplate.view.QLicensePlateViewData as LicensePlateViewData
import licenseplate.view.VehicleState
import licenseplate.view.ViewDataFactory
import vehicle.registration.VehicleFilterBuilder
import fr.melrovik.app.R

object VehicleItemFactory : ViewDataFactory {
    /**
     * licensePlate gets the brand name, or null when the built state holds no vehicle.
     */
    override fun create(vehicleBuilder: VehicleFilterBuilder) =
        vehicleBuilder.build().let { vehicleState: VehicleState ->
            LicensePlateViewData(
                title = R.string.scan_license_label_car_found,
                licensePlate = vehicleState.vehicle?.brandName, vehicleState = vehicleState
            )
        }
}
