/*
 * Binds a ClaimDocumentEntity to an INSERT OR REPLACE into ClaimDocumentEntity, using nine
 * placeholders in column order. Category, MIME type and status go through the DAO's string
 * converters and are always bound as text. Identifier, name, url and upload date become NULL when
 * they are absent.
 */
package app.claim.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.claim.entity.ClaimDocumentEntity

/**
 * Inserter for [ClaimDocumentEntity].
 *
 *
 * Inserts into the `ClaimDocumentEntity` table.
 */
internal class ClaimDocumentInserter(
  database: RoomDatabase,
  private val claimDao: ClaimDaoImpl,
) : EntityInsertionAdapter<ClaimDocumentEntity>(database) {
  /**
   * An id of 0 passes through nullif and is stored as NULL. A clash on an existing key replaces
   * that row rather than raising an error.
   */
  override fun createQuery(): String =
    "INSERT OR REPLACE INTO `ClaimDocumentEntity` (`id`,`identifier`,`claimId`,`name`,`url`,`category`,`mimeType`,`uploadDate`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: ClaimDocumentEntity) {
    statement.bindLong(1, entity.id)
    val identifier: String? = entity.identifier
    if (identifier == null) statement.bindNull(2) else statement.bindString(2, identifier)

    statement.bindString(3, entity.claimId)

    val name: String? = entity.name
    if (name == null) statement.bindNull(4) else statement.bindString(4, name)

    val url: String? = entity.url
    if (url == null) statement.bindNull(5) else statement.bindString(5, url)

    statement.bindString(6, claimDao.documentCategoryToString(entity.category))
    statement.bindString(7, claimDao.mimeTypeToString(entity.mimeType))

    val uploadDate: String? = entity.uploadDate
    if (uploadDate == null) statement.bindNull(8) else statement.bindString(8, uploadDate)

    statement.bindString(9, claimDao.documentStatusToString(entity.status))
  }
}
