/*
 * Runs a screen for picking two months, one for moto and one for car, through a reducer store that
 * holds the view state and publishes it to observers as live state. Each selection is validated
 * and merged as one intent that carries both months and the validity flag. Moving on needs an idle
 * store and a valid state. It then saves the view data on io and, when both months are set,
 * resolves an exclusion on default and passes it to the navigation handler.
 */
package seniority.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.garnemex.seniority2.MQRenvoNixViewState as RenvoNixViewState
import app.moto.RuleResolver
import app.quote.viewmodel2.ReducerViewModel
import app.reducer.renvonix.MQRenvoNixReducerIntent as RenvoNixReducerIntent
import app.state.UiState
import app.validation.months.MonthValidator
import offer.exclusion.ExclusionHandler
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.launch
import reducer2.Reducer
import repository.SeniorityRepository

class RenvoNixViewModel(
    private val navigation: ExclusionHandler?,
    private val repository: SeniorityRepository,
    private val validator: MonthValidator,
    private val exclusionResolver: RuleResolver,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : RenvoNixViewModelBase(), Reducer.StateObserver<RenvoNixViewState> {

    /**
     * The initial state is read from the repository once, when the store is created.
     */
    private val viewStateLazy = lazy { createInitialState() }
    private val store = ReducerViewModel(viewStateLazy.value, coroutineDispatchers)

    private val currentState: RenvoNixViewState
        get() = store.viewState

    /**
     * Runs after the store exists, so currentState is readable. The stored months are validated,
     * and only the flag is updated, without dispatching an event.
     */
    init {
        store.listener = this
        val isValid = validator.validateMonths(currentState.viewData.selectedMotoMonth, currentState.viewData.selectedCarMonth).isSuccess
        store.consume(RenvoNixReducerIntent(isValid = UiState.Update(isValid)), dispatchEvent = false)
    }

    private fun createInitialState(): RenvoNixViewState {
        val viewData = repository.getViewData()
        return RenvoNixViewState(viewData, false)
    }

    /**
     * Replaces both months together with a freshly computed validity, so the flag is recomputed on
     * every selection. The completion is handed on to the store.
     */
    private fun submitSelection(selectedMotoMonth: Int?, selectedCarMonth: Int?, completion: (() -> Unit)? = null) {
        val isValid = validator.validateMonths(selectedMotoMonth, selectedCarMonth).isSuccess
        store.consume(
                RenvoNixReducerIntent(
                        selectedMotoMonth = UiState.Update(selectedMotoMonth),
                        selectedCarMonth = UiState.Update(selectedCarMonth),
                        isValid = UiState.Update(isValid)
                ),
                dispatchEvent = true,
                completion = completion
        )
    }

    override fun onDetach() {
        store.reset()
    }

    /**
     * Seeds both months with 0 and passes didRequestNext as the completion of that intent.
     */
    override fun onInitialize() {
        submitSelection(0, 0) {
            didRequestNext()
        }
    }

    override fun onBackPressed() {
        navigation?.onFinished()
    }

    /**
     * Keeps the car month from the current state, so only the moto month changes.
     */
    override fun onMotoMonthSelected(month: Int?) {
        submitSelection(month, currentState.viewData.selectedCarMonth)
    }

    override fun onCarMonthSelected(month: Int?) {
        submitSelection(currentState.viewData.selectedMotoMonth, month)
    }

    /**
     * State reaches the UI through liveState observers, not through onStateChanged.
     */
    override fun onStateChanged(viewState: RenvoNixViewState) {
        // Intentionally empty.
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in RenvoNixViewState>) {
        store.getLiveState().observe(owner, observer)
    }

    override fun stopObserving(owner: LifecycleOwner) {
        store.getLiveState().removeObservers(owner)
    }

    override fun didRequestNext() {
        // Returns early while intents are still queued or while the state is invalid.
        if (store.hasPendingIntents() || !currentState.isValid) {
            return
        }

        // The save is launched before the null checks below, so view data is saved even when a
        // month is missing and no exclusion is resolved.
        scope.launch(coroutineDispatchers.io) {
            val viewData = currentState.viewData
            repository.save(viewData)
        }

        val selectedMotoMonth = currentState.viewData.selectedMotoMonth ?: return
        val selectedCarMonth = currentState.viewData.selectedCarMonth ?: return

        // The months are captured in locals before the launch, so the resolver sees these values
        // even if the state changes meanwhile.
        scope.launch(coroutineDispatchers.default) {
            val exclusion = exclusionResolver.resolve(selectedMotoMonth, selectedCarMonth)
            navigation?.applyExclusion(exclusion, this@RenvoNixViewModel) {

            }
        }
    }
}
