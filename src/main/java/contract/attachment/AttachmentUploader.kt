/*
 * Turns a picked image into an UploadPhoto, hands it to the upload handler, and passes each upload
 * state the handler reports to an optional listener. The contract id and type come from the Data
 * given at construction, and the image fields come from the picker result. Error states reach the
 * listener twice: once as a state change and then as an UploadError.Upload that wraps the state's
 * throwable. The listener is a mutable field and may be null, in which case reported states are
 * simply dropped.
 */
package contract.attachment

import android.graphics.Bitmap
import app.document.capture.UploadPhoto
import app.filepicker.ImagePickerResult
import app.upload8.UploadRequestHandler
import upload2.FileUploadState

class AttachmentUploader(
        private val data: Data,
        private val uploadUseCase: UploadRequestHandler,
        internal var listener: UploadListener? = null
) {

    fun upload(attachmentType: String, result: ImagePickerResult, attachment: AttachmentType?) {
        // The first component is skipped; the picker's own contractType goes into ImageInfos,
        // while ContractInfos takes data.contractType.
        val (_, contractType, simpleMimeType, imageBitmap) = result.imagePickerData
        val photo = UploadPhoto(
                UploadPhoto.ContractInfos(
                        data.contractId,
                        data.contractType,
                        attachment ?: AttachmentType.fromValue(attachmentType)
                ),
                UploadPhoto.ImageInfos(
                        attachmentType,
                        contractType,
                        imageBitmap,
                        simpleMimeType,
                        "",
                        "",
                        ""
                ),
                result.metadata
        )
        // The listener is read again on each callback, so replacing or clearing it between states
        // changes where later states go.
        uploadUseCase.execute(photo) { state ->
            if (state is FileUploadState.Error) {
                // For errors, onStateChanged runs before onError, so a listener sees the Error
                // state before it sees the wrapped throwable.
                listener?.onStateChanged(attachmentType, state, imageBitmap, simpleMimeType)
                listener?.onError(
                    attachmentType,
                    UploadError.Upload(state.throwable)
                )
            } else {
                listener?.onStateChanged(attachmentType, state, imageBitmap, simpleMimeType)
            }
        }
    }

    data class Data(
            val contractId: String,
            val contractType: UploadPhoto.ContractInfos.ContractType2
    )

    sealed class UploadError(internal val exception: Throwable) {
        data class Upload(val mException: Throwable) : UploadError(mException)
    }

    interface UploadListener {
        fun onStateChanged(
                attachmentType: String,
                state: FileUploadState,
                image: Bitmap? = null,
                mimeType: String? = null
        )
        fun onError(attachmentType: String, error: UploadError)
    }
}
