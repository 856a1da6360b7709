/*
 * Drives the amendment confirmation screen. It reads the contract for the change's contract id
 * from the repository and turns each non-null emission into view data, using the current user. The
 * result is published through a state flow that starts out loading. The mapping chain is built
 * once in init, runs on the IO dispatcher and is launched into `scope`. Navigation calls are
 * passed to the optional listener and do nothing when it is null.
 */
package app.amendment2

import app.amendment.AmendmentViewDataFactory
import app.amendment.AMDTConfirmationViewData as ConfirmationViewData
import app.amendment.AMDTConfirmationViewState as ConfirmationViewState
import app.amendment.ContractChangeAction
import coroutines.CoroutineContextProvider
import app.contract.data3.ContractRepository
import app.contract18.ContractWithDeclaration
import app.lanrera.listener.LanreRaListener
import app.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update


class AmdtConfirmationViewModel(
    private val confirmationContext: ContractChangeAction,

    private val repository: ContractRepository,
    private val profileRepository: UserRepository,
    private val navigation: LanreRaListener?,
    private val mapper: AmendmentViewDataFactory,

    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : ConfirmationViewModelBase() {

    companion object {
        private val TAG = AmdtConfirmationViewModel::class.java.simpleName
    }

    /**
     * Property initializers and init run in declaration order, so this flow and `_uiState` must
     * stay above init or they would still be null when the collection is built.
     */
    private val dataFlow = repository.getContract(confirmationContext.contractId)

    /**
     * Starts with the progress indicator on and no view data; later updates replace the view
     * data and turn the progress indicator off.
     */
    private val initialState = ConfirmationViewState(
        navTitle = mapper.getAmendmentTitleRes(confirmationContext),
        isLoading = true,
        viewData = null
    )

    /**
     * Exposed through getState as a read-only StateFlow, so only this class changes the state.
     */
    private val _uiState = MutableStateFlow(value = initialState)
    override fun getState(): StateFlow<ConfirmationViewState> = _uiState

    init {
        // `copy` keeps navTitle from the initial state. Every mapped result replaces viewData, and
        // isLoading stays false after the first one. Because flowOn applies to everything
        // upstream, the mapping and this update both run on the IO dispatcher.
        MappedFlow(dataFlow).onEach { viewData ->
            _uiState.update { s -> s.copy(isLoading = false, viewData = viewData) }
        }
            .flowOn(coroutineContextProvider.ioDispatcher)
            .launchIn(scope = scope)
    }

    // Maps each contract to view data; null contracts and null results are skipped.
    private inner class MappedFlow(
        private val upstream: Flow<ContractWithDeclaration?>
    ) : Flow<ConfirmationViewData> {

        /**
         * Each collection of this flow starts a fresh collection of the repository flow.
         */
        override suspend fun collect(collector: FlowCollector<ConfirmationViewData>) {
            upstream.collect(MappedCollector(collector))
        }
    }

    private inner class MappedCollector(
        private val collector: FlowCollector<ConfirmationViewData>
    ) : FlowCollector<ContractWithDeclaration?> {

        override suspend fun emit(value: ContractWithDeclaration?) {

            // The user is fetched again for every non-null contract. For example, upstream
            // emissions null, c1, c1 produce two createViewData calls and no emission for the
            // null.
            val viewData = value?.let {
                val user = profileRepository.getUser()
                mapper.createViewData(it, confirmationContext, user)
            }

            // A null result from createViewData is dropped, so the screen keeps its previous view
            // data.
            viewData?.let { collector.emit(it) }
        }
    }

    /**
     * Back, next and help map to onFormulaRemoved, onFormulaUpdated and onFormulaSelected
     * respectively, each passing this view model.
     */
    override fun navigateBack() {
        navigation?.onFormulaRemoved(this)
    }

    override fun navigateNext() {
        navigation?.onFormulaUpdated(this)
    }

    override fun navigateHelp() {
        navigation?.onFormulaSelected(this)
    }
}
