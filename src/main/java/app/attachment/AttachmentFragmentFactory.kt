/*
 * Builds the document upload screen for one contract attachment. A fresh FileDataHandler and a
 * fixed upload context go into a new upload view model, which is handed to the fragment with its
 * navigation options and the optional tracker. Each call creates new instances, so returned
 * fragments share no state.
 */
package app.attachment

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.documentupload2.WDocumentUploadFragment as DocumentUploadFragment
import app.documentupload3.WDocumentUploadViewModel as DocumentUploadViewModel
import app.filedata.FileDataHandler
import app.upload.FileUploadRepository
import app.wallet.documentupload.WDocumentUploadContext
import app.wallet.documentupload.WDocumentUploadViewStateMapper
import contract.attachment.AttachmentType
import navigation.DocumentNavigator
import app.document.capture.UploadPhoto.ContractInfos.ContractType2

object AttachmentFragmentFactory {
  fun createAttachmentFragment(
    contractId: String,
    attachment: AttachmentType,
    navigation: DocumentNavigator,
    attachmentUploadRepository: FileUploadRepository,
    tracker: EventHandler?
  ): Fragment {
// Made per call and passed to the view model as its repository, so file data is never shared
// between screens.
val fileDataHandler = FileDataHandler()
// The screen settings are fixed: the upload is always filed as car, the step can be skipped and
// no help is offered, whatever the attachment type.
val wDocumentUploadContext = WDocumentUploadContext(
    attachmentType = attachment,
    contractId = contractId,
    contractType = ContractType2.Car,
    userFileData = null,
    title = 2131957254,
    description = 2131957253,
    documentName = 2131957251,
    canSkip = true,
    isHelpAvailable = false,
    skipButtonTitle = 2131957252,
    validateButtonTitle = 2131952973
)
    // The navigator and the upload repository come from the caller, while file data comes from the
    // handler made above.
    val wDocumentUploadViewModel = DocumentUploadViewModel(
        context = wDocumentUploadContext,
        navigation = navigation,
        repository = fileDataHandler,
        attachmentUploadRepository = attachmentUploadRepository,
        documentUploadViewStateMapper = WDocumentUploadViewStateMapper
    )
    val documentUploadFragment = DocumentUploadFragment.newInstance(
        viewModel = wDocumentUploadViewModel,
        navigationOptions = DocumentUploadFragment.NavigationOptions(2131957288, true),
        tracker = tracker
    )
    return documentUploadFragment
  }
}
