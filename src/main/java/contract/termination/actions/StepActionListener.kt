package contract.termination.actions

import app.filepicker.ImagePickerResult
import contract.attachment.AttachmentType
import contract.termination2.TerminationOutcome
import contract.termination2.TerminationState

/**
 * What a termination step reports to the flow: an error, its completion (with an exclusion when
 * the answers exclude the contract), a picked attachment or image, and a request for help.
 */
interface StepActionListener {
    fun onStepError(error: TerminationState)

    fun onStepCompleted(exclusion: TerminationOutcome?)

    fun onAttachmentSelected(filePath: String, attachmentType: AttachmentType)

    fun onImagePicked(
        imagePickerResult: ImagePickerResult,
        attachment: AttachmentType,
        onCompleted: (imagePickerResult: ImagePickerResult, attachmentType: AttachmentType) -> Unit
    )

    fun showHelp()
}
