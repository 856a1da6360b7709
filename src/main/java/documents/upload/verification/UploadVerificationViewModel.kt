/*
 * Builds the state for a screen that previews a picked document before it is sent. On construction
 * it marks the state as loading, then on the IO dispatcher checks the file size. If the size
 * passes, it turns the path into a PDF result or decodes the file into an image bitmap; if the
 * size fails, the result becomes SizeLimitReached. Every outcome clears the loading flag, and each
 * failure is passed to the tracker.
 */
package documents.upload.verification

import analytics.EventHandler
import app.common.viewmodel.LifecycleAwareBase
import app.document.upload.DocumentUploadInstructionType
import app.helpers.FileToBitmap
import app.text2.isPdfPath
import app.upload3.UploadLabelProvider
import contract.attachment.AttachmentType
import coroutines.CoroutineContextProvider
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UploadVerificationViewModel(
    documentUploadInstructionType: DocumentUploadInstructionType?,
    val attachmentType: AttachmentType?,
    documentUploadTitleMapper: UploadLabelProvider,
    private val documentPath: String,
    fileSizeValidator: FileSizeChecker,
    tracker: EventHandler,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {
    /**
     * The initial state reads this during construction, so describe runs once, before the init
     * block.
     */
    private val titleData by lazy {
        UploadVerificationViewData(
            documentUploadTitleMapper.describe(
                instructionType = documentUploadInstructionType,
                attachmentToUpload = attachmentType
            )
        )
    }

    /**
     * This must stay declared above init, since Kotlin runs property initializers and init blocks
     * in source order and init updates this flow.
     */
    private val mutableState = MutableStateFlow(UploadVerificationViewState(isLoading = false, viewData = titleData, file = null))
    val state: StateFlow<UploadVerificationViewState> = mutableState

    init {
        mutableState.update { it.copy(isLoading = true) }
        val file = File(documentPath)
        scope.launch(coroutineDispatchers.io) {
            val result = fileSizeValidator.checkFileSize(file)

            if (result.isSuccess) {
                if (documentPath.isPdfPath()) {
                    // If it's a PDF, set the file to PdfResult
                    mutableState.update { it.copy(isLoading = false, file = ImportResult.PdfResult(filePath = documentPath)) }
                } else {
                    // If it's an image, convert it to ImageBitmap
                    val bitmapResult = FileToBitmap.imageToImageBitmap(coroutineDispatchers, file)
                    bitmapResult.getOrNull()?.let { bitmap ->
                        mutableState.update { it.copy(isLoading = false, file = ImportResult.ImageResult(bitmap = bitmap)) }
                    }
                    // On a decoding failure no result is stored, so file stays null and the screen
                    // shows an empty preview with its buttons.
                    bitmapResult.exceptionOrNull()?.let { error ->
                        mutableState.update { it.copy(isLoading = false) }
                        tracker.onError(error)
                    }
                }
            }

            // This check is independent of the branch above and runs only when the size check
            // carries an exception.
            if (result.exceptionOrNull() != null) {
                // If file size is not ok set the file to SizeLimitReached and track the event
                mutableState.update { it.copy(isLoading = false, file = ImportResult.SizeLimitReached) }
                tracker.onError(result.exceptionOrNull()!!)
            }
        }
    }
}
