/*
 * Implements TitleObservable by reading title and state from a repository and publishing a single
 * view state through LiveData to lifecycle-bound observers.
 */
package offer.title

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.offer.variability.OfferVariabilityHelpViewState
import app.quote.listener.QuoteListener
import title.TitleRepository

class TitleObservableImpl(private val navigation: QuoteListener?, private val repository: TitleRepository) :
    TitleObservable {

    private val titleLiveData = MutableLiveData<OfferVariabilityHelpViewState>()

    private val lazyTitleState = lazy { createTitleState() }

    /**
     * Must stay below lazyTitleState, because property initializers run in declaration order and
     * reading the lazy before it is assigned would fail; repository.state is read once, here.
     */
    private var currentTitleState: OfferVariabilityHelpViewState = getTitleState()

    private fun getTitleState() = lazyTitleState.value

    private fun TitleObservableImpl.createTitleState(): OfferVariabilityHelpViewState =
        OfferVariabilityHelpViewState(repository.state)

    override fun observe(owner: LifecycleOwner, observer: Observer<in OfferVariabilityHelpViewState>) {
        // Assigning only when the value differs means re-observing does not reset the value, while
        // each new observer still receives the current value once it is active.
        if (titleLiveData.value != currentTitleState) titleLiveData.value = currentTitleState
        titleLiveData.observe(owner, observer)
    }

    override fun removeObserver(owner: LifecycleOwner) {
        titleLiveData.removeObservers(owner)
    }

    override fun getTitle() = repository.title

    override fun navigateBack() {
        // Hands this instance to the listener, and does nothing when no listener was supplied.
        navigation?.onChanged(this)
    }


}
