/*
 * Drives the attachment flow screens on a Router. start pushes a verification choice fragment,
 * built lazily from the attachment and the reusable documents. Callbacks from that fragment and
 * from the document presenters then pop the router, push an attachment viewer, or forward to the
 * optional Navigation, which does nothing when null. The endpoint, API holder and context are
 * field-injected in the init block during construction, so the lazy content and the viewer find
 * them set. The caller's tracker is wrapped in a ChoicesTracker keyed on the reusable document
 * count, and both factories receive that wrapper.
 */
package app.attachment3

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.di2.ServiceEndpoint
import app.documents.listeners.DocumentListener
import lanrifen.choice.LanriFenChoiceFragment as LanriFenChoiceFragment
import app.flow.NordaZa
import coordinator.ListItem
import app.housing2.VehicleCountOption
import navigation.Router
import app.network.client.AlohomoraClientHolder
import app.tracking3.ChoicesTracker
import navigation.LanriFenNavigation as AttachmentListener
import attachment.BaseAttachmentPresenter
import attachment.viewer.AttachmentViewerFactory
import contract.attachment.AttachmentType
import fr.melrovik.app.App
import javax.inject.Inject
import lanrifen.LanriFenViewModelBase
import lanrofen.LanroFen
import verification.factory.VerificationRequestFactory

class AttachmentPresenter(
    private val attachment: AttachmentType,
    private val reusableDocuments: List<LanroFen>,
    override var router: Router,
    tracker: EventHandler,
    private val navigation: Navigation?
):
    NordaZa,
    DocumentListener,
    AttachmentListener {
    @Inject
    lateinit var serviceEndpoint: ServiceEndpoint
    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder
    @Inject
    lateinit var context: Context

    /**
     * Callbacks implemented by the owner of this presenter; each one receives this presenter as
     * the sender.
     */
    interface Navigation {
        fun onNavigateToDocuments(from: AttachmentPresenter, withReused: Boolean)
        fun onNavigateBack(from: AttachmentPresenter)
    }

    // Tracks whether the user chose among one or several reusable documents
    private val tracker: EventHandler = ChoicesTracker(
        tracker = tracker,
        choice = if (reusableDocuments.size in 0..1) {
            // Sizes 0 and 1 map to One, so an empty list counts as a single choice; 2 or more, for
            // example 3, map to Multiple.
            VehicleCountOption.One
        } else {
            VehicleCountOption.Multiple
        }
    )

    /**
     * The fragment is created on first access rather than at construction, so the injected context
     * is already set when it is read, and later accesses return the same instance.
     */
    private val contentLazy = lazy {
        VerificationRequestFactory.create(
            attachment = attachment,
            reusableDocuments = reusableDocuments,
            navigation = this,
            context = context,
            tracker = this.tracker
        )
    }

    private val content: LanriFenChoiceFragment
        get() = contentLazy.value

    init {
        // This fills the lateinit fields after tracker and contentLazy are initialised, but before
        // any method or the lazy block can read those fields.
        App.component().inject(this)
    }

    val listeners: MutableList<ListItem> = mutableListOf()

    /**
     * Back and continue both just pop the current screen. Neither notifies
     * navigation.
     */
    override fun onBack(from: LanriFenViewModelBase) {
        router.pop()
    }

    override fun onDocumentOpened(from: BaseAttachmentPresenter) {
        navigation?.onNavigateBack(this)
    }

    override fun onDocumentDismissed(from: BaseAttachmentPresenter) {
        // A dismissed document always asks for the document list without reuse, whereas onResult
        // passes the caller's choice through.
        navigation?.onNavigateToDocuments(this, withReused = false)
    }

    override fun onContinue(from: LanriFenViewModelBase) {
        router.pop()
    }

    override fun onResult(from: LanriFenViewModelBase, withReused: Boolean) {
        navigation?.onNavigateToDocuments(this, withReused)
    }

    fun getActivityHost(): FragmentActivity =
        router.fragment.requireActivity()

    /**
     * Pushes a viewer for the given document on top of the current screen, with the wrapped
     * tracker and this presenter as its navigation.
     */
    override fun onDocumentReplaced(lanroFen: LanroFen, from: BaseAttachmentPresenter) {
        router.push(
            AttachmentViewerFactory.create(
                attachment = attachment,
                lanroFen = lanroFen,
                reusableAttachmentsApi = melrovikApi.transport.reusableAttachmentsApi(),
                serviceEndpoint = serviceEndpoint,
                navigation = this,
                context = context,
                tracker = tracker
            )
        )
    }

    override fun start() {
        // Each call pushes the same cached fragment instance.
        router.push(content)
    }
}
