/*
 * Declares the claim operations: RxJava Completable and Single for upload, garage assignment and
 * listing, and a suspend fetch that returns its outcome as a Kotlin Result.
 */
package app.claim.remote

import app.claim.entity.ClaimWithRelations
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import garage2.GSGarage as Garage

interface ClaimDataSource {
    /**
     * A Completable emits no value, so callers learn only whether the upload finished or failed.
     */
    fun uploadFile(contractId: String, claimId: String, userKey: String, fileUploadInfo: FileUploadInfo): Completable
    fun setGarageActor(contractId: String, claimId: String, garage: Garage, certifiedGarage: Boolean): Completable
    suspend fun fetchClaim(claimId: String): Result<ClaimWithRelations>
    fun fetchClaimList(): Single<List<ClaimWithRelations>>
}
