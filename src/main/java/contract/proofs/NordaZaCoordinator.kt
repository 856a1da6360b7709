/*
 * Drives navigation for one contract's proofs screen. It builds that screen lazily from injected
 * data sources, then pushes, pops, presents or dismisses screens on the router as the screen and
 * its child screens call back. The document viewer, proof picker and driver licence loader are
 * pushed as fragments. An upload runs as a child coordinator inside a presented dialog and stays
 * in the children list until that dialog closes. Flow end and cancellation go to the optional
 * listener.
 */
package contract.proofs

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.contract23.CertificateNavigator
import app.contract8.ContractProofEntity
import app.contract.usecase.ContractsUseCase
import app.database.AppDatabase
import app.dialog2.DialogController
import app.documents.viewer.DocumentViewerInjector
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.feature.uploadlicense.SUploadDriverLicenseLoaderViewModel
import app.feature.uploadlicense.UploadDriverLicenseLoaderFactory
import app.filepicker.ImagePickerResult
import app.fragment.nav.FragmentWrappers
import app.proof.ContractRemoteDataSource
import app.proof.checklist.ProofModel
import app.lanrofen.listener.ReusableFileListener
import app.factory2.ServicesAvailabilityUseCase
import app.upload.FileUploadRepository
import app.wallet.proofs.ProofsView
import app.wallet.proofs.ProofsViewModel
import proofpicker.ProofPickerFactory
import contract.attachment.AttachmentType
import documentupload.DocumentUploadCoordinator
import documents.viewer.DocumentPresenter
import app.flow.NordaZa
import coordinator.ListItem
import fr.melrovik.app.App
import zalmero.verification.callbacks.ZalmeRoListener
import javax.inject.Inject
import local2.ContractLocalDataSource
import local2.StatisticsLocalDataSource
import proofs.BaseProofsViewModel
import navigation.FlowController
import navigation.Router

internal class NordaZaCoordinator(
    override val router: Router,
    private val contractId: String,
    private val listener: NordaZaListener?,
    private val tracker: EventHandler
) : NordaZa, ProofsView, ProofsNavigator, CertificateNavigator, ReusableFileListener {

    /**
     * Injection runs during construction, so every lateinit field below is set before any method
     * or the lazy screen builder can read it.
     */
    init {
        App.component().inject(this)
    }

    @Inject lateinit var context: Context
    @Inject lateinit var contractLocalDataSource: ContractLocalDataSource
    @Inject lateinit var contractRemoteDataSource: ContractRemoteDataSource
    @Inject lateinit var contractsUseCase: ContractsUseCase
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var attachmentUploadRepository: FileUploadRepository
    @Inject lateinit var statisticsLocalDataSource: StatisticsLocalDataSource
    @Inject lateinit var servicesAvailabilityUseCase: ServicesAvailabilityUseCase

    /**
     * Built on first access through getFragment. Passing this twice makes the coordinator both the
     * screen's view and its navigator, and the same settings DAO and data sources are shared with
     * the loader screen that navigate pushes.
     */
    private val viewModel by lazy {
        ProofsScreenFactory.createProofsScreen(
            this,
            this,
            context,
            contractsUseCase,
            contractLocalDataSource,
            contractRemoteDataSource,
            contractId,
            appDatabase.getSettingsDao(),
            attachmentUploadRepository,
            appDatabase.getHouseDao(),
            statisticsLocalDataSource,
            servicesAvailabilityUseCase,
            tracker
        )
    }

    /**
     * Holds child coordinators whose dialog is still presented; only startUpload adds to it.
     */
    private val children = ArrayList<ListItem>()

    override fun onSourceSelected(from: DocumentPresenter) {
        router.dismiss()
    }

    override fun onSourceRemoved(from: DocumentPresenter) {
        router.pop()
    }

    override fun goTo(from: SUploadDriverLicenseLoaderViewModel) {
        listener?.onFlowCancelled(this)
    }

    override fun finish(from: SUploadDriverLicenseLoaderViewModel) {
        router.pop()
    }

    override fun goBack(from: SUploadDriverLicenseLoaderViewModel) {
        listener?.onFlowFinished(this)
    }

    /**
     * The loader receives from::setTechnicalError as a callback, so its errors are reported on the
     * view model that asked for it; fakeLoader is passed through unchanged.
     */
    override fun navigate(from: UploadDriverLicenseViewModel, fakeLoader: Boolean) {
        router.push(
            FragmentWrappers.wrap(
                UploadDriverLicenseLoaderFactory.create(
                    this,
                    contractId,
                    appDatabase.getSettingsDao(),
                    contractLocalDataSource,
                    contractRemoteDataSource,
                    servicesAvailabilityUseCase,
                    from::setTechnicalError,
                    fakeLoader,
                    tracker
                )
            )
        )
    }

    /**
     * The viewer gets this as its navigation, so onSourceSelected and onSourceRemoved above decide
     * how it leaves the stack.
     */
    override fun openDocument(documentTitle: String, path: String, from: ProofsViewModel) {
        router.push(
            FragmentWrappers.wrap(
                DocumentViewerInjector().createScreen(
                    DocumentSource.Resolve(path),
                    toolbarData = ToolbarData(documentTitle, hasQuitButton = false),
                    navigation = this,
                    tracker = tracker
                )
            )
        )
    }

    override fun refreshContract(contractId: String?) { }

    override fun showProofPicker(
        proofs: List<ProofModel.Proof>,
        didRequestPickProof: (ProofModel.Proof) -> Unit,
        from: ProofsViewModel
    ) {
        router.push(
            ProofPickerFactory.createFragment(
                context,
                proofs,
                object : ZalmeRoListener {
                    // A verified proof clears the stack back to the root before the callback runs,
                    // so the caller handles the pick with the root screen on top; dismissal pops
                    // only the picker.
                    override fun onVerified(proof: ProofModel.Proof, from: BaseProofsViewModel) {
                        router.popToRoot(false)

                        didRequestPickProof(proof)
                    }

                    override fun onDismissed(from: BaseProofsViewModel) {
                        router.pop()
                    }
                },
                tracker
            )
        )
    }

    override fun getFragment(): Fragment {
        return viewModel
    }

    /**
     * Shows the existing proof's image in the document viewer without a quit button, with this as
     * its navigation.
     */
    override fun confirmProofOverwrite(contractProof: ContractProofEntity, requestOverwriteCallback: () -> Unit) {
        router.push(
            FragmentWrappers.wrap(
                DocumentViewerInjector().createScreen(
                    DocumentSource.Resolve(contractProof.imagePath ?: ""),
                    ToolbarData(hasQuitButton = false),
                    this,
                    tracker
                )
            )
        )
    }

    /**
     * Each call creates its own FlowController and child coordinator, and the listener forwards
     * the picked image to requestUploadCompletion.
     */
    override fun startUpload(workflow: DocumentUploadCoordinator.WorkflowState, requestUploadCompletion: (ImagePickerResult, AttachmentType?) -> Unit, from: ProofsViewModel) {
        val flowController = FlowController()

        val coordinator = DocumentUploadCoordinator(
            flowController,
            tracker,
            workflow,
            UploadCompletionListener(
                requestUploadCompletion,
                this
            )
        )

        val dialogController = DialogController(context).apply {
            setDialogType(DialogController.DialogType.NavigationType(coordinator))
        }

        children.add(coordinator)

        // Started before the dialog is presented, so the dialog opens on a coordinator that is
        // already running.
        coordinator.start()

        // The upload flow is detached once its dialog goes away.
        router.present(dialogController) { children.remove(coordinator) }
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect the same
     * tracking that startUpload uses.
     */
    fun children(): MutableList<ListItem> {
        return children
    }

    override fun start() { }

    override fun close() { }

    /**
     * Both outcomes dismiss the presented upload dialog through the owning coordinator's router,
     * which also runs the removal from children.
     */
    class UploadCompletionListener(
        private val requestUploadCompletion: (ImagePickerResult, AttachmentType?) -> Unit,
        private val coordinator: NordaZaCoordinator
    ) : DocumentUploadCoordinator.Navigation {

        override fun onFinish(from: DocumentUploadCoordinator) {
            coordinator.router.dismiss()
        }

        override fun onImagePicked(from: DocumentUploadCoordinator, imagePickerResult: ImagePickerResult, attachment: AttachmentType?) {
            // The result reaches the caller before the dialog is dismissed and the upload flow is
            // detached.
            requestUploadCompletion(imagePickerResult, attachment)
            coordinator.router.dismiss()
        }
    }

    /**
     * The coordinator holds this as nullable, so each call to it is skipped when no listener was
     * given.
     */
    interface NordaZaListener {
        fun onFlowFinished(from: NordaZaCoordinator)
        fun onFlowCancelled(from: NordaZaCoordinator)
    }
}
