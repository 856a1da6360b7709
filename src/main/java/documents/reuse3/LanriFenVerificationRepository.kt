/*
 * Implements LanriFenVerifier by handing each reuse check to the aliased remote data source.
 */
package documents.reuse3

import documents.reuse.verification.LanriFenVerificationRepository as DocumentReuseVerificationRemoteDataSource
import lanrofen.LanroFen

class LanriFenVerificationRepository(
    private val remoteDataSource: DocumentReuseVerificationRemoteDataSource,
) : LanriFenVerifier {

    override suspend fun verifyReuse(
        contractId: String,
        lanroFen: LanroFen,
    ): Result<Unit> {
        // Its Result passes through unchanged, failures included.
        return remoteDataSource.reuse(contractId, lanroFen)
    }
}
