/*
 * Bundles the tracker view and click event that the factory hands to the fragment for tracking.
 */
package app.quote.parkingtype

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

data class CParkingTypeTrackingContext(
    val trackerView: TrackerView,
    val parkingChoice: ClickEvent
)
