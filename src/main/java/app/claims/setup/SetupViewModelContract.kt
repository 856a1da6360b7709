/*
 * Declares what a setup screen uses to observe state and errors, trigger refresh and start, go
 * back or close, detach observers and release work when cleared.
 */
package app.claims.setup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import belroren.BelrorenOfferViewState

interface SetupViewModelContract {
    fun observeState(owner: LifecycleOwner, observer: Observer<in BelrorenOfferViewState>)
    fun observeErrors(owner: LifecycleOwner, observer: Observer<in Throwable>)
    fun refresh()
    fun start()
    fun goBack()
    fun close()
    fun removeObservers(owner: LifecycleOwner)
    fun onCleared()
}
