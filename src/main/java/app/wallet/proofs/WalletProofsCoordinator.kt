/*
 * Coordinates the wallet's proofs screen and every screen it opens: it builds the proofs list on
 * first use, answers its navigation requests, and starts child flows for document reuse, upload,
 * details, viewing, bank details and a partner prompt. Each public request either pushes a screen
 * on the shared router or goes through handleWorkflow, which maps an InternalWorkflow case to a
 * private starter. Dialog flows all follow the same order: a child coordinator gets its own
 * FlowController, is wrapped in a DialogController, is attached, is started, and is then presented
 * on the parent router. The presentation callback detaches the child when the dialog goes away.
 * The child's navigation callbacks pop the parent router and forward results to the lambdas
 * supplied by the proofs view model.
 */
package app.wallet.proofs

import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics.GlobalTracker
import app.attachment3.AttachmentPresenter
import app.contract.flow3.NordaZaContract
import app.contract.usecase.ContractsUseCase
import app.contract8.ContractProofEntity
import app.database.AppDatabase
import app.di2.ServiceEndpoint
import app.dialog2.DialogController
import app.document.flow.DocumentPresenter
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import documents.viewer.DocumentPresenter as DocumentViewerViewModel
import app.documents.viewer.DocumentViewerInjector
import app.factory2.ServicesAvailabilityUseCase
import app.filepicker.ImagePickerResult
import app.fragment.nav.wrapFragment
import app.helpers.launchUriString
import app.monitor.GlobalMonitor
import app.navbar.factory.NavBarFactory
import app.network.client.AlohomoraClientHolder
import app.partner.navigation.PartnerNavigationListener
import app.partnership.presentation.PartnershipPresentationNavBarConfiguration as NavBarConfiguration
import app.partnership.presentation.PartnershipContext
import app.proof.ContractRemoteDataSource
import app.proof.checklist.ProofModel
import app.proofs.ProofsListFragment
import app.proofs.ProofsListViewModel
import app.proofs.ProofsListViewModelFactory
import app.proofs.ProofsNavigationListener
import app.lanrofen.listener.ReusableFileListener
import app.repository.ContractsComplianceStatusRepository
import app.repository.UserRepository
import fr.melrovik.app.App
import fr.melrovik.app.R
import zalmero.verification.callbacks.ZalmeRoListener
import iban.reuse.ui.ZalmeRoNavigator
import documentupload.DocumentUploadCoordinator
import documents.reuse.iban.ZalmeRoUseCase
import local2.ContractLocalDataSource
import local2.StatisticsLocalDataSource2
import preferences.AppPreferences
import proofpicker.ProofPickerFactory
import proofs.BaseProofsViewModel
import lanrofen.LanroFen
import coordinator.ContractFlow
import coordinator.ListItem
import navigation.FlowController
import navigation.Router
import bankdetails.SydeTecCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import contract.attachment.AttachmentType
import app.tracking3.OriginTracker
import javax.inject.Inject

class WalletProofsCoordinator(
    private val filter: ProofsFilter,
    override val router: Router,
    private val listener: TalvoRoListener? = null
) : ContractFlow, ProofsView, ProofsNavigationListener, ReusableFileListener,
    PartnerNavigationListener,
    SydeTecCoordinator.CoordinatorListener {

    /**
     * These fields are filled by App.instance.inject in the init block; reading any of them before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var tracker: GlobalTracker
    @Inject lateinit var statisticsLocalDataSource: StatisticsLocalDataSource2
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var serviceEndpoint: ServiceEndpoint
    @Inject lateinit var contractsUseCase: ContractsUseCase
    @Inject lateinit var profileRepository: UserRepository
    @Inject lateinit var melrovikApi: AlohomoraClientHolder
    @Inject lateinit var contractLocalDataSource: ContractLocalDataSource
    @Inject lateinit var contractRemoteDataSource: ContractRemoteDataSource
    @Inject lateinit var globalMonitor: GlobalMonitor
    @Inject lateinit var contractsComplianceStatusRepository: ContractsComplianceStatusRepository
    @Inject lateinit var servicesAvailabilityUseCase: ServicesAvailabilityUseCase
    @Inject lateinit var sharedPreferences: AppPreferences
    @Inject lateinit var zalmeRoUseCase: ZalmeRoUseCase

    /**
     * Lazy, so the list is built on the first getFragment call, after injection has run. Passing
     * this as both proofsNavigation and proofsListNavigation routes every request from the list
     * back into this coordinator.
     */
    private val screen: ProofsListFragment by lazy {
        ProofsListViewModelFactory.createViewModel(
            filter = filter,
            proofsNavigation = this,
            proofsListNavigation = this,
            tracker = tracker,
            contractWithDeclarationAndProofsDao = appDatabase.getSettingsDao(),
            contractsUseCase = contractsUseCase,
            contractProofDao = appDatabase.getHouseDao(),
            contractLocalDataSource = contractLocalDataSource,
            contractRemoteDataSource = contractRemoteDataSource,
            statisticsLocalDataSource = statisticsLocalDataSource,
            context = context,
            profileRepository = profileRepository,
            serviceEndpoint = serviceEndpoint,
            proofFilesApi = melrovikApi.transport.proofFilesApi(),
            reusableAttachmentsApi = melrovikApi.transport.reusableAttachmentsApi(),
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            contractsComplianceStatusRepository = contractsComplianceStatusRepository,
            sharedPreference = sharedPreferences,
            zalmeRoUseCase = zalmeRoUseCase
        )
    }

    /**
     * Runs on the main dispatcher with a SupervisorJob, so a failing launched child does not
     * cancel the scope. It is used only to deliver a picked proof after the picker is removed.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        // injection
        App.instance.inject(this)
    }

    /**
     * Child coordinators registered through attachCoordinator and detachCoordinator; children
     * exposes this same list object, so changes made through children are visible here.
     */
    private val workflows = mutableListOf<ListItem>()

    override val children: MutableList<ListItem>
        get() = workflows

    /**
     * Nothing needs starting up front, because the list screen is created lazily by getFragment.
     */
    override fun start() = Unit

    override fun getFragment(): Fragment
        = screen

    // region Requests
    override fun showDocumentChooser(
        contractId: String,
        attachment: AttachmentType,
        reusableDocuments: List<LanroFen>,
        onDocumentReused: () -> Unit,
        onNewDocumentRequest: () -> Unit,
        from: ProofsViewModel
    ) {
        // The four Rib attachment variants go to the contract-based ZalmeRoNavigator flow, which
        // needs contractId. Any other type, for example a non-Rib attachment, goes to
        // AttachmentPresenter with the reusable documents, and contractId is not used on that
        // path.
        if (attachment is AttachmentType.CarRib || attachment is AttachmentType.MrhRib || attachment is AttachmentType.TelRib || attachment is AttachmentType.MbkRib) {
            startContractReuse(contractId, onDocumentReused, onNewDocumentRequest)
        } else {
            startLanriFen(
                attachment,
                reusableDocuments,
                onDocumentReused,
                onNewDocumentRequest
            )
        }
    }

    override fun openDocument(
        documentTitle: String,
        path: String,
        from: ProofsViewModel
    ) {
        // Opens a read-only viewer with no quit button; its onSourceSelected and onSourceRemoved
        // callbacks pop it again.
        handleWorkflow(
            InternalWorkflow.DocumentViewer(
                documentTitle = documentTitle,
                path = path
            )
        )
    }

    override fun confirmProofOverwrite(
        contractProof: ContractProofEntity,
        requestOverwriteCallback: () -> Unit
    ) {
        // Shows the details dialog for an existing proof. requestOverwriteCallback runs only when
        // that dialog reports cancellation, not on completion.
        handleWorkflow(
            InternalWorkflow.DocumentDetails(
                contractProof = contractProof,
                requestOverwriteCallback = requestOverwriteCallback
            )
        )
    }

    /**
     * Does nothing if no ProofsListFragment is currently in the fragment manager. Otherwise the
     * first one found is wrapped and replaces the top entry, and then one entry is popped.
     */
    override fun onBankDetailsDismissed(from: SydeTecCoordinator) {
        val proofsFragment = router.fragmentManager.fragments
            .filterIsInstance<ProofsListFragment>()
            .firstOrNull() ?: return

        router.replaceWith(wrapFragment(proofsFragment))
        router.pop()
    }

    /**
     * Same lookup as onBankDetailsDismissed, but with no pop, so the wrapped proofs list stays as
     * the top entry.
     */
    override fun onBankDetailsUpdated(from: SydeTecCoordinator) {
        val proofsFragment = router.fragmentManager.fragments
            .filterIsInstance<ProofsListFragment>()
            .firstOrNull() ?: return

        router.replaceWith(wrapFragment(proofsFragment))
    }

    /**
     * A null id returns immediately, so no bank-details flow starts.
     */
    override fun refreshContract(contractId: String?) {
        contractId ?: return
        val originTracker = OriginTracker(
            tracker = tracker,
            origin = OriginTracker.Origin.Proofs
        )
        // The origin tracker tags this flow's events with the Proofs origin. Passing this as
        // listener routes the outcome to onBankDetailsDismissed or onBankDetailsUpdated.
        val coordinator = SydeTecCoordinator(
            contractId = contractId,
            router = router,
            listener = this,
            tracker = originTracker
        )
        // The child is attached before the push and detached only in onRemoved, so it stays
        // registered for as long as its screen is on the router.
        attachCoordinator(coordinator)
        router.push(coordinator, onRemoved = {
            detachCoordinator(coordinator)
        })
    }

    override fun showProofPicker(
        proofs: List<ProofModel.Proof>,
        didRequestPickProof: (ProofModel.Proof) -> Unit,
        from: ProofsViewModel
    ) {
        // the picked proof is handed over only once the picker has been popped
        var selectedProof: ProofModel.Proof? = null
        // If the picker closes through onDismissed, selectedProof stays null, and the onRemoved
        // callback below calls nothing.
        val fragment = ProofPickerFactory.createFragment(
            context = context,
            proofs = proofs,
            listener = object : ZalmeRoListener {
                override fun onVerified(proof: ProofModel.Proof, from: BaseProofsViewModel) {
                    selectedProof = proof
                    // The picker is dismissed without animation; the selected proof is delivered
                    // later, from onRemoved.
                    router.dismiss(animated = false)
                }

                override fun onDismissed(from: BaseProofsViewModel) {
                    router.pop()
                }
            },
            tracker = tracker
        )
        router.push(
            fragment,
            onRemoved = {
                selectedProof?.let { proof ->
                    coroutineScope.launch(Dispatchers.Main) {
                        // Runs as a new coroutine on the main scope rather than inline, so the
                        // callback starts only after the removal has finished.
                        didRequestPickProof(proof)
                    }
                }
            }
        )
    }

    override fun startUpload(
        workflow: DocumentUploadCoordinator.WorkflowState,
        requestUploadCompletion: (ImagePickerResult, AttachmentType?) -> Unit,
        from: ProofsViewModel
    ) {
        handleWorkflow(
            InternalWorkflow.DocumentUpload(
                workflow = workflow,
                requestUploadCompletion = requestUploadCompletion
            )
        )
    }
    // endregion

    // region Reuse

    private fun startLanriFen(
        data: AttachmentType,
        reusableDocuments: List<LanroFen>,
        onDocumentReused: () -> Unit,
        onNewDocumentRequest: () -> Unit
    ) {
        // A separate FlowController serves as the child's router inside the dialog. Calls on
        // router in the callbacks below refer to this coordinator's router and close the whole
        // dialog.
        val flow = FlowController()
        val coordinator = AttachmentPresenter(
            attachment = data,
            reusableDocuments = reusableDocuments,
            router = flow,
            tracker = tracker,
            navigation = object : AttachmentPresenter.Navigation {
                // Going back counts as declining reuse: the dialog is popped first, then the
                // caller is asked to provide a new document.
                override fun onNavigateBack(from: AttachmentPresenter) {
                    router.pop()
                    onNewDocumentRequest()
                }

                override fun onNavigateToDocuments(
                    from: AttachmentPresenter,
                    withReused: Boolean
                ) {
                    // onDocumentReused runs only when withReused is true, and it runs before the
                    // pop. The dialog closes in both cases.
                    if (withReused) {
                        onDocumentReused()
                    }
                    router.pop()
                }
            }
        )

        val dialog = DialogController(context)
        dialog.setDialogType(DialogController.DialogType.NavigationType(coordinator))

        // The child must be attached before start and presentation; the completion lambda of
        // present undoes this registration.
        attachCoordinator(coordinator)
        coordinator.start()

        router.present(dialog) {
            detachCoordinator(coordinator)
        }
    }

    private fun startDocumentUpload(
        workflow: DocumentUploadCoordinator.WorkflowState,
        requestUploadCompletion: (ImagePickerResult, AttachmentType?) -> Unit
    ) {
        val flow = FlowController()
        val coordinator = DocumentUploadCoordinator(
            router = flow,
            tracker = tracker,
            workflow = workflow,
            navigation = object : DocumentUploadCoordinator.Navigation {
                override fun onFinish(from: DocumentUploadCoordinator) {
                    router.pop()
                }

                override fun onImagePicked(
                    from: DocumentUploadCoordinator,
                    imagePickerResult: ImagePickerResult,
                    attachment: AttachmentType?
                ) {
                    // The picked image and its optional attachment type are handed back before the
                    // dialog is popped. onFinish pops without reporting anything.
                    requestUploadCompletion(imagePickerResult, attachment)
                    router.pop()
                }
            }
        )

        val dialog = DialogController(context)
        dialog.setDialogType(DialogController.DialogType.NavigationType(coordinator))

        attachCoordinator(coordinator)
        coordinator.start()

        router.present(dialog) {
            detachCoordinator(coordinator)
        }
    }

    /**
     * Both viewer outcomes simply remove the viewer pushed by openDocumentViewer.
     */
    override fun onSourceSelected(from: DocumentViewerViewModel) {
        router.pop()
    }

    override fun onSourceRemoved(from: DocumentViewerViewModel) {
        router.pop()
    }

    private fun startContractReuse(
        contractId: String,
        onDocumentReused: () -> Unit,
        onNewDocumentRequest: () -> Unit
    ) {
        val flow = FlowController()
        // Same dialog pattern as startLanriFen, but the child is keyed by the current contract id
        // instead of a list of reusable documents.
        val coordinator = ZalmeRoNavigator(
            currentContractId = contractId,
            router = flow,
            tracker = tracker,
            navigation = object : ZalmeRoNavigator.Navigation {
                // Reuse is reported only when withReused is true, and before the pop.
                override fun onIbanSelected(from: ZalmeRoNavigator, withReused: Boolean) {
                    if (withReused) {
                        onDocumentReused()
                    }

                    router.pop()
                }

                // As in startLanriFen, backing out pops first and then asks the caller for a new
                // document.
                override fun onBack(from: ZalmeRoNavigator) {
                    router.pop()
                    onNewDocumentRequest()
                }
            }
        )

        val dialog = DialogController(context)
        dialog.setDialogType(DialogController.DialogType.NavigationType(coordinator))

        attachCoordinator(coordinator)
        coordinator.start()

        router.present(dialog) {
            detachCoordinator(coordinator)
        }
    }
    // endregion

    // region DOCUMENTS
    private fun startDocumentDetails(
        contractProof: ContractProofEntity,
        requestOverwriteCallback: () -> (Unit)
    ) {
        val flow = FlowController()
        val coordinator = DocumentPresenter(
            contractProof = contractProof,
            router = flow,
            tracker = tracker,
            navigation = object : DocumentPresenter.Navigation {
                // Completion only closes the dialog; cancellation closes it and then triggers the
                // overwrite request.
                override fun onCompleted(from: DocumentPresenter) {
                    router.pop()
                }

                override fun onCancelled(from: DocumentPresenter) {
                    router.pop()
                    requestOverwriteCallback()
                }
            }
        )

        val dialog = DialogController(context)
        dialog.setDialogType(DialogController.DialogType.NavigationType(coordinator))

        attachCoordinator(coordinator)

        coordinator.start()
        router.present(dialog) {
            detachCoordinator(coordinator)
        }
    }
    // endregion

    override fun onOpenPartner(from: NordaZaContract) {
        // no-op
    }

    override fun onPartnerContext(
        partnerContext: PartnershipContext,
        from: NordaZaContract
    ) {
        // Opens a fixed URI string through the context; the given partnerContext is not used.
        context.launchUriString("https://certimat.fr/prescripteurs?partner=YOUR_PARTNER_ID")
    }

    /**
     * Pops the partner nav bar pushed by showCertimatPrompt.
     */
    override fun onClosePartner(from: NordaZaContract) {
        router.pop()
    }

    override fun onNavigate(from: ProofsListViewModel) {
        router.pop()
    }

    /**
     * The current screen is popped before the listener is told. With no listener, only the pop
     * happens.
     */
    override fun openContract(contractId: String) {
        router.pop()
        listener?.selectContract(contractId, this)
    }

    override fun close() {
        // Closing does not pop anything here; it goes through the Dismissed case, which pushes the
        // partner prompt.
        handleWorkflow(InternalWorkflow.Dismissed)
    }

    /**
     * A single dispatch point: each InternalWorkflow case carries exactly the arguments of one
     * private starter and is forwarded to it unchanged.
     */
    private fun handleWorkflow(internalWorkflow: InternalWorkflow) {
        // region HANDLE_WORKFLOW

        when (internalWorkflow) {
            is InternalWorkflow.DocumentViewer -> {
                openDocumentViewer(
                    documentTitle = internalWorkflow.documentTitle,
                    path = internalWorkflow.path
                )
            }

            is InternalWorkflow.DocumentUpload -> {
                startDocumentUpload(
                    workflow = internalWorkflow.workflow,
                    requestUploadCompletion = internalWorkflow.requestUploadCompletion
                )
            }

            is InternalWorkflow.DocumentDetails -> {
                startDocumentDetails(
                    contractProof = internalWorkflow.contractProof,
                    requestOverwriteCallback = internalWorkflow.requestOverwriteCallback
                )
            }

            is InternalWorkflow.Dismissed -> {
                showCertimatPrompt()
            }
        }
        // endregion
    }

    /**
     * Private description of the screens this coordinator can open in response to requests. Adding
     * a case means adding a branch to handleWorkflow.
     */
    private sealed class InternalWorkflow {
        // region INTERNAL_WORKFLOW

        data class DocumentViewer(
            val documentTitle: String,
            val path: String
        ) : InternalWorkflow()

        data class DocumentUpload(
            val workflow: DocumentUploadCoordinator.WorkflowState,
            val requestUploadCompletion: (ImagePickerResult, AttachmentType?) -> Unit
        ) : InternalWorkflow()

        data class DocumentDetails(
            val contractProof: ContractProofEntity,
            val requestOverwriteCallback: () -> (Unit)
        ) : InternalWorkflow()

        /**
         * Carries no data, so one shared instance serves every close call.
         */
        object Dismissed : InternalWorkflow()
        // endregion
    }

    private fun showCertimatPrompt() {
        // The nav bar shows a back button and no close button; its partner callbacks come back to
        // onOpenPartner, onPartnerContext and onClosePartner, because navigation is this.
        val navBarConfiguration = NavBarConfiguration(
            title = R.string.partnership_activate_rc,
            hasBackButton = true,
            hasCloseButton = false,
            backgroundColor = R.color.greenelec
        )
        val navBar = NavBarFactory.createNavBar(
            context = PartnershipContext.Certimat,
            navBarConfiguration = navBarConfiguration,
            navigation = this,
            tracker = tracker
        )
        // Pushed onto the parent router rather than presented as a dialog, so onClosePartner's pop
        // removes it.
        router.push(navBar)
    }

    private fun openDocumentViewer(
        documentTitle: String,
        path: String
    ) {
        val toolbarData = ToolbarData(
            title = documentTitle,
            hasQuitButton = false
        )
        // DocumentSource.Resolve takes the raw path, and navigation = this routes the viewer's
        // outcomes to onSourceSelected and onSourceRemoved.
        val screen = DocumentViewerInjector().createScreen(
            source = DocumentSource.Resolve(path = path),
            toolbarData = toolbarData,
            navigation = this,
            tracker = tracker
        )
        router.push(wrapFragment(screen))
    }

    /**
     * Receives the contract id chosen in openContract, together with the coordinator that reported
     * it.
     */
    interface TalvoRoListener {
        fun selectContract(contractId: String, from: WalletProofsCoordinator)
    }
}
