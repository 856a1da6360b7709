/*
 * Contract for a title screen: supplies an integer title, back navigation, and lifecycle-bound
 * observation of help view state.
 */
package offer.title

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.offer.variability.OfferVariabilityHelpViewState

interface TitleObservable {
    fun getTitle(): Int
    fun navigateBack()
    fun observe(owner: LifecycleOwner, observer: Observer<in OfferVariabilityHelpViewState>)
    fun removeObserver(owner: LifecycleOwner)
}
