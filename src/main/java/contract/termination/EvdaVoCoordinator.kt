/*
 * Runs one contract-termination flow. The screen is built lazily through TerminationScreenFactory,
 * with this class as its navigation target. Callbacks from the presenter, document viewer, upload
 * dialog and chat then either move the router (push, pop or dismiss) or are passed on to an
 * optional EvdaVoListener. Dependencies are field-injected in init, so they are set before the
 * lazy screen factory reads them.
 */
package contract.termination

import contract.termination.confirmation.CTConfirmationContext as ConfirmationContext
import navigation.FlowController
import navigation.Router
import coordinator.ContractFlow
import coordinator.ListItem
import navigation.ExclusionNavigation
import termination2.TerminationScreenFactory
import analytics.EventHandler
import android.content.Context
import app.chat.ChatCoordinator
import app.contract.exclusion2.ContractViewModelBase
import app.contract.termination3.EvdaVoListener as EvdaVoNavigation
import app.contract.termination3.EvdaVoPresenter
import app.database.AppDatabase
import app.dialog2.DialogController
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.documents.viewer.DocumentViewerInjector
import app.factory2.ServicesAvailabilityUseCase
import app.filepicker.ImagePickerResult
import app.network.client.AlohomoraClientHolder
import app.lanrofen.listener.ReusableFileListener
import app.ui.dialog.DialogPresenter
import app.upload.FileUploadRepository
import contract.attachment.AttachmentType
import contract.termination2.EvdaVoContext
import contract.termination2.TerminationOutcome
import connectivity.ConnectivityLocalDataSource
import documentupload.DocumentUploadCoordinator
import documents.viewer.DocumentPresenter
import fr.melrovik.app.App
import fr.melrovik.app.R
import local2.ContractLocalDataSource
import termination.factory.EvdaVoFactory
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * When listener is null, every callback passed on to it is dropped. The router is a var and
 * router() reads it on each call, so if it is replaced, later navigation uses the new one.
 */
class EvdaVoCoordinator(
    private val evdaVoContext: EvdaVoContext,

    private val origin: TerminationOrigin,

    override var router: Router,

    private val tracker: EventHandler,

    private val listener: EvdaVoListener?,

    ) : ContractFlow,
    EvdaVoNavigation,
    ReusableFileListener,
    ExclusionNavigation,
    ChatCoordinator.ChatListener {
    // region Dependencies
    // -------------------

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var servicesAvailabilityUseCase: ServicesAvailabilityUseCase

    @Inject
    lateinit var auxiliaryComponent: ConnectivityLocalDataSource

    @Inject
    lateinit var attachmentUploadRepository: FileUploadRepository

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    // -------------------
    // endregion

    private val lazyCoordinator = lazy(::createCoordinator)

    /**
     * children returns this same mutable list on every access, so any change made through children
     * lands here.
     */
    private val pendingCallbacks = arrayListOf<ListItem>()

    interface EvdaVoListener {
        fun onCloseRequested(from: EvdaVoCoordinator)
        fun onAttachmentAdded(from: EvdaVoCoordinator)
        fun onUploadDismissed(from: EvdaVoCoordinator)
        fun onRetryRequested(from: EvdaVoCoordinator)
        fun onUploadFinished(from: EvdaVoCoordinator)
        fun onConfirmationRequested(
            ctConfirmationContext: ConfirmationContext,
            from: EvdaVoCoordinator
        )
    }

    /**
     * Passed unchanged to TerminationScreenFactory; this class never branches on it.
     */
    enum class TerminationOrigin {
        Contract,
        AmendmentExclusion,
    }

    /**
     * createCoordinator reads the lateinit fields, so the lazy screen must not be resolved before
     * this injection has run.
     */
    init {
        App.component().inject(this)
    }

    /**
     * Nothing happens at start; the screen is only built when getFragment is first called.
     */
    override fun start() {
        // Noop
    }

    /**
     * Runs once, on the first read of coordinator, and passes this so the screen's navigation
     * callbacks come back to this class.
     */
    private fun createCoordinator() = TerminationScreenFactory.createTerminationScreen(
        evdaVoContext,
        origin,
        context,
        appDatabase,
        servicesAvailabilityUseCase,
        contractLocalDataSource,
        melrovikApi,
        DialogPresenter(),
        this,
        attachmentUploadRepository,
        tracker,
    )

    /**
     * The lazy value is cached, so repeated calls return the same Fragment instance.
     */
    override fun getFragment(): Fragment = coordinator

    private val coordinator get() = lazyCoordinator.value

    override fun onExclusionRequested(
        exclusion: TerminationOutcome,
        from: EvdaVoPresenter
    ) {
        // Only the Completed outcome is handled here; it builds a screen from EvdaVoFactory for
        // the context's contract type, with this as its callback target.
        val navigator = when (exclusion) {
            TerminationOutcome.Completed -> EvdaVoFactory.create(
                evdaVoContext.contractType,
                exclusion,
                this,
                tracker,
            )
        }
        router().push(navigator)
    }

    override fun requestConfirmation(
        ctConfirmationContext: ConfirmationContext,
        from: EvdaVoPresenter
    ) {
        listener?.onConfirmationRequested(ctConfirmationContext, this)
    }

    override fun onAttachmentSelected(filePath: String, attachmentType: AttachmentType) {
        // The document viewer's toolbar takes its title from a string resource and has its quit
        // button turned off.
        val fragment = DocumentViewerInjector().createScreen(
            DocumentSource.Resolve(filePath),
            ToolbarData(context.getString(R.string.att_mnngmnt_doc_pagetitle), hasQuitButton = false),
            this,
            tracker,
        )
        router().push(fragment)
    }

    override val children: MutableList<ListItem> get() = pendingCallbacks

    /**
     * Both onSourceRemoved and onSourceSelected pop the viewer that onAttachmentSelected pushed.
     */
    override fun onSourceRemoved(from: DocumentPresenter) {
        router().pop()
    }

    fun router(): Router = router

    /**
     * Shows the upload flow in a dialog and hands a picked image back to the caller through
     * onUploadConfirmed.
     */
    override fun onUploadRequested(
        workflow: DocumentUploadCoordinator.WorkflowState,
        onUploadConfirmed: (ImagePickerResult, AttachmentType) -> Unit,
    ) {
        val flowController = FlowController()
        val uploadCoordinator = DocumentUploadCoordinator(
            flowController,
            tracker,
            workflow,
            object : DocumentUploadCoordinator.Navigation {
                override fun onFinish(from: DocumentUploadCoordinator) {
                    router().dismiss()
                }
                override fun onImagePicked(
                    from: DocumentUploadCoordinator,
                    imagePickerResult: ImagePickerResult,
                    attachment: AttachmentType?
                ) {
                    // If no attachment type comes back, onUploadConfirmed is skipped, but the
                    // dialog is still dismissed on the next line.
                    attachment?.let { onUploadConfirmed(imagePickerResult, it) }
                    router().dismiss()
                }
            },
        )
        val dialogController = DialogController(context).apply {
            setDialogType(DialogController.DialogType.NavigationType(uploadCoordinator))
        }
        // The upload coordinator is attached before it starts and before the dialog is shown. The
        // callback given to showDialog detaches it again.
        attachCoordinator(uploadCoordinator)
        uploadCoordinator.start()
        router().showDialog(dialogController) { detachCoordinator(uploadCoordinator) }
    }

    override fun onNoStepsLeft(from: EvdaVoPresenter) {
        router().pop()
    }

    override fun onDismiss(from: EvdaVoPresenter) {
        listener?.onCloseRequested(this)
    }

    /**
     * onStart, onStop, onResume and onClose call the listener's onUploadFinished,
     * onAttachmentAdded, onRetryRequested and onUploadDismissed in that order; keep this mapping
     * in step when changing either side.
     */
    override fun onStart(from: EvdaVoPresenter) {
        listener?.onUploadFinished(this)
    }

    override fun onStop(from: EvdaVoPresenter) {
        listener?.onAttachmentAdded(this)
    }

    override fun onSourceSelected(from: DocumentPresenter) {
        router().pop()
    }

    override fun onResume(from: EvdaVoPresenter) {
        listener?.onRetryRequested(this)
    }

    override fun onClose(from: EvdaVoPresenter) {
        listener?.onUploadDismissed(this)
    }

    override fun onChatFinished(from: ChatCoordinator) {
        router().dismiss()
    }

    /**
     * Same effect as onDismiss: both ask the listener to close the flow.
     */
    override fun navigateClose(from: ContractViewModelBase) {
        listener?.onCloseRequested(this)
    }

    override fun navigateBack(from: ContractViewModelBase) {
        router().pop()
    }

}
