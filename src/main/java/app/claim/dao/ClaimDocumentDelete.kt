/*
 * Supplies a reusable statement that deletes all document rows of one claim, whose id the caller
 * binds.
 */
package app.claim.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ClaimDocumentDelete(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM ClaimDocumentEntity WHERE claimId = ?"
}
