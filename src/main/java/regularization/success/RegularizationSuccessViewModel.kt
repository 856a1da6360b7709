/*
 * Keeps the regularization success screen's state as a StateFlow. It starts from a state mapped
 * out of the launch context, then fills in view data once the contract and the regularization
 * outcome arrive from the data source. Loading and mapping run on a background dispatcher inside
 * the view model's scope. onStart and onStop report the screen's entry and exit to the navigation
 * listener.
 */
package regularization.success

import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import regularization.RegularizationSuccessContext
import regularization.RegularizationSuccessMapper
import regularization.RegularizationSuccessViewState
import app.navigation.listener2.NavigationListener
import app.contract2.ContractDataSource

/**
 * Implementation of [BaseViewModel] for the regularization success screen.
 */
internal class RegularizationSuccessViewModel(
    regularizationSuccessContext: RegularizationSuccessContext,
    mapper: RegularizationSuccessMapper,
    private val repository: ContractDataSource,
    private val navigation: NavigationListener,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : BaseViewModel() {

    /**
     * Property initialisers run in order before the init block, so the first collector receives
     * this state even before any data loads.
     */
    private val initialState = mapper.mapToViewState(regularizationSuccessContext)
    private val mutableState = MutableStateFlow(value = initialState)
    private val state: StateFlow<RegularizationSuccessViewState> =
        mutableState

    override val uiState: StateFlow<RegularizationSuccessViewState>
        get() = state

    init {
        val nordaZa = repository.loadContract(regularizationSuccessContext.contractId)
        val hasRegularizationSuccessful = repository.hasRegularizationSucceeded()
        // Combine waits for both flows to emit at least once. After that, each new value from
        // either flow is paired with the latest value of the other and mapped again.
        nordaZa.combine(hasRegularizationSuccessful) { contract, regularizationSucceeded ->
            mapper.mapToViewData(
                contractWithDeclaration = contract,
                amount = regularizationSuccessContext.amount,
                hasUnpaidBills = regularizationSucceeded,
                hasValidationError = regularizationSuccessContext.hasValidationError
            )
        }
            .onEach { viewData ->
                mutableState.update {
                    // The update swaps the value atomically, and copy replaces only the view data
                    // while keeping the other fields of the initial state.
                    it.copy(viewData = viewData)
                }
            }
            .flowOn(coroutineDispatcher.background())
            .launchIn(scope)
    }

    /**
     * The view model passes itself to the listener, so the same instance must be given on exit.
     */
    override fun onStart() {
        navigation.onEnter(from = this)
    }

    override fun onStop() {
        navigation.onExit(from = this)
    }

    companion object {
        private val TAG = RegularizationSuccessViewModel::class.java.simpleName
    }
}
