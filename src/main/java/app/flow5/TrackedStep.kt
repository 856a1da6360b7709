package app.flow5

import app.tracking2.TrackerView

/**
 * A step of the flow, along with the [TrackerView] used to track it.
 */
sealed class TrackedStep(val trackerView: TrackerView) {
    /**
     * Each object builds its TrackerView once, on first access, and reuses it afterwards.
     */
    internal object ParkingStep : TrackedStep(TrackerView.FACTORY.parkingStepView())

    internal object VehicleStep : TrackedStep(TrackerView.FACTORY.vehicleStepView())

    /**
     * Detail step that is added depending on the parking type.
     */
    internal data class ParkingTypeDetail(private val _trackerView: TrackerView) :
        TrackedStep(_trackerView)

    internal object ContractStep : TrackedStep(TrackerView.FACTORY.contractStepView())
}
