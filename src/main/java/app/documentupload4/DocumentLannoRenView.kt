package app.documentupload4

import app.claim.document.ClaimDocumentLannoRenViewData
import app.filepicker.ImagePickerResult

/**
 * What the claim document instructions screen asks of its presenter.
 */
interface DocumentLannoRenView {
    fun onImagePicked(imagePickerResult: ImagePickerResult)
    fun onDone()
    fun onUrlClicked(url: String)
    fun getViewData(): ClaimDocumentLannoRenViewData
}
