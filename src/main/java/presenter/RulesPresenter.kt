/*
 * Holds the rules screen state and publishes it, along with load errors, through LiveData. Every
 * change passes through applyState, which copies the current state, applies one instruction per
 * part and publishes the result. An Update instruction sets a part, and Cleared resets it to a
 * default. loadRules marks fetching, then subscribes to the repository's dalbeno stream on the io
 * scheduler and handles results on the main thread. View data is always built by mapping the
 * repository's contract together with a dalbeno.
 */
package presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import zallalix.DalbenoDomain
import app.helpers.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import dalbeno.DalbenoUiMapper
import app.contract.navigation.ContractNavigator
import app.dalbeno.contract.DalbenoContractDataSource
import app.state.UiState
import subscription.belroren.BelrorenDetailViewData
import subscription.belroren.BelrorenDetailViewState
import io.reactivex.rxjava3.schedulers.Schedulers

class RulesPresenter(
    private val navigation: ContractNavigator?,
    private val repository: DalbenoContractDataSource,
    private val context: Context
) : RulesPresenterContract {
    private val stateLiveData = MutableLiveData<BelrorenDetailViewState>()

    /**
     * Declared before currentState on purpose: currentState reads it during construction, so the
     * repository must already hold a dalbeno and contract when the presenter is built.
     */
    private val initialStateLazy = lazy { createInitialState() }
    private val initialState: BelrorenDetailViewState
        get() = initialStateLazy.value

    /**
     * This is the last state applied, and it is the source that applyState copies from.
     */
    private var currentState = initialState


    private val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Holds the load subscription; loadRules and removeObservers both clear it.
     */
    private val disposables = CompositeDisposable()

    /**
     * The first state is in Setup mode and already runs the fetching-start animation.
     */
    private fun createInitialState(): BelrorenDetailViewState {
        val dalbeno = repository.dalbeno
        return BelrorenDetailViewState(
                state = BelrorenDetailViewState.ScreenMode.Setup,
                animationState = BelrorenDetailViewState.AnimationState.Fetching(BelrorenDetailViewState.AnimationState.AnimationCommand.Start),
                viewData = DalbenoUiMapper().toUiModel(dalbeno, repository.contract, context)
        )
    }

    /**
     * Returns nothing despite its name. It applies Update mode, resets the animation to Ready, and
     * maps the emitted dalbeno into view data.
     */
    private fun createUpdatedState(dalbeno: DalbenoDomain) {
        applyState(
            screenMode = UiState.Update(BelrorenDetailViewState.ScreenMode.Update),
            animationState = UiState.Cleared(),
            viewData = UiState.Update(DalbenoUiMapper().toUiModel(dalbeno, repository.contract, context))
        )
    }

    /**
     * On failure the view data is rebuilt from the repository's current dalbeno, and the error
     * is reported separately.
     */
    private fun handleLoadError(e: Throwable) {
        // Treats the screen as loaded, resetting the animation to Ready.
        applyState(
            screenMode = UiState.Update(BelrorenDetailViewState.ScreenMode.Update),
            animationState = UiState.Cleared(),
            viewData = UiState.Cleared()
        )

        // postValue delivers the error asynchronously, after the state set above has already been
        // published.
        errorLiveData.postValue(e)
    }


    /**
     * currentState is updated first so observeState compares against the latest value; setValue
     * must run on the main thread.
     */
    private fun setState(value: BelrorenDetailViewState) {
        currentState = value
        stateLiveData.value = value
    }

    // Update applies the given value, Cleared resets the part to its default
    private fun applyState(
        screenMode: UiState<BelrorenDetailViewState.ScreenMode>,
        animationState: UiState<BelrorenDetailViewState.AnimationState>,
        viewData: UiState<BelrorenDetailViewData>
    ) {
        // Copies the state and its view data so the field changes below never touch the object
        // already published.
        val newState = currentState.copy(viewData = currentState.viewData.copy())
        if (screenMode is UiState.Update) {
            newState.state = screenMode.data
        } else if (screenMode is UiState.Cleared) {
            // Cleared defaults: the mode goes to Setup, the animation to Ready, and the view data
            // is remapped from the repository.
            newState.state = BelrorenDetailViewState.ScreenMode.Setup
        }
        if (animationState is UiState.Update) {
            newState.animationState = animationState.data
        } else if (animationState is UiState.Cleared) {
            newState.animationState = BelrorenDetailViewState.AnimationState.Ready
        }
        if (viewData is UiState.Update) {
            newState.viewData = viewData.data
        } else if (viewData is UiState.Cleared) {
            val dalbeno = repository.dalbeno
            newState.viewData = DalbenoUiMapper().toUiModel(dalbeno, repository.contract, context)
        }
        setState(newState)
    }

    override fun observeError(owner: LifecycleOwner, observer: Observer<in Throwable>) {
        errorLiveData.observe(owner, observer)
    }

    /**
     * Runs synchronously on the calling thread. The view data is remapped from the repository's
     * current dalbeno, so content stays visible while fetching.
     */
    override fun loadRules() {
        applyState(
            screenMode = UiState.Update(BelrorenDetailViewState.ScreenMode.Update),
            animationState = UiState.Update(BelrorenDetailViewState.AnimationState.Fetching(BelrorenDetailViewState.AnimationState.AnimationCommand.Start)),
            viewData = UiState.Cleared()
        )

        // Each call replaces the previous subscription in disposables.
        disposables.clear()
        // Each emission publishes a new state on the main thread. An error ends the stream, so
        // later updates need another loadRules call.
        repository.dalbenoObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::createUpdatedState, this::handleLoadError)
            .addTo(disposables)
    }

    override fun onStart() {
        // With no navigator, start and stop do nothing.
        navigation?.navigateToContract(repository.contractId, this)
    }

    override fun onStop() {
        navigation?.navigateFrom(this)
    }

    override fun observeState(owner: LifecycleOwner, observer: Observer<in BelrorenDetailViewState>) {
        // A fresh presenter has a null LiveData value, which differs from the initial state, so
        // that state is posted for new observers.
        if (stateLiveData.value != currentState) {
            stateLiveData.postValue(currentState)
        }

        stateLiveData.observe(owner, observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        stateLiveData.removeObservers(owner)
        errorLiveData.removeObservers(owner)
        // This also cancels any in-flight load.
        disposables.clear()
    }
}
