/*
 * Supplies a reusable shared statement that deletes every actor row belonging to one claim id,
 * which the caller binds.
 */
package app.claim.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ClaimActorDelete(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM ClaimActorEntity WHERE claimId = ?"
}
