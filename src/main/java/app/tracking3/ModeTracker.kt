/*
 * Wraps another EventHandler and appends a Mode param to every tracked event. The mode is worked
 * out at each call from network availability. Errors and the handler name are forwarded unchanged.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import app.housing2.SyncMode
import connectivity.ConnectivityLocalDataSource

/**
 * EventHandler decorator class that adds a mode query parameter
 */
class ModeTracker(private val tracker: EventHandler,
                  private val forceMode: SyncMode? = null,
                  private val connectivityLocalDataSource: ConnectivityLocalDataSource? = null) : EventHandler {

    private fun addModeArgument(arguments: List<AnalyticsParam>): List<AnalyticsParam> {
        val all = arguments.toMutableList()
        // Without an available network the mode is always "offline"
        val mode = if (connectivityLocalDataSource?.isNetworkAvailable() == true)
            forceMode ?: SyncMode.Default else SyncMode.Offline
        // The mode is appended after the caller's arguments.
        all.add(StringParam(AnalyticsKey.Mode, mode.value))
        return all
    }

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }

    override val name: String?
        get() = tracker.name

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val enhancedArguments = addModeArgument(arguments.toList())
        tracker.track(item, *enhancedArguments.toTypedArray())
    }

}
