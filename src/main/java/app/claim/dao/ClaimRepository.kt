package app.claim.dao

import io.reactivex.rxjava3.core.Flowable
import app.claim.entity.ClaimActorEntity
import app.claim.entity.ClaimDocumentEntity
import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimThirdPartyEntity
import app.claim.entity.ClaimWithRelations
import kotlinx.coroutines.flow.Flow

/**
 * Contenu:
 * - Observables: Flow pour listes & détails (affaires, documents).
 * - Lecture ponctuelle: suspend fun pour charger une affaire.
 * - Écritures: fonctions pour enregistrer l'affaire, ses documents et ses participants.
 */
interface ClaimRepository {

    fun deleteAll()

    /** Liste des affaires. */
    fun observeClaims(): Flow<List<ClaimEntity>>

    /**
     * Suspending counterpart of fetchClaim for coroutine callers; both return a nullable claim, so
     * callers must handle null.
     */
    suspend fun loadClaim(id: String): ClaimEntity?

    fun fetchClaim(id: String): ClaimEntity?

    /** Affaires avec leurs relations. */
    fun observeContracts(): Flow<List<ClaimWithRelations>>

    fun observeClaimList(): Flowable<List<ClaimEntity>>

    /** Affaires rattachées à un contrat. */
    fun getClaimsForContract(contractId: String): List<ClaimEntity>

    /** Enregistre une affaire. */
    fun saveClaim(claim: ClaimEntity)

    fun deleteClaim(claimId: String)

    fun archiveClaim(claimId: String)

    /** Documents attachés à une affaire. */
    fun observeDocuments(claimId: String): Flow<List<ClaimDocumentEntity>>

    fun saveDocuments(document: List<ClaimDocumentEntity>)

    /**
     * Keyed by claim id, not by actor, so it addresses the whole actor set of that claim.
     */
    fun cancelClaim(claimId: String)

    /**
     * Signatories are ClaimThirdPartyEntity, participants ClaimActorEntity; each list is saved by
     * its own call.
     */
    fun saveSignatories(actor: List<ClaimThirdPartyEntity>)

    fun saveParticipants(actor: List<ClaimActorEntity>)

    /** Vue agrégée d'une affaire unique. */
    fun observeContract(id: String): Flow<ClaimWithRelations?>
}
