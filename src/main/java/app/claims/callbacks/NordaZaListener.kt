/*
 * Callback for an unavailability flow, told when it starts and when a kind is selected.
 */
package app.claims.callbacks

import unavailability.UnavailabilityKind
import app.views.unavailability.UnavailabilityBaseViewModel

interface NordaZaListener {
    fun onStarted(from: UnavailabilityBaseViewModel)
    fun onTypeSelected(from: UnavailabilityBaseViewModel, type: UnavailabilityKind)
}
