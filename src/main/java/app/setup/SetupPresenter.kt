/*
 * Supplies the setup stage's view state and forwards navigation requests to an optional listener.
 * The state is built from the repository at construction and reaches observers through a LiveData.
 * Each navigation method passes this presenter to a different listener callback and does nothing
 * when the listener is null.
 */
package app.setup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.faq2.FAQViewState as FaqViewState
import app.navigation.listeners.NavigationListener
import localdata.SourceProvider

internal class SetupPresenter(private val navigator: NavigationListener?, private val repository: SourceProvider) : SetupStateSource {
    private val stateLiveData = MutableLiveData<FaqViewState>()
    private val lazyState = lazy { FaqViewState(FaqViewState.Stage.Setup, repository.provide()) }
    /**
     * Reading value here forces the lazy initializer at construction, so repository.provide() runs
     * once, when the presenter is created.
     */
    private var state = lazyState.value

    override fun navigateForward() {
        navigator?.onExited(this)
    }

    override fun navigateBack() {
        navigator?.onReturned(this)
    }

    override fun navigateHome() {
        navigator?.onDeparted(this)
    }

    /**
     * The LiveData is filled on the first observe. After that, the value is set again only if it
     * no longer equals state, which avoids re-dispatching an equal value to observers that are
     * already registered.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in FaqViewState>) {
        if (stateLiveData.value != state) {
            stateLiveData.value = state
        }
        stateLiveData.observe(owner, observer)
    }

    /**
     * Removes every observer registered with this owner, not just one.
     */
    override fun removeObserver(owner: LifecycleOwner) {
        stateLiveData.removeObservers(owner)
    }
}
