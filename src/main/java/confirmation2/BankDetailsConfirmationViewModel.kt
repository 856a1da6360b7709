/*
 * Backs the bank-details confirmation screen. State starts from the mapper's initial state; for a
 * Contracts result, it is replaced by the fetched contracts each time they arrive. The view reads
 * state through getState. Submit copies owner and IBAN through the clipboard helper. Navigation
 * calls go to the optional navigation object and do nothing when it is null.
 */
package confirmation2

import app.wallet.bankdetails.model.SydeTecResult
import app.contract18.ContractWithDeclaration
import app.core.ClipboardHelper
import bankdetails.SydeTecContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import coroutines.CoroutineContextProvider
import confirmationstate.ConfirmationMapper
import confirmationstate.ConfirmationState
import confirmationstate.ConfirmationUiState
import confirmationnavigation.BankDetailsNavigation
import confirmationrepository.BankDetailsRepository

internal class BankDetailsConfirmationViewModel(
    private val sydeTecContext: SydeTecContext,
    private val sydeTecResult: SydeTecResult,
    private val repository: BankDetailsRepository,
    private val useCase: ClipboardHelper,
    mapper: ConfirmationMapper,
    private val navigation: BankDetailsNavigation?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : BankDetailsBaseViewModel() {

    /**
     * Computed once at construction and used to seed mutableState.
     */
    private val initialState = mapper.createInitialState(sydeTecResult, sydeTecContext)

    private val mutableState = MutableStateFlow(initialState)

    /**
     * Only a Contracts result with non-null ids starts a fetch; other results keep the initial
     * state. flowOn runs the fetch, sort and state update on coroutineContextProvider.io, and
     * launchIn ties collection to scope.
     */
    init {
        // Contracts are listed in the order of the update context's contract ids
        (sydeTecResult as? SydeTecResult.Contracts)?.contractIds?.let { contractIds ->
            repository.fetchContracts(contractIds).onEach { contracts ->
                mutableState.update { state ->
                    val contractsList = mapper.mapContracts(contracts.sortedWith(object : Comparator<ContractWithDeclaration> {
                        // An id missing from sydeTecContext.contractIds gets index -1 and sorts
                        // first. For example, with context ids [B, A], contract B comes before A.
                        override fun compare(first: ContractWithDeclaration, second: ContractWithDeclaration): Int {
                            return compareValues(
                                                                                    sydeTecContext.contractIds.indexOf(first.contract.contractId),
                                                                                    sydeTecContext.contractIds.indexOf(second.contract.contractId))
                        }
                    }))
                    // Each emission replaces only confirmationState with Items; copy keeps the
                    // other fields.
                    state.copy(confirmationState = ConfirmationState.Items(contractsList))
                }
            }.flowOn(coroutineContextProvider.io).launchIn(scope)
        }
    }

    override fun navigateToNextStep() {
        // An Inspection result goes to inspection navigation; every other result, Contracts
        // included, goes to the next step.
        if (sydeTecResult is SydeTecResult.Inspection) {
            navigation?.navigateToInspection(this)
        } else {
            navigation?.navigateToNextStep(this)
        }

    }

    override fun submit() {
        useCase.copyBankDetails(sydeTecContext.owner, sydeTecContext.iban)
    }

    override fun navigateBack() {
        navigation?.navigateBack(this)
    }

    override fun getState(): StateFlow<ConfirmationUiState> {
        return mutableState
    }

    companion object {
        private val TAG = BankDetailsConfirmationViewModel::class.java.simpleName
    }
}
