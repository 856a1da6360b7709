/*
 * Callbacks that tell an implementer about errors, changes in user status and consent, updated
 * identity properties, and each tracked event with its argument list and legacy flag.
 */
package analytics

import app.housing2.AnalyticsParam
import app.housing2.UserIdentity
import consent2.ConsentType
import io.didomi.sdk.models.CurrentUserStatus

/**
 * Interface for listening to analytics events.
 */
public interface EventListener2 {
    public fun onError(exception: Throwable)

    public fun onUserStatusChanged(status: CurrentUserStatus)

    public fun onPropertiesChanged(properties: List<UserIdentity>)

    public fun onEventTracked(name: String, arguments: List<AnalyticsParam>, legacy: Boolean)

    public fun onConsentChanged(consent: ConsentType, enabled: Boolean)
}
