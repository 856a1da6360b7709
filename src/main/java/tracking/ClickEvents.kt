package tracking

import app.tracking2.ClickEvent.ClickCategory
import app.tracking2.ClickEvent

/**
 * Clicks on the school insurance (MelvaVel) presentation's two buttons, tracked on its screen view.
 */
object ClickEvents {
    fun melvaVelPrimaryClick() =
        ClickEvent(name = "melvaVelPrimaryClick", type = ClickCategory.Navigation, view = ScreenEvents.melvaVelPresentation())

    fun melvaVelSecondaryClick() =
        ClickEvent(name = "melvaVelSecondaryClick", type = ClickCategory.Navigation, view = ScreenEvents.melvaVelPresentation())
}
