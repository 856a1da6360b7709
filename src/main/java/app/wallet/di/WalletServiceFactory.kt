/*
 * Builds a wallet file reader by chaining local document storage, a document repository, a remote
 * URL source and a download repository. Dependencies are injected in init, so both lateinit fields
 * are set before any factory method runs. Each createFileReader call builds a fresh chain.
 */
package app.wallet.di

import android.content.Context
import app.di2.ServiceEndpoint
import app.document.download.DocumentDownloadRepository
import app.documents.data.DocumentsRepositoryImpl
import file.read.LocalFileReader
import fr.melrovik.app.App
import javax.inject.Inject
import remote.RemoteUrlSource
import storage.LocalDocumentStore

class WalletServiceFactory {

    //region DEPENDENCIES
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var serviceEndpoint: ServiceEndpoint
    //endregion

    //region CONSTRUCTORS
    init {
        // Runs at construction; reading context or serviceEndpoint before this injection would
        // throw for an uninitialized lateinit.
        App.instance.inject(this)
    }
    //endregion

    //region FILE
    fun createFileReader(): LocalFileReader {
        val walletLocalStore = LocalDocumentStore(context, LocalDocumentStore.Directory.Wallet)
        val walletLocalRepo = DocumentsRepositoryImpl(walletLocalStore)
        val remoteUrlRepo = RemoteUrlSource(serviceEndpoint)
        val documentDownloadRepository = DocumentDownloadRepository(walletLocalRepo, remoteUrlRepo)
        return LocalFileReader(documentDownloadRepository)
    }
    //endregion
}
