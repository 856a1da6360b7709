/*
 * Backs a disaster-values screen: it seeds its state from a ValueStore, turns every change into a
 * reducer intent for an ExclusionPresenter, and exposes that presenter's live state. Each value
 * edit rebuilds the disaster list off the main thread under a mutex, and each new state is
 * revalidated through DisasterSelector to set isValid. Moving on needs no pending intents and a
 * valid state. It then saves the data, builds an optional exclusion summary and asks the navigator
 * for the next step, while the loading and error flags follow the request.
 */
package disaster.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import coroutines.CoroutineContextProvider
import app.disaster.QDisasterReducerIntent as DisasterReducerIntent
import app.disaster.model.DisasterItem
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterViewData as DisasterViewData
import app.disaster.model.QDisasterViewState as DisasterViewState
import app.quote.exclusion5.ExclusionPresenter
import app.quote.disasters.DisasterSummaryProvider
import app.state.UiState
import app.storage3.ValueStore
import disaster.selection.DisasterResult
import disaster.selection.DisasterSelector
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import reducer2.Reducer
import search2.SearchNavigator

class DisasterViewModel(
    private val navigation: SearchNavigator?,
    private val repository: ValueStore,
    private val validator: DisasterSelector,
    private val exclusionResolver: DisasterSummaryProvider?,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : DisasterViewModelBase(), Reducer.StateObserver<DisasterViewState> {
    /**
     * Read at once when stateStore is built, so the repository is read during construction.
     */
    private val lazyState = lazy {
        createInitialState()
    }

    /**
     * Passes this view model as the state callback, which is how onStateChanged is reached.
     */
    private val stateStore = ExclusionPresenter(
        lazyState.value,
        coroutineDispatchers
    ).apply { setStateCallback(this@DisasterViewModel) }

    /**
     * Runs after stateStore is set, because properties and init blocks run in declaration order;
     * the first state is validated straight away.
     */
    init {
        checkStepValidity(state)
    }

    private val state
        get() = stateStore.viewState
    private val stateFlow
        get() = stateStore.getLiveState()

    private val valueUpdateMutex = Mutex()


    override fun onDetach() {
        stateStore.reset()
    }

    override fun goBack() {
        navigation?.onFinished()
    }

    override fun onDisasterValueUpdated(type: DisasterType, newValue: Int) {
        scope.launch(coroutineDispatchers.io) {
          valueUpdateMutex.withLock {
            // Items are copied before their mutable value is set, so objects held by the current
            // state are not changed in place; every entry of the matching type gets the value,
            // including several inside one group.
            val updated = state.viewData.disasters.map { item ->
                val a = when (item) {
                    is DisasterItem.Disaster -> {
                        val copy = item.copy(disaster = item.disaster.copy())
                        if (copy.disaster.type == type) {
                            copy.disaster.value = newValue
                        }
                        copy
                    }
                    is DisasterItem.DisasterGroup -> {
                        val copy = item.copy(disasters = item.disasters.map { it.copy() })
                        copy.disasters.forEach { d ->
                            if (d.type == type) {
                                d.value = newValue
                            }
                        }
                        copy
                    }
                }
                a
            }

            // consume only queues the intent; the lock is held until the reducer has applied it,
            // so the next update reads this one's list.
            val applied = CompletableDeferred<Unit>()
            stateStore.consume(DisasterReducerIntent(disasters = UiState.Update(updated)), true) {
                applied.complete(Unit)
            }
            applied.await()
          }
        }
    }

    override val viewStateFlow: LiveData<DisasterViewState>
        get() = stateFlow

    /**
     * Every new state is validated again, so isValid follows the current disaster list.
     */
    override fun onStateChanged(viewState: DisasterViewState) {
        checkStepValidity(viewState)
    }

    private fun validateDisasters(disasters: DisasterViewData): DisasterResult {
        val data = disasters.toTypeDataList()
        return validator.select(data)
    }

    /**
     * The step counts as valid only when the selector returns NotFound; any other result sets
     * isValid to false.
     */
    private fun checkStepValidity(viewState: DisasterViewState) {
        scope.launch(coroutineDispatchers.io) {
            val isValid =
                validateDisasters(viewState.viewData) is DisasterResult.NotFound
            stateStore.consume(DisasterReducerIntent(isValid = UiState.Update(isValid)), false)
        }

    }

    /**
     * The order is: persist the data, build the summary on the calling thread (null without a
     * resolver), show loading, then request navigation on io.
     */
    override fun onRequestNext() {

        // ignore the request while intents are still being processed
        if (stateStore.hasPendingIntents())
            return
        if (!state.isValid)
            return
        repository.setValue(state.viewData)

        val types = state.viewData.toTypeDataList()
        val exclusion = exclusionResolver?.buildSummary(types)
        stateStore.consume(DisasterReducerIntent(loading = UiState.Update(true)), true)
        scope.launch(coroutineDispatchers.io) {
            navigation?.requestNext(
                localExclusion = exclusion,
                remoteResult = {
                    scope.launch(coroutineDispatchers.main) {
                        val result = it
                        // A failed remote result sets error to Update(true), while success resets
                        // it to Initial.
                        stateStore.consume(DisasterReducerIntent(error = if (result.isFailure) UiState.Update(true) else UiState.Initial()), true)
                    }
                },
                completion = {
                    scope.launch(coroutineDispatchers.main) {
                        // Loading is cleared in completion, separately from the result callback.
                        stateStore.consume(DisasterReducerIntent(loading = UiState.Update(false)), true)
                    }
                })
        }
    }

    /**
     * Sets error to Update(false), not Initial as the success path does.
     */
    override fun disableNext() {
        stateStore.consume(DisasterReducerIntent(error = UiState.Update(false)), true)
    }

    /**
     * Starts invalid until the first checkStepValidity result is applied.
     */
    private fun createInitialState() = DisasterViewState(
        viewData = repository.getValue(),
        isValid = false,
    )
}
