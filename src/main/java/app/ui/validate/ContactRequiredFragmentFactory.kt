/*
 * Builds the confirmation fragment and gives it a wrapping EventHandler instead of the given
 * tracker. The wrapper passes name and error reports straight through. Each track call gets an
 * Origin string parameter, taken from the auth flow step, added after the caller's own arguments.
 */
package app.ui.validate

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AuthFlowStep
import renrilix.flow.RenriLixCoordinator

object ContactRequiredFragmentFactory {
    fun createFragment(
        origin: AuthFlowStep,
        navigation: RenriLixCoordinator,
        tracker: EventHandler
    ): QuoteContactRequiredConfirmationFragment {
        return QuoteContactRequiredConfirmationFragment.create(
            navigation = (navigation),
            // Adds the origin to every tracked event
            tracker = object : EventHandler {
                override val name: String? = tracker.name

                override fun onError(exception: Throwable) {
                    tracker.onError(exception)
                }

                // The vararg array is copied into a mutable list so Origin can be appended, then
                // spread back into the call. For example, track(e, a, b) reaches the wrapped
                // tracker as track(e, a, b, Origin).
                override fun track(event: TrackingEvent, vararg arguments: AnalyticsParam) {
                    tracker.track(
                        event = event,
                        arguments = *arguments
                            .toMutableList()
                            .apply {
                                add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Origin, origin.value))
                            }
                            .toTypedArray()
                    )
                }
            }
        )
    }
}
