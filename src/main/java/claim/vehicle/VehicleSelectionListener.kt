/*
 * Callback contract through which a vehicle list reports a chosen vehicle or dismissal.
 */
package claim.vehicle

import cc.vehicles.VehiclesViewModelBase

interface VehicleSelectionListener {
    fun onGoodVehicleSelected(
        goodId: String,
        vehicleId: String,
        from: VehiclesViewModelBase
    )

    fun onDismissed(
        from: VehiclesViewModelBase
    )
}
