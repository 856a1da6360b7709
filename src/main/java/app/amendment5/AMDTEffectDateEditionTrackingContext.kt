/*
 * Holds the tracking view and click event for the effect date screen, plus optional dialog ones
 * that default to null.
 */
package app.amendment5

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

data class AMDTEffectDateEditionTrackingContext(
    val trackerView: TrackerView?,
    val nextTrackerClick: ClickEvent?,
    val dialogTrackerView: TrackerView? = null,
    val dialogOkTrackerClick: ClickEvent? = null,
)
