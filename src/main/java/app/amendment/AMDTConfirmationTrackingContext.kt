/*
 * Bundles a tracker view with its click events; the information click defaults to null.
 */
package app.amendment

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

data class AMDTConfirmationTrackingContext(
    val trackerView: TrackerView,
    val mainButtonClick: ClickEvent,
    val informationClick: ClickEvent? = null
)
