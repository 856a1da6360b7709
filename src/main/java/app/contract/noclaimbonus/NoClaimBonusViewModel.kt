/*
 * Loads one contract by id on a background coroutine and publishes a display state that starts as
 * loading. Once the lookup returns, the state is replaced by the mapped contract. The load is
 * launched from init on the base class scope with the injected dispatcher, so it starts as soon as
 * the view model is built. The navigation methods only pass the request and this view model to the
 * navigation object.
 */
package app.contract.noclaimbonus

import app.common.viewmodel.LifecycleAwareBase
import bonusdisplay.NoClaimBonusDisplayState
import bonusdisplay.NoClaimBonusUiMapper
import bonusnavigation.NoClaimBonusNavigation
import app.contract10.ContractDataSource as ContractRepository
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NoClaimBonusViewModel(
    private val contractId: String,
    private val repository: ContractRepository,
    private val navigation: NoClaimBonusNavigation,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    /**
     * contractItem stays null until the lookup completes, so the UI should rely on loading rather
     * than on a missing item.
     */
    private val initialState = NoClaimBonusDisplayState(loading = true, contractItem = null)
    private val _uiState = MutableStateFlow(initialState)
    val uiState: StateFlow<NoClaimBonusDisplayState> = _uiState

    init {
        // If findContract throws, the update below is never reached and the state remains loading.
        scope.launch(coroutineDispatcher.context) {

            // A contract not found is null and is still passed to the mapper, so the state leaves
            // loading either way.
            val contract = repository.findContract(contractId)

            // The previous state is ignored and fully replaced, since loading is its only
            // meaningful field.
            _uiState.update {
                NoClaimBonusDisplayState(
                    loading = false,
                    contractItem = NoClaimBonusUiMapper.toUi(contract)
                )
            }
        }
    }

    fun navigateToOverview() {
        navigation.onOverviewRequested(this)
    }

    fun navigateToHelp() {
        navigation.onHelpRequested(this)
    }

    fun navigateToDetails() {
        navigation.onDetailsRequested(this)
    }

    fun navigateToNext() {
        navigation.onNextRequested(this)
    }

    companion object {
        private val TAG = NoClaimBonusViewModel::class.java.simpleName
    }
}
