/*
 * Drives the transfer-date step of a termination flow. The initial state is built from the
 * repository's stored date for the contract, and every action edits one MutableStateFlow that is
 * exposed read-only as state. onRequestNext saves the current date, then checks eligibility on the
 * IO context. The result either navigates on to the exclusion step or sets a dialog or error flag,
 * which resetState and clearErrors clear again.
 */
package app.obvedor

import coroutines.CoroutineContextProvider
import app.contract.transferdate.TransferDateRepository
import contract.termination.navigation.TerminationNavigation
import app.eligibility.model2.EligibilityResult
import app.melleria.EligibilityDialogType
import app.melleria.MelleRiaDateViewState
import app.melleria.TransferDateViewStateMapper
import app.transfer.exclusion.EffectDateChecker
import contract.termination2.EvdaVoContext
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransferDateViewModel(
    private val evdaVoContext: EvdaVoContext,
    private val repository: TransferDateRepository,
    private val navigation: TerminationNavigation,
    private val exclusionResolver: EffectDateChecker = EffectDateChecker,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : TransferDateBaseViewModel() {

    companion object {
        private val TAG = TransferDateViewModel::class.java.simpleName
    }

    /**
     * The minimum date is the later of the current date and the stored date. A stored future date
     * therefore also becomes the minimum, while a past one leaves the current date as the floor.
     */
    private val initialState: MelleRiaDateViewState = repository.getTransferDate(evdaVoContext.contractId).let {
        TransferDateViewStateMapper.createViewState(
            contractType = evdaVoContext.contractType,
            minDate = repository.getCurrentDate().coerceAtLeast(it),
            transferDate = it
        )
    }

    private val mutableState = MutableStateFlow(initialState)

    override val state: StateFlow<MelleRiaDateViewState> = mutableState

    override fun clearErrors() {
        mutableState.update {
            it.copy(
                hasError = false
            )
        }
    }

    override fun resetState() {
        mutableState.update {
            it.copy(
                eligibilityDialog = null
            )
        }
    }

    override fun onDateSelected(date: LocalDate) {
        mutableState.update {
            it.copy(transferDate = date)
        }
    }

    /**
     * A successful result is handled per status; a failed result sets the generic error flag.
     */
    private suspend fun checkTransferDateEligibility(date: LocalDate) {
        // Only the repository call runs on the IO context; the state updates below run back in the
        // launching coroutine's context.
        val eligibilityResult = withContext(coroutineContextProvider.ioContext) {
            repository.checkEligibility(evdaVoContext.contractId, date)
        }

        eligibilityResult.onSuccess {
            when (it) {
                EligibilityResult.Ok -> {
                    // The Ok case leaves state untouched and hands navigation the exclusion check
                    // result for this date and contract type.
                    navigation.navigateToExclusion(exclusionResolver.checkEffectDate(date, evdaVoContext.contractType))
                }
                // A claim status shows a dialog instead of setting the error flag; resetState
                // removes it.
                EligibilityResult.ErrorEligibilityStatusClaim -> {
                    mutableState.update { current ->
                        current.copy(
                            isLoadingEligibility = false,
                            eligibilityDialog = EligibilityDialogType.EligibilityErrorClaim
                        )
                    }

                }
                EligibilityResult.ErrorEligibilityStatusCompliance,
                EligibilityResult.ErrorEligibilityStatusSolvency,
                EligibilityResult.ErrorEligibilityStatusProductNotEligible -> {
                    mutableState.update { current ->
                        current.copy(
                            isLoadingEligibility = false,
                            hasError = true
                        )
                    }
                }
            }
        }.onFailure {
            mutableState.update { current ->
                current.copy(
                    isLoadingEligibility = false,
                    hasError = true
                )
            }
        }
    }

    override fun onRequestNext() {
        // The date is read from state once, so the value saved and the value checked are the same.
        val date = state.value.transferDate

        repository.saveDate(date)

        // saveDate has already returned before this launch, and the eligibility result arrives
        // asynchronously in the inherited scope.
        scope.launch {
            checkTransferDateEligibility(date)
        }
    }
}
