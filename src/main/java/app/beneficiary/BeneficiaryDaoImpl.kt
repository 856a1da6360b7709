/*
 * Implements BeneficiaryDao against a RoomDatabase with SQL on the BeneficiaryEntity table. Reads
 * map cursor columns into Beneficiary, turning type text into the enum through stringToType and
 * birthDate text into LocalDate through IsoDateConverter. Writes take the reverse path through
 * typeToString and formatDate. Flow reads are tied to Room's invalidation of that table and run
 * their query again after a change, while suspend reads run once through CoroutinesRoom.execute.
 * Every write runs inside a transaction that is marked successful only after the statement
 * finishes, so an exception rolls it back.
 */
package app.beneficiary
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.beneficiary.Beneficiary
import app.beneficiary.BeneficiaryType
import app.serial.IsoDateConverter
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The upsert adapter and the reusable delete statement are built once in init, and every method
 * works through the single __db passed to the constructor.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class BeneficiaryDaoImpl(
  __db: RoomDatabase,
) : BeneficiaryDao {
  private val __db: RoomDatabase

  /**
   * Tries the INSERT first and, on a uniqueness conflict, falls back to the UPDATE keyed on
   * memberId plus contractId, so each such pair keeps at most one row.
   */
  private val __upsertionAdapterOfBeneficiary: EntityUpsertionAdapter<Beneficiary>

  /**
   * This one converter instance serves every read and write, and birthDate is stored as the string
   * it returns.
   */
  private val __dateConverter: IsoDateConverter = app.serial.IsoDateConverter()

  /**
   * Compiled once and reused, so each use must pair acquire with release, as deleteAll does in its
   * outer finally.
   */
  private val __deleteAllQuery: SharedSQLiteStatement

  private val __deleteByMemberIdQuery: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__upsertionAdapterOfBeneficiary = EntityUpsertionAdapter<Beneficiary>(object :
        EntityInsertionAdapter<Beneficiary>(__db) {
      protected override fun createQuery(): String {
        // The column order here fixes bind indexes 1 to 6 in bind below, and the two must stay
        // aligned.
        return "INSERT INTO `BeneficiaryEntity` (`memberId`,`contractId`,`type`,`birthDate`,`firstName`,`lastName`) VALUES (?,?,?,?,?,?)"
      }

      protected override fun bind(statement: SupportSQLiteStatement, entity: Beneficiary) {
        statement.bindString(1, entity.memberId)
        statement.bindString(2, entity.contractId)
        statement.bindString(3, typeToString(entity.type))
        // If formatDate yields null, SQL NULL is stored, but the read paths throw on such a row.
        val _tmpBirthDate: String? = __dateConverter.formatDate(entity.birthDate)
        if (_tmpBirthDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpBirthDate)
        }
        statement.bindString(5, entity.firstName)
        statement.bindString(6, entity.lastName)
      }
    }, object : EntityDeletionOrUpdateAdapter<Beneficiary>(__db) {
      protected override fun createQuery(): String {
        // Indexes 7 and 8 bind the entity's own memberId and contractId as the WHERE key, so this
        // update rewrites the other columns of the existing row and never moves it to another key.
        return "UPDATE `BeneficiaryEntity` SET `memberId` = ?,`contractId` = ?,`type` = ?,`birthDate` = ?,`firstName` = ?,`lastName` = ? WHERE `memberId` = ? AND `contractId` = ?"
      }

      protected override fun bind(statement: SupportSQLiteStatement, entity: Beneficiary) {
        statement.bindString(1, entity.memberId)
        statement.bindString(2, entity.contractId)
        statement.bindString(3, typeToString(entity.type))
        val _tmpBirthDate: String? = __dateConverter.formatDate(entity.birthDate)
        if (_tmpBirthDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpBirthDate)
        }
        statement.bindString(5, entity.firstName)
        statement.bindString(6, entity.lastName)
        statement.bindString(7, entity.memberId)
        statement.bindString(8, entity.contractId)
      }
    })
    this.__deleteAllQuery = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String {
        val _query: String = "DELETE FROM BeneficiaryEntity"
        return _query
      }
    }
    this.__deleteByMemberIdQuery = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String {
        val _query: String = "DELETE FROM BeneficiaryEntity WHERE memberId = ?"
        return _query
      }
    }
  }

  /**
   * Stores each constant as its exact name, for example BeneficiaryType.HouseChild becomes
   * "HouseChild", and stringToType must stay its inverse.
   */
  private fun typeToString(__value: BeneficiaryType): String {
    val _tmp: String
    when (__value) {
      BeneficiaryType.TalsaBex -> {
        _tmp = "TalsaBex"
      }

      BeneficiaryType.ObvaNix -> {
        _tmp = "ObvaNix"
      }

      BeneficiaryType.HouseChild -> {
        _tmp = "HouseChild"
      }

      BeneficiaryType.HouseOccupant -> {
        _tmp = "HouseOccupant"
      }
    }
    return _tmp
  }

  /**
   * Matching is exact and case-sensitive: "houseChild", or any text outside the four names, throws
   * IllegalArgumentException, and that aborts the whole read.
   */
  private fun stringToType(__value: String): BeneficiaryType {
    val _tmp: BeneficiaryType
    when (__value) {
      "TalsaBex" -> {
        _tmp = BeneficiaryType.TalsaBex
      }

      "ObvaNix" -> {
        _tmp = BeneficiaryType.ObvaNix
      }

      "HouseChild" -> {
        _tmp = BeneficiaryType.HouseChild
      }

      "HouseOccupant" -> {
        _tmp = BeneficiaryType.HouseOccupant
      }

      else -> {
        throw IllegalArgumentException("Can't convert value to enum, unknown value: " + __value)
      }
    }
    return _tmp
  }

  /**
   * All rows in the list commit together, or none do if any insert or update throws. An empty list
   * commits an empty transaction.
   */
  public override suspend fun upsert(beneficiary: List<Beneficiary>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfBeneficiary.upsert(beneficiary)
        // Marking success before endTransaction is what makes it commit; without it,
        // endTransaction rolls back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Borrows the shared compiled statement, and the outer finally hands it back even when the
      // delete throws.
      val _stmt: SupportSQLiteStatement = __deleteAllQuery.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteAllQuery.release(_stmt)
      }
    }
  })

  public override fun getAll(): Flow<List<Beneficiary>> {
    val _sql: String = "SELECT * FROM BeneficiaryEntity"
    // The query takes no bind arguments and lives as long as the Flow, because every emission
    // reuses it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Watches BeneficiaryEntity, so the Callable runs again after each committed change to that
    // table and the new list is emitted.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("BeneficiaryEntity"), object : Callable<List<Beneficiary>> {
      public override fun call(): List<Beneficiary> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *. A missing column throws.
          val _cursorIndexOfMemberId: Int = getColumnIndexOrThrow(_cursor, "memberId")
          val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          // The list is presized to the row count, and an empty table yields an empty list, not
          // null.
          val _result: MutableList<Beneficiary> = ArrayList<Beneficiary>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Beneficiary
            val _tmpMemberId: String
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId)
            val _tmpContractId: String
            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
            val _tmpType: BeneficiaryType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = stringToType(_tmp)
            val _tmpBirthDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBirthDate)
            }
            // When parseDate returns null, error() throws IllegalStateException, so one bad row
            // fails the whole query instead of being skipped.
            val _tmp_2: LocalDate? = __dateConverter.parseDate(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpBirthDate = _tmp_2
            }
            val _tmpFirstName: String
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            _item = Beneficiary(_tmpMemberId,_tmpContractId,_tmpType,_tmpBirthDate,_tmpFirstName,_tmpLastName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, since the Flow
      // may call it many times before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun observeByMemberId(memberId: String): Flow<List<Beneficiary>> {
    val _sql: String = "SELECT * FROM BeneficiaryEntity WHERE memberId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // memberId is bound once when the Flow is created, so every later emission filters on that
    // same value.
    _statement.bindString(_argIndex, memberId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("BeneficiaryEntity"), object : Callable<List<Beneficiary>> {
      public override fun call(): List<Beneficiary> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfMemberId: Int = getColumnIndexOrThrow(_cursor, "memberId")
          val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _result: MutableList<Beneficiary> = ArrayList<Beneficiary>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Beneficiary
            val _tmpMemberId: String
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId)
            val _tmpContractId: String
            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
            val _tmpType: BeneficiaryType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = stringToType(_tmp)
            val _tmpBirthDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBirthDate)
            }
            val _tmp_2: LocalDate? = __dateConverter.parseDate(_tmp_1)
            // The same birthDate rule applies here: a row whose date comes back null ends this
            // Flow with IllegalStateException.
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpBirthDate = _tmp_2
            }
            val _tmpFirstName: String
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            _item = Beneficiary(_tmpMemberId,_tmpContractId,_tmpType,_tmpBirthDate,_tmpFirstName,_tmpLastName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun getByContractId(contractId: String): List<Beneficiary> {
    val _sql: String = "SELECT * FROM BeneficiaryEntity WHERE contractId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, contractId)
    // Lets cancellation of the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // This is a one-shot read outside a transaction, and it returns an empty list when no row has
    // that contractId.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Beneficiary>> {
      public override fun call(): List<Beneficiary> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfMemberId: Int = getColumnIndexOrThrow(_cursor, "memberId")
          val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _result: MutableList<Beneficiary> = ArrayList<Beneficiary>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Beneficiary
            val _tmpMemberId: String
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId)
            val _tmpContractId: String
            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
            val _tmpType: BeneficiaryType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = stringToType(_tmp)
            val _tmpBirthDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBirthDate)
            }
            val _tmp_2: LocalDate? = __dateConverter.parseDate(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpBirthDate = _tmp_2
            }
            val _tmpFirstName: String
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            _item = Beneficiary(_tmpMemberId,_tmpContractId,_tmpType,_tmpBirthDate,_tmpFirstName,_tmpLastName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The query is released in finally because it runs exactly once, unlike in the
          // Flow-backed reads.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findMemberId(
    contractId: String,
    firstName: String,
    lastName: String,
  ): String? {
    // There is no ORDER BY, so when several rows in one contract share these names, whichever row
    // SQLite returns first supplies the memberId.
    val _sql: String =
        "SELECT memberId FROM BeneficiaryEntity WHERE contractId = ? AND firstName = ? AND lastName = ? COLLATE NOCASE"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, contractId)
    _argIndex = 2
    _statement.bindString(_argIndex, firstName)
    _argIndex = 3
    _statement.bindString(_argIndex, lastName)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun deleteExceptMemberIds(memberIdsToKeep: List<String>) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("DELETE FROM BeneficiaryEntity WHERE memberId NOT IN (")
    // Adds one placeholder per id, so the SQL text changes with the list size and is compiled on
    // every call. For example, ids ["a","b"] give NOT IN (?,?). An empty list gives NOT IN (),
    // which SQLite treats as true for every row, so all rows are deleted.
    appendPlaceholders(_stringBuilder, memberIdsToKeep.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: String in memberIdsToKeep) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // This method is not suspend, so the delete and its transaction run on the caller's thread.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public companion object {
    /**
     * Returns an empty list because the date converter is created directly in this class rather
     * than handed in by the database.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
