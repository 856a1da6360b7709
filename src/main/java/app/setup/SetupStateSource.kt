/*
 * Contract for a setup presenter: three navigation actions, lifecycle-aware observation of
 * FAQViewState, and removal of an owner's observers.
 */
package app.setup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.faq2.FAQViewState as FaqViewState

interface SetupStateSource {
    fun navigateForward()
    fun navigateBack()
    fun navigateHome()
    fun observe(owner: LifecycleOwner, observer: Observer<in FaqViewState>)
    fun removeObserver(owner: LifecycleOwner)
}
