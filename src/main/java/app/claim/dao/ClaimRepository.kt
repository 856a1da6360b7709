package app.claim.dao

import I80.h_2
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

    fun clearAll()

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

    fun observeClaimList(): h_2<List<ClaimEntity>>

    /** Affaires rattachées à un contrat. */
    fun getClaimsByContract(contractId: String): List<ClaimEntity>

    /** Enregistre une affaire. */
    fun saveClaim(claim: ClaimEntity)

    fun deleteClaim(claimId: String)

    fun archiveClaim(claimId: String)

    /** Documents attachés à une affaire. */
    fun observeDocuments(claimId: String): Flow<List<ClaimDocumentEntity>>

    fun saveDocuments(document: List<ClaimDocumentEntity>)

    /**
     * Keyed by claim id, not by document, so it addresses the whole document set of that claim.
     */
    fun deleteDocuments(claimId: String)

    /**
     * Signatories are ClaimActorEntity, participants ClaimThirdPartyEntity; each list is saved by
     * its own call.
     */
    fun saveSignatories(actor: List<ClaimActorEntity>)

    fun saveParticipants(actor: List<ClaimThirdPartyEntity>)

    /** Vue agrégée d'une affaire unique. */
    fun observeClaim(id: String): Flow<ClaimWithRelations>
}
