/*
 * Runs a claim document upload flow for one document category and contract type. The root fragment
 * is an instructions screen, built lazily on first request, and it reports back through the
 * ReusableFileListener callbacks. A picked image opens a verification screen in a modal navigation
 * dialog, and this presenter receives its outcome as its VerificationNavigation. Confirm and
 * dismiss only pop that screen, cancel also closes the flow, and a picked attachment pops it and
 * hands the image with the origin category to the Listener. Picked URLs open in a separate
 * document viewer dialog.
 */
package claim.documents

import android.content.Context
import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.claim.document.ClaimDocumentLannoRenContext
import app.database.AppDatabase
import app.dialog2.DialogController
import app.documentupload4.DocumentLannoRenView
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.documents.viewer.DocumentViewerInjector
import app.filepicker.ImagePickerResult
import app.garage.upload.DocumentLannoRenFactory
import app.flow.NordaZa
import app.fragment.nav.wrapFragment
import navigation.FlowController
import coordinator.ListItem
import navigation.Router
import app.picker.PickerResultListener
import app.proof.ContractRemoteDataSource
import app.lanrofen.listener.ReusableFileListener
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import claim.model.DocumentType
import connectivity.ConnectivityLocalDataSource
import contract.attachment.AttachmentType
import documents.upload.verification.UploadVerificationFragment
import documents.upload.verification.UploadVerificationFragmentFactory
import documents.upload.verification.VerificationNavigation
import documents.viewer.DocumentPresenter
import fr.melrovik.app.App
import fr.melrovik.app.commons.contract.ContractType
import javax.inject.Inject

class ClaimDocumentsUploadPresenter(
    override var router: Router,
    private val origin: ClaimDocumentsUploadOrigin,
    private val listener: Listener,
    private val tracker: EventHandler
) : NordaZa,
    ReusableFileListener,
    PickerResultListener,
    VerificationNavigation {

    /**
     * Each callback passes the presenter itself, so a caller that owns several can tell which one
     * finished.
     */
    interface Listener {
        fun onDocumentPicked(imagePickerResult: ImagePickerResult, documentCategory: DocumentType, from: ClaimDocumentsUploadPresenter)
        fun onClose(from: ClaimDocumentsUploadPresenter)
    }

    /**
     * The category is sent with every picked document, and together with the contract type it
     * configures the instructions screen.
     */
    data class ClaimDocumentsUploadOrigin(
        val category: DocumentType,
        val contractType: ContractType
    )

    // The instructions screen is only built when the flow first asks for its root fragment.
    private val lazyHost: Lazy<Fragment> = lazy {
        /**
         * This presenter is passed as the screen's listener, so image picks, URL picks and
         * dismissals on that screen return to the overrides below.
         */
        DocumentLannoRenFactory.create(
            ClaimDocumentLannoRenContext(origin.category, origin.contractType),
            tracker,
            this
        )
    }

    /**
     * items() returns this same mutable instance, not a copy, so changes made by one caller are
     * seen by later callers.
     */
    private val viewItems: MutableList<ListItem> = ArrayList<ListItem>()

    init {
        // Injection fills the lateinit fields during construction, so context is set before any
        // callback builds a dialog. Reading one of them before injection would throw
        // UninitializedPropertyAccessException.
        App.component().inject(this)
    }

    @Inject lateinit var context: Context

    @Inject lateinit var navigator: AppDatabase

    @Inject lateinit var documentPicker: UserRepository

    @Inject lateinit var fragmentFactory: ContractRemoteDataSource

    @Inject lateinit var pageLoader: ConnectivityLocalDataSource

    @Inject lateinit var dialogFactory: ServicesAvailabilityRepository

    private fun hostActivity(): Fragment = this.lazyHost.value

    fun items(): MutableList<ListItem> = this.viewItems

    /**
     * Confirming only pops the verification screen; the picked document reaches the listener
     * through onAttachmentPicked.
     */
    override fun onConfirmed(fragment: UploadVerificationFragment) {
        router.pop()
    }

    /**
     * Unlike confirm and dismiss, cancelling also ends the whole flow through the listener.
     */
    override fun onCancelled(fragment: UploadVerificationFragment) {
        router.pop()
        listener.onClose(this)
    }

    override fun onDismissed(fragment: UploadVerificationFragment) {
        router.pop()
    }

    /**
     * Builds the verification screen for the picked image path with this presenter as its
     * navigation, and makes it the root of a new FlowController. That flow's navigation controller
     * is then shown as a dialog.
     */
    override fun onImagePicked(imagePickerResult: ImagePickerResult, from: DocumentLannoRenView) {
        val navigation = UploadVerificationFragmentFactory.create(
            null,
            null,
            imagePickerResult.imagePickerData.imagePath,
            this@ClaimDocumentsUploadPresenter,
            imagePickerResult,
            context,
            tracker
        )

        val dialog = DialogController(context)
        val flow = FlowController()

        flow.setRoot(navigation.wrapFragment(), false)
        dialog.setDialogType(DialogController.DialogType.NavigationType(flow.navigationController))

        router.present(dialog)
    }

    /**
     * Dismissing the instructions screen ends the flow.
     */
    override fun onDismissed(from: DocumentLannoRenView) {
        listener.onClose(this)
    }

    override fun onUrlPicked(url: String, from: DocumentLannoRenView) {
        showWebPage(url)
    }

    /**
     * Dismisses whatever the router is presenting; removing a source is ignored here.
     */
    override fun onSourceSelected(from: DocumentPresenter) {
        router.dismiss(true)
    }

    override fun onSourceRemoved(from: DocumentPresenter) {

    }

    /**
     * The verification screen is popped before the listener is told. The image is reported with
     * the origin category, and the attachment argument is not forwarded.
     */
    override fun onAttachmentPicked(
        fragment: UploadVerificationFragment,
        imagePickerResult: ImagePickerResult,
        attachment: AttachmentType?
    ) {
        router.pop()
        listener.onDocumentPicked(imagePickerResult, origin.category, this)
    }

    /**
     * The first call builds the instructions screen, and later calls return that same instance.
     */
    override fun getFragment(): Fragment = hostActivity()

    override fun start() {

    }

    /**
     * Shows the URL in a viewer with a quit button and no back button, inside its own dialog.
     * Unlike the presenter's own onSourceRemoved, this listener dismisses the dialog on both
     * select and remove.
     */
    private fun showWebPage(url: String) {
        val dialogController = DialogController(context)
        val viewer = DocumentViewerInjector().createScreen(
            DocumentSource.Resolve(url),
            ToolbarData(hasBackButton = false, hasQuitButton = true),
            object : ReusableFileListener {
                override fun onSourceSelected(from: DocumentPresenter) {
                    router.dismiss(true)
                }

                override fun onSourceRemoved(from: DocumentPresenter) {
                    router.dismiss(true)
                }
            },
            null)

        val navControl = FlowController()
        navControl.setRoot(viewer.wrapFragment(), false)

        dialogController.setDialogType(DialogController.DialogType.NavigationType(navControl.navigationController))
        router.present(dialogController)
    }
}
