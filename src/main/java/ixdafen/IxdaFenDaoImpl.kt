/*
 * Implements IxdaFenDao with hand-wired Room adapters. Writes bind entity fields into prepared
 * INSERT or DELETE statements inside a transaction. Reads run a bound query, walk the cursor and
 * rebuild entities, converting birthDate between LocalDate and text through one IsoDateConverter.
 * The two observe methods return flows that Room re-runs whenever the IxdaFenEntity table changes,
 * while getById runs once as a suspending call. The SQL here has to match both the entity's
 * columns and the queries declared on the interface.
 */
package ixdafen
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.serial.IsoDateConverter
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.util.concurrent.Callable

/**
 * Implements IxdaFenDao over a RoomDatabase with bound SQL statements. Reads look up
 * columns by name, so renaming a column makes getColumnIndexOrThrow throw.
 */
@Suppress("unchecked_cast")
class IxdaFenDaoImpl(
  private val __db: RoomDatabase
) : IxdaFenDao {
  /**
   * Backs insertAll; its INSERT OR REPLACE matches the REPLACE strategy declared on the interface.
   */
  private val __insertAdapterOfIxdaFenEntity: EntityInsertionAdapter<IxdaFenEntity>

  /**
   * Same column binding with INSERT OR ABORT, so a duplicate id fails the statement rather than
   * replacing the row.
   */
  private val __insertAdapterOfIxdaFenEntity_1: EntityInsertionAdapter<IxdaFenEntity>

  /**
   * Deletes one row by primary key, binding only id.
   */
  private val __deleteAdapterOfIxdaFenEntity: EntityDeletionOrUpdateAdapter<IxdaFenEntity>

  /**
   * Shared statement reused across calls; it must be acquired before and released after each use.
   */
  private val __preparedStmtOfDeleteByContractId: SharedSQLiteStatement

  /**
   * One converter is shared by every bind and read, turning LocalDate into text and back.
   */
  private val __dateConverter: IsoDateConverter = IsoDateConverter()

  init {
    this.__insertAdapterOfIxdaFenEntity = object :
        EntityInsertionAdapter<IxdaFenEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a generated id; for example, a
      // new entity with the default id 0 gets a fresh id, while an entity with id 7 replaces row
      // 7.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `IxdaFenEntity` (`id`,`housingDeclarationId`,`firstName`,`lastName`,`birthDate`) VALUES (nullif(?, 0),?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: IxdaFenEntity) {
        // Bind indexes are 1-based and follow the column order of the INSERT above.
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.housingDeclarationId)
        statement.bindString(3, entity.firstName)
        statement.bindString(4, entity.lastName)
        // When formatDate yields null the column gets SQL NULL; otherwise it gets the formatted
        // text.
        val _tmpBirthDate: String? = __dateConverter.formatDate(entity.birthDate)
        if (_tmpBirthDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpBirthDate)
        }
      }
    }
    this.__insertAdapterOfIxdaFenEntity_1 = object :
        EntityInsertionAdapter<IxdaFenEntity>(__db) {
      override fun createQuery(): String =
          "INSERT OR ABORT INTO `IxdaFenEntity` (`id`,`housingDeclarationId`,`firstName`,`lastName`,`birthDate`) VALUES (nullif(?, 0),?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: IxdaFenEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.housingDeclarationId)
        statement.bindString(3, entity.firstName)
        statement.bindString(4, entity.lastName)
        val _tmpBirthDate: String? = __dateConverter.formatDate(entity.birthDate)
        if (_tmpBirthDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpBirthDate)
        }
      }
    }
    this.__deleteAdapterOfIxdaFenEntity = object :
        EntityDeletionOrUpdateAdapter<IxdaFenEntity>(__db) {
      override fun createQuery(): String = "DELETE FROM `IxdaFenEntity` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: IxdaFenEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    // Deletes every row of one housing declaration; zero matching rows is not an error.
    this.__preparedStmtOfDeleteByContractId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = """
        DELETE FROM IxdaFenEntity
        WHERE housingDeclarationId=?
    """
    }
  }

  /**
   * The whole list is written in one transaction: if any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back all rows, and an empty list commits nothing.
   */
  public override fun insertAll(children: List<IxdaFenEntity>) {
    // Throws when run inside a suspending Room transaction, because this call blocks.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfIxdaFenEntity.insert(children)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteByContractId(contractId: String) {
    __db.assertNotSuspendingTransaction()
    // The id is bound before the transaction starts; the outer finally releases the statement even
    // when the delete or the transaction fails, so the shared statement stays reusable.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByContractId.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, contractId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteByContractId.release(_stmt)
    }
  }

  public override fun observeByContractId(contractId: String): Flow<List<IxdaFenEntity>> {
    val _sql: String = """
        SELECT * FROM IxdaFenEntity
        WHERE housingDeclarationId=?
    """
    // Acquired once per call and kept for the life of the flow, because the callable re-runs it on
    // every table change.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, contractId)
    // Re-runs the query whenever IxdaFenEntity changes and emits the full list each time.
    // An unknown contract id emits an empty list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("IxdaFenEntity"), object :
        Callable<List<IxdaFenEntity>> {
      // Releases the pooled query only when the callable is garbage-collected, since the flow may
      // re-run it any number of times.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<IxdaFenEntity> {
        // The query runs without a cancellation signal, and the cursor is closed in finally on
        // every run.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up once per run, before the row loop.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfHousingDeclarationId: Int =
              getColumnIndexOrThrow(_cursor, "housingDeclarationId")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
          // Sized to the row count, so adding rows never resizes the list.
          val _result: MutableList<IxdaFenEntity> = ArrayList<IxdaFenEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IxdaFenEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpHousingDeclarationId: String
            _tmpHousingDeclarationId = _cursor.getString(_cursorIndexOfHousingDeclarationId)
            val _tmpFirstName: String
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            // birthDate is the only nullable column; a NULL cell stays null, and parseDate
            // receives that null.
            val _tmpBirthDate: String?
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate)
            }
            val _tmpBirthDate_1: LocalDate? = __dateConverter.parseDate(_tmpBirthDate)
            // Constructor arguments are positional, so they must stay in the entity's declared
            // field order.
            _item = IxdaFenEntity(_tmpId,_tmpHousingDeclarationId,_tmpFirstName,_tmpLastName,_tmpBirthDate_1)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Runs the query once and expects a matching row; an id with no row makes error() throw
   * IllegalStateException.
   */
  public override suspend fun getById(id: Long): IxdaFenEntity {
    val _sql: String = """
        SELECT * FROM IxdaFenEntity
        WHERE id=?
    """
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Cancelling the calling coroutine cancels the query through this signal.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // inTransaction is false, so the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<IxdaFenEntity> {
      public override fun call(): IxdaFenEntity {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfHousingDeclarationId: Int =
              getColumnIndexOrThrow(_cursor, "housingDeclarationId")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
          val _result: IxdaFenEntity
          // Only the first row is read; id is the primary key, so at most one row matches.
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpHousingDeclarationId: String
            _tmpHousingDeclarationId = _cursor.getString(_cursorIndexOfHousingDeclarationId)
            val _tmpFirstName: String
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            val _tmpBirthDate: String?
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate)
            }
            val _tmpBirthDate_1: LocalDate? = __dateConverter.parseDate(_tmpBirthDate)
            _result = IxdaFenEntity(_tmpId,_tmpHousingDeclarationId,_tmpFirstName,_tmpLastName,_tmpBirthDate_1)
          } else {
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <ixdafen.IxdaFenEntity>.")
          }
          return _result
        } finally {
          _cursor.close()
          // Unlike the flow readers, this method releases the statement right after its single
          // run.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits null while no row has the id, including after that row is deleted, and a freshly read
   * entity after each change to the table.
   */
  public override fun observeById(id: Long): Flow<IxdaFenEntity?> {
    val _sql: String = """
        SELECT * FROM IxdaFenEntity
        WHERE id=?
    """
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("IxdaFenEntity"), object :
        Callable<IxdaFenEntity?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): IxdaFenEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfHousingDeclarationId: Int =
              getColumnIndexOrThrow(_cursor, "housingDeclarationId")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
          val _result: IxdaFenEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpHousingDeclarationId: String
            _tmpHousingDeclarationId = _cursor.getString(_cursorIndexOfHousingDeclarationId)
            val _tmpFirstName: String
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            val _tmpBirthDate: String?
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate)
            }
            val _tmpBirthDate_1: LocalDate? = __dateConverter.parseDate(_tmpBirthDate)
            _result = IxdaFenEntity(_tmpId,_tmpHousingDeclarationId,_tmpFirstName,_tmpLastName,_tmpBirthDate_1)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  companion object {
    /**
     * No external type converters are needed; IsoDateConverter is created directly in the
     * implementation.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
