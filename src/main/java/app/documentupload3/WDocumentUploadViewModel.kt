/*
 * Drives one document upload screen. Picking an image opens a confirmation through the navigator.
 * Confirming stores the file in the shared listener, remembers it for retries and starts an
 * upload. Each upload runs in a coroutine that first marks the state as uploading at zero. It then
 * collects the repository's Rx stream as a Flow and folds each progress, finished or error event
 * into the state flow. onReset cancels only the current upload, and onCleared cancels the whole
 * scope.
 */
package app.documentupload3

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.asFlow
import navigation.DocumentNavigator
import app.document.capture.UploadPhoto
import app.files.listener.FileDataListener
import app.filepicker.ImagePickerResult
import app.upload.FileUploadRepository
import app.wallet.documentupload.FileProperties
import app.wallet.documentupload.UploadStatus
import app.wallet.documentupload.UserFileData
import app.wallet.documentupload.WDocumentUploadContext
import app.wallet.documentupload.WDocumentUploadViewState
import app.wallet.documentupload.WDocumentUploadViewStateMapper
import contract.attachment.AttachmentType as Attachment
import mimetype.MimeTypeMapper
import coroutines.CoroutineContextProvider
import upload2.FileUploadState as AttachmentUploadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WDocumentUploadViewModel(
    private val context: WDocumentUploadContext,
    private val navigation: DocumentNavigator,
    private val repository: FileDataListener,
    private val attachmentUploadRepository: FileUploadRepository,
    documentUploadViewStateMapper: WDocumentUploadViewStateMapper,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : DocumentUploadActions {

    /**
     * Every launch and collection below lives in this scope, so cancelling it in onCleared stops
     * any running upload and its collector.
     */
    private val scope = CoroutineScope(coroutineContextProvider.main)

    /**
     * Seeded from file data already in the context, so a retry can resend that file before any new
     * pick.
     */
    private var currentImagePickerResult: ImagePickerResult? = context.userFileData?.pickerResult
    /**
     * Stays null until an upload is confirmed with a type; startUpload then falls back to the type
     * derived from documentKey.
     */
    private var selectedAttachment: Attachment? = null
    /**
     * Kept so onReset can cancel the running upload; each startUpload call replaces it.
     */
    private var uploadJob: Job? = null

    private val uiState = MutableStateFlow(documentUploadViewStateMapper.map(context))

    /**
     * startUpload passes this code to Attachment.fromValue when no attachment type was chosen.
     */
    override val documentKey: String = context.attachmentType.code
    override val state: StateFlow<WDocumentUploadViewState> = uiState

    override fun onCleared() {
        scope.cancel()
    }

    override fun onImageSelected(imagePickerResult: ImagePickerResult) {
        // Nothing is uploaded here; the upload begins only when the confirmation calls
        // onUploadConfirmed with the file and an optional type.
        navigation.showConfirmation(
            imagePickerResult = imagePickerResult,
            contractType = context.attachmentType,
            onUploadConfirmed = ::onUploadConfirmed
        )
    }

    override fun onViewDocument() {
        val uploadStatus = uiState.value.uploadStatus
        // Only an Uploaded status with a non-null url opens the viewer; any other status, or a
        // null url, does nothing.
        if (uploadStatus is UploadStatus.Uploaded) {
            uploadStatus.url?.let { url ->
                navigation.viewDocument(url, context.attachmentType)
            }
        }
    }

    override fun onRetryUpload() {
       // Retry needs a previous picked file; otherwise it is a no-op. A missing attachment type
       // is derived from the document key.
       currentImagePickerResult?.let { imagePickerResult ->
            startUpload(imagePickerResult, selectedAttachment)
        }
    }

    /**
     * The attachment type is kept; the running upload is stopped and the file and the shared file
     * data are cleared.
     */
    override fun onReset() {
        // Cancelling the job also cancels the collector launched in its scope, so no late event
        // can bring back an Uploading or Uploaded status after the reset.
        uploadJob?.cancel()
        uploadJob = null
        currentImagePickerResult = null
        uiState.update {
            it.copy(
                fileProperties = null,
                uploadStatus = UploadStatus.Idle
            )
        }
        repository.onFileData(fileData = null)
    }

    override fun onBack() {
        navigation.back()
    }

    override fun onHome() {
        navigation.home()
    }

    private fun onUploadConfirmed(
        imagePickerResult: ImagePickerResult,
        attachmentType: Attachment?
    ) {
        // Publishes the new file with an Idle status before the upload starts, so listeners see
        // the pick even if the upload later fails.
        repository.onFileData(
            UserFileData(
                pickerResult = imagePickerResult,
                uploadStatus = UploadStatus.Idle,
            )
        )
        // Stored before starting, so updateUploadState can pair it with the finished url and
        // onRetryUpload can resend it.
        currentImagePickerResult = imagePickerResult
        selectedAttachment = attachmentType
        startUpload(imagePickerResult, attachmentType)
    }

    private fun updateUploadState(fileUploadState: AttachmentUploadState) {
        // Only a finished upload is pushed to the listener; if no file is remembered, for example
        // after onReset, the listener receives null.
        if (fileUploadState is AttachmentUploadState.Finished) {
            repository.onFileData(
                currentImagePickerResult?.let {
                    UserFileData(
                        pickerResult = it,
                        uploadStatus = UploadStatus.Uploaded(
                            url = fileUploadState.fileUploadInfo.url
                        )
                    )
                }
            )
        }
        uiState.update { currentUiState ->
            if (currentUiState.fileProperties == null) return@update currentUiState
            val uploadStatus = when (fileUploadState) {
                is AttachmentUploadState.InProgress -> UploadStatus.Uploading(progress = fileUploadState.progress)
                is AttachmentUploadState.Finished -> UploadStatus.Uploaded(url = fileUploadState.fileUploadInfo.url)
                is AttachmentUploadState.Error -> UploadStatus.Pending
            }
            currentUiState.copy(
                uploadStatus = uploadStatus
            )
        }
    }

    private fun startUpload(
        imagePickerResult: ImagePickerResult,
        attachmentType: Attachment?
    ) {

      //we gotta define the type of the doc: Attachment Type
        val attachmentType = attachmentType
            ?: Attachment.fromValue(documentKey)

        // Gathers the contract id and type from the context, the resolved attachment type, and the
        // picked image's name, path, bitmap, mime type and metadata into one upload request.
        val photo = UploadPhoto(
            contractInfos = UploadPhoto.ContractInfos(
                contractId = context.contractId,
                contractType = context.contractType,
                attachmentType = attachmentType
            ),
            imageInfos = UploadPhoto.ImageInfos(
                filename = imagePickerResult.imagePickerData.fileName,
                filePath = imagePickerResult.imagePickerData.imagePath,
                image = imagePickerResult.imagePickerData.imageBitmap,
                mimeType = imagePickerResult.imagePickerData.mimeType
            ),
            metadata = imagePickerResult.metadata
        )

        // Runs on the io context as a child of scope. It sets the file's name, its mapped type and
        // an Uploading status at zero before the request. Setting fileProperties here is also what
        // makes updateUploadState accept later events.
        uploadJob = scope.launch(coroutineContextProvider.io) {
            uiState.update {
                it.copy(
                    fileProperties = FileProperties(
                        name = imagePickerResult.imagePickerData.fileName,
                        type = MimeTypeMapper.fromMimeType(value = imagePickerResult.imagePickerData.mimeType),
                    ),
                    uploadStatus = UploadStatus.Uploading(
                        progress = 0
                    )
                )
            }

            attachmentUploadRepository
                .requestUpload(photo)
                .onErrorReturn {
                    // onErrorReturn turns a failure into a final Error item instead of an
                    // exception in the collector, so updateUploadState sees it and shows Pending.
                    AttachmentUploadState.Error(it)
                }.asFlow().onEach { fileUploadState ->
                    updateUploadState(fileUploadState)
                }
                .launchIn(this)
        }
    }
}
