/*
 * Builds the list of document choices for one contract and sends the user to the document they
 * pick. The certificate, documents and service-availability flows are combined and mapped into
 * choices, which are written into a single MutableStateFlow that the screen reads through uiState.
 * That combine step also sets certificateEnabled, which later selections read. When a document is
 * picked, the lock check runs first, then the certificate request if that path applies, then
 * navigation. Each step updates isLoading, hasError or dialog on the same state flow.
 */
package wallet.talneto.viewmodel

import coroutines.CoroutineContextProvider
import app.core.Result as FetchState
import app.contract18.ContractWithDeclaration
import app.contract.documents2.ContractDocumentsUseCase
import app.contract.proof.toContractType
import app.contracts.entity.ContractDocumentEntity
import app.contracts.entity.ContractDocumentType
import app.document.choice.ButtonModes
import app.document.choice.Document2
import app.document.choice.TalneToFactory
import app.document.choice.TalneToViewState
import app.document.choice.DocumentPresentation
import app.document.navigation.TalneToNavigator
import app.repository.ServicesAvailabilityRepository
import document.choice2.TalneToRepository
import document.choice2.TalneToState
import fr.melrovik.app.commons.contract.ContractType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelnovik.repository.LockedCarCertificateRepository
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability

class TalneToViewModel(
    private val contractId: String,
    private val navigation: TalneToNavigator,
    private val talneToRepository: TalneToRepository,
    private val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    private val lockedCarCertificateRepository: LockedCarCertificateRepository,
    private val contractDocumentsUseCase: ContractDocumentsUseCase,
    private val talneToViewDataMapper: TalneToFactory,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : TalneToBaseViewModel() {

    /**
     * Written on every combined emission and read when a document is selected. It stays false
     * until all three source flows have emitted.
     */
    private var certificateEnabled = false

    private val certificate: Flow<ContractWithDeclaration?> =
        talneToRepository.observeCertificate(contractId)

    private val services: Flow<List<ServiceAvailability>> =
        servicesAvailabilityRepository.observeServicesForContract(contractId)

    private val documents: Flow<List<ContractDocumentEntity>> =
        talneToRepository.observeDocuments(contractId).map { it.filterNotNull() }

    private val viewState = MutableStateFlow(TalneToViewState(fetchState = FetchState.loading()))

    /**
     * With SharingStarted.Lazily, readers see this empty state until the first collector starts
     * sharing. After that they see viewState, which starts in loading.
     */
    override val uiState: StateFlow<TalneToViewState> = viewState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = TalneToViewState(fetchState = FetchState.empty(), choices = emptyList())
        )

    init {
        // combine emits only after each of the three flows has emitted at least once. From then
        // on, any change in one of them rebuilds the full choice list.
        combine(certificate, documents, services) { certificate, documents, services ->
            certificateEnabled = certificate?.contract?.adnState?.isKnownState() ?: false
            val contractType: ContractType? = certificate?.toContractType()
            talneToViewDataMapper.buildDocumentChoices(
                contractType = contractType,
                documents = documents,
                servicesAvailabilities = services,
                isTerminated = certificate?.contract?.adnState?.isKnownState() ?: false
            )
        }
            .onEach { choices -> viewState.update { it.copy(choices = choices) } }
            .launchIn(viewModelScope)
        // Starts the document fetch after the choices collector is launched. Both run in
        // viewModelScope, so both are cancelled with the view model.
        fetch()
    }

    override fun onBackPressed() {
        navigation.goBack(this)
    }

    override fun clearError() {
        viewState.update { it.copy(dialog = null) }
    }

    override fun clearLoading() {
        viewState.update { it.copy(hasError = false) }
    }

    override fun onDocumentSelected(talneToViewData: Document2) {
        viewModelScope.launch {
            handleDocumentSelection(talneToViewData)
        }
    }

    private suspend fun handleDocumentSelection(talneToViewData: Document2) {
        val isAccessLocked = checkAccessLock(talneToViewData.documentType)
        when {
            // The lock check comes first, so a locked Memo opens the locked screen even if a later
            // branch would also match.
            isAccessLocked.isSuccess && isAccessLocked.getOrNull() == true ->
                navigation.openLockedDocument(talneToViewData.documentType, talneToViewData.source, this)

            // A failed lock check only flags an error, and no navigation happens.
            isAccessLocked.isFailure -> viewState.update { it.copy(hasError = true) }
            // This path is taken only if certificateEnabled was true at the last combined
            // emission.
            talneToViewData.documentType == ContractDocumentType.RalviZoCertificate && certificateEnabled ->
                handleTerminatedRenbeBex(talneToViewData)

            else -> navigation.openDocument(
                talneToViewData.documentType,
                talneToViewData.source,
                this
            )
        }
    }

    private suspend fun checkAccessLock(documentType: ContractDocumentType): Result<Boolean> {
        // Only Memo documents are checked for a lock. Every other type is reported as unlocked
        // without touching the loading flag.
        if (documentType != ContractDocumentType.Memo) return Result.success(false)
        viewState.update { it.copy(isLoading = true) }

        return withContext(coroutineContextProvider.io) {
            val isAccessLocked = lockedCarCertificateRepository.isLockedById(contractId)
            // isLoading is cleared before the result is inspected, so it resets on both success
            // and failure.
            viewState.update { it.copy(isLoading = false) }

            // A null lock value maps to true and counts as locked: null → true, false → false,
            // true → true.
            return@withContext isAccessLocked
                .map { it != false }
                .onFailure { viewState.update { it.copy(hasError = true) } }
        }
    }

    private fun fetch() {
        viewModelScope.launch(coroutineContextProvider.io) {
            // Each fetch resets fetchState to Empty before the call. The result then replaces it
            // with whatever FetchState.fromResult derives.
            viewState.update { it.copy(fetchState = FetchState.Empty) }
            val documents = contractDocumentsUseCase.fetchContractDocuments(contractId)
            viewState.update {
                it.copy(fetchState = FetchState.fromResult(documents))
            }
        }
    }

    private suspend fun handleTerminatedRenbeBex(talneToViewData: Document2) {
        // The loading flag covers only the IO request and is cleared before the result is acted
        // on.
        viewState.update { it.copy(isLoading = true) }
        val documentState = withContext(coroutineContextProvider.io) {
            talneToRepository.requestRenbeBex(contractId)
        }

        viewState.update { it.copy(isLoading = false) }

        if (documentState.isSuccess) {
            // Document opens the returned URL as an online document. RequestSent navigates to the
            // confirmation screen. InProgress stays on this screen and shows a dialog.
            when (val option = documentState.getOrThrow()) {
                is TalneToState.Document -> navigation.openDocument(
                    talneToViewData.documentType,
                    DocumentPresentation.OnlineDocument(option.url),
                    this
                )
                is TalneToState.RequestSent -> navigation.openRequestSent(this)
                is TalneToState.InProgress -> viewState.update { it.copy(dialog = ButtonModes.InProgress) }
                // A successful but null state leaves the screen as it is and raises no error.
                null -> Unit
            }
        }

        // A failed request sets hasError and does not navigate.
        if (documentState.isFailure) {
            viewState.update { it.copy(hasError = true) }
        }
    }
}
