package app.documentupload4

import app.filepicker.ImagePickerResult
import lannoren.DocumentLannoRenViewData

/**
 * What the document upload attachment screen asks of its presenter.
 */
interface DocumentUploadAttachmentView {
    fun onBack()
    fun onRetry()
    fun onUrlClicked(url: String)
    fun onImagePicked(imagePickerResult: ImagePickerResult)
    fun getViewData(): DocumentLannoRenViewData
}
