/*
 * Declares the UI actions a claim-documents view model hands off, such as choosing a document
 * type, choosing a file, previewing or opening camera and gallery. Choices come back through the
 * passed callbacks.
 */
package app.documentpicker

import app.nortavik.ClaimDocumentsViewModelBase
import app.filepicker.ImagePickerResult
import claim.model.DocumentType

interface DocumentPicker {
    /**
     * The callback gets the picked file together with the category that was asked for.
     */
    fun pickUploadDocument(category: DocumentType, onUploadDocumentPicked: (ImagePickerResult, DocumentType) -> Unit, from: ClaimDocumentsViewModelBase)
    fun pickCategory(categories: List<DocumentType>, onCategoryPicked: (DocumentType) -> Unit, from: ClaimDocumentsViewModelBase)
    fun previewDocument(previewUrl: String, category: DocumentType, from: ClaimDocumentsViewModelBase)
    fun openCamera(from: ClaimDocumentsViewModelBase)
    fun openGallery(from: ClaimDocumentsViewModelBase)
}
