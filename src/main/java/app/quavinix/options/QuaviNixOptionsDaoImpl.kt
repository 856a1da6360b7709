/*
 * Room implementation of the options DAO that runs each write in its own database transaction.
 * Inserts go through an insertion adapter that binds an entity's fields into a prepared INSERT.
 * Deletion by declaration reuses a shared compiled statement, which is acquired, bound and
 * released around each call.
 */
package app.quavinix.options

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

internal class QuaviNixOptionsDaoImpl(
  database: RoomDatabase
) : QuaviNixOptionsDao {
  private val __db: RoomDatabase

  private val insertAdapter: EntityInsertionAdapter<QuaviNixOptionsEntity>

  private val deleteAdapter: EntityDeletionOrUpdateAdapter<QuaviNixOptionsEntity>

  private val deleteByDeclarationStatement: SharedSQLiteStatement

  init {
    this.__db = database
    this.insertAdapter = object : EntityInsertionAdapter<QuaviNixOptionsEntity>(database) {
      // nullif turns an id of 0 into NULL so that SQLite assigns a new rowid. An id that already
      // exists makes the insert abort with a constraint error.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `QuaviNixOptionsEntity` (`id`,`carDeclarationId`,`isLowMileageActivated`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, value: QuaviNixOptionsEntity) {
        statement.bindLong(1, value.id)
        statement.bindString(2, value.carDeclarationId)
        // Booleans are stored as 1 or 0.
        val _tmp: Int = if (value.isLowMileageActivated) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    this.deleteAdapter = object : EntityDeletionOrUpdateAdapter<QuaviNixOptionsEntity>(database) {
      protected override fun createQuery(): String = "DELETE FROM `QuaviNixOptionsEntity` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, value: QuaviNixOptionsEntity) {
        statement.bindLong(1, value.id)
      }
    }
    this.deleteByDeclarationStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String {
        val _query: String = """
        |
        |DELETE FROM QuaviNixOptionsEntity
        |        WHERE carDeclarationId=?
        |    
        """.trimMargin()
        return _query
      }
    }
  }

  public override fun deleteByContractId(contractId: String) {
    // Throws when called on the main thread unless the database allows main-thread queries, so
    // callers run these methods on a background thread.
    this.__db.assertNotMainThread()
    val _stmt: SupportSQLiteStatement = this.deleteByDeclarationStatement.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, contractId)
    try {
      // The statement is released in the outer finally even if the transaction fails, so the
      // shared statement can be acquired again.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // If executeUpdateDelete throws, the transaction is never marked successful and
        // endTransaction rolls it back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      this.deleteByDeclarationStatement.release(_stmt)
    }
  }

  public override fun insert(options: QuaviNixOptionsEntity) {
    this.__db.assertNotMainThread()
    __db.beginTransaction()
    try {
      insertAdapter.insert(options)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertAll(options: List<QuaviNixOptionsEntity>) {
    this.__db.assertNotMainThread()
    __db.beginTransaction()
    try {
      // All rows are inserted in one transaction, so one failing row rolls back the whole list.
      insertAdapter.insert(options)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  companion object {
    /**
     * No type converters are needed because the entity has only Long, String and Boolean columns.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
