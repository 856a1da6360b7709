/*
 * Builds a document detail screen for one contract proof. A local store in the wallet directory
 * backs a documents repository, which is paired with a remote URL source and the tracker. A
 * validation context is derived from the proof's rejection and temporary-validation fields. That
 * same context is passed to both the fragment and its view model, so the two always see the same
 * state.
 */
package app.contract.proof2

import analytics.EventHandler
import android.content.Context
import app.contract8.ContractProofEntity
import app.di2.ServiceEndpoint
import app.documentdetails.DocumentDetailsViewModel
import app.documents.data.DocumentsRepositoryImpl
import app.documents.details.DocumentDetailsFragment
import app.links.LinkActionListener
import app.upload3.UploadLabelProvider
import contract.attachment.AttachmentType
import document3.DocumentDetailsMapper
import document3.DocumentValidationContext
import documents.DocumentRepositoryImpl
import remote.RemoteUrlSource
import storage.LocalDocumentStore

class ContractProofFeatureFactory {
    fun create(
        contractProof: ContractProofEntity,
        serviceEndpoint: ServiceEndpoint,
        context: Context,
        navigation: LinkActionListener,
        tracker: EventHandler,
    ): DocumentDetailsFragment {
        val documentsRepository = DocumentsRepositoryImpl(
            LocalDocumentStore(context, LocalDocumentStore.Directory.Wallet)
        )
        val documentRepository = DocumentRepositoryImpl(
            local = documentsRepository,
            remote = RemoteUrlSource(serviceEndpoint),
            tracker = tracker
        )
        // Rejection takes precedence: a proof that has both a rejection reason and a temporary
        // reason becomes Rejected. Either the reason or the message is enough to select Rejected,
        // so one of them may still be null.
        val documentValidationContext = when {
            contractProof.rejectionReason != null || contractProof.rejectionMessage != null -> 
                DocumentValidationContext.Rejected(
                    reason = contractProof.rejectionReason,
                    message = contractProof.rejectionMessage
                )
            contractProof.temporaryValidationReason != null -> 
                DocumentValidationContext.TemporaryValidated(
                    reason = contractProof.temporaryValidationReason ?: ""
                )
            else -> {
                // When neither case applies, the error is reported to the tracker and the screen
                // is still built with a null context instead of failing.
                tracker.onError(IllegalStateException("No rejection or temporary validation for contract proof"))
                null
            }
        }

        return DocumentDetailsFragment.create(
            context = documentValidationContext,
            viewModel = DocumentDetailsViewModel(
                attachmentType = AttachmentType.fromValue(contractProof.attachmentType),
                documentUrl = contractProof.imagePath,
                context = documentValidationContext,
                documentUploadTitleMapper = UploadLabelProvider(context.resources),
                mapper = DocumentDetailsMapper(context.resources),
                navigation = navigation,
                repository = documentRepository,
            ),
            tracker = tracker,
        )
    }
}
