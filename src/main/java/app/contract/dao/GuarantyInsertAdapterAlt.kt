/*
 * Inserts GuarantyEntity rows with INSERT OR REPLACE. bind fills five placeholders in column
 * order: the id, adnCode and name are always bound, and quoteId and contractId become NULL when
 * absent.
 */
package app.contract.dao

import guaranty.GuarantyEntity
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class GuarantyInsertAdapterAlt(
    database: RoomDatabase
) : EntityInsertionAdapter<GuarantyEntity>(database) {
    // A zero id is stored as null so that the database assigns one.
    protected override fun createQuery(): String {
        // For example, an entity with id 0 is written with id NULL, whereas one with id 7 keeps 7
        // and displaces any row conflicting on a unique column.
        return "INSERT OR REPLACE INTO `GuarantyEntity` (`id`,`adnCode`,`quoteId`,`contractId`,`name`) VALUES (nullif(?, 0),?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: GuarantyEntity) {
        // toLong gives bindLong the Long it requires; the query text decides whether the value is
        // kept.
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.adnCode)
        // Each optional id is copied to a local so the null check can smart-cast it for
        // bindString.
        val quoteId = entity.quoteId
        if (quoteId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, quoteId)
        }
        val contractId = entity.contractId
        if (contractId == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, contractId)
        }
        statement.bindString(5, entity.name)
    }
}
