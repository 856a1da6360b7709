/*
 * Presents reusable documents for an attachment. It maps the attachment and the document list to
 * view data once, at construction, and exposes that as state. Clicks, close and terminate are
 * passed to the optional DocumentListener, with the presenter itself as sender; with no listener
 * they do nothing.
 */
package attachment

import contract.attachment.AttachmentType
import kotlinx.coroutines.flow.MutableStateFlow
import app.documents.listeners.DocumentListener
import app.attachment.mapper.AttachmentViewDataMapper
import lanrofen.LanroFen

class ReusableAttachmentPresenter(
    attachment: AttachmentType,
    private val reusableDocuments: List<LanroFen>,
    mapper: AttachmentViewDataMapper,
    private val navigation: DocumentListener?
) : BaseAttachmentPresenter() {

    /**
     * Nothing in this class writes mutableState afterwards, so state keeps this first value.
     */
    private val viewModel = mapper.toViewData(attachment, reusableDocuments)
    private val mutableState = MutableStateFlow(viewModel)
    override val state = mutableState

    override fun onDocumentClicked(lanroFenHash: Int) {
        // Matches the document by hashCode; the first match wins, and with no match the method
        // returns without notifying.
        navigation?.onDocumentReplaced(
            reusableDocuments.firstOrNull { it.hashCode() == lanroFenHash } ?: return,
            this
        )
    }

    override fun onClose() {
        navigation?.onDocumentOpened(this)
    }

    override fun onTerminate() {
        navigation?.onDocumentDismissed(this)
    }

    companion object {
        private val TAG: String = ReusableAttachmentPresenter::class.java.simpleName
    }
}
