/*
 * Implements the attachment upload contract using a contract's proof files API and a generic POST
 * endpoint. requestUpload maps the attachment type to a proof type and turns the returned guid and
 * path into an upload request. uploadImage posts the local file to an UploadMethod's url, and
 * confirmUpload sends that method's guid back for the contract to build a FileUploadInfo. API
 * calls run as coroutines on the IO context, wrapped in single-item Observables, so a failed call
 * is logged and then surfaces as an Observable error.
 */
package app.attachments.remote

import api.ProofFilesApi
import coroutines.CoroutineContextProvider
import app.di2.ServiceEndpoint
import app.document.capture.UploadPhoto
import app.helpers.ProgressCallback
import app.logging.Logger
import okhttp3.ResponseBody
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import app.validation.UploadConfig
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import fr.melrovik.melrovikApi.frontOffice.models.EProofType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle
import download.FileDownloader
import upload2.AttachmentUploadRequest

internal class AttachmentUploadContractRemoteDataSource(
    private val serviceEndpoint: ServiceEndpoint,
    private var profileRepository: UserRepository,
    private val proofFilesApi: ProofFilesApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : AttachmentUploadContractDataSource {
    private companion object {
        /**
         * Used as the log tag for every Logger call in this class.
         */
        val className: String = AttachmentUploadContractRemoteDataSource::class.java.simpleName
    }

    override fun confirmUpload(
        imageInfo: UploadPhoto.ImageInfos,
        contractInfo: UploadPhoto.ContractInfos,
        method: UploadPhoto.UploadMethod,
    ): Observable<FileUploadInfo> {
        Logger.logVerbose(className, "confirmUpload")

        // rxSingle runs the suspend call on the IO context only when subscribed. getOrThrow
        // rethrows a failed result, so the Observable errors instead of emitting.
        return rxSingle(coroutineDispatchers.ioContext()) {
            proofFilesApi.confirmUploadProofFilesByContract(
                id = contractInfo.contractId,
                guid = method.guid
            ).map { proofUpload ->
                // Values missing from the response fall back to the locally known ones
                FileUploadInfo(
                    id = proofUpload.attachment.metadata?.guid ?: method.guid,
                    url = proofUpload.attachment.url ?: method.url,
                    contentType = proofUpload.attachment.metadata?.type ?: imageInfo.mimeType,
                    category = proofUpload.attachmentType,
                    name = proofUpload.attachment.metadata?.name ?: imageInfo.filename,
                    createAt = proofUpload.attachment.metadata?.createdMs,
                )
            }.onSuccess {
                Logger.logVerbose(className, "confirmUpload success")
            }.onFailure { error ->
                Logger.logError(className, "confirmUpload error", error)
            }.getOrThrow()
        }.toObservable()
    }

    override fun requestUpload(
        imageInfo: UploadPhoto.ImageInfos,
        contractInfo: UploadPhoto.ContractInfos,
    ): Observable<AttachmentUploadRequest> {
        // Types are matched by value. An attachment type with no proof type counterpart fails at
        // once with RequestPreparationFailure, before any logging or network call.
        val proofType = EProofType.entries.firstOrNull { it.value == contractInfo.attachmentType.value }
            ?: return Observable.error(AlohomoraClientHolder.AlohomoraClientException.RequestPreparationFailure)

        Logger.logVerbose(className, "requestUpload")

        return rxSingle(coroutineDispatchers.ioContext()) {
            // The response path becomes the upload url, and the content type comes from the local
            // image rather than the server.
            proofFilesApi.getUploadUrlProofFilesByContract(
                id = contractInfo.contractId,
                proofType = proofType
            ).map { requestDto ->
                AttachmentUploadRequest(
                    guid = requestDto.guid,
                    url = requestDto.path,
                    contentType = imageInfo.mimeType
                )
            }.onSuccess {
                Logger.logVerbose(className, "requestUpload success")
            }.onFailure { error ->
                Logger.logError(className, "requestUpload error", error)
            }.getOrThrow()
        }.toObservable()
    }

    override fun uploadImage(
        imageInfo: UploadPhoto.ImageInfos,
        method: UploadPhoto.UploadMethod,
        callback: ProgressCallback?,
        tags: Map<String, String>,
    ): Observable<ResponseBody> {
        // The body is built when uploadImage is called, not on subscription, and callback is
        // handed to it for progress reporting.
        val body = FileDownloader.download(imageInfo.filePath, imageInfo.mimeType, callback)

        // The image is POSTed to the UploadMethod's url with its own MIME type as content type.
        // Any response type is accepted, and caches are told not to serve a stored reply.
        return serviceEndpoint.postToUrl(
            accept = UploadConfig.MimeTypes.anyMimeType,
            content_type = imageInfo.mimeType,
            cache_control = "no-cache",
            toUrl = method.url,
            body = body,
            tags = tags
        )
    }
}
