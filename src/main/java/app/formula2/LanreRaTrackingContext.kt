/*
 * Bundles a tracker view and the click events to send, each defaulting to a factory call, so the
 * context can be built with no arguments.
 */
package app.formula2

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

/**
 * formulaDetailsChanged is a function, so its event is chosen on each call from the Boolean
 * through ClickEvent.fromFlag.
 */
data class LanreRaTrackingContext(
    val trackerView: TrackerView = TrackerView.FACTORY.defaultTrackerView(),
    val validateClickTracker: ClickEvent = ClickEvent.lanreRaValidateClick(),
    val formulaClick: ClickEvent = ClickEvent.lanreRaFormulaClick(),
    val formulaDetailsChanged: (Boolean) -> ClickEvent = {
        ClickEvent.fromFlag(it)
    },
    val formulaDocumentClick: ClickEvent = ClickEvent.lanreRaDocumentClick()
)
