/*
 * Builds the mandate document-upload screen for a contract termination. create checks that the
 * storage is also a CertificateStorage, wraps it in a StorageFileWriter and a FileDataStore, and
 * derives the screen configuration from the contract type. It then passes all of this to a view
 * model, which the returned fragment displays. The configuration fixes the attachment type,
 * forbids skipping and uses the stored certificate as the user's file data.
 */
package app.contract.termination

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.certificate2.CertificateStorage
import navigation.DocumentNavigator
import app.documentupload2.WDocumentUploadFragment as DocumentUploadFragment
import app.documentupload3.WDocumentUploadViewModel as DocumentUploadViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.upload.FileUploadRepository
import app.wallet.documentupload.WDocumentUploadContext
import app.wallet.documentupload.WDocumentUploadViewStateMapper
import contract.attachment.AttachmentType
import contract.termination2.EvdaVoContext
import contract.termination3.EvdaVoStorage
import app.document.capture.UploadPhoto.ContractInfos.ContractType2
import file.storage.StorageFileWriter
import filedata.FileDataStore
import fr.melrovik.app.R
import fr.melrovik.app.commons.contract.ContractType

class EvdaVoScreenFactory {

    private fun buildScreenConfig(
        evdaVoContext: EvdaVoContext,
        storage: CertificateStorage
    ): WDocumentUploadContext {
        // Car and Motorbike share the car text and ContractType2.Car, while Pno and Mrh share the
        // PNO text but keep distinct ContractType2 values. Mobile throws IllegalStateException, so
        // callers must not pass a mobile contract.
        val (description, contractType) = when (evdaVoContext.contractType) {
            ContractType.Car,
            ContractType.Motorbike ->
                R.string.document_upload_mandate_mandate_text to ContractType2.Car

            ContractType.Pno -> R.string.document_upload_mandate_mandate_text_pno to ContractType2.Pno
            ContractType.Mrh -> R.string.document_upload_mandate_mandate_text_pno to ContractType2.Mrh

            ContractType.Mobile -> error("This contract is not handled here")
        }

        // storage.getCertificate() is called once here, when the configuration is built, and its
        // result is placed in the context as userFileData.
        return WDocumentUploadContext(
            attachmentType = AttachmentType.CancellationAttachmentDisposal,
            contractId = evdaVoContext.contractId,
            contractType = contractType,
            userFileData = storage.getCertificate(),
            title = R.string.document_upload_mandate_title_text,
            description = description,
            documentName = R.string.s_termination_mandate_upload_cta3,
            canSkip = false,
            isHelpAvailable = true,
            skipButtonTitle = R.string.document_upload_mandate_mandate_field_header_text,
            validateButtonTitle = R.string.document_upload_mandate_mandate_field_header_text,
            trackerView =
                TrackerView.createTrackerView(),
            uploadTrackerClick = ClickEvent.uploadClick(),
            validateTrackerClick = ClickEvent.validateClick(),
            retryTrackerClick = ClickEvent.retryClick(),
            cancelTrackerClick = ClickEvent.cancelClick()
        )
    }

    fun create(
        evdaVoContext: EvdaVoContext,
        storage: EvdaVoStorage,
        navigation: DocumentNavigator,
        attachmentUploadRepository: FileUploadRepository,
        tracker: EventHandler?,
    ): Fragment {
        // The parameter is typed as EvdaVoStorage, but the screen configuration needs certificate
        // access. Any other storage throws IllegalStateException, and after this check the smart
        // cast lets storage be used as a CertificateStorage.
        if (storage !is CertificateStorage) {
            error("Incompatible storage ")
        }
        // The file writer, the data store and the screen configuration all sit on the same storage
        // instance that was passed in.
        val fileWriter = StorageFileWriter(storage)
        val dataStore = FileDataStore(fileWriter)
        val documentUploadContext = buildScreenConfig(evdaVoContext, storage)
        val viewModel = DocumentUploadViewModel(
            context = documentUploadContext,
            navigation = navigation,
            repository = dataStore,
            attachmentUploadRepository = attachmentUploadRepository,
            documentUploadViewStateMapper = WDocumentUploadViewStateMapper,
        )
        return DocumentUploadFragment.newInstance(viewModel, tracker = tracker)
    }
}
