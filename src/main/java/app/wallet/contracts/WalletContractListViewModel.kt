/*
 * Drives the wallet contract list screen by merging several repository streams into one
 * MutableStateFlow of view state. Construction starts three collectors in the view model scope.
 * User changes set the logged-in flag and can trigger a fetch. The contract, label, tag and status
 * streams are sorted and mapped into list items, and statistics supply the quote count. Each
 * collector rewrites only its own fields through update, and user actions either navigate or
 * launch coroutines that toggle loading flags around sign-in and contract fetching.
 */
package app.wallet.contracts

import androidx.lifecycle.asFlow
import app.authent.login.AuthentUseCase
import app.contract.presentation.ContractListBuilder
import app.contract.proof.sortContracts
import app.contract18.ContractWithDeclaration
import coroutines.CoroutineContextProvider
import app.home2.HomeStateMapper
import app.housing2.ContractType2
import app.logging.Logger
import app.repository.ContractListRepository
import app.repository.UserRepository
import app.signup.explanation.SignupExplanationViewModel
import app.state.LoadState
import app.state.Origin
import app.statistics.extensions.orDefault
import contract.navigation.ContractNavigation
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import statistics2.StatisticsRepository
import wallet.contract.view.WalletContractListViewData
import wallet.contract.view.WalletContractListViewState

class WalletContractListViewModel(
    private val repository: ContractListRepository,
    private val profileRepository: UserRepository,
    homeViewStateMapper: HomeStateMapper,
    private val statisticsRepository: StatisticsRepository,
    private val contractViewStateMapper: ContractListBuilder,
    private val authentUseCase: AuthentUseCase,
    private val navigation: ContractNavigation,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : BaseContractListViewModel() {

    private val contractsFlow = repository.getContracts()

    private val firstIdsFlow = repository.getLabels()

    private val secondIdsFlow = repository.getTags()

    private val thirdIdsFlow = repository.getStatuses()

    /**
     * The user part comes from a synchronous read at construction; later user emissions in this
     * class only change isLoggedIn, not this field.
     */
    private val initialState = WalletContractListViewState(
        user = homeViewStateMapper.toUserViewState(profileRepository.getUser()),
        viewData = WalletContractListViewData(contracts = emptyList(), quotes = 0),
    )

    private val stateFlow = MutableStateFlow(initialState)

    override val state: StateFlow<WalletContractListViewState> = stateFlow

    /**
     * Sorted copy of the latest combined contract emission, kept so onContractSelected can resolve
     * an id without going through the view state.
     */
    private var contractList: List<ContractWithDeclaration> = emptyList()

    /**
     * Property initializers above run before this block in declaration order, so the flows and
     * stateFlow already exist when the collectors start.
     */
    init {
        observeUser()
        observeContracts()
        observeQuotes()
    }

    private fun observeContracts() {
        // combine waits until all four streams have emitted once, then re-sorts and rebuilds on
        // any later emission; a new tag list alone rebuilds every item from the last contracts.
        combine(contractsFlow, firstIdsFlow, secondIdsFlow, thirdIdsFlow) { contracts, firstIds, secondIds, thirdIds ->
                val sortedContracts = contracts.sortContracts(firstIds, secondIds, thirdIds)
                contractList = sortedContracts
                val contractViewState = contractViewStateMapper.buildContractItems(
                    profileRepository.getUser(),
                    sortedContracts,
                    firstIds,
                    secondIds,
                    thirdIds)
                contractViewState
            }
            .flowOn(coroutineDispatcher.getDispatcher())
            .onEach { contractListViewState ->
                stateFlow.update {
                    // Only contracts is replaced, keeping the quotes and isLoggedIn values written
                    // by the other collectors.
                    it.copy(
                        viewData = it.viewData.copy(
                            contracts = contractListViewState
                        )
                    )
                }
            }
            .launchIn(scope)
    }

    private fun observeQuotes() {
        statisticsRepository.getFlow()
            .onEach { statistics ->
                val safeStatistics = statistics.orDefault()
                stateFlow.update {
                    it.copy(
                        viewData = it.viewData.copy(
                            quotes = safeStatistics.numberOfQuotes,
                        )
                    )
                }

            }
            .launchIn(scope)
    }

    private fun observeUser() {
        profileRepository.observeUser().asFlow()
            .onEach { user ->
                val userExists = user?.isAnonymous == false
                // Checked before the update below, so a fetch starts only on a logged-out to
                // logged-in transition; repeated emissions of the same signed-in user do not
                // refetch.
                if (userExists && !stateFlow.value.viewData.isLoggedIn) {
                    fetchContracts()
                }
                stateFlow.update {
                    it.copy(
                        viewData = it.viewData.copy(
                            isLoggedIn = userExists,
                        )
                    )
                }
            }.launchIn(scope)
    }

    override fun onContractSelected(contractId: String) {
        // Ids missing from the latest sorted list are ignored silently.
        val contract = contractList.firstOrNull { it.contract.contractId == contractId } ?: return
        val type = ContractType2.fromContract(contract)
        navigation.navigateToContract(contract.contract.contractId, type)
    }

    override fun openProfile() {
        navigation.navigateToHelp(this)
    }

    override fun openWallet() {
        navigation.navigateToPaymentDetails(this)
    }

    override fun openHelp() {
        navigation.navigateToHelp(this)
    }

    override fun requestSignIn() {
        // Blocks a second login request while one is still pending.
        if (state.value.isLoading) return
        stateFlow.update { it.copy(isLoading = true) }
        scope.launch(coroutineDispatcher.getDispatcher()) {
            val requestLoginResult = authentUseCase.requestLogin(
                workflow = AuthentUseCase.Workflow.Login,
                promptLogin = true,
            )

            // authentication use case over
            // on success, go to the confirmation page

            if (requestLoginResult.isSuccess) {
                // The login request runs on the worker dispatcher, but navigation switches to the
                // context returned by getContext.
                withContext(coroutineDispatcher.getContext()) {
                    navigation.navigateToConfirmation(this@WalletContractListViewModel)
                }
            }
            // On failure, loading is cleared first; a cancelled authorization stops here without
            // surfacing anything, and other errors are stored for the UI and logged.
            requestLoginResult.exceptionOrNull()?.let { error ->
                stateFlow.update { it.copy(isLoading = false) }
                if (error is AlohomoraException.AuthorizationCanceled) return@launch
                stateFlow.update { it.copy(notConnectedError = error) }
                Logger.logError(SignupExplanationViewModel.tag, "error during authentication", error)
            }
        }
    }

    /**
     * Dismisses only the sign-in error set by requestSignIn; the fetch error field is untouched.
     */
    override fun clearError() {
        stateFlow.update { it.copy(notConnectedError = null) }
    }

    override fun fetchContracts() {
        // Loading is set synchronously before the coroutine starts, and retryFetchIfLoading checks
        // exactly this value.
        stateFlow.update { it.copy(state = LoadState.Loading) }
        scope.launch(coroutineDispatcher.getDispatcher()) {
            var error: Origin? = null
            val user = profileRepository.getUser()
            // A missing or anonymous user skips the network call and goes straight back to Idle
            // with no error.
            if (user != null && !user.isAnonymous) {
                val result = repository.fetchContracts()
                // A failure becomes a Generic error only when the state has no contracts to show;
                // otherwise the existing items stay and no error is set.
                if(result.isFailure && !stateFlow.value.hasContracts()) error =  Origin.Generic
            }
            // Always ends in Idle and overwrites the previous error, so a successful fetch clears
            // it.
            stateFlow.update { it.copy(state = LoadState.Idle, error = error) }
        }
    }

    override fun retryFetchIfLoading() {
        // Re-runs the fetch only while the state is still Loading; from Idle this does nothing.
        if (stateFlow.value.state == LoadState.Loading) {
            fetchContracts()
        }
    }

    companion object {
        private val TAG = WalletContractListViewModel::class.java.simpleName
    }
}
