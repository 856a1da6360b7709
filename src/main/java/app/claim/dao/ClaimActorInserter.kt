/*
 * Writes a ClaimActorEntity into the ClaimActorEntity table through Room's insertion adapter.
 * createQuery gives the SQL, and bind fills its twelve placeholders for each entity before Room
 * executes the statement. The actor type goes through the DAO's actorRoleToString converter. The
 * location object is always present, and it is flattened into six location_ columns. Nullable
 * strings are stored as SQL NULL, never as empty text.
 */
package app.claim.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.claim.entity.ClaimActorEntity
import fr.melrovik.database.business.address.AddressEntity

/**
 * Inserter for [ClaimActorEntity].
 *
 *
 * Inserts into the `ClaimActorEntity` table.
 */
internal class ClaimActorInserter(
  database: RoomDatabase,
  private val claimDao: ClaimDaoImpl,
) : EntityInsertionAdapter<ClaimActorEntity>(database) {
  /**
   * INSERT OR REPLACE swaps out a row whose key already exists instead of failing. nullif turns a
   * bound id of 0 into NULL, so SQLite can assign the key when id is an integer primary key.
   */
  override fun createQuery(): String =
    "INSERT OR REPLACE INTO `ClaimActorEntity` (`id`,`claimId`,`name`,`type`,`email`,`phoneNumber`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: ClaimActorEntity) {
    statement.bindLong(1, entity.id)
    statement.bindString(2, entity.claimId)
    statement.bindString(3, entity.name)
    // type is required, so it is always converted and bound as text.
    statement.bindString(4, claimDao.actorRoleToString(entity.type))

    val email: String? = entity.email
    if (email == null) statement.bindNull(5) else statement.bindString(5, email)

    val phoneNumber: String? = entity.phoneNumber
    if (phoneNumber == null) statement.bindNull(6) else statement.bindString(6, phoneNumber)

    val location: AddressEntity = entity.location
    val locationIdentifier: String? = location.identifier
    if (locationIdentifier == null) statement.bindNull(7) else statement.bindString(7, locationIdentifier)

    val locationTown: String? = location.town
    if (locationTown == null) statement.bindNull(8) else statement.bindString(8, locationTown)

    val locationZipCode: String? = location.zipCode
    if (locationZipCode == null) statement.bindNull(9) else statement.bindString(9, locationZipCode)

    val locationCountry: String? = location.country
    if (locationCountry == null) statement.bindNull(10) else statement.bindString(10, locationCountry)

    val locationAddress: String? = location.address
    if (locationAddress == null) statement.bindNull(11) else statement.bindString(11, locationAddress)

    val locationAdditional: String? = location.additional
    if (locationAdditional == null) statement.bindNull(12) else statement.bindString(12, locationAdditional)
  }
}
