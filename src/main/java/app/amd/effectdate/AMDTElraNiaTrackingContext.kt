package app.amd.effectdate

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

/**
 * Context which provides TrackerView and button trackers for AMD EffectDate
 *
 * @param trackerView TrackerView of amd effect date screen
 * @param addCalendarTrackerClick EventTracker of add calendar button in amd effect date screen
 * @param newQuoteTrackerClick EventTracker of new quote button in amd effect date screen
 * @param understandTrackerClick EventTracker of understand button in amd effect date screen
 *
 */
data class AMDTElraNiaTrackingContext(
    val trackerView: TrackerView = TrackerView.trackerView(),
    val addCalendarTrackerClick: ClickEvent = ClickEvent.defaultAddCalendarClick(),
    val newQuoteTrackerClick: ClickEvent? = ClickEvent.defaultNewQuoteClick(),
    val understandTrackerClick: ClickEvent = ClickEvent.defaultUnderstandClick()
)
