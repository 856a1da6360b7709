/*
 * Carries an optional tracking event for a choice click, absent by default.
 */
package app.address.form

import analytics.TrackingEvent

data class AddressFormContext(
    val choiceTrackerClick: TrackingEvent? = null
)
