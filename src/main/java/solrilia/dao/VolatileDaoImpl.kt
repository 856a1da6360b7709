/*
 * Runs the two operations on the Stripe error table through the given database, each in its own
 * transaction. One deletes every row. The other inserts a batch, replacing any row that conflicts.
 * Before opening a transaction, both assert that no suspending transaction is open, so they must
 * be called from blocking code, outside a coroutine transaction.
 */
package solrilia.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import fr.melrovik.database.stripe.stripeError.entity.StripeError

/**
 * VolatileDao over the RoomDatabase passed in, in the form of the generated DAOs beside it.
 */
class VolatileDaoImpl(private val __db: RoomDatabase) : VolatileDao {
    /**
     * The column order here fixes bind indexes 1 to 4 below. code is always bound as a string,
     * while the other three columns get SQL NULL when their field is null.
     */
    private val __insertionAdapterOfStripeError: EntityInsertionAdapter<StripeError> =
        object : EntityInsertionAdapter<StripeError>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Stripe_Error_Table` (`code`,`description`,`next_steps`,`localize_key`) VALUES (?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: StripeError) {
                statement.bindString(1, entity.code)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) statement.bindNull(2) else statement.bindString(2, _tmpDescription)
                val _tmpNextSteps: String? = entity.nextSteps
                if (_tmpNextSteps == null) statement.bindNull(3) else statement.bindString(3, _tmpNextSteps)
                val _tmpLocalizeKey: String? = entity.localizeKey
                if (_tmpLocalizeKey == null) statement.bindNull(4) else statement.bindString(4, _tmpLocalizeKey)
            }
        }

    private val __preparedStmtOfClear: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM Stripe_Error_Table"
    }

    override fun clear() {
        __db.assertNotSuspendingTransaction()
        // The statement is taken from the shared pool and given back in the outer finally, even
        // when the delete or the transaction throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // If a transaction is not marked successful, endTransaction rolls the delete back.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfClear.release(_stmt)
        }
    }

    override fun insertErrors(errors: List<StripeError>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The whole list goes in one transaction, so a failure on any row keeps none of them;
            // an empty list commits without writing anything.
            __insertionAdapterOfStripeError.insert(errors)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    companion object {
        /**
         * Every column is a plain string, so no type converter is needed.
         */
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
