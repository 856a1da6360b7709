package claims.documents.viewdata

import claims.documents.ClaimDocumentUploadType

/**
 * Represents the current state of the screen.
 *
 * @param uploadType The type of upload.
 * @param viewData The [ClaimDocumentsViewData] for this current state.
 * @param isLoading The loading indicator.
 */
data class ClaimDocumentsViewState(
    val uploadType: ClaimDocumentUploadType,
    val viewData: ClaimDocumentsViewData,
    val isLoading: Boolean,
)
