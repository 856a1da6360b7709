/*
 * Builds a WeatherAlertFragment whose view model is a new ScreenRouter wrapping the given step
 * listener, and passes the tracker through unchanged.
 */
package app.claims.vehicle

import analytics.EventHandler
import app.feature.emptystate.WeatherAlertFragment
import app.steps3.StepListener
import navigation.routing.ScreenRouter

internal object VehicleTravelFactory {
    fun create(
        navigation: StepListener,
        tracker: EventHandler
    ): WeatherAlertFragment {
        val screenRouter = ScreenRouter(navigation)

        return WeatherAlertFragment.newInstance(
            viewModel = screenRouter,
            tracker = tracker,
        )
    }
}
