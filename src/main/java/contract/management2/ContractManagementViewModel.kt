/*
 * Drives the contract-management screen. It combines the contract's service availability with the
 * loaded contract to compute which actions to list. On a click, it chooses between showing a
 * dialog, routing to a young-driver exclusion, or plain navigation. The latest services list and
 * contract are cached from each combined emission and read later by the click handlers. Before the
 * first emission they are empty and null, so clicks fall through to plain navigation. State lives
 * in a MutableStateFlow exposed read-only. onPrimaryAction acts on the open dialog and then always
 * clears it.
 */
package contract.management2

import app.contract.proof.ContractTypes
import app.contract18.ContractWithDeclaration
import app.contractdata.ContractLoader
import app.repository.ServicesAvailabilityRepository
import app.text2.parseIsoDateTimeOrNull
import contract.events.ContractEventListener
import contract.management.ContractAction
import contract.management.ContractActionRules
import contract.management.ContractDialog
import contract.management.ContractManagementViewState
import coroutines.CoroutineContextProvider
import app.deeplink.InsuranceProduct
import eligibility2.ExclusionCategory
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey
import serviceavailability.findByServiceKey

class ContractManagementViewModel(
    private val contractId: String,
    private val navigation: ContractEventListener,
    private val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    private val contractManagementRepository: ContractLoader,
    private val mapper: ContractActionRules = ContractActionRules,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : ContractManagementEvents {
    /**
     * Last contract from the combined flows, used for its type and its amendment effect date. It
     * stays null until both flows have emitted.
     */
    private var currentContract: ContractWithDeclaration? = null

    /**
     * Collection is launched on the main context. The flowOn below moves the combine and onEach
     * work onto the io context.
     */
    private val scope = CoroutineScope(coroutineContextProvider.main())
    private val initialState = ContractManagementViewState(
        contractActions = emptyList(),
    )
    /**
     * Latest availability list, looked up by service key in both resolveActionState and
     * youngDriverActionFor.
     */
    private var amendments: List<ServiceAvailability> = emptyList()

    private val mutableState = MutableStateFlow(initialState)

    override val state: StateFlow<ContractManagementViewState> = mutableState

    init {
        // combine waits until each flow has emitted once. After that, any new value from either
        // flow recomputes the action list from the newest pair and replaces only contractActions
        // in the state, leaving any open dialog alone.
        combine(
            servicesAvailabilityRepository.observeServicesForContract(contractId = contractId),
            contractManagementRepository.loadContract(contractId = contractId),
        ) { filteredAvailableServices, contract ->
            amendments = filteredAvailableServices
            currentContract = contract

            mapper
                .getAvailableActions(
                    services = filteredAvailableServices,
                    contractType = currentContract?.let {
                        ContractTypes.toContractType(it)
                    },
                )
        }
            .onEach { filteredAction ->
                mutableState.update { it.copy(contractActions = filteredAction) }
            }.flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    /**
     * Yields YoungDriver only for CarAddressModification whose address-modification service has
     * status ExclusionYoungTalsaBex. Every other action or status yields null.
     */
    private fun youngDriverActionFor(type: ContractAction) = if (type == ContractAction.CarAddressModification) {
        when (amendments.findByServiceKey(ServiceKey.AmendmentAddressModification)?.status) {
            AvailabilityStatus.ExclusionYoungTalsaBex -> ExclusionCategory.YoungDriver
            else -> null
        }
    } else {
        null
    }

    /**
     * Maps an action, plus the status of its matching service, to a dialog. Null means the click
     * goes on to the exclusion or navigation path.
     */
    private fun resolveActionState(type: ContractAction): ContractDialog? {
        // Falls back to the current time when the contract, its date, or a parsable ISO value is
        // missing. It is computed on every call, even when no pending-amendment dialog is chosen.
        val amendmentEffectDate = currentContract?.contract?.amendmentEffectDate
            ?.parseIsoDateTimeOrNull() ?: LocalDateTime.now()

        // Example: AlveNex whose service status is ExclusionSolvency gives ReinstateDialog.
        // EldeTec has no young-driver branch, so that status gives null. Actions not listed here
        // also give null.
        return when (type) {
            ContractAction.BriroNo -> {
                when (amendments.findByServiceKey(ServiceKey.BriroNo)?.status) {
                    AvailabilityStatus.ExclusionClaim -> ContractDialog.CancelDialog
                    AvailabilityStatus.ExclusionSolvency -> ContractDialog.InfoDialog
                    AvailabilityStatus.ExclusionCompliance -> ContractDialog.ConfirmDialog
                    AvailabilityStatus.ExclusionYoungTalsaBex -> ContractDialog.WarningDialog
                    AvailabilityStatus.ExclusionAmendmentInFuture -> ContractDialog.ContractPendingAmendment(
                        amendmentDate = amendmentEffectDate,
                    )
                    else -> null
                }
            }
            ContractAction.AlveNex -> {
                when (amendments.findByServiceKey(ServiceKey.AmendmentAlveNex)?.status) {
                    AvailabilityStatus.ExclusionClaim -> ContractDialog.ReviewDialog
                    AvailabilityStatus.ExclusionSolvency -> ContractDialog.ReinstateDialog
                    AvailabilityStatus.ExclusionCompliance -> ContractDialog.RemovalConfirmation
                    AvailabilityStatus.ExclusionYoungTalsaBex -> ContractDialog.ArchiveDialog
                    AvailabilityStatus.ExclusionAmendmentInFuture -> ContractDialog.ContractPendingAmendment(
                        amendmentDate = amendmentEffectDate,
                    )
                    else -> null
                }
            }
            ContractAction.EldeTec -> {
                when (amendments.findByServiceKey(ServiceKey.AmendmentEldeTec)?.status) {
                    AvailabilityStatus.ExclusionClaim -> ContractDialog.LoadingState
                    AvailabilityStatus.ExclusionSolvency -> ContractDialog.SuccessState
                    AvailabilityStatus.ExclusionCompliance -> ContractDialog.IdleState
                    AvailabilityStatus.ExclusionAmendmentInFuture -> ContractDialog.EldeTecPendingAmendment(
                        amendmentDate = amendmentEffectDate,
                    )
                    else -> null
                }
            }
            // Only a future amendment shows a dialog here. ExclusionYoungTalsaBex returns null,
            // which lets onActionClicked route it to the young-driver exclusion.
            ContractAction.CarAddressModification -> {
                when (amendments.findByServiceKey(ServiceKey.AmendmentAddressModification)?.status) {
                    AvailabilityStatus.ExclusionAmendmentInFuture -> ContractDialog.ContractPendingAmendment(
                        amendmentDate = amendmentEffectDate,
                    )
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * Clears only the dialog and keeps the computed action list.
     */
    private fun resetActionState() {
        mutableState.update { it.copy(dialog = null) }
    }

    override fun onBackPressed() {
        navigation.onBackPressed(this)
    }

    override fun clearAction() {
        resetActionState()
    }

    override fun onPrimaryAction() {
        // Does nothing when no dialog is open, and then the reset below is skipped too.
        val dialog = mutableState.value.dialog ?: return
        // Branches with an empty body do nothing beyond the reset that follows. Example:
        // InfoDialog only closes. ReviewDialog opens the Car product and then closes.
        when (dialog) {
            ContractDialog.ArchiveDialog -> navigation.onConfirm(this)
            ContractDialog.CancelDialog -> navigation.onProductClicked(
                product = InsuranceProduct.Car(),
                from = this,
            )
            ContractDialog.ConfirmDialog -> navigation.onCancel(this)
            ContractDialog.InfoDialog -> {}
            ContractDialog.LoadingState -> navigation.onProductClicked(
                product = InsuranceProduct.House,
                from = this,
            )
            ContractDialog.IdleState -> navigation.onCancel(this)
            is ContractDialog.ContractPendingAmendment -> {}
            is ContractDialog.EldeTecPendingAmendment -> {}
            ContractDialog.ReinstateDialog -> {}
            ContractDialog.RemovalConfirmation -> navigation.onCancel(this)
            ContractDialog.ReviewDialog -> navigation.onProductClicked(
                product = InsuranceProduct.Car(),
                from = this,
            )
            ContractDialog.SuccessState -> {}
            ContractDialog.WarningDialog -> navigation.onConfirm(this)
            is ContractDialog.TerminationPending -> {}
        }
        // Runs after every branch, so the dialog is gone even after navigation has been triggered.
        resetActionState()
    }

    override fun onHelpClicked() {
        // Opens a fixed help article through navigation, with this view model as the source.
        navigation.onUrlClicked(
            url = "https://faq.app.example/articles/gnral/comment-rgler-un-impay/67ffd4d5f45cda4198267f19",
            from = this,
        )
    }

    override fun onActionClicked(contractManagementActionType: ContractAction) {
        // Reads the cached availability list, so a click before the first emission always gets
        // null here.
        val actionState = resolveActionState(contractManagementActionType)

        // Precedence is dialog first, then young-driver exclusion, then plain navigation. For
        // example, BriroNo with ExclusionClaim shows CancelDialog, and the primary action
        // then opens the Car product.
        if (actionState != null) {
            mutableState.update {
                it.copy(dialog = actionState)
            }
        } else {
            // Example: CarAddressModification with ExclusionYoungTalsaBex gets no dialog,
            // so it goes to onExclusionSelected with YoungDriver.
            youngDriverActionFor(contractManagementActionType)?.let {
                navigation.onExclusionSelected(it, this)
            } ?: navigation.onTypeSelected(contractManagementActionType, this)
        }
    }
}
