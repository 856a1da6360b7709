/*
 * Callbacks from the document upload view model reporting start, cancellation and completion.
 * startUpload passes a workflow state and a completion that takes an image picker result and a
 * nullable attachment type.
 */
package app.upload.callbacks

import app.filepicker.ImagePickerResult
import app.upload9.UploadDocumentsActions
import app.upload9.UploadDocumentsViewModel
import contract.attachment.AttachmentType
import documentupload.DocumentUploadCoordinator.WorkflowState

interface UploadListener {

    fun onStarted(from: UploadDocumentsViewModel)

    fun onCancelled(from: UploadDocumentsViewModel)

    fun startUpload(workflow: WorkflowState, requestUploadCompletion: (type: ImagePickerResult, from: AttachmentType?) -> Unit, from: UploadDocumentsActions)

    fun onCompleted(from: UploadDocumentsViewModel)
}
