/*
 * Declares the actions a variability editing screen can send: toggling a coverage or choosing its
 * value, observing the edit state per lifecycle owner, and continuing or going back.
 */
package variability2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.insurance3.Coverage
import offer.variability.OfferVariabilityEditViewState

interface VariabilityActions {
    fun setVariabilityEnabled(variabilityType: Coverage, isOn: Boolean)
    fun selectVariabilityValue(variabilityType: Coverage, index: Int)
    fun observe(owner: LifecycleOwner, observer: Observer<in OfferVariabilityEditViewState>)
    fun unobserve(owner: LifecycleOwner)
    fun onContinue()
    fun onBack()
}
