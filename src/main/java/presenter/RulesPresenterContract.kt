/*
 * Declares the rules presenter's surface: observing state and errors per lifecycle owner, loading
 * rules, start and stop hooks, and detaching observers.
 */
package presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import subscription.belroren.BelrorenDetailViewState

interface RulesPresenterContract {
    fun observeError(owner: LifecycleOwner, observer: Observer<in Throwable>)
    fun loadRules()
    fun onStart()
    fun onStop()
    fun observeState(owner: LifecycleOwner, observer: Observer<in BelrorenDetailViewState>)
    fun removeObservers(owner: LifecycleOwner)
}
