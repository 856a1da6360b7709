/*
 * Builds a VerificationFragment around a LanriFenVerificationViewModel in one call, after
 * assembling two data chains. In the first, the reusable attachments API feeds a remote data
 * source and a verification repository. In the second, a wallet-directory local store and a URL
 * source built from the service endpoint feed a document repository. Nothing is cached, so every
 * call creates new instances of all of these.
 */
package attachment.viewer

import analytics.EventHandler
import android.content.Context
import api.ReusableAttachmentsApi
import app.di2.ServiceEndpoint
import app.documents.data.DocumentsRepositoryImpl
import navigation.LanriFenNavigation as AttachmentNavigation
import attachment.view.AttachmentViewDataMapper
import contract.attachment.AttachmentType
import documents.DocumentRepositoryImpl
import documents.reuse.verification.LanriFenVerificationRemoteDataSource
import lanrifen.LanriFenVerificationViewModel
import documents.reuse3.LanriFenVerificationRepository
import remote.RemoteUrlSource
import lanrofen.LanroFen
import reuse.verification.VerificationFragment
import storage.LocalDocumentStore

object AttachmentViewerFactory {

    fun create(
        attachment: AttachmentType,
        lanroFen: LanroFen,
        reusableAttachmentsApi: ReusableAttachmentsApi,
        serviceEndpoint: ServiceEndpoint,
        navigation: AttachmentNavigation?,
        context: Context,
        tracker: EventHandler,
    ): VerificationFragment {
        val remoteDataSource = LanriFenVerificationRemoteDataSource(reusableAttachmentsApi)
        val repository = LanriFenVerificationRepository(remoteDataSource)

        val localStore = LocalDocumentStore(context, LocalDocumentStore.Directory.Wallet)
        val documentsRepository = DocumentsRepositoryImpl(localStore)
        val remoteUrlSource = RemoteUrlSource(serviceEndpoint)
        // The tracker given here also goes to the fragment below, so the repository and the screen
        // report to the same EventHandler.
        val documentRepository = DocumentRepositoryImpl(
            documentsRepository,
            remoteUrlSource,
            tracker,
        )

        // Navigation may be null and is passed through unchanged; attachment and lanroFen reach
        // only the view model.
        return VerificationFragment.newInstance(
            LanriFenVerificationViewModel(
                attachment,
                lanroFen,
                repository,
                documentRepository,
                AttachmentViewDataMapper(context),
                navigation,
            ),
            tracker,
        )
    }
}
