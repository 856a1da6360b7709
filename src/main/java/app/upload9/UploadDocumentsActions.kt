/*
 * Declares the operations that an upload-documents screen can call: it can register and remove
 * lifecycle-bound observers for view state and errors, start an upload or upload workflow, move
 * between steps, and submit the documents.
 */
package app.upload9

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.filepicker.ImagePickerResult
import contract.attachment.AttachmentType
import documentupload.DocumentUploadCoordinator
import ps.upload.PSUploadDocumentsViewState as UploadDocumentsViewState
import java.util.Date

interface UploadDocumentsActions {

    fun stopObserving(owner: LifecycleOwner)

    fun observeState(owner: LifecycleOwner, observer: Observer<in UploadDocumentsViewState>)

    fun observeErrors(owner: LifecycleOwner, observer: Observer<in Throwable>)

    fun goBack()

    fun uploadAttachment(
        attachmentType: String,
        it: ImagePickerResult,
        attachment: AttachmentType?
    )

    fun startWorkflow(
        workflow: DocumentUploadCoordinator.WorkflowState,
        requestUploadCompletion: (ImagePickerResult, AttachmentType?) -> Unit
    )

    fun openNextStep()

    fun closeScreen()

    /**
     * The callback receives a date and an Android string resource id, and is used only when
     * confirmation is needed.
     */
    fun submitDocuments(displayConfirmDialog: (Date, Int) -> Unit)
}
