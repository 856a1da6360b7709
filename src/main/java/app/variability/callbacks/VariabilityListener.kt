/*
 * Receives variability changes, either as a bare notification or with the full updated list of
 * editable variabilities.
 */
package app.variability.callbacks

import offer.variability.OfferVariabilityEditable
import variability2.VariabilityActions

interface VariabilityListener {

    fun onVariabilityChanged(from: VariabilityActions)

    fun onVariabilitiesUpdated(variabilities: List<OfferVariabilityEditable>, from: VariabilityActions)
}
