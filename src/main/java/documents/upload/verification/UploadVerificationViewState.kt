package documents.upload.verification

/**
 * Screen state holding a loading flag, display data and an optional imported file.
 */
data class UploadVerificationViewState(
    val isLoading: Boolean,
    val viewData: UploadVerificationViewData,
    val file: ImportResult?,
)
