/*
 * Callbacks that a termination step flow sends to its host: lifecycle events, leaving or closing
 * the flow, a reached exclusion, a confirmation request, and file view or upload requests. Most of
 * them also pass the presenter that raised them.
 */
package app.contract.termination3

import app.filepicker.ImagePickerResult
import contract.attachment.AttachmentType
import contract.termination.confirmation.CTConfirmationContext
import contract.termination2.TerminationOutcome
import documentupload.DocumentUploadCoordinator

interface EvdaVoListener {

    fun onAttachmentSelected(filePath: String, attachmentType: AttachmentType)

    fun onStart(from: EvdaVoPresenter)

    fun onResume(from: EvdaVoPresenter)

    fun onStop(from: EvdaVoPresenter)

    fun onNoStepsLeft(from: EvdaVoPresenter)

    fun onDismiss(from: EvdaVoPresenter)

    fun onClose(from: EvdaVoPresenter)

    fun onExclusionRequested(exclusion: TerminationOutcome, from: EvdaVoPresenter)

    fun requestConfirmation(ctConfirmationContext: CTConfirmationContext, from: EvdaVoPresenter)

    /**
     * Takes no presenter; onUploadConfirmed is the callback the step handed to onImagePicked,
     * passed on unchanged.
     */
    fun onUploadRequested(
        workflow: DocumentUploadCoordinator.WorkflowState,
        onUploadConfirmed: (imagePickerResult: ImagePickerResult, attachmentType: AttachmentType) -> Unit
    )
}
