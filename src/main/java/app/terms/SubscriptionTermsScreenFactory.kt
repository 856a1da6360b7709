/*
 * Builds the screen where the user accepts subscription terms of use. The terms URL is picked from
 * the session state and wrapped as a resolved resource. That resource goes both to a document
 * repository backed by wallet storage and to the acceptance presenter. The fragment then gets that
 * presenter, the injected dialog presenter and a link tracker.
 */
package app.terms

import android.content.Context
import fr.melrovik.app.App
import fr.melrovik.app.R
import javax.inject.Inject
import documents.DocumentRepositoryImpl
import documents.DocumentRepository
import remote.RemoteUrlSource
import app.di2.ServiceEndpoint
import app.alerts.CaseDialogPresenter
import document.acceptance.DocumentResource
import document.acceptance.ButtonTitles
import analytics.EventHandler
import uploadstep.UploadStepListener
import app.valdedex.ValdeDexPresenterImpl
import subscription.tracking.SubscriptionLinksTracker
import documents.acceptance.DocumentAcceptanceFragment
import app.documents.data.DocumentsRepositoryImpl
import storage.LocalDocumentStore
import app.storage2.SessionState

class SubscriptionTermsScreenFactory {

    init {
        // Injection runs in the constructor, so every lateinit field is set before any method can
        // use it.
        App.component().inject(this)
    }

    @Inject
    lateinit var dialog: CaseDialogPresenter

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var serviceEndpoint: ServiceEndpoint

    private fun createWalletFlow(
            source: DocumentResource,
            tracker: EventHandler
    ): DocumentRepository? {
        // An asset resource yields no repository. A resolved one gets wallet-directory local
        // storage, a remote source on the service endpoint, and the tracker.
        return when (source) {
            is DocumentResource.AssetResource -> {
                null
            }
            is DocumentResource.ResolvedResource -> {
                DocumentRepositoryImpl(
                        DocumentsRepositoryImpl(LocalDocumentStore(context, LocalDocumentStore.Directory.Wallet)),
                        RemoteUrlSource(serviceEndpoint),
                        tracker
                )
            }
        }
    }

    fun createSubscriptionTermsScreen(
            navigation: UploadStepListener,
            subscriptionStorage: SessionState,
            tracker: EventHandler
    ): DocumentAcceptanceFragment {
        // Throws for car subscription state or unknown storage types, and may yield an empty
        // string.
        val termsOfUseUrl = TermsOfUseUrls.getTermsOfUseUrl(subscriptionStorage)
        val buttonTitles = ButtonTitles(R.string.document_acceptance_save_local_newer, R.string.continue_button)
        val source = DocumentResource.ResolvedResource(termsOfUseUrl)
        // Never null here, because the source built above is always a ResolvedResource.
        val documentsFlow = createWalletFlow(
                source = source,
                tracker = tracker
        )
        val presenter = ValdeDexPresenterImpl(
                source = source,
                navigation = navigation,
                null,
                documentRepository = documentsFlow,
                buttonTitles = buttonTitles
        )
        val subscriptionLinksTracker = SubscriptionLinksTracker(tracker, SubscriptionLinksTracker.SubscriptionLink.SubscriptionTermsOfUse)
        return DocumentAcceptanceFragment.newInstance(presenter, dialog, subscriptionLinksTracker)
    }
}
