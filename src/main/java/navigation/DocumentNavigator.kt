package navigation

import app.filepicker.ImagePickerResult
import contract.attachment.AttachmentType

/**
 * Where a document upload screen goes: the confirmation of a picked file (which calls back once the
 * upload is confirmed), the viewer of an uploaded document, back, or home.
 */
interface DocumentNavigator {

    fun showConfirmation(
        imagePickerResult: ImagePickerResult,
        contractType: AttachmentType,
        onUploadConfirmed: (ImagePickerResult, AttachmentType) -> Unit
    )

    fun viewDocument(url: String, attachmentType: AttachmentType)

    fun back()

    fun home()
}
