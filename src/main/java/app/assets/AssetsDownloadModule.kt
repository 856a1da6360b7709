/*
 * Builds the objects the assets download needs: a scheduler backed by the app's WorkManager
 * instance, and a document repository that pairs a local store in the Wallet directory with a
 * remote URL source.
 */
package app.assets

import android.content.Context
import androidx.work.WorkManager
import app.document.download.DocumentDownloadRepository
import app.documents.data.DocumentsRepositoryImpl
import app.di2.ServiceEndpoint
import dagger.Provides
import documents.DocumentRepository
import remote.RemoteUrlSource
import storage.LocalDocumentStore

class AssetsDownloadModule {

    fun provideScheduler(context: Context): AssetsDownloadScheduler {
        val worker = WorkManager.getInstance(context)
        return AssetsDownloadScheduler(worker)
    }

    @Provides
    fun provideRepository(
        context: Context,
        serviceEndpoint: ServiceEndpoint
    ): DocumentRepository {
        val store = LocalDocumentStore(context, LocalDocumentStore.Directory.Wallet)
        val repository = DocumentsRepositoryImpl(store)
        val remote = RemoteUrlSource(serviceEndpoint)
        // Returns a DocumentDownloadRepository built from the local repository and the remote
        // source, exposed to callers only as a DocumentRepository.
        return DocumentDownloadRepository(repository, remote)
    }
}
