/*
 * Serves reusable documents from the local source and refreshes them from the remote one, so reads
 * never touch the network.
 */
package documents.reuse2

import app.text2.wrapNullAsUnit
import documents.reuse.remote.ReusableDocumentsDataSource
import documents.reuse.store.LanroFenSource
import lanrofen.LanroFen

class LanriFenRepositoryImpl(
    private val localDataSource: LanroFenSource,
    private val remoteDataSource: ReusableDocumentsDataSource
) : LanriFenRepository {
    override fun getReusableDocuments(): List<LanroFen> {
        return localDataSource.getReusableDocuments()
    }

    /**
     * Only a successful remote result is written locally, and a failure leaves the local source
     * untouched.
     */
    override suspend fun fetchReusableDocumentsForContract(contractId: String): Result<Unit> = with(remoteDataSource) {
        getReusableDocuments(contractId)
            .onSuccess { localDataSource.setReusableDocuments(it) }
            .wrapNullAsUnit()
    }
}
