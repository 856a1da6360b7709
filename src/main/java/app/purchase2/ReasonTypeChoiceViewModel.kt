/*
 * Drives a screen where a cancellation reason is chosen, keeping its view state in a StateFlow
 * that starts with the reasons for the contract's type. onFailure saves the reason and then runs
 * two checks in order on a main-context scope: a retention-suggestion check and a
 * termination-exclusion check. Either check can set a dialog or an error, and navigation.cleanup
 * runs only when both pass with no dialog. The amendment services list is cached from a repository
 * flow and read by the suggestion checks. onCancel, onRetry and onRestore react to the shown
 * dialog and clear it, and onClose clears the error flag.
 */
package app.purchase2

import app.cancellation.CancellationReason
import app.cancellation.CancellationReasonProvider
import app.cancellation.CTReasonTypeChoiceViewState as ReasonChoiceViewState
import app.cancellation.SuggestionDialogType
import app.eligibility.model2.EligibilityResult
import app.eligibility.model2.TerminationExclusion
import app.lifecycle.LifecycleListener
import app.repository.ServicesAvailabilityRepository
import contract.termination2.EvdaVoContext
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey
import serviceavailability.hasAvailableService
import terminationrepository.ContractRepository

class ReasonTypeChoiceViewModel(
    private val evdaVoContext: EvdaVoContext,
    private val canShowContractAmendmentSuggestion: Boolean,
    private val navigation: LifecycleListener,
    private val repository: ContractRepository,
    private val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : PurchaseController {

    /**
     * Stays empty until the flow first emits, so a check run before then finds no available
     * service and offers no CarSwap, EldeTec or BriroNo suggestion.
     */
    private var amendments: List<ServiceAvailability> = emptyList()

    private val amendmentsFlow: Flow<List<ServiceAvailability>> =
        servicesAvailabilityRepository.observeServicesForContract(evdaVoContext.contractId)

    /**
     * State updates and navigation calls run on the main context, and repository work is moved to
     * IO with withContext.
     */
    private val scope = CoroutineScope(coroutineContextProvider.main())

    private val initialState = ReasonChoiceViewState(
        typeChoices = CancellationReasonProvider.reasonsFor(evdaVoContext.contractType)
    )

    private val mutableState = MutableStateFlow(initialState)
    private val state: StateFlow<ReasonChoiceViewState> = mutableState

    init {
        // The map only stores each emission, and launchIn collects it in the scope. flowOn runs
        // both the observation and the assignment on the IO context.
        amendmentsFlow.map { amendments = it }
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    /**
     * Callers get the read-only StateFlow, so only this class can change the state.
     */
    override fun observeState() = state

    // Returns true only when the check succeeded and no dialog has to be shown.
    private suspend fun checkRetentionSuggestion(reasonType: CancellationReason): Boolean {
        mutableState.update { it.copy(isLoading = true) }

        // Relocation takes the amendment path and CheaperCompetitor takes the BriroNo path. Any
        // other reason skips this step as success(null), so the check passes.
        val result: Result<SuggestionDialogType?> = when (reasonType) {
            CancellationReason.OwnershipTransfer,
            CancellationReason.Relocation -> getAmendmentSuggestionDialog()
            CancellationReason.CheaperCompetitor,
            CancellationReason.Other -> getBriroNoSuggestionDialog()
            else -> Result.success(null)
        }

        mutableState.update {
            it.copy(
                isLoading = false,
                hasError = result.isFailure,
                dialog = result.getOrNull()
            )
        }

        // A failure sets hasError and returns false, which stops onFailure before the termination
        // check.
        return result.isSuccess && result.getOrNull() == null
    }

    // Returns true only when the check succeeded and no dialog has to be shown.
    private suspend fun checkTerminationAvailability(reasonType: CancellationReason): Boolean {
        mutableState.update { it.copy(isLoading = true) }

        val exclusionResult = withContext(coroutineContextProvider.io()) {
            repository.checkTerminationExclusion(evdaVoContext.contractId, reasonType)
        }

        // getOrThrow rethrows a repository failure inside runCatching, so it becomes a failed
        // result and sets hasError. A null exclusion means no dialog, and SeniorityExclusion shows
        // its dialog.
        val result: Result<SuggestionDialogType?> = runCatching {
            when (exclusionResult.getOrThrow()) {
                null -> null
                TerminationExclusion.SeniorityExclusion -> SuggestionDialogType.SeniorityExclusion
            }
        }

        mutableState.update {
            it.copy(
                isLoading = false,
                hasError = result.isFailure,
                dialog = result.getOrNull()
            )
        }

        return result.isSuccess && result.getOrNull() == null
    }

    private suspend fun getAmendmentSuggestionDialog(): Result<SuggestionDialogType?> {
        return withContext(coroutineContextProvider.io()) {
            repository.getEligibilityResult(evdaVoContext.contractId)
        }.runCatching {
            when (getOrThrow()) {
                // When suggestions are disabled, Ok yields no dialog. Otherwise AlveNex is checked
                // before EldeTec, so if both are available CarSwapSuggestion wins.
                EligibilityResult.Ok -> if (!canShowContractAmendmentSuggestion) null else when {
                    amendments.hasAvailableService(ServiceKey.AmendmentAlveNex) -> SuggestionDialogType.CarSwapSuggestion
                    amendments.hasAvailableService(ServiceKey.AmendmentEldeTec) -> SuggestionDialogType.EldeTecSuggestion
                    else -> null
                }
                EligibilityResult.ErrorEligibilityStatusCompliance -> SuggestionDialogType.EligibilityErrorCompliance
                EligibilityResult.ErrorEligibilityStatusSolvency -> SuggestionDialogType.EligibilityErrorSolvency
                // error throws IllegalStateException, which the surrounding runCatching turns into
                // a failure, so these statuses show hasError and no dialog.
                EligibilityResult.ErrorEligibilityStatusClaim,
                EligibilityResult.ErrorEligibilityStatusProductNotEligible -> error("This type of error is not meant to happen here")
            }

        }
    }

    // A failed eligibility request counts as "no suggestion".
    private suspend fun getBriroNoSuggestionDialog(): Result<SuggestionDialogType?> {
        // Without an available BriroNo service, no eligibility request is made and the
        // result is success(null).
        return amendments.takeIf { it.hasAvailableService(ServiceKey.BriroNo) }
            ?.let { repository.fetchBriroNoEligibility(evdaVoContext.contractId) }
            ?.let { eligibility ->
                Result.success(if (eligibility.getOrNull() == true) SuggestionDialogType.BriroNoSuggestion else null)
            }
            ?: Result.success(null)
    }

    /**
     * Only the dialog is cleared; isLoading and hasError are left as they are.
     */
    private fun hideLoading() {
        mutableState.update { it.copy(dialog = null) }
    }

    override fun onFailure(reasonType: CancellationReason) {
        repository.saveReasonType(reasonType)
        scope.launch {
            if (!checkRetentionSuggestion(reasonType)) return@launch
            if (!checkTerminationAvailability(reasonType)) return@launch
            navigation.cleanup()
        }
    }

    override fun onCancel() {
        // Each dialog type maps to its own navigation call. EligibilityErrorSolvency and a null
        // dialog fall through and only clear the dialog.
        when (state.value.dialog) {
            SuggestionDialogType.CarSwapSuggestion -> navigation.onStop()
            SuggestionDialogType.EldeTecSuggestion -> navigation.onResume()
            SuggestionDialogType.BriroNoSuggestion -> navigation.onStart()
            SuggestionDialogType.EligibilityErrorCompliance -> navigation.onDestroy()
            SuggestionDialogType.SeniorityExclusion -> navigation.onPause()
            else -> Unit
        }
        // The dialog is cleared after the when, so the when still sees which dialog was shown.
        hideLoading()
    }

    override fun onRestore() {
        hideLoading()
    }

    override fun onRetry() {
        // The dialog is read before hideLoading clears it, or the when below would always take the
        // else branch.
        val dialog = state.value.dialog
        hideLoading()
        when (dialog) {
            SuggestionDialogType.CarSwapSuggestion,
            SuggestionDialogType.EldeTecSuggestion,
            SuggestionDialogType.BriroNoSuggestion -> {
                scope.launch {
                    // Retrying from a suggestion dialog skips the retention check and runs only
                    // the termination check, using the reason saved by onFailure. If no reason is
                    // saved, cleanup runs directly.
                    val reason = repository.selectedReason()
                    if (reason == null) {
                        navigation.cleanup()
                    } else {
                        if (!checkTerminationAvailability(reason)) return@launch
                        navigation.cleanup()
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onClose() {
        // The dialog and isLoading are left unchanged.
        mutableState.update { it.copy(hasError = false) }
    }
}
