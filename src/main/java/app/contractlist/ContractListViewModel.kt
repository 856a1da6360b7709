/*
 * Holds a contract list screen's state in a StateFlow that is filled from the repository's
 * contract stream, and passes user actions on to ContractResultRouter. Construction starts
 * collecting repository.contracts, stores each list, maps it into view data, and then starts a
 * first fetch. Fetching only switches isLoading on and off, because the list itself arrives
 * through that collector. Choosing a card looks up the full contract by its id and shows a
 * blocking loader until the router's awaitResult returns.
 */
package app.contractlist

import app.contract18.ContractWithDeclaration
import app.contract.list2.ContractCardViewData
import app.contract.list2.ContractListContext
import app.contract.list2.ContractListViewDataMapper
import app.contract.list2.ContractListViewState
import app.contract5.ContractResultRouter
import app.contracts.repository.ContractListRepository
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContractListViewModel(
    private val contractListContext: ContractListContext,
    private val navigation: ContractResultRouter,
    private val repository: ContractListRepository,
    mapper: ContractListViewDataMapper,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : ContractListBaseViewModel() {

    /**
     * This is the last list the repository emitted, kept so didRequestNext can turn a card's
     * contractId back into the full ContractWithDeclaration. It is empty until the first emission,
     * so taps before then are ignored.
     */
    private var contracts: List<ContractWithDeclaration> = emptyList()
    /**
     * The state starts as loading, with view data mapped from an empty list, so the screen has
     * list data to render before any contracts arrive.
     */
    private val initialState: ContractListViewState = ContractListViewState(
        isLoading = true,
        viewData = mapper.toListViewData(
            contractListContext = contractListContext,
            contracts = emptyList()
        )
    )
    private val mutableState: MutableStateFlow<ContractListViewState> = MutableStateFlow(initialState)

    override val state: StateFlow<ContractListViewState> = mutableState

    init {
        // flowOn acts on the operators above it, so both the onEach update and the mapping run on
        // the IO context. The collection lasts as long as scope does.
        repository.contracts
            .onEach { contractList ->
                contracts = contractList
                mutableState.update { state ->
                    state.copy(
                        viewData = mapper.toListViewData(contractListContext, contractList)
                    )
                }
            }
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)

        // Fetching at construction means the state stays loading until the first fetchContracts
        // call returns.
        fetchContractList()
    }

    override fun navigateBack() {
        navigation.onDestroy(this)
    }

    override fun didRequestNext(contract: ContractCardViewData) {
        // If no stored contract matches the card's id, the method returns without changing the
        // state or calling the router.
        val withDecision = contracts.firstOrNull { it.contract.contractId == contract.contractId }
            ?: return

        mutableState.update { it.copy(isBlockingLoading = true) }

        scope.launch {
            navigation.awaitResult(withDecision, this@ContractListViewModel).also {

                // Reset the blocking loading indicator once navigation returns.
                mutableState.update { it.copy(isBlockingLoading = false) }
            }
        }
    }

    override fun fetchContractList() {
        // The flag is set before the launch so loading shows at once, and it is cleared once
        // fetchContracts returns. Nothing here reads a result from fetchContracts.
        mutableState.update { it.copy(isLoading = true) }
        scope.launch(coroutineContextProvider.io()) {
            repository.fetchContracts()
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    override fun openFilters() {
        navigation.onStart(this)
    }

    override fun navigateToDetails() {
        navigation.onStop(this)
    }
}
