/*
 * Coordinates one contract proof through a details screen and an optional document viewer,
 * reporting the outcome to a parent Navigation. start pushes the details feature and passes this
 * presenter as its listener, so link, dismiss and file callbacks come back here. A link pushes a
 * viewer screen onto the same router, and other callbacks either dismiss a screen or call the
 * parent. The injected fields are filled in init, so they are ready before start runs.
 */
package app.document.flow

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.flow.NordaZa
import coordinator.ListItem
import app.contract8.ContractProofEntity
import app.contract.proof2.ContractProofFeatureFactory
import app.di2.ServiceEndpoint
import app.documentdetails.DocumentDetailsViewModel
import app.documents.viewer.DocumentViewerInjector
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.links.LinkActionListener
import navigation.Router
import documents.viewer.DocumentPresenter as ReusableFileViewModel
import app.lanrofen.listener.ReusableFileListener
import fr.melrovik.app.App
import javax.inject.Inject

class DocumentPresenter(
    private val contractProof: ContractProofEntity,
    override val router: Router,
    private val tracker: EventHandler,
    private val navigation: Navigation?
) : NordaZa,
    LinkActionListener,
    ReusableFileListener {
    val items: MutableList<ListItem> = mutableListOf()

    /**
     * Assigned by the injection in init; reading it before injection throws.
     */
    @Inject lateinit var serviceEndpoint: ServiceEndpoint

    /**
     * Reads the router's manager on each access, so it follows whatever manager the router
     * currently holds.
     */
    val supportFragmentManager: FragmentManager
        get() = router.fragmentManager

    @Inject lateinit var context: Context

    init {
        // Must run before start, because openDocumentDetails reads serviceEndpoint and context.
        App.component().inject(this)
    }

    override fun start() {
        openDocumentDetails(InternalWorkflow.DocumentDetails(contractProof))
    }

    private fun openDocumentDetails(workflow: InternalWorkflow.DocumentDetails) {
        val factory = ContractProofFeatureFactory()
        // Passing this as the listener routes the feature's callbacks back to this presenter.
        val feature = factory.create(workflow.contractProof, serviceEndpoint, context, this, tracker)
        router.push(feature)
    }

    override fun openLink(title: String, url: String, from: DocumentDetailsViewModel) {
        openDocumentViewer(InternalWorkflow.DocumentViewer(title, url))
    }

    override fun onDismiss(from: DocumentDetailsViewModel) {
        // Navigation is nullable; with no parent, dismissing the details screen does nothing here.
        navigation?.onCompleted(this)
    }

    override fun onShare(from: DocumentDetailsViewModel) {
        navigation?.onCancelled(this)
    }

    private fun openDocumentViewer(workflow: InternalWorkflow.DocumentViewer) {
        // The viewer resolves the document from the link URL and shows the link title in its
        // toolbar, with this presenter as its listener.
        val viewer = DocumentViewerInjector().createScreen(
            DocumentSource.Resolve(
                workflow.url
            ),
            ToolbarData(workflow.title),
            this,
            null
        )
        router.push(viewer)
    }

    override fun onSourceSelected(from: ReusableFileViewModel) {
        // Selecting a file ends the whole flow through the parent rather than just closing the
        // viewer.
        navigation?.onCompleted(this)
    }


    override fun onSourceRemoved(from: ReusableFileViewModel) {
        // Removing a file only dismisses the current screen and does not notify the parent.
        router.dismiss(true)
    }

    /**
     * Carries the inputs each screen needs, so each open method takes one typed value.
     */
    private sealed class InternalWorkflow {
        data class DocumentViewer(
            val title: String,
            val url: String
        ) : InternalWorkflow()

        data class DocumentDetails(
            val contractProof: ContractProofEntity
        ) : InternalWorkflow()
    }

    /**
     * Implemented by the owner of this flow to learn how it ended; each callback receives this
     * presenter.
     */
    interface Navigation {
        fun onCompleted(from: DocumentPresenter)

        fun onCancelled(from: DocumentPresenter)
    }
}
