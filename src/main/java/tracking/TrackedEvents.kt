package tracking

import analytics.TrackingEvent
import app.tracking2.TrackerView

/** The home page's article pager events: the page shown and a touch on the pager. */
object TrackedEvents {
    fun pageIndexEvent(): TrackingEvent = TrackerView.HOME_NEWS_PAGER

    fun pagerInteractionEvent(): TrackingEvent =
        TrackerView("home_newsPagerInteraction", TrackerView.ButtonSpec.PagerDisplay(TrackerView.HOME), legacy = false)
}
