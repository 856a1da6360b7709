/*
 * Implements ClaimDataSource on the app database by sending every read to the payment DAO, often
 * under a different method name. Writes go through storeClaim inside runInTransaction, so the rows
 * of one claim are saved together or not at all.
 */
package app.claims.data

import io.reactivex.rxjava3.core.Flowable
import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimWithRelations
import app.database.AppDatabase
import kotlinx.coroutines.flow.Flow

open class ClaimRepository(
    private val appDatabase: AppDatabase,
) : ClaimDataSource {
    override fun observeContracts(): Flow<List<ClaimEntity>> {
        return appDatabase.getPaymentDao()
            .observeClaims()
    }

    override suspend fun loadContract(id: String): ClaimEntity? {
        return appDatabase.getPaymentDao()
            .loadClaim(id)
    }

    /**
     * Blocking counterpart of loadContract that uses the DAO's fetchClaim and may return null;
     * call it off the main thread.
     */
    open fun getContract(id: String): ClaimEntity? {
        return appDatabase.getPaymentDao()
            .fetchClaim(id)
    }

    /**
     * Same kind of stream as observeContracts, but as an RxJava Flowable for callers not using
     * coroutines.
     */
    open fun observeActiveContracts(): Flowable<List<ClaimEntity>> {
        return appDatabase.getPaymentDao()
            .observeClaimList()
    }

    /**
     * One transaction covers the whole list, so a failure on any claim rolls back all of them;
     * unlike insertClaim, no id check is done here.
     */
    override fun insertClaims(claims: List<ClaimWithRelations>) {
        appDatabase.runInTransaction {
            claims.forEach { claim ->
                storeClaim(claim)
            }
        }
    }

    override fun insertClaim(claim: ClaimWithRelations) {
        val currentClaim: ClaimEntity = claim.claimEntity
        // Fails with IllegalStateException before any transaction opens when the id is empty or
        // only whitespace.
        check(currentClaim.id.isNotBlank()) { "Identifier of the claim is not set" }
        appDatabase.runInTransaction { storeClaim(claim) }
    }

    /**
     * Writes the claim row first, then for each related list calls a DAO method keyed by the claim
     * id before saving that list. Opens no transaction itself, so callers must wrap it.
     */
    private fun storeClaim(claim: ClaimWithRelations) {
        val dao = appDatabase.getPaymentDao()
        dao.saveClaim(claim.claimEntity)
        dao.cancelClaim(claim.claimEntity.id)
        dao.saveParticipants(claim.actors)
        dao.archiveClaim(claim.claimEntity.id)
        dao.saveSignatories(claim.thirdParties)
        dao.deleteClaim(claim.claimEntity.id)
        dao.saveDocuments(claim.documents)
    }

    override fun observeClaims(): Flow<List<ClaimWithRelations>> {
        return appDatabase.getPaymentDao()
            .observeContracts()
    }

    override fun findContracts(contractId: String): List<ClaimEntity> {
        return appDatabase.getPaymentDao()
            .getClaimsForContract(contractId)
    }

    override fun observeClaim(id: String): Flow<ClaimWithRelations?> {
        return appDatabase.getPaymentDao()
            .observeContract(id)
    }
}
