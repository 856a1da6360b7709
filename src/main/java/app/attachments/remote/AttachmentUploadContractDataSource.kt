/*
 * Declares the remote attachment upload contract: asking for an upload target, sending the image
 * bytes, and confirming the upload. Each step is returned as an RxJava Observable.
 */
package app.attachments.remote

import app.document.capture.UploadPhoto
import app.helpers.ProgressCallback
import okhttp3.ResponseBody
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import io.reactivex.rxjava3.core.Observable
import upload2.AttachmentUploadRequest

interface AttachmentUploadContractDataSource {
    fun confirmUpload(
        imageInfo: UploadPhoto.ImageInfos,
        contractInfo: UploadPhoto.ContractInfos,
        method: UploadPhoto.UploadMethod,
    ): Observable<FileUploadInfo>

    fun requestUpload(
        imageInfo: UploadPhoto.ImageInfos,
        contractInfo: UploadPhoto.ContractInfos,
    ): Observable<AttachmentUploadRequest>

    /**
     * callback may be null; tags are passed along with the upload request.
     */
    fun uploadImage(
        imageInfo: UploadPhoto.ImageInfos,
        method: UploadPhoto.UploadMethod,
        callback: ProgressCallback?,
        tags: Map<String, String>,
    ): Observable<ResponseBody>
}
