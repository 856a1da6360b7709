/*
 * Sets the contract between the document upload screen and its view model. The screen observes
 * state, reads documentKey and forwards user events through these callbacks.
 */
package app.documentupload3

import kotlinx.coroutines.flow.StateFlow
import app.filepicker.ImagePickerResult
import app.wallet.documentupload.WDocumentUploadViewState

interface DocumentUploadActions {
    val state: StateFlow<WDocumentUploadViewState>
    val documentKey: String
    fun onImageSelected(imagePickerResult: ImagePickerResult)
    fun onBack()
    fun onHome()
    fun onViewDocument()
    fun onRetryUpload()
    fun onReset()
    fun onCleared()
}
