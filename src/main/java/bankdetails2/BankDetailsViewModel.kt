/*
 * Keeps the bank details screen state for one contract. It starts in a loading state, and each
 * time the repository's documents flow emits, it fetches the bank details info, maps both into
 * view data and ends loading. The upstream work runs on the io dispatcher and is collected in the
 * base class scope from construction onward. The start, stop and cleared lifecycle calls are
 * passed to navigation with this view model as the argument.
 */
package bankdetails2

import app.bankdetails.repository.BankDetailsRepository
import coroutines.CoroutineContextProvider
import bank.details.BankDetailsInfo
import bank.details.BankDetailsViewDataMapper
import bank.details.BankDetailsViewState
import bankdetails.navigation.BankDetailsNavigation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class BankDetailsViewModel(
    private val contractId: String,
    private val repository: BankDetailsRepository,
    private val navigation: BankDetailsNavigation,
    private val bankDetailsDetailViewDataMapper: BankDetailsViewDataMapper = BankDetailsViewDataMapper,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : BankDetailsViewModelBase() {

    /**
     * Until the first documents emission, the screen shows loading with no view data.
     */
    private val initialState = BankDetailsViewState(isLoading = true, viewData = null)
    private val mutableState: MutableStateFlow<BankDetailsViewState> = MutableStateFlow(initialState)

    /**
     * This is the same instance as mutableState and is typed as MutableStateFlow, so holders of
     * this reference can also write to it.
     */
    override val state: MutableStateFlow<BankDetailsViewState> = mutableState

    init {
        // Every documents emission triggers a new getBankDetailsInfo call for the same contract.
        // flowOn moves both the upstream and this onEach block onto io.
        repository.getDocuments(contractId)
            .onEach { documents ->
                val bankDetailsInfoResult: Result<BankDetailsInfo?> =
                    repository.getBankDetailsInfo(contractId)

                // A failed result becomes null, so view data is still built from the documents
                // alone and loading still ends.
                val bankDetailsInfo: BankDetailsInfo? = bankDetailsInfoResult.getOrNull()

                mutableState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        viewData = bankDetailsDetailViewDataMapper.mapToViewData(
                            ibanProofs = documents,
                            onlineIban = bankDetailsInfo,
                        ),
                    )
                }
            }
            .flowOn(coroutineDispatcher.io())
            .launchIn(scope)
    }

    override fun onStart() {
        navigation.onStart(this)
    }

    override fun onStop() {
        navigation.onStop(this)
    }

    override fun onCleared() {
        navigation.onCleared(this)
    }

    companion object {
        private val TAG = BankDetailsViewModel::class.java.simpleName
    }
}
