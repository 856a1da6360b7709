/*
 * Bundles what a document details screen needs: attachment type, viewer state wrapped in Result,
 * title, and nullable validation details.
 */
package document3

import app.core.Result
import app.documentviewer.DocumentViewerViewState
import contract.attachment.AttachmentType

data class DocumentDetailsViewData(
    val attachmentType: AttachmentType,
    val documentViewState: Result<DocumentViewerViewState>,
    val detailsViewData: DocumentValidationDetails?,
    val title: String
)
