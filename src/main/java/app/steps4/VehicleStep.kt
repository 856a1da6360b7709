/*
 * Vehicle flow steps, each bound to the tracker page reported for it.
 */
package app.steps4

import app.tracking2.TrackerView

sealed class VehicleStep(val trackerView: TrackerView) {
    object Registration: VehicleStep(TrackerView.FACTORY.getRegistrationPage())
    object Insurance: VehicleStep(TrackerView.FACTORY.getInsurancePage())
    object Inspection: VehicleStep(TrackerView.FACTORY.getInspectionPage())
    /**
     * A data class because it carries an optional plate; it reuses the inspection page, so both
     * steps report the same view.
     */
    data class ManualVehicle(val licensePlate: String? = null) : VehicleStep(TrackerView.FACTORY.getInspectionPage())
    object Summary: VehicleStep(TrackerView.FACTORY.getSummaryPage())
    object Owner: VehicleStep(TrackerView.FACTORY.getOwnerPage())
}
