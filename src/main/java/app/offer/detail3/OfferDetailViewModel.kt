package app.offer.detail3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import coroutines.CoroutineContextProvider
import app.loading.ResultCallback.LoadingState
import app.loading.ResultCallback
import app.offer.detail.OfferDetailViewData
import app.promo.listener.SourceListener
import app.state.UiState
import kotlinx.coroutines.launch
import offerdetail.OfferDetailRepository
import offerdetail2.OfferDetailViewState.OfferDetailMode
import offerdetail2.OfferDetailViewState

/**
 * Keeps the offer detail state in currentState and mirrors it into LiveData for observers. Every
 * change passes through updateState, which copies the current state, applies each UiState argument
 * and posts the result: Update sets a value, Cleared resets it, and anything else leaves it
 * unchanged. selectOffer and loadGuaranties are the callers of updateState. observe pushes the
 * current state before attaching the observer.
 */
class OfferDetailViewModel(private val navigation: SourceListener?,
                           private val repository: OfferDetailRepository,
                           private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider())
    : BaseOfferDetailViewModel() {

    private val state = MutableLiveData<OfferDetailViewState>()
    private val lazyState = lazy { createInitialState() }
    /**
     * This works even though initialState is declared below, because it is a getter over
     * lazyState, which is already set on the line above. repository.guaranties is therefore read
     * during construction.
     */
    private var currentState: OfferDetailViewState = initialState

    private val initialState: OfferDetailViewState
        get() = lazyState.value

    private fun createInitialState(): OfferDetailViewState {
        return OfferDetailViewState(state = OfferDetailMode.Setup,
                viewData = repository.guaranties)
    }

    /**
     * currentState changes at once, so title and selectedOfferName see the new value before
     * postValue delivers it on the main thread.
     */
    private fun setState(value: OfferDetailViewState) {
        currentState = value
        state.postValue(value)
    }

    @Synchronized
    private fun updateState(state: UiState<OfferDetailMode>,
                            selectedOffer: UiState<String>,
                            viewData: UiState<OfferDetailViewData>) {
        val t = currentState
        // l gets its own viewData object, so setting selectedOffer below does not change the
        // previous state's viewData.
        val l = t.copy(viewData = t.viewData.copy())
        when (state) {
            is UiState.Update -> l.state = state.data
            is UiState.Cleared -> l.state = OfferDetailMode.Setup
            else -> {}
        }
        // viewData is applied before selectedOffer, so a selection made in the same call lands on
        // the new viewData.
        when (viewData) {
            is UiState.Update -> l.viewData = viewData.data
            // ignore other states
            else -> {}
        }
        when (selectedOffer) {
            is UiState.Update -> {
                l.viewData.selectedOffer = selectedOffer.data
            }
            is UiState.Cleared -> l.viewData.selectedOffer = repository.guaranties.selectedOffer
            // ignore other states
            else -> {}
        }
        setState(l)
    }

    override fun selectOffer(selectOffer: String) {
        // The mode changes to Update and the offer is set, while viewData stays as it is.
        updateState(state = UiState.Update(OfferDetailMode.Update),
                selectedOffer = UiState.Update(selectOffer),
                viewData = UiState.Initial())
    }

    override fun navigateBack() {
        navigation?.onChanged(this)
    }

    override fun consumeTechnicalError(completion: (() -> Unit)?) {
        // completion runs only while the repository flag is set, and the flag is then cleared, so
        // a second call does nothing.
        if (repository.isMobileSelected) {
            completion?.invoke()
            repository.setMobileAsSelected(false)
        }
    }

    /**
     * The title is the selected offer value itself, not a card title.
     */
    override val title: String
        get() {
            return currentState.viewData.selectedOffer
        }

    override val selectedOfferName: String?
        get() {
            val offer = currentState.viewData.selectedOffer
            // For example, if selectedOffer is "b" and the cards have ids "a" and "b", this
            // returns card b's title. With no matching card it returns null.
            return currentState.viewData.headerViewData.cards.find { it.id == offer }?.title
        }

    override fun loadGuaranties(completion: ResultCallback<Unit>?) {
        // Without remote guaranties nothing happens, and completion is never called.
        if (repository.hasRemoteGuaranties()) {
            completion?.onLoadingStateChanged(LoadingState.Begin)
            scope.launch(coroutineContextProvider.io()) {
                val update = repository.fetchGuaranties()
                // End is reported from the IO coroutine before the fetched data reaches the state.
                completion?.onLoadingStateChanged(LoadingState.End)
                updateState(UiState.Initial(), UiState.Initial(), UiState.Update(update))
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in OfferDetailViewState>) {
        // The when compares with equals, so setValue runs only when the LiveData value differs
        // from currentState. setValue must be called on the main thread.
        when (state.value) {
            currentState -> {
                // Ignore
            }
            else -> state.setValue(currentState)
        }
        state.observe(owner, observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        state.removeObservers(owner)
    }
}
