/*
 * Wraps view data with error and loading flags, both false by default.
 */
package app.vehicle.manual

data class QManualVehicleViewState(
    val viewData: QManualVehicleViewData,
    val technicalError: Boolean = false,
    val loading: Boolean = false
)
