package belteVel

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

/**
 * Every field defaults to null, so SBelteVelEditionContext() builds a context with no
 * tracker values.
 */
data class SBelteVelEditionContext(
    val trackerView: TrackerView? = null,
    val validateTrackerClick: ClickEvent? = null,
    val cancelTrackerClick: ClickEvent? = null,
    val closeTrackerClick: ClickEvent? = null,
)
