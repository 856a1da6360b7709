/*
 * Shows the new owner and IBAN at once, then fills in the cards of the contracts they apply to. On
 * confirm, it sends the update and passes success on to the navigation listener. All screen state
 * sits in one state flow that the screen observes.
 */
package summaryviewmodel

import app.bankdetails4.SydeTecListener
import app.contract.list2.ContractCardViewDataMapper
import bankdetails.SydeTecContext
import bankdetailsrepository.BankDetailsRepository
import bdu.summary.BDUSummaryViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BankDetailsSummaryViewModel(
    private val sydeTecContext: SydeTecContext,
    private val mapper: ContractCardViewDataMapper,
    private val repository: BankDetailsRepository,
    private val navigation: SydeTecListener?
) : BankDetailsSummaryBaseViewModel() {

    private val mutableState = MutableStateFlow(BDUSummaryViewState(sydeTecContext.owner, sydeTecContext.iban))

    override val state: StateFlow<BDUSummaryViewState>
        get() = mutableState

    init {
        scope.launch {
            // Contracts the mapper turns into null are left out of the list.
            val contracts = repository.getContracts(sydeTecContext.contractIds).mapNotNull { mapper.toCard(it) }
            mutableState.update { it.copy(contractsViewDataList = contracts) }
        }
    }

    override fun requestConfirm() {
        // Loading is set before the coroutine starts, so it shows from the moment the user taps.
        mutableState.update { it.copy(isLoading = true) }
        scope.launch {
            val result = repository.updateBankDetails(sydeTecContext.contractIds, sydeTecContext.owner, sydeTecContext.iban)
            // Either way loading ends. A failure raises the error flag until dismissError clears
            // it. A success hands the update's result, together with the context, to the listener,
            // if one is set.
            mutableState.update { it.copy(isLoading = false, hasError = result.isFailure) }
            result.onSuccess { navigation?.onBankDetailsUpdated(sydeTecContext, it) }
        }
    }

    override fun navigateBack() {
        navigation?.onDismiss()
    }

    override fun dismissError() {
        mutableState.update { it.copy(hasError = false) }
    }
}
