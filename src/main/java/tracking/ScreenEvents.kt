package tracking

import app.tracking2.TrackerView

/**
 * Screen views of the school insurance (MelvaVel) presentation.
 */
object ScreenEvents {
    fun melvaVelPresentation() = TrackerView("melvaVelPresentation", legacy = false)
}
