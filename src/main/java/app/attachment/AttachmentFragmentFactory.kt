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
import tips.TipsEvent.Properties.ContractType

/**
 * Builds the upload screen for one contract attachment; each call creates its own file handler,
 * view model and fragment, and shares none.
 */
object AttachmentFragmentFactory {
  fun createAttachmentFragment(
    contractId: String,
    attachment: AttachmentType,
    navigation: DocumentNavigator,
    attachmentUploadRepository: FileUploadRepository,
    tracker: EventHandler?
  ): Fragment {
val fileDataHandler = FileDataHandler()
// The screen settings are fixed: tips analytics are always reported as car, and photo capture is
// off whatever the attachment type.
val wDocumentUploadContext = WDocumentUploadContext(
    attachmentType = attachment,
    contractNumber = contractId,
    tipsAnalytics = ContractType.Car,
    overridenStringResource = null,
    titleResId = 2131957254,
    subtitleResId = 2131957253,
    tipRes = 2131957251,
    man = true,
    photoCaptureEnabled = false,
    photoCaptureTipTextResId = 2131957252,
    headerIconDrawable = 2131952973
)
    val wDocumentUploadViewModel = DocumentUploadViewModel(
        viewContext = wDocumentUploadContext,
        documentNavigator = navigation,
        fileDataHandler = fileDataHandler,
        attachmentUploadRepository = attachmentUploadRepository,
        viewStateMapper = WDocumentUploadViewStateMapper
    )
    // Passes the tracker through as given, so it may be null.
    val documentUploadFragment = DocumentUploadFragment.newInstance(
        viewModel = wDocumentUploadViewModel,
        navigationOptions = DocumentUploadFragment.NavigationOptions(2131957288, true),
        eventTracker = tracker
    )
    return documentUploadFragment
  }
}
