/*
 * Callbacks the verification fragment uses to hand back a picked file or to report confirm, cancel
 * and dismiss, each passing the fragment itself.
 */
package documents.upload.verification

import app.filepicker.ImagePickerResult
import contract.attachment.AttachmentType

interface VerificationNavigation {

    fun onAttachmentPicked(fragment: UploadVerificationFragment, imagePickerResult: ImagePickerResult, attachment: AttachmentType?)

    fun onConfirmed(fragment: UploadVerificationFragment)

    fun onCancelled(fragment: UploadVerificationFragment)

    fun onDismissed(fragment: UploadVerificationFragment)
}
