/*
 * Shows upload instructions for one attachment type and relays back, retry, URL clicks and picked
 * images to an optional attachment listener, passing itself as the source. The instruction type
 * and attachment type are fixed at construction and feed both the view-data mapping and the
 * picked-image report.
 */
package app.documentupload4

import app.document.upload.DocumentUploadInstructionType
import mapper.DocumentUploadAttachmentViewDataMapper
import lannoren.DocumentLannoRenViewData
import app.filepicker.ImagePickerResult
import app.picker.AttachmentListener
import contract.attachment.AttachmentType

class DocumentUploadAttachmentPresenter(
    private val documentUploadInstructionType: DocumentUploadInstructionType,
    private val attachmentType: AttachmentType,
    private val documentLannoRenViewDataMapper: DocumentUploadAttachmentViewDataMapper,
    private val navigation: AttachmentListener?
) : DocumentUploadAttachmentView {
    override fun onBack() {
        navigation?.onCancelled(this)
    }

    override fun onRetry() {
        navigation?.onRetry(this)
    }

    override fun onUrlClicked(url: String) {
        navigation?.onUrlReceived(this, url)
    }

    /**
     * The picked image goes out with both fixed types, so the listener can route it without asking
     * the presenter.
     */
    override fun onImagePicked(imagePickerResult: ImagePickerResult) {
        navigation?.onAttachmentPicked(
            from = this,
            imagePickerResult = imagePickerResult,
            attachment = attachmentType,
            instructionType = documentUploadInstructionType
        )
    }

    override fun getViewData(): DocumentLannoRenViewData {
        return documentLannoRenViewDataMapper.map(documentUploadInstructionType, attachmentType)
    }

    companion object {
        private val TAG = DocumentUploadAttachmentPresenter::class.java.simpleName
    }
}
