/*
 * Assembles the verification screen. It builds a label provider from the context's resources and a
 * size checker from the configured megabyte limit, then passes both, with the document path, into
 * a new view model. That view model is wrapped in a fragment through
 * UploadVerificationFragment.create, which also binds it to the fragment's lifecycle. The same
 * tracker goes to both the view model and the fragment.
 */
package documents.upload.verification

import analytics.EventHandler
import android.content.Context
import app.filepicker.ImagePickerResult
import app.upload3.UploadLabelProvider
import contract.attachment.AttachmentType
import app.document.upload.DocumentUploadInstructionType
import featureflags.DocumentUploadConfig

object UploadVerificationFragmentFactory {

    internal fun create(
        documentUploadInstructionType: DocumentUploadInstructionType?,
        attachmentType: AttachmentType?,
        documentPath: String,
        navigation: VerificationNavigation,
        imagePickerResult: ImagePickerResult,
        context: Context,
        tracker: EventHandler,
    ): UploadVerificationFragment {
        val labelProvider = UploadLabelProvider(resources = context.resources)
        // The limit is read from the configuration at each call.
        val fileSizeChecker = FileSizeChecker(maxFileSizeMo = DocumentUploadConfig.maxFileSizeMo)

        val viewModel = UploadVerificationViewModel(
            documentUploadInstructionType = documentUploadInstructionType,
            attachmentType = attachmentType,
            documentUploadTitleMapper = labelProvider,
            documentPath = documentPath,
            fileSizeValidator = fileSizeChecker,
            tracker = tracker,
        )

        return UploadVerificationFragment.create(
            viewModel = viewModel,
            navigation = navigation,
            imagePickerResult = imagePickerResult,
            tracker = tracker,
        )
    }
}
