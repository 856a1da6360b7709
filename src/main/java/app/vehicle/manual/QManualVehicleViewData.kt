/*
 * Pairs a title string resource id with the vehicle state to display.
 */
package app.vehicle.manual

import androidx.annotation.StringRes

data class QManualVehicleViewData(
    @StringRes val title: Int,
    val vehicleState: VehicleState
)
