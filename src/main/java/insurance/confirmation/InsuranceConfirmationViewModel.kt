/*
 * Exposes a subscription contract's confirmation screen data as a state flow, built right away
 * from the contract and later filled in with the contract's proofs status. On construction a
 * coroutine on the default dispatcher asks the repository for that status and, on success,
 * replaces the compliance and bottom-sheet sections. start() reports this view model to the
 * navigation listener.
 */
package insurance.confirmation

import android.content.Context
import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import app.insurance.confirmation2.SInsuranceConfirmationViewData as ConfirmationViewData
import app.insurance.confirmation2.ContractMapper
import app.insurance.confirmation3.InsuranceConfirmationRepository
import app.listener2.SourceListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import quotes.SubscriptionContract

class InsuranceConfirmationViewModel(
    private val context: Context,
    private val contract: SubscriptionContract,
    private val navigation: SourceListener,
    private val repository: InsuranceConfirmationRepository,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    /**
     * The first value comes from the contract alone, so observers get state before the repository
     * answers.
     */
    private val mutableState = MutableStateFlow(ContractMapper.toContractCard(contract, context))

    val state = mutableState as StateFlow<ConfirmationViewData>

    init {
        // Once the proofs status is known, refresh the confirmation and compliance sections.
        scope.launch(coroutineContextProvider.default) {
            repository.getProofsStatus(contract.identifier).onSuccess {
                // update applies the copy atomically; on failure the initial state stays.
                mutableState.update { viewData ->
                    viewData.copy(
                        complianceViewData = ContractMapper.complianceFor(it),
                        bottomSheetLayoutViewData = ContractMapper.confirmationFor(contract, it)
                    )
                }
            }
        }
    }

    fun start() {
        navigation.notifyFrom(this)
    }

}
