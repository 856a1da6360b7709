// Stand-in for the Didomi SDK's event listener (io.didomi.sdk:android, not served by Maven Central):
// the stand-in SDK calls consentChanged when a consent change is committed.
package io.didomi.sdk.events

open class EventListener {

    open fun consentChanged(event: ConsentChangedEvent) {
    }
}

/** A change of the user's consents; the new status is the SDK's current user status. */
class ConsentChangedEvent
