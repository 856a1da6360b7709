/*
 * Backs the memo screen for one contract by keeping a single MemoViewState flow that starts in
 * loading mode and is filled from the repository's contract stream. Alongside that stream, it
 * records whether Google Wallet is offered. User actions raise a loading flag, run the repository
 * work on the io dispatcher, then clear the flag. Navigation calls go straight to MemoNavigation.
 * Every change goes through mutableState.update, so concurrent coroutines each copy the latest
 * state instead of overwriting each other's fields.
 */
package app.wallet.memo

import androidx.fragment.app.FragmentActivity
import app.assistance7.AssistanceRepository
import app.contract18.ContractWithDeclaration
import app.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.MemoNavigation
import repository.MemoRepository
import memo.MemoViewDataMapper
import memo.MemoViewState
import coroutines.CoroutineContextProvider

class MemoViewModel(
    private val contractId: String,
    private val documentUrl: String?,
    private val repository: MemoRepository,
    private val profileRepository: UserRepository,
    private val assistanceResolver: AssistanceRepository,
    private val mapper: MemoViewDataMapper,
    private val navigation: MemoNavigation,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : MemoViewModelBase() {

    /**
     * Holds the most recent non-null contract emitted by observeContract.
     */
    private var wallet: ContractWithDeclaration? = null
    private val initialState = MemoViewState(
        isLoading = true,
    )
    private val mutableState: MutableStateFlow<MemoViewState> = MutableStateFlow(initialState)
    override val state: StateFlow<MemoViewState> = mutableState

    init {
        // flowOn moves the upstream and the onEach work onto the io dispatcher, and launchIn ties
        // collection to scope.
        repository.observeContract(contractId)
            .onEach {
                // Null emissions are skipped, so the state stays in its previous (initially
                // loading) form until a contract arrives.
                it ?: return@onEach
                wallet = it
                // The view data is rebuilt from the contract, the current user and documentUrl on
                // every emission.
                mutableState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        memoViewData = mapper.createMemoViewData(
                            contract = it,
                            leoUser = profileRepository.getUser(),
                            documentUrl = documentUrl,
                        )
                    )
                }
            }.flowOn(coroutineDispatcher.io()).launchIn(scope)
        // Runs alongside the contract collection and only ever sets isExternalWalletAvailable.
        loadGoogleWalletAvailability()
    }

    private fun loadGoogleWalletAvailability() {
        scope.launch(coroutineDispatcher.io()) {
            repository.checkGoogleWalletAvailability().also { result ->
                // A failed check counts as unavailable
                val isAvailable = when {
                    result.isFailure -> false
                    else -> result.getOrThrow()
                }
                mutableState.update { currentState ->
                    currentState.copy(
                        isExternalWalletAvailable = isAvailable,
                    )
                }
            }
        }
    }

    override fun didRequestAddToExternalWallet(activity: FragmentActivity) {
        mutableState.update { currentState ->
            currentState.copy(
                isLoadingExternalWalletData = true,
            )
        }
        scope.launch(coroutineDispatcher.io()) {
            repository.addToExternalWallet(contractId, activity)
                .exceptionOrNull()?.let {
                    mutableState.update { currentState ->
                        currentState.copy(
                            hasError = true,
                        )
                    }
                }
            // Cleared whether the call succeeded or failed.
            mutableState.update { currentState ->
                currentState.copy(
                    isLoadingExternalWalletData = false,
                )
            }
        }
    }

    override fun didRequestAssistance() {
        mutableState.update { currentState ->
            currentState.copy(
                isLoading = true,
            )
        }
        // The availability lookup runs on io, and isLoading is reset before switching to the main
        // dispatcher to open the assistance screen.
        scope.launch(coroutineDispatcher.io()) {
            val availability = assistanceResolver.getAvailability(contractId)
            mutableState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                )
            }
            withContext(coroutineDispatcher.main()) {
                navigation.openAssistance(availability, this@MemoViewModel)
            }
        }
    }

    override fun openDocument(documentUrl: String) {
        navigation.openDocument(documentUrl, this)
    }

    override fun navigateBack() {
        navigation.navigateBack(this)
    }

    /**
     * Only hasError is reset, and the loading flags are left as they are.
     */
    override fun clearErrors() {
        mutableState.update { currentState ->
            currentState.copy(
                hasError = false,
            )
        }
    }

    companion object {
        private val TAG = MemoViewModel::class.java.simpleName
    }
}
