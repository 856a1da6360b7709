/*
 * Supplies a reusable statement that deletes every third-party row tied to one claim id, which the
 * caller binds.
 */
package app.claim.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ClaimThirdPartyDelete(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM ClaimThirdPartyEntity WHERE claimId = ?"
}
