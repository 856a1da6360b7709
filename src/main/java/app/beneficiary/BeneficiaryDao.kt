/*
 * Declares the Room queries over the BeneficiaryEntity table. getAll and observeByMemberId return
 * Flows that emit a fresh list after changes to the table. The contract lookups, the upsert and
 * deleteAll are one-shot suspend calls, and deleteExceptMemberIds blocks the caller.
 * BeneficiaryDaoImpl implements every method.
 */
package app.beneficiary

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.beneficiary.Beneficiary
import kotlinx.coroutines.flow.Flow

@Dao
interface BeneficiaryDao {
  @Query("SELECT * FROM BeneficiaryEntity")
  fun getAll(): Flow<List<Beneficiary>>

  @Upsert
  suspend fun upsert(beneficiary: List<Beneficiary>)

  @Query("SELECT * FROM BeneficiaryEntity WHERE memberId = :memberId")
  fun observeByMemberId(memberId: String): Flow<List<Beneficiary>>

  @Query("SELECT * FROM BeneficiaryEntity WHERE contractId = :contractId")
  suspend fun getByContractId(contractId: String): List<Beneficiary>

  /**
   * Résout memberId via identité (firstName + lastName) dans le même contrat (contractId).
   */
  @Query(
    "SELECT memberId FROM BeneficiaryEntity " +
      "WHERE contractId = :contractId AND firstName = :firstName AND lastName = :lastName COLLATE NOCASE",
  )
  /**
   * Case is ignored only for lastName, because COLLATE NOCASE binds to that last comparison;
   * contractId and firstName must match exactly.
   */
  suspend fun findMemberId(contractId: String, firstName: String, lastName: String): String?

  @Query("DELETE FROM BeneficiaryEntity")
  suspend fun deleteAll()

  /** Supprime chaque bénéficiaire dont le memberId n'est pas dans la liste */
  @Query("DELETE FROM BeneficiaryEntity WHERE memberId NOT IN (:memberIdsToKeep)")
  fun deleteExceptMemberIds(memberIdsToKeep: List<String>)
}
