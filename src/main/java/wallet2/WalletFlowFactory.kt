/*
 * Assembles the wallet document upload screen. Injected context, endpoint, API client and user
 * repository feed a chain of local store, documents repository, remote upload source and file
 * upload repository, which ends in an UploadRequestHandler. createWalletFlow adds a header built
 * from the image storage, session state and card side, wraps everything in a view model and
 * returns the created fragment.
 */
package wallet2

import android.content.Context
import analytics.EventHandler
import app.attachments.remote.AttachmentUploadContractRemoteDataSource
import app.di2.ServiceEndpoint
import app.document.capture.DocumentSide
import app.documents.data.DocumentsRepositoryImpl
import app.localdata.LocalDataStoreImpl
import app.network.client.AlohomoraClientHolder
import app.photos2.PhotosUploadFragment
import app.repository.UserRepository
import app.search5.SearchViewCallbacks
import app.storage.photos.ImageHolder
import app.storage2.SessionState
import quote.status.Storage
import app.upload.FileUploadRepositoryImpl
import app.upload7.UploadViewModel
import app.upload8.UploadRequestHandler
import storage.LocalDocumentStore
import header.CardSideHeader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import fr.melrovik.app.App
import javax.inject.Inject

class WalletFlowFactory {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var serviceEndpoint: ServiceEndpoint

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var profileRepository: UserRepository

    /**
     * Injection runs in the constructor, so the lateinit fields are filled before any factory
     * method reads them.
     */
    init {
        App.component().inject(this)
    }

    /**
     * Builds a fresh repository chain on every call, storing files in the Wallet directory and
     * uploading through the proof files API.
     */
    private fun createWalletPresenter(): UploadRequestHandler {
        val localStore = LocalDocumentStore(context, LocalDocumentStore.Directory.Wallet)
        val documentsRepossitory = DocumentsRepositoryImpl(localStore)
        val documentRepositoryRemoteDataSource = AttachmentUploadContractRemoteDataSource(
            serviceEndpoint,
            profileRepository,
            melrovikApi.transport.proofFilesApi()
        )

        val fileUploadRepository = FileUploadRepositoryImpl(
            documentsRepossitory,
            documentRepositoryRemoteDataSource
        )

        return UploadRequestHandler(fileUploadRepository)
    }

    fun createWalletFlow(
        navigation: SearchViewCallbacks,
        storage: Storage,
        subscriptionStorage: SessionState,
        type: DocumentSide,
        tracker: EventHandler
    ): PhotosUploadFragment {
        // Fails fast with IllegalStateException unless the storage also implements ImageHolder,
        // which the header needs.
        val imageStorage = storage as? ImageHolder
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        // A new CompositeDisposable is created for every flow and handed to the fragment with the view model.
        val disposables = CompositeDisposable()

        val documentHeader =
            CardSideHeader(imageStorage, subscriptionStorage, type)

        val dataSource = LocalDataStoreImpl(documentHeader)
        val presenter = createWalletPresenter()
        // The view model gets the header-backed data source, the upload handler and the navigation
        // callbacks.
        val viewModel = UploadViewModel(dataSource, presenter, navigation)

        return PhotosUploadFragment.create(
            viewModel = viewModel,
            tracker = tracker,
            disposeBag = disposables
        )
    }
}
