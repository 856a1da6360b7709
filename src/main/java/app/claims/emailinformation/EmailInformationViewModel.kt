package app.claims.emailinformation

import app.data.contract.ContractRepository
import app.phone.verification.PhoneVerificationNavigator
import email.info.ui.EmailInformationMapper
import email.info.ui.CDEmailInformationViewData as EmailInformationViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceKey
import serviceavailability.findByServiceKey

/**
 * Manages UI state for the email information screen within the claims flow.
 * The state is loaded asynchronously from the contract repository.
 */
class EmailInformationViewModel(
    private val contractId: String,
    private val repository: ContractRepository,
    private val mapper: EmailInformationMapper = EmailInformationMapper,
    private val navigation: PhoneVerificationNavigator,
) : EmailInformationBaseViewModel() {
    private var serviceStatus: AvailabilityStatus? = null
    private val mutableState = MutableStateFlow<EmailInformationViewData?>(null)
    override val uiState: StateFlow<EmailInformationViewData?> = mutableState

    init {
        scope.launch {
            // Retries the whole load until the state is swapped atomically
            while (true) {
                // The snapshot is taken before loading, so compareAndSet succeeds only if no other
                // write reached the state during the load; otherwise the whole load runs again.
                val expect = mutableState.value
                val services = repository.getServicesAvailability(contractId)
                val mitaTra = services?.findByServiceKey(ServiceKey.ClaimCareDeclaration)
                // Stored before the null checks below, so refreshNavigation reads whatever this
                // load found, including null when the claim declaration service is absent.
                serviceStatus = mitaTra?.status

                // A missing contract or service status throws and ends the load. uiState then
                // keeps its initial null, because only the compareAndSet below writes it.
                val contract = repository.observeContract(contractId) ?: error("No contract found")
                val status = serviceStatus ?: error("No service status found")

                val nextState = mapper.create(contract, status)
                if (mutableState.compareAndSet(expect, nextState)) break
            }
        }
    }

    /**
     * Passes the hint derived from the current service status to the navigation, if there is one.
     */
    override fun refreshNavigation() {
        // Does nothing before a status has been loaded, or when the mapper returns no hint for it.
        val hint = serviceStatus?.let { mapper.exclusionHint(it) }
        if (hint != null) navigation.submitPhoneNumber(hint)
    }

    override fun navigateBack() {
        navigation.close()
    }

    companion object {
        private val TAG = EmailInformationViewModel::class.java.simpleName
    }
}
