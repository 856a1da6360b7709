/*
 * Supplies a reusable statement that takes no arguments and deletes every row of ClaimEntity.
 */
package app.claim.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ClaimDeleteAll(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM ClaimEntity"
}
