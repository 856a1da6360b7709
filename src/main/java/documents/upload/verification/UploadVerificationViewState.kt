package documents.upload.verification

/**
 * Screen state for upload verification; file is null while no import result is held.
 */
data class UploadVerificationViewState(
    val loading: Boolean,
    val viewData: VerificationViewData,
    val file: ImportResult?,
)
