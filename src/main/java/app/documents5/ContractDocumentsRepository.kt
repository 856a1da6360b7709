/*
 * Fetches a contract's documents from the remote source, saves them locally, then downloads each
 * document's URL before returning the fetch outcome without its payload. The file reader is
 * created once per repository instance. Download failures are dropped, so the returned result
 * reflects only the remote fetch.
 */
package app.documents5

import kotlinx.coroutines.rx3.await
import app.text2.wrapNullAsUnit as toUnitResult
import app.contracts.entity.ContractDocumentEntity
import contract.documents2.ContractDocumentsLocalDataSource
import app.documents6.ContractDocumentsDataSource
import app.logging.Logger
import app.wallet.di.WalletServiceFactory

/**
 * Implementation of [DocumentsRepository].
 */
class ContractDocumentsRepository(
    private val localDataSource: ContractDocumentsLocalDataSource,
    private val remoteDataSource: ContractDocumentsDataSource
) : DocumentsRepository {

    private val httpClient = WalletServiceFactory().createFileReader()

    companion object {
        private val TAG = ContractDocumentsRepository::class.java.simpleName
    }

    override suspend fun fetchDocuments(contractId: String): Result<Unit> {
        val result = remoteDataSource.fetch(contractId)

        // On failure nothing is saved or downloaded, and the error passes straight to the caller.
        result.onSuccess { contracts ->
            localDataSource.saveDocuments(contractId, contracts)

            downloadDocuments(contracts)
        }

        return result.toUnitResult()
    }

    private suspend fun downloadDocuments(contractDocumentEntities: List<ContractDocumentEntity>) {
        val paths = contractDocumentEntities.map(ContractDocumentEntity::url)
        Logger.logVerbose(TAG, "Download Documents for paths (${paths.size}) : $paths")
        // Each download is awaited before the next starts, so documents are fetched one at a time.
        paths.forEach { path -> downloadDocument(path) }
    }

    private suspend fun downloadDocument(url: String) {
        httpClient.readFile(url)
            .ignoreElements()
            .onErrorComplete() // Download errors are ignored
            .await()
    }
}
