/*
 * Binds a ClaimThirdPartyEntity to an INSERT OR REPLACE into ClaimThirdPartyEntity, filling
 * thirteen placeholders in the order of the column list. Its layout matches the actor inserter
 * plus a registrationNumber column. Here the category is optional: a null category is stored as
 * NULL instead of being converted. The location is always present and is flattened into six
 * location_ columns.
 */
package app.claim.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.claim.entity.ClaimThirdPartyEntity
import claim.model.ThirdPartyType
import fr.melrovik.database.business.address.AddressEntity

/**
 * Inserter for [ClaimThirdPartyEntity].
 *
 *
 * Inserts into the `ClaimThirdPartyEntity` table.
 */
internal class ClaimThirdPartyInserter(
  database: RoomDatabase,
  private val claimDao: ClaimDaoImpl,
) : EntityInsertionAdapter<ClaimThirdPartyEntity>(database) {
  /**
   * nullif(?, 0) stores an id of 0 as NULL, so SQLite can assign one for an integer primary key.
   * When the key already exists, REPLACE deletes the old row and inserts this one.
   */
  override fun createQuery(): String =
    "INSERT OR REPLACE INTO `ClaimThirdPartyEntity` (`id`,`claimId`,`name`,`category`,`email`,`phoneNumber`,`registrationNumber`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: ClaimThirdPartyEntity) {
    statement.bindLong(1, entity.id)
    statement.bindString(2, entity.claimId)
    statement.bindString(3, entity.name)

    // thirdPartyCategoryToString is called only for a non-null category, so the converter never
    // receives null.
    val category: ThirdPartyType? = entity.category
    if (category == null) {
      statement.bindNull(4)
    } else statement.bindString(4, claimDao.thirdPartyCategoryToString(category))

    val email: String? = entity.email
    if (email == null) statement.bindNull(5) else statement.bindString(5, email)

    val phoneNumber: String? = entity.phoneNumber
    if (phoneNumber == null) statement.bindNull(6) else statement.bindString(6, phoneNumber)

    val registrationNumber: String? = entity.registrationNumber
    if (registrationNumber == null) statement.bindNull(7) else statement.bindString(7, registrationNumber)

    // location is non-null, so there is no all-NULL branch. Each of its six fields maps to its own
    // column: a null town, for example, leaves index 9 NULL while the other fields keep their
    // text.
    val location: AddressEntity = entity.location
    val locationIdentifier: String? = location.identifier
    if (locationIdentifier == null) statement.bindNull(8) else statement.bindString(8, locationIdentifier)

    val locationTown: String? = location.town
    if (locationTown == null) statement.bindNull(9) else statement.bindString(9, locationTown)

    val locationZipCode: String? = location.zipCode
    if (locationZipCode == null) statement.bindNull(10) else statement.bindString(10, locationZipCode)

    val locationCountry: String? = location.country
    if (locationCountry == null) statement.bindNull(11) else statement.bindString(11, locationCountry)

    val locationAddress: String? = location.address
    if (locationAddress == null) statement.bindNull(12) else statement.bindString(12, locationAddress)

    val locationAdditional: String? = location.additional
    if (locationAdditional == null) statement.bindNull(13) else statement.bindString(13, locationAdditional)
  }
}
