/*
 * Contract for a named sink that receives tracked events with extra parameters, and errors.
 */
package analytics

import app.housing2.AnalyticsParam

public interface EventHandler {
    public fun onError(exception: Throwable)

    public val name: String?

    public fun track(event: TrackingEvent, vararg arguments: AnalyticsParam)
}
