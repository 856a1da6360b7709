/*
 * Wraps an analytics EventHandler, forwarding generic calls unchanged and adding location events
 * that carry a key made from the zip code and the lowercased city. The last selected key is kept
 * in memory, so selection events fire only when the location changes, and click events report the
 * last selected location.
 */
package app.location.tracking

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import java.util.Locale

class LocationEventTracker(
    private val tracker: EventHandler,
    private val locationViewEvent: TrackerView,
    private val locationClickEvent: ClickEvent? = null,
    private val locationSelectedEvent: ClickEvent? = null
) : EventHandler {

    /**
     * Empty until the first selection, so a click tracked before any selection sends an empty
     * value.
     */
    private var lastLocationKey = ""

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }

    override val name: String?
        get() = tracker.name

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        tracker.track(item, *arguments)
    }

    fun trackLocationSelected(city: String, zipCode: String) {
        val lowercaseLocationName = city.lowercase(Locale.ROOT)
        // For example, city "Lyon" and zip code "69001" give the key "69001_lyon".
        val newLocationKey = "${zipCode}_${lowercaseLocationName}"
        // skip tracking when the selected location did not change
        if (newLocationKey == lastLocationKey) {
            return
        }
        // Updated even when no selection event is configured, so later clicks and duplicate checks
        // still see the new location.
        lastLocationKey = newLocationKey
        locationSelectedEvent?.let {
            tracker.track(it.withValue(newLocationKey))
        }
    }

    fun trackLocationClick() {
        locationClickEvent?.let {
            tracker.track(it.withValue(lastLocationKey))
        }
    }

    fun trackLocationView() {
        tracker.track(locationViewEvent)
    }

}
