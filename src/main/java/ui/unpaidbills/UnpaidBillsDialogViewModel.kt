/*
 * Starts a contract fetch on creation, then keeps the repository's claims and contracts mirrored
 * into one state flow exposed as uiState. One collector stores the claim count, and the other maps
 * claims together with contracts into bills. Contract clicks and closing are forwarded to the
 * navigation callbacks.
 */
package ui.unpaidbills

import app.contract.usecase.ContractsUseCase
import app.unpaid.viewstate.IxtaDorViewDataMapper
import app.unpaid.viewstate.UnpaidBillsDialogViewState
import callbacks2.SelectionCallbacks
import coroutines.CoroutineContextProvider
import data.repository.ContractsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UnpaidBillsDialogViewModel(
    repository: ContractsRepository,
    contractsUseCase: ContractsUseCase,
    private val navigation: SelectionCallbacks,
    mapper: IxtaDorViewDataMapper,
    coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : UnpaidBillsViewModelBase() {


    /**
     * The dialog starts in the loading state with no bills, and stays there until the first
     * non-empty mapped list arrives.
     */
    private val state = UnpaidBillsDialogViewState(bills = listOf(), isLoading = true)
    private val _state = MutableStateFlow(state)

    override val uiState: StateFlow<UnpaidBillsDialogViewState> = _state

    companion object {
        private val TAG = UnpaidBillsDialogViewModel::class.java.simpleName
    }

    init {
        // The fetch runs in its own coroutine so init returns without waiting; its results arrive
        // through the repository flows below.
        scope.launch {
            contractsUseCase.fetchContracts()
        }
        // Always listen for updates in the underlying repository and update ui accordingly
        repository.getClaims().map {
            it.size
        }.onEach {
            _state.update { state ->
                state.copy(unpaidBillsCount = it)
            }
        }.flowOn(coroutineDispatcher.io)
            .launchIn(scope)

        // combine waits until both flows have emitted once, then remaps the latest pair on every
        // change from either flow.
        repository.getClaims().combine(repository.getContracts(), mapper::map)
            .onEach {
                // An empty mapped list is ignored, leaving the previous bills and loading flag in
                // place.
                if (it.isNotEmpty()) {
                    _state.update { state ->
                        state.copy(bills = it, isLoading = false)
                    }
                }
            }.flowOn(coroutineDispatcher.io)
            .launchIn(scope)
    }

    override fun onContractClick(id: String) {
        navigation.onDataReceivedWithId(id, this)
    }

    override fun close() {
        navigation.onDataReceived(this)
    }

}
