/*
 * Wires the subscription contract screen together from its collaborators. It builds a
 * wallet-directory document store and wraps it in a documents repository. That repository, a
 * remote URL source and the event tracker form an upload use case. The use case goes to a
 * presenter built on the quote's document path. A contract acceptance view model and a tracker for
 * the subscription contract link complete the fragment.
 */
package subscription2

import android.content.Context
import analytics.EventHandler
import app.alerts.CaseDialogPresenter
import app.database.AppDatabase
import app.di2.ServiceEndpoint
import app.valdedex.ValdeDexPresenterImpl
import app.documents.data.DocumentsRepositoryImpl
import documents.DocumentRepositoryImpl as AttachmentUploadUseCase
import contract.quote.QuoteRoute
import document.acceptance.ButtonTitles
import document.acceptance.DocumentResource
import local2.QuoteLocalDataSource
import remote.RemoteUrlSource
import storage.LocalDocumentStore
import subscription.tracking.SubscriptionLinksTracker
import uploadstep.UploadStepListener

object SubscriptionContractFactory {

    fun createFragment(
        data: QuoteRoute,
        navigation: UploadStepListener,
        dialog: CaseDialogPresenter,
        serviceEndpoint: ServiceEndpoint,
        tracker: EventHandler,
        context: Context,
        appDatabase: AppDatabase
    ): SubscriptionContractFragment {
        // The titles are passed as raw string resource ids, not as R constants.
        val buttonTitles = ButtonTitles(
            inProgressButtonTitle = 2131956798,
            completeButtonTitle = 2131956785
        )

        val localStore = LocalDocumentStore(context, LocalDocumentStore.Directory.Wallet)
        val documentsRepository = DocumentsRepositoryImpl(documentsDAO = localStore)
        val urlSource = RemoteUrlSource(serviceEndpoint)
        // AttachmentUploadUseCase is an import alias for documents.DocumentRepositoryImpl.
        val uploadUseCase = AttachmentUploadUseCase(
            documentsRepository,
            urlSource,
            tracker
        )

        val viewModel = ValdeDexPresenterImpl(DocumentResource.ResolvedResource(data.path), navigation, null, uploadUseCase, buttonTitles)
        val quoteLocalDataSource = QuoteLocalDataSource(appDatabase)
        // Creating this view model starts deleting the stored quote at once, during factory
        // creation rather than later.
        val s2ContractAcceptanceViewModel =
            SContractAcceptanceViewModel(quoteLocalDataSource, data.quoteId)
        val linksTracker =
            SubscriptionLinksTracker(tracker, SubscriptionLinksTracker.SubscriptionLink.SubscriptionContract)
        return SubscriptionContractFragment.create(viewModel, s2ContractAcceptanceViewModel, dialog, linksTracker)
    }

}
