/*
 * Contract for building license plate view data from a vehicle filter builder.
 */
package licenseplate.view

import vehicle.registration.VehicleFilterBuilder

interface ViewDataFactory {
    fun create(vehicleBuilder: VehicleFilterBuilder): QLicensePlateViewData
}
