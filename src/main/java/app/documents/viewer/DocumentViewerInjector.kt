/*
 * Builds a document viewer fragment by choosing a repository for the document source, wrapping it
 * in a presenter and passing that with error dialogs and toolbar data to the fragment. Injection
 * happens in init, so context and serviceEndpoint are set before any method can run. Asset sources
 * get no repository. Resolved sources combine a local wallet store with a remote URL source, and
 * local-only mode leaves out the remote source.
 */
package app.documents.viewer

import android.content.Context
import analytics.EventHandler
import app.di2.ServiceEndpoint
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.documents.error.DocumentErrorDialogs
import app.documents.viewer2.DocumentViewerFragment
import app.lanrofen.listener.ReusableFileListener
import documents.DocumentRepository
import documents.DocumentRepositoryImpl
import documents.viewer.DocumentViewPresenter
import fr.melrovik.app.App
import javax.inject.Inject
import app.documents.data.DocumentsRepositoryImpl
import remote.RemoteUrlSource as FileRemoteUrlSource
import storage.LocalDocumentStore

class DocumentViewerInjector {
    init {
        App.component().inject(this)
    }

    // android
    @Inject
    lateinit var context: Context

    // Core
    @Inject
    lateinit var serviceEndpoint: ServiceEndpoint

    /**
     * tracker has no default value, so every caller must pass it, even if only as null.
     */
    fun createScreen(
        source: DocumentSource,
        toolbarData: ToolbarData = ToolbarData(),
        navigation: ReusableFileListener? = null,
        tracker: EventHandler?
    ): DocumentViewerFragment {
        val repository = createRepository(source, tracker)
        val presenter = DocumentViewPresenter(
            source = source,
            navigation = navigation,
            repository = repository
        )
        val errorDialogs = DocumentErrorDialogs()
        return DocumentViewerFragment.create(
            viewModel = presenter,
            pdfDialog = errorDialogs,
            navBarConfiguration = toolbarData
        )
    }

    private fun createRepository(
        source: DocumentSource,
        tracker: EventHandler?
    ): DocumentRepository? = when (source) {
        is DocumentSource.Resolve -> {
            // Resolved documents are stored under the Wallet subdirectory.
            val fileStore = LocalDocumentStore(
                context = context,
                subDirectory = LocalDocumentStore.Directory.Wallet
            )
            val fileLocalSource = DocumentsRepositoryImpl(
                documentsDAO = fileStore
            )
            // In LocalOnly mode the repository is built with a null remote.
            val remoteUrlSource = when (source.mode) {
                DocumentSource.ResolveMode.Default -> FileRemoteUrlSource(serviceEndpoint)
                DocumentSource.ResolveMode.LocalOnly -> null
            }

            DocumentRepositoryImpl(
                local = fileLocalSource,
                remote = remoteUrlSource,
                tracker = tracker
            )
        }
        is DocumentSource.Asset -> null
    }
}
