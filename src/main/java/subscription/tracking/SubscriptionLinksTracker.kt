/*
 * Sends click analytics for the one subscription link chosen at construction, through the
 * EventHandler.
 */
package subscription.tracking

import analytics.EventHandler
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

class SubscriptionLinksTracker(
    private val tracker: EventHandler,
    private val view: SubscriptionLink,
) {

    /**
     * Sends the ClickEvent mapped from view rather than a fixed event; for example
     * SubscriptionContract yields EVENT_062.
     */
    fun trackTermsOfUseClick() {
        tracker.track(
            event = view.getTrackingEvent(),
        )
    }

    /**
     * Sends the tracking view that TrackerView.FACTORY builds for view, instead of a ClickEvent.
     */
    fun trackContractClick() {
        tracker.track(
            event = view.getTrackingParams(),
        )
    }

    enum class SubscriptionLink {
        SubscriptionTermsOfUse,
        SubscriptionContract,
        ;

        fun getTrackingEvent(): ClickEvent = when (this) {
            SubscriptionTermsOfUse -> ClickEvent.EVENT_109
            SubscriptionContract -> ClickEvent.EVENT_062
        }

        fun getTrackingParams() = when (this) {
            SubscriptionTermsOfUse -> TrackerView.FACTORY.subscriptionTermsOfUse()
            SubscriptionContract -> TrackerView.FACTORY.subscriptionContract()
        }
    }
}
