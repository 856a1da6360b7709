/*
 * Hosts a locked car certificate screen for one contract and turns the callbacks from its view
 * models into navigation on the shared router. Injected dependencies are filled in during init,
 * and the screen that uses them is built lazily on the first getFragment call. Side flows
 * (attachment chooser, upload, proof details) run in dialogs with their own FlowController; each
 * is attached before it is shown and detached in the dialog's closing lambda. Bank details and the
 * contract, document and partnership screens are pushed onto the main router instead. Outcomes go
 * to the optional NordaZaListener as onFinished or onAborted.
 */
package app.contract.flow5

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.network.client.AlohomoraClientHolder as BackendApi
import contract.attachment.AttachmentType
import app.upload.FileUploadRepository
import bankdetails.SydeTecCoordinator
import app.contract.documents2.ContractDocumentsUseCase
import app.contract23.ContractNavigator
import app.contract23.ContractScreenFactory
import app.contract23.LockedCarCertificateLoaderViewModel
import app.contract8.ContractProofEntity
import app.contract.usecase.ContractsUseCase
import coordinator.ContractFlow
import coordinator.ListItem
import app.database.AppDatabase
import app.dialog2.DialogController
import app.document.flow.DocumentPresenter as DocumentDetailsCoordinator
import app.attachment3.AttachmentPresenter
import documentupload.DocumentUploadCoordinator
import app.di2.ServiceEndpoint
import app.filepicker.ImagePickerResult
import fr.melrovik.app.App
import app.fragment.nav.FragmentWrappers
import app.helpers.openUrl
import documents.reuse.iban.ZalmeRoUseCase
import imagepicker.ImagePickerFactory
import javax.inject.Inject
import local2.ContractLocalDataSource
import local2.StatisticsLocalDataSource2
import navigation.FlowController
import navigation.Router
import app.partner.navigation.PartnerNavigationListener
import partners.PartnerStore
import app.partnership.presentation.PartnershipPresentationNavBarConfiguration as NavBarConfiguration
import app.partnership.presentation.PartnershipContext
import app.navbar.factory.NavBarFactory
import app.contract.flow3.NordaZaContract
import app.proof.checklist.ProofModel
import proofpicker.ProofPickerFactory as DocumentSelectionDialog
import zalmero.verification.callbacks.ZalmeRoListener
import proofs.BaseProofsViewModel
import app.wallet.proofs.ContractProofsHelper
import app.wallet.proofs.ProofsView
import app.wallet.proofs.ProofsViewModel
import app.proof.ContractRemoteDataSource
import lanrofen.LanroFen
import app.factory2.ServicesAvailabilityUseCase
import statistics2.StatisticsRepository
import app.tracking3.OriginTracker
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import app.documents.viewer.DocumentViewerInjector
import app.lanrofen.listener.ReusableFileListener
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import documents.viewer.DocumentPresenter

/**
 * router is shared with every screen pushed here, and contractId is fixed for the life of the
 * coordinator. If listener is null, accept, decline, help and back all do nothing.
 */
class NordaZaCoordinator(
    override val router: Router,
    private val contractId: String,
    private val listener: NordaZaListener?,
    private val tracker: EventHandler
) : ContractFlow,
    ProofsView,
    LockedCarCertificateNavigation,
    ContractNavigator,
    ReusableFileListener,
    SydeTecCoordinator.CoordinatorListener,
    PartnerNavigationListener {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var pickerFactory: ImagePickerFactory

    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    @Inject
    lateinit var contractRemoteDataSource: ContractRemoteDataSource

    @Inject
    lateinit var contractsUseCase: ContractsUseCase

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var attachmentUploadRepository: FileUploadRepository

    @Inject
    lateinit var statisticsLocalDataSource: StatisticsLocalDataSource2

    @Inject
    lateinit var settingsStore: ServiceEndpoint

    @Inject
    lateinit var backendApi: BackendApi

    @Inject
    lateinit var paymentUseCase: ContractDocumentsUseCase

    @Inject
    lateinit var servicesAvailabilityUseCase: ServicesAvailabilityUseCase

    @Inject
    lateinit var cacheStore: UserRepository

    @Inject
    lateinit var reviewStore: StatisticsRepository

    @Inject
    lateinit var notificationStore: ServicesAvailabilityRepository

    @Inject
    lateinit var partnerStore: PartnerStore

    @Inject
    lateinit var zalmeRoUseCase: ZalmeRoUseCase

    init {
        // Runs after the constructor properties are set, and before any lazy screen or callback
        // can touch the injected fields.
        App.component().inject(this)
    }

    private val screen: LockedCarCertificateFragment by lazy {
        // Built once, on the first getFragment call, so injection has already happened. Passing
        // this for both navigation roles routes every proofs and certificate callback back to this
        // class.
        LockedCarCertificateFactory.create(
            proofsNavigation = this,
            lockedCarCertificateNavigation = this,
            context = context,
            contractsUseCase = contractsUseCase,
            contractLocalDataSource = contractLocalDataSource,
            contractRemoteDataSource = contractRemoteDataSource,
            contractId = contractId,
            contractWithDeclarationAndProofsDao = appDatabase.getSettingsDao(),
            attachmentUploadRepository = attachmentUploadRepository,
            contractProofDao = appDatabase.getHouseDao(),
            statisticsLocalDataSource = statisticsLocalDataSource,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            reusableAttachmentsApi = backendApi.transport.reusableAttachmentsApi(),
            zalmeRoUseCase = zalmeRoUseCase,
            tracker = tracker
        )
    }

    /**
     * Starts empty; it is the list exposed through ContractFlow.
     */
    override val children: MutableList<ListItem> = mutableListOf()

    /**
     * Nothing to prepare here, because getFragment builds the screen on demand.
     */
    override fun start() {}

    override fun getFragment(): Fragment = screen

    /**
     * Acceptance ends the flow successfully; the router is left as it is, for the listener to
     * handle.
     */
    override fun onContractAccepted(from: LockedCarCertificateLoaderViewModel) {
        listener?.onFinished(this)
    }

    /**
     * Declining is the only path that reports onAborted.
     */
    override fun onContractDeclined(from: LockedCarCertificateLoaderViewModel) {
        listener?.onAborted(this)
    }

    /**
     * Dismissing removes just the top screen and does not notify the listener.
     */
    override fun onContractDismissed(from: LockedCarCertificateLoaderViewModel) {
        router.pop()
    }

    /**
     * A chosen source in the document viewer closes the viewer by popping one entry.
     */
    override fun onSourceSelected(from: DocumentPresenter) {
        router.pop()
    }

    /**
     * Removing the source uses dismiss rather than pop.
     */
    override fun onSourceRemoved(from: DocumentPresenter) {
        router.dismiss()
    }

    override fun onBankDetailsDismissed(from: SydeTecCoordinator) {
        // Looks up the first LockedCarCertificateFragment still held by the fragment manager; if none
        // is present the call does nothing.
        val lockedCertificateFragment = router.fragmentManager.fragments
            .filterIsInstance<LockedCarCertificateFragment>()
            .firstOrNull() ?: return

        // popTo leaves the certificate screen on top, and the extra pop removes it as well.
        // onBankDetailsUpdated stops after popTo and keeps it.
        router.popTo(lockedCertificateFragment)
        router.pop()
    }

    override fun onBankDetailsUpdated(from: SydeTecCoordinator) {
        val lockedCertificateFragment = router.fragmentManager.fragments
            .filterIsInstance<LockedCarCertificateFragment>()
            .firstOrNull() ?: return

        router.popTo(lockedCertificateFragment)
    }

    /**
     * Pushes a partnership nav bar with this as its navigation, so its callbacks land in
     * onPartnerContext, onClosePartner and onOpenPartner below. The numeric configuration values
     * are passed through unchanged.
     */
    override fun close() {
        val partnershipContext = PartnershipContext.Certimat
        val navBarConfiguration = NavBarConfiguration(2131952217, true, false, 2131100502)
        val partnershipFragment = NavBarFactory.createNavBar(
            context = partnershipContext,
            navBarConfiguration = navBarConfiguration,
            navigation = this,
            tracker = tracker
        )

        router.push(partnershipFragment)
    }

    override fun navigateToGenerate(from: LockedCarCertificateViewModel, fakeLoader: Boolean) {
        // Builds the contract screen for the same contractId. The onTechnicalError lambda holds
        // the calling view model, so a failure is shown on the certificate screen. fakeLoader is
        // forwarded without change.
        val screen = ContractScreenFactory.createContractScreen(
            navigation = this,
            contractId = contractId,
            contractWithDeclarationAndProofsDao = appDatabase.getSettingsDao(),
            contractLocalDataSource = contractLocalDataSource,
            contractRemoteDataSource = contractRemoteDataSource,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            onTechnicalError = { from.showTechnicalError() },
            fakeLoader = fakeLoader
        )

        // The contract screen is wrapped before being pushed, unlike the partnership fragment in
        // close.
        router.push(FragmentWrappers.wrapFragment(screen))
    }

    override fun navigateToHelp(from: LockedCarCertificateViewModel) {
        // Help ends the flow with onFinished, the same call as acceptance.
        listener?.onFinished(this)
    }

    override fun navigateBack(from: LockedCarCertificateViewModel) {
        // Back also reports onFinished rather than popping.
        listener?.onFinished(this)
    }

    override fun showDocumentChooser(
        contractId: String,
        attachment: AttachmentType,
        reusableDocuments: List<LanroFen>,
        onDocumentReused: () -> Unit,
        onNewDocumentRequest: () -> Unit,
        from: ProofsViewModel
    ) {
        // A separate FlowController lets the attachment presenter move between its own screens
        // inside the dialog without touching the main router.
        val selectionController = FlowController()
        val flow = AttachmentPresenter(
            attachment = attachment,
            reusableDocuments = reusableDocuments,
            router = selectionController,
            tracker = tracker,
            navigation = object : AttachmentPresenter.Navigation {

                override fun onNavigateToDocuments(from: AttachmentPresenter, withReused: Boolean) {
                    // Only when the user reuses a document does onDocumentReused run, and it runs
                    // before the dialog closes; otherwise the dialog just closes.
                    if (withReused) {
                        onDocumentReused()
                    }

                    router.dismiss()
                }

                override fun onNavigateBack(from: AttachmentPresenter) {
                    // Here the dialog closes first and onNewDocumentRequest runs afterwards, so
                    // whatever it opens appears once the chooser is gone.
                    router.dismiss()
                    onNewDocumentRequest()
                }
            }
        )

        val controller = DialogController(context)
        controller.setDialogType(
            DialogController.DialogType.NavigationType(
                flow
            )
        )

        // Attached and started before showDialog, so the flow already has its first screen when
        // the dialog appears. The closing lambda is the only place it is detached.
        attachCoordinator(flow)
        flow.start()

        router.showDialog(controller) { detachCoordinator(flow) }
    }

    override fun showProofPicker(
        proofs: List<ProofModel.Proof>,
        didRequestPickProof: (ProofModel.Proof) -> Unit,
        from: ProofsViewModel
    ) {
        // The proof picker is pushed on the main router, not shown in a dialog.
        val result = DocumentSelectionDialog.createFragment(
            context,
            proofs,
            object : ZalmeRoListener {
                override fun onVerified(proof: ProofModel.Proof, from: BaseProofsViewModel) {
                    // Closes the picker and then passes the chosen proof to the caller, in that
                    // order.
                    router.dismiss(false)
                    didRequestPickProof(proof)
                }

                override fun onDismissed(from: BaseProofsViewModel) {
                    // Closing without a choice pops the picker and never calls
                    // didRequestPickProof.
                    router.pop()
                }
            },
            tracker
        )

        router.push(result)
    }

    override fun startUpload(
        workflow: DocumentUploadCoordinator.WorkflowState,
        requestUploadCompletion: (imagePickerResult: ImagePickerResult, attachmentType: AttachmentType?) -> Unit,
        from: ProofsViewModel
    ) {
        // Same dialog pattern as showDocumentChooser. UploadCallbackAdapter returns the picked
        // image to requestUploadCompletion.
        val selectionController = FlowController()
        val flow = DocumentUploadCoordinator(
            router = selectionController,
            tracker = tracker,
            workflow = workflow,
            navigation = UploadCallbackAdapter(requestUploadCompletion, this)
        )

        val controller = DialogController(context)
        controller.setDialogType(
            DialogController.DialogType.NavigationType(
                flow
            )
        )

        attachCoordinator(flow)
        flow.start()

        router.showDialog(controller) { detachCoordinator(flow) }
    }

    override fun openDocument(documentTitle: String, path: String, from: ProofsViewModel) {
        // The viewer gets no quit button, so it closes through the navigation callbacks on this
        // class.
        val data = ToolbarData(
            title = documentTitle,
            hasQuitButton = false
        )

        // DocumentSource.Resolve wraps the raw path, and the screen is wrapped before being
        // pushed.
        val fragment = DocumentViewerInjector().createScreen(
            source = DocumentSource.Resolve(path),
            toolbarData = data,
            navigation = this,
            tracker = tracker
        )

        router.push(FragmentWrappers.wrapFragment(fragment))
    }

    override fun refreshContract(contractId: String?) {
        // A null id returns without pushing anything.
        if (contractId == null) {
            return
        }

        // The bank details coordinator shares the main router, with this as its listener, so it
        // ends in onBankDetailsDismissed or onBankDetailsUpdated. Its events are tagged with the
        // Proofs origin.
        val coordinator = SydeTecCoordinator(
            contractId = contractId,
            router = router,
            listener = this,
            tracker = OriginTracker(tracker, OriginTracker.Origin.Proofs)
        )
        attachCoordinator(coordinator)
        // Detached through onRemoved when the router removes it, pairing with the attach just
        // above.
        router.push(coordinator, onRemoved = { detachCoordinator(coordinator) })
    }

    override fun openContract(contractId: String) {
        // Selecting a contract is handed to ContractProofsHelper, with this as the receiver.
        ContractProofsHelper.onContractSelected(this, contractId)
    }

    override fun confirmProofOverwrite(contractProof: ContractProofEntity, requestOverwriteCallback: () -> Unit) {
        val selectionController = FlowController()
        // Shows the existing proof in a dialog before it is overwritten.
        val flow = DocumentDetailsCoordinator(
            contractProof = contractProof,
            router = selectionController,
            tracker = tracker,
            navigation = object : DocumentDetailsCoordinator.Navigation {
                override fun onCompleted(from: DocumentDetailsCoordinator) {
                    // Completing only closes the dialog; requestOverwriteCallback is not called.
                    router.dismiss()
                }

                override fun onCancelled(from: DocumentDetailsCoordinator) {
                    // Cancelling closes the dialog first and then runs requestOverwriteCallback.
                    router.dismiss()
                    requestOverwriteCallback()
                }
            }
        )

        val controller = DialogController(context)
        controller.setDialogType(
            DialogController.DialogType.NavigationType(
                flow
            )
        )

        attachCoordinator(flow)
        flow.start()

        router.showDialog(controller) { detachCoordinator(flow) }
    }

    override fun onPartnerContext(partnerContext: PartnershipContext, from: NordaZaContract) {
        val context = context
        // Opens a fixed web page through openUrl on the injected context; partnerContext does not
        // change the address.
        context.openUrl("https://certimat.fr/prescripteurs?partner=YOUR_PARTNER_ID")
    }

    override fun onClosePartner(from: NordaZaContract) {
        // Pops the partnership screen pushed by close.
        router.pop()
    }

    override fun onOpenPartner(from: NordaZaContract) {}

    /**
     * onFinished covers acceptance, help and back; onAborted covers decline only.
     */
    interface NordaZaListener {
        fun onFinished(from: NordaZaCoordinator)
        fun onAborted(from: NordaZaCoordinator)
    }

    // Hands the picked image back to the caller and closes the upload dialog.
    private class UploadCallbackAdapter(
        private val requestUploadCompletion: (ImagePickerResult, AttachmentType?) -> Unit,
        private val coordinator: NordaZaCoordinator
    ) : DocumentUploadCoordinator.Navigation {

        override fun onImagePicked(from: DocumentUploadCoordinator, imagePickerResult: ImagePickerResult, attachmentType: AttachmentType?) {
            // The result reaches the caller before the upload dialog is dismissed.
            requestUploadCompletion.invoke(imagePickerResult, attachmentType)
            coordinator.router.dismiss()
        }

        override fun onFinish(from: DocumentUploadCoordinator) {
            // Finishing without a picked image closes the dialog and skips
            // requestUploadCompletion.
            coordinator.router.dismiss()
        }
    }

}
