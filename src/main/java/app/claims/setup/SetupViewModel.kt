/*
 * Drives a setup screen whose state combines a stage, an animation state and offer view data.
 * Every change goes through updateState, which copies the current state, applies per-field UiState
 * instructions and publishes the result through setState; errors go to a separate errorLiveData.
 * refresh and start run repository calls off the main thread and handle their results on it, and
 * all subscriptions sit in one CompositeDisposable that onCleared clears. navigation gets onEnter
 * after a successful start or on close, and onExit on goBack.
 */
package app.claims.setup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.contract.transition.TransitionListener
import app.helpers.addTo
import app.state.UiState
import belroren.BelrorenOfferViewData
import belroren.BelrorenOfferViewState
import belroren.BelrorenOfferViewState.SetupStage
import zenvolix.DalbenoSimulationRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class SetupViewModel(
    private val navigation: TransitionListener?,
    private val repository: DalbenoSimulationRepository,
) : SetupViewModelContract {
    private val stateLiveData = MutableLiveData<BelrorenOfferViewState>()
    /**
     * state reads this during construction, so the lazy block runs at once and takes
     * repository.simulation as it is at that moment.
     */
    private val lazyState: BelrorenOfferViewState by lazy {
        BelrorenOfferViewState(
            state = SetupStage.Setup,
            animationState = BelrorenOfferViewState.AnimationState.Estimation(BelrorenOfferViewState.AnimationState.RunState.Start),
            viewData = repository.simulation,
        )
    }
    /**
     * This is the source of truth. stateLiveData only mirrors it after setState or observeState.
     */
    private var state: BelrorenOfferViewState = lazyState
    private val errorLiveData = MutableLiveData<Throwable>()
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun observeState(owner: LifecycleOwner, observer: Observer<in BelrorenOfferViewState>) {
        // If the LiveData is empty or holds a different value, the current state is pushed first,
        // so a new observer receives it at once.
        if (stateLiveData.value != this.state) stateLiveData.setValue(this.state)
        stateLiveData.observe(owner, observer)
    }

    override fun observeErrors(owner: LifecycleOwner, observer: Observer<in Throwable>) {
        errorLiveData.observe(owner, observer)
    }

    /**
     * The stage becomes Update before fetching. On success the animation becomes Estimation(Stop) with
     * the new data. On failure it becomes Estimation(Error) and the throwable goes to errorLiveData.
     */
    override fun refresh() {
        updateState(
            setupState = UiState.Update(SetupStage.Update),
            animationState = UiState.Initial(),
            viewData = UiState.Initial(),
        )
        // Results arrive on the main thread, which the LiveData setValue calls in the handlers
        // require.
        repository.fetchSimulation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleRefreshSuccess, ::handleRefreshError)
            .addTo(disposables)
    }

    /**
     * This starts a Validation(Start) animation, then deletes the simulation. Success ends in
     * Validation(Stop) followed by onEnter, and failure ends in Validation(Error).
     */
    override fun start() {
        val newAnimationState = UiState.Update<BelrorenOfferViewState.AnimationState>(
            BelrorenOfferViewState.AnimationState.Validation(BelrorenOfferViewState.AnimationState.RunState.Start)
        )
        updateState(
            setupState = UiState.Initial(),
            animationState = newAnimationState,
            viewData = UiState.Initial(),
        )
        repository.deleteSimulation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::handleStopClicked,
                ::handleStartError,
            )
            .addTo(disposables)
    }

    /**
     * With no listener, the call returns Unit and does nothing.
     */
    override fun goBack() = navigation?.onExit(this) ?: Unit

    /**
     * close sends the same onEnter that a successful start sends, but it skips deleteSimulation
     * and any state change.
     */
    override fun close() = navigation?.onEnter(this) ?: Unit

    override fun removeObservers(owner: LifecycleOwner) {
        stateLiveData.removeObservers(owner)
        errorLiveData.removeObservers(owner)
    }

    override fun onCleared() {
        // clear disposes running subscriptions but keeps the container usable, so later refresh or
        // start calls are still tracked.
        disposables.clear()
    }

    // States

    private fun setState(state: BelrorenOfferViewState) {
        // The field is assigned before setValue, so observers that read back through this view
        // model see the new state.
        this.state = state
        stateLiveData.setValue(state)
    }

    /**
     * For each argument, Update sets that field and Cleared resets it to its default (Setup, Idle,
     * or an empty BelrorenOfferViewData). Any other value, such as Initial, keeps the current
     * field.
     */
    private fun updateState(
        setupState: UiState<SetupStage>,
        animationState: UiState<BelrorenOfferViewState.AnimationState>,
        viewData: UiState<BelrorenOfferViewData>,
    ) {
        // The view data is copied too, and the assignments below change only this copy, never the
        // object already published. For example, refresh passes Update(SetupStage.Update), Initial
        // and Initial, so only the stage changes.
        var state = this.state.copy(viewData = this.state.viewData.copy())
        when (setupState) {
            is UiState.Update -> state.state = setupState.data
            is UiState.Cleared -> state.state = SetupStage.Setup
            else -> Unit
        }
        when (animationState) {
            is UiState.Update -> state.animationState = animationState.data
            is UiState.Cleared -> state.animationState = BelrorenOfferViewState.AnimationState.Idle
            else -> Unit
        }
        when (viewData) {
            is UiState.Update -> state.viewData = viewData.data
            is UiState.Cleared -> state.viewData = BelrorenOfferViewData()
            else -> Unit
        }
        setState(state)
    }

    private fun handleStopClicked() {
        updateState(
            setupState = UiState.Initial(),
            animationState = UiState.Update(BelrorenOfferViewState.AnimationState.Validation(BelrorenOfferViewState.AnimationState.RunState.Stop)),
            viewData = UiState.Initial(),
        )
        // The listener is called only after Validation(Stop) is published, so observers see that
        // state first.
        navigation?.onEnter(this)
    }

    private fun handleStartError(throwable: Throwable) {
        val state = BelrorenOfferViewState.AnimationState.Validation(BelrorenOfferViewState.AnimationState.RunState.Error)
        updateState(
            setupState = UiState.Initial(),
            animationState = UiState.Update(state),
            viewData = UiState.Initial(),
        )
        // The error state is published before the throwable, so state observers react before error
        // observers.
        errorLiveData.setValue(throwable)
    }

    private fun handleRefreshSuccess(viewData: BelrorenOfferViewData) {
        // The fetched view data replaces the old data in the same update that stops the estimation
        // animation.
        val state = BelrorenOfferViewState.AnimationState.Estimation(BelrorenOfferViewState.AnimationState.RunState.Stop)
        updateState(
            setupState = UiState.Initial(),
            animationState = UiState.Update(state),
            viewData = UiState.Update(viewData),
        )
    }

    private fun handleRefreshError(throwable: Throwable) {
        val state = BelrorenOfferViewState.AnimationState.Estimation(BelrorenOfferViewState.AnimationState.RunState.Error)
        updateState(
            setupState = UiState.Initial(),
            animationState = UiState.Update(state),
            viewData = UiState.Initial(),
        )
        errorLiveData.setValue(throwable)
    }
}
