/*
 * Uploads a photo in three remote steps: it asks the contract data source for an upload target
 * (guid and url), uploads the image there with progress reporting, and then confirms the upload.
 * Progress states come from an observable wired to a ProgressReporter, which is merged with the
 * upload flow that ends in Finished. After confirmation, the file at the photo's path is also
 * saved locally when a documents repository is present.
 */
package app.upload

import app.attachments.remote.AttachmentUploadContractDataSource
import app.document.capture.UploadPhoto
import app.documents.data.DocumentsRepository
import app.helpers.ProgressCallback
import app.logging.Logger
import document.DocumentBody
import document.FileNameUtils
import download2.ProgressReporter
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import java.io.File
import java.io.FileInputStream
import upload2.AttachmentUploadRequest
import upload2.FileUploadState
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class FileUploadRepositoryImpl(
    private val documentLocal: DocumentsRepository?,
    private val uploadContractRemote: AttachmentUploadContractDataSource,
) : FileUploadRepository {

    /**
     * InProgress(0) is emitted before the remote request is subscribed, so subscribers see a state
     * at once; each AttachmentUploadRequest starts its own upload flow through flatMap.
     */
    override fun requestUpload(request: UploadPhoto): Observable<FileUploadState> {
        Logger.logVerbose(TAG, "requestUpload")

        return uploadContractRemote.requestUpload(request.imageInfos, request.contractInfos)
            .flatMap { onRequestUploadSuccess(request, it) }
            .startWithItem(FileUploadState.InProgress(0))
    }

    private fun onRequestUploadSuccess(
        photo: UploadPhoto,
        attachmentUploadRequest: AttachmentUploadRequest
    ): ObservableSource<FileUploadState> {
        val guid = attachmentUploadRequest.guid
        val amazonLink = attachmentUploadRequest.url
        Logger.logVerbose(TAG, "requestUpload success with guid = $guid, url = $amazonLink")
        // The same guid and url pair is used both for the upload and for the confirmation.
        val uploadMethod = UploadPhoto.UploadMethod(guid, amazonLink)
        // A new callback and progress observable are made for every upload request.
        val (progressUploadCallback, observable) = createProgressUploader()
        // merge subscribes to its sources in order, so the reporter receives its emitter before
        // uploadImage is subscribed.
        return Observable.merge(observable, buildUploadFlow(photo, uploadMethod, progressUploadCallback))
    }

    private fun buildUploadFlow(
        photo: UploadPhoto,
        uploadMethod: UploadPhoto.UploadMethod,
        progressUploadCallback: ProgressCallback
    ): Observable<FileUploadState> {
        // Tags are keyed by position, so ["a","b"] becomes {"tags[0]":"a","tags[1]":"b"}; missing
        // metadata or params give an empty map.
        val analyticsParams = photo.metadata?.toAnalyticsParams()?.let { tags ->
            tags.mapIndexed { index, tag -> "tags[$index]" to tag }.toMap()
        } ?: emptyMap()

        return uploadContractRemote.uploadImage(
            imageInfo = photo.imageInfos,
            method = uploadMethod,
            callback = progressUploadCallback,
            tags = analyticsParams
        )
            .flatMap {
                Logger.logVerbose(TAG, "requestUpload: confirmUpload")
                // Confirmation starts only after uploadImage emits, once per emission.
                uploadContractRemote.confirmUpload(photo.imageInfos, photo.contractInfos, uploadMethod)
            }
            .map { result ->
                uploadDocument(photo, result)
                // Emitted only after the local save above returns; an exception thrown by that
                // save ends the stream with an error instead.
                FileUploadState.Finished(result)
            }
    }

    /**
     * The observable hands its emitter to the same reporter that is passed to uploadImage as the
     * callback.
     */
    private fun createProgressUploader(): Pair<ProgressCallback, Observable<FileUploadState>> {
        val progressUploadCallback = ProgressReporter()
        val observable = Observable.create { emitter: ObservableEmitter<FileUploadState> ->
            reportProgress(progressUploadCallback, emitter)
        }
        return Pair(progressUploadCallback, observable)
    }

    private fun reportProgress(
        progressUploadCallback: ProgressReporter,
        emitter: ObservableEmitter<FileUploadState>
    ) {
        progressUploadCallback.setSource(emitter)
    }

    /**
     * Save uploaded file for display in application
     */
    private fun uploadDocument(photo: UploadPhoto, fileUpload: FileUploadInfo) {
        // Without a documents repository, the local save is skipped and the upload still finishes.
        val repository = documentLocal ?: return
        val file = File(photo.imageInfos.filePath)
        // The stored name comes from the server's FileUploadInfo rather than from the local path.
        val name = FileNameUtils.sanitizeFileName(fileUpload.name)

        // If the file can't be opened, the save is skipped without failing the upload.
        val fileInput = try {
            FileInputStream(file)
        } catch (expectedException: Exception) {
            null
        } ?: return

        // A missing or unparsable mime type closes the already opened stream before skipping.
        val mediaType: MediaType = photo.imageInfos.mimeType?.toMediaTypeOrNull() ?: run {
            fileInput.close()
            return
        }
        // The stream is handed to DocumentBody and isn't closed here.
        repository.saveDocument(DocumentBody(fileInput, mediaType), name)
    }

    companion object {
        private val TAG: String = FileUploadRepositoryImpl::class.java.simpleName
    }
}
