/*
 * Builds the post-subscription document upload screen. create maps the subscription into an upload
 * context and wraps it in a relationship step adapter and a DefaultDataRepository with a no-op
 * quote context. It then derives the uploader's contract data from that repository.
 * createWalletFlow assembles the upload stack: a wallet-directory LocalDocumentStore behind a
 * documents repository and a remote source on the proof-files API, combined in a
 * FileUploadRepositoryImpl and wrapped by an UploadRequestHandler. The view model receives the
 * same repository and uploader, and the fragment gets the view model, dialogs, tracker and
 * step-group state.
 */
package app.ui.subscription

import android.content.Context
import app.attachments.remote.AttachmentUploadContractRemoteDataSource
import app.data.repository.DefaultDataRepository
import app.di2.ServiceEndpoint
import app.documents.data.DocumentsRepositoryImpl
import app.network.client.AlohomoraClientHolder
import app.offer.placeholder.NoOpQuoteContext
import app.quote.relationship2.RelationshipStepAdapter
import stepgroups.StepGroupsViewState
import app.upload.FileUploadRepositoryImpl
import app.upload.callbacks.UploadListener
import app.upload.documents.UploadDocumentsFragment
import app.upload9.UploadDocumentsViewModel
import app.upload8.UploadRequestHandler
import app.confirm.ConfirmDialogs
import analytics.EventHandler
import contract.attachment.AttachmentUploader
import local2.StatisticsLocalDataSource
import quotes.SubscriptionContract
import app.repository.UserRepository
import storage.LocalDocumentStore

class SubscriptionFlowFactory(
    private val serviceEndpoint: ServiceEndpoint,
    private val context: Context,
    private val profileRepository: UserRepository,
    private val statisticsLocalDataSource: StatisticsLocalDataSource,
    private val melrovikApi: AlohomoraClientHolder,
) {
    /**
     * Each call builds a fresh store, repositories and gateway, so nothing is shared between
     * uploaders.
     */
    private fun createWalletFlow(data: AttachmentUploader.Data): AttachmentUploader {
        val documentsStore = LocalDocumentStore(context, LocalDocumentStore.Directory.Wallet)
        val documentsRepository = DocumentsRepositoryImpl(documentsStore)
        val gateway = AttachmentUploadContractRemoteDataSource(
            serviceEndpoint,
            profileRepository,
            melrovikApi.transport.proofFilesApi(),
        )
        val repository = FileUploadRepositoryImpl(documentsRepository, gateway)
        val service = UploadRequestHandler(repository)
        return AttachmentUploader(data, service)
    }

    fun create(
        subscriptionContract: SubscriptionContract?,
        navigation: UploadListener?,
        tracker: EventHandler,
        stepGroupsViewState: StepGroupsViewState?
    ): UploadDocumentsFragment {
        val psContext = SubscriptionMapper.mapSubscription(subscriptionContract = subscriptionContract)
        // Shadows the Android context property: from here on in create, context is the step
        // adapter, while createWalletFlow still uses the Android Context.
        val context = RelationshipStepAdapter(psContext)
        val contractStore = NoOpQuoteContext()
        val repository = DefaultDataRepository(context, contractStore)
        // The uploader's contract id (the session key) and contract type (the status) come from the
        // same repository that the view model gets.
        val contractData = AttachmentUploader.Data(contractId = repository.sessionKey, contractType = repository.getStatus())
        val uploader = createWalletFlow(data = contractData)
        val viewModel = UploadDocumentsViewModel(
            navigation,
            repository,
            uploader,
            statisticsLocalDataSource,
        )
        val dialogs = ConfirmDialogs()
        return UploadDocumentsFragment.create(viewModel, dialogs, tracker, stepGroupsViewState)
    }
}
