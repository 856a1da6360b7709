/*
 * Writes lists of GuarantyEntity rows into the GuarantyEntity table of a RoomDatabase. One
 * insertion adapter, built when the instance is created, holds an INSERT OR REPLACE with five
 * placeholders and binds each entity's fields in column order. insertAll runs the whole list
 * through it inside a single transaction, off the main thread.
 */
package app.contract.dao

import guaranty.GuarantyEntity
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class GuarantyDaoImpl(
    private val database: RoomDatabase,
) : GuarantyDao {
    private val insertionAdapter: EntityInsertionAdapter<GuarantyEntity> = object : EntityInsertionAdapter<GuarantyEntity>(database) {
        // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other id as given. For
        // example, id 0 is written as NULL and id 7 as 7, and with OR REPLACE a non-zero id can
        // clash with and replace an existing row.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `GuarantyEntity` (`id`,`adnCode`,`quoteId`,`contractId`,`name`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: GuarantyEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.adnCode)
            val quoteIdTmp = entity.quoteId
            if (quoteIdTmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, quoteIdTmp)
            }
            val contractIdTmp = entity.contractId
            if (contractIdTmp == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, contractIdTmp)
            }
            statement.bindString(5, entity.name)
        }
    }

    /**
     * setTransactionSuccessful() runs only when every insert succeeded, while endTransaction() runs in every case.
     */
    override fun insertAll(proof: List<GuarantyEntity>) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            insertionAdapter.insert(proof)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    companion object {
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
