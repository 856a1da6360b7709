/*
 * Presents one contract's beneficiaries as a StateFlow. The main beneficiary section is read once
 * at construction. The child section is kept current by combining the repository's child entities
 * with the contract's service availability. That same combine records the add-child availability
 * status, which later decides whether an action click navigates or opens a dialog. The other
 * callbacks either forward to the navigation listener, passing this view model, or reset the
 * dialog field of the state.
 */
package beneficiaries

import app.repository.ServicesAvailabilityRepository
import coroutines.CoroutineContextProvider
import beneficiary.list.BeneficiariesListViewState
import beneficiary.list.BeneficiaryDialog
import beneficiary.list.BeneficiaryItem
import beneficiary.list.BeneficiaryListMapper
import app.beneficiaries.DocumentListener
import beneficiary.repository.BeneficiariesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceKey
import serviceavailability.findByServiceKey

internal class BeneficiariesListViewModel(
    private val contractId: String,
    private val repository: BeneficiariesRepository,
    private val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    private val navigation: DocumentListener,
    private val beneficiaryListViewDataMapper: BeneficiaryListMapper,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : BeneficiariesListContract {

    companion object {
        private val TAG = BeneficiariesListViewModel::class.java.simpleName
    }

    /**
     * Scope on the main dispatcher in which the child-beneficiary collection is launched.
     */
    private val scope = CoroutineScope(coroutineDispatcher.main)
    /**
     * Latest AmendmentAddChild status seen by the combine. It stays null until both flows have
     * emitted once, or whenever the lookup yields null, and while it is null onActionClicked does
     * nothing.
     */
    private var eligibility: AvailabilityStatus? = null
    /**
     * Declared before mutableState so the first emitted state already holds the main section. A
     * null main id gives a null main section, and the child section stays null until the first
     * combined emission.
     */
    private val initialState: BeneficiariesListViewState = run {
        val mainId = repository.getMainBeneficiaryId()
        val mainSection = mainId?.let { beneficiaryListViewDataMapper.mapMainBeneficiary(it) }
        BeneficiariesListViewState(
            false,
            false,
            mainBeneficiarySection = mainSection,
            childBeneficiariesSection = null,
        )
    }

    private val mutableState: MutableStateFlow<BeneficiariesListViewState> =
        MutableStateFlow(initialState)
    override val state: StateFlow<BeneficiariesListViewState> = mutableState

    /**
     * Runs after the property initializers above, so mutableState exists before the collector can
     * write to it.
     */
    init {
        subscribeChildBeneficiaries()
    }

    private fun subscribeChildBeneficiaries() {
        // combine emits once both sources have emitted, then again whenever either one emits,
        // reusing the other's latest value. flowOn moves the combine, the mapping and the onEach
        // update onto the IO dispatcher, while launchIn starts the collection in the main scope.
        combine(
            repository.observeChildBeneficiaries(contractId = contractId),
            servicesAvailabilityRepository.observeServicesForContract(contractId = contractId),
        ) { entities, services ->
            eligibility = services.findByServiceKey(ServiceKey.AmendmentAddChild)?.status
            beneficiaryListViewDataMapper.mapToViewData(entities, services)
        }
            .onEach { section ->
                mutableState.update { current ->
                    current.copy(childBeneficiariesSection = section)
                }
            }
            .flowOn(coroutineDispatcher.getIo())
            .launchIn(scope)
    }

    override fun onBack() {
        navigation.onBackPressed(this)
    }

    override fun onActionClicked() {
        // Adding a child is only possible when the service is available; otherwise a dialog explains why.
        when (eligibility) {
            AvailabilityStatus.Available -> navigation.onDocumentRequested(this)
            // The dialog set here stays in the state until clearError or onErrorRetry resets it to
            // null.
            AvailabilityStatus.ExclusionEffectDateInFuture -> mutableState.update { it.copy(dialog = BeneficiaryDialog.Hidden) }
            AvailabilityStatus.ExclusionSolvency -> mutableState.update { it.copy(dialog = BeneficiaryDialog.Error) }
            AvailabilityStatus.ExclusionCompliance -> mutableState.update { it.copy(dialog = BeneficiaryDialog.Info) }
            else -> {}
        }
    }

    override fun onRetryClicked() {
        // Only delegates to the listener; the child subscription is left as it is.
        navigation.requestNext()
    }

    /**
     * Only Child items are acted on, passing their id and avatar colour on; other item kinds are
     * ignored.
     */
    override fun onBeneficiaryClicked(beneficiary: BeneficiaryItem) {
        if (beneficiary is BeneficiaryItem.Child)
            navigation.onCarColorSelected(
                beneficiaryId = beneficiary.id,
                avatarColor = beneficiary.avatarColor,
                this,
            )
    }

    override fun clearError() {
        mutableState.update { it.copy(dialog = null) }
    }

    override fun onErrorRetry() {
        // Only an Info dialog triggers navigation, requesting payment before the dialog is
        // cleared. Hidden and Error are just dismissed, and with no dialog shown nothing happens.
        when (mutableState.value.dialog) {
            BeneficiaryDialog.Info -> {
                navigation.onPaymentRequested(this)
                mutableState.update { it.copy(dialog = null) }
            }
            BeneficiaryDialog.Hidden,
            BeneficiaryDialog.Error -> {
                mutableState.update { it.copy(dialog = null) }
            }
            null -> {}
        }
    }
}
