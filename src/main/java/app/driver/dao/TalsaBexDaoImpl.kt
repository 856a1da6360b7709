/*
 * Implements TalsaBexDao on Room. insertAll and replaceAll write a whole list in one transaction
 * through two adapters with identical SQL. findById maps the row back into a TalsaBexEntity and
 * re-queries when the table changes. deleteByContractId runs a shared prepared DELETE. Both bind
 * methods fill the same 21 positions in the same order, writing a null status or price as an
 * all-NULL column group. The read path turns such a group back into null, and one IsoDateConverter
 * both formats and parses dates, so stored dates must round-trip through it.
 */
package app.driver.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.serial.IsoDateConverter
import car.claims.CarClaimsEntity
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for TalsaBexEntity. The embedded status, price and disasters objects are
 * flattened into columns prefixed status_, price_ and disasters_. Dates are stored as strings
 * through IsoDateConverter.
 */
public class TalsaBexDaoImpl(
  __db: RoomDatabase,
) : TalsaBexDao {
  /**
   * The adapters, the shared statement and every query are created against this database, and it
   * also opens and closes the write transactions.
   */
  private val __db: RoomDatabase

  /**
   * A single instance is used by both bind methods and by the findById mapping, so writes and
   * reads share one date text format.
   */
  private val __converters: IsoDateConverter = IsoDateConverter()

  /**
   * Backs insertAll; its bind fills positions 1 to 21 in the order of the column list in
   * createQuery.
   */
  private val __upsertAdapterOfTalsaBexEntity: EntityInsertionAdapter<TalsaBexEntity>

  private val __insertAdapterOfTalsaBexEntity: EntityInsertionAdapter<TalsaBexEntity>

  private val __deleteAdapterOfTalsaBexEntity: EntityDeletionOrUpdateAdapter<TalsaBexEntity>

  /**
   * Backs deleteByContractId: Room reuses one compiled statement across calls, so each caller must
   * release it after use.
   */
  private val __preparedStmtOfDeleteByCarDeclaration: SharedSQLiteStatement

  /**
   * Adapters and the shared statement are built once per DAO instance and reused by every call.
   */
  init {
    this.__db = __db
    this.__upsertAdapterOfTalsaBexEntity = object : EntityInsertionAdapter<TalsaBexEntity>(__db) {
      // nullif(?, 0) writes an id of 0 as NULL, so such an entity never replaces a row keyed 0 and
      // the table's key rule picks its id; id 42 is written as 42, and OR REPLACE then overwrites
      // any existing row 42.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TalsaBexEntity` (`id`,`carDeclarationId`,`firstName`,`lastName`,`driverIdentifier`,`drivingLicenceAcquisitionDate`,`birthdate`,`noClaimBonus`,`status_isEnable`,`status_enabledAt`,`status_disableUntilDate`,`price_monthlyPrice`,`price_yearlyPrice`,`disasters_materialResponsible`,`disasters_corporalResponsible`,`disasters_materialNotResponsible`,`disasters_corporalNotResponsible`,`disasters_brokenGlass`,`disasters_theft`,`disasters_fire`,`disasters_otherDamage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TalsaBexEntity) {
        // Positions follow the column list: 1 is id, 2 to 4 are required text, 5 to 7 are nullable
        // text, 8 is noClaimBonus and 9 to 21 are the flattened groups.
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.carDeclarationId)
        statement.bindString(3, entity.firstName)
        statement.bindString(4, entity.lastName)
        // bindString takes a non-null String, so every nullable value is routed to bindNull
        // instead.
        val _tmpDriverIdentifier: String? = entity.driverIdentifier
        if (_tmpDriverIdentifier == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpDriverIdentifier)
        }
        // A date that formatDate maps to null is stored as NULL, but findById fails for this
        // column unless parseDate gives back a value.
        val _tmp: String? = __converters.formatDate(entity.drivingLicenceAcquisitionDate)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        val _tmp_1: String? = __converters.formatDate(entity.birthdate)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_1)
        }
        // noClaimBonus is a non-null Double, so it needs no null branch.
        statement.bindDouble(8, entity.noClaimBonus)
        // A null status fills columns 9 to 11 with NULL; a present status always writes isEnable,
        // so status(false, null, null) is stored as 0, NULL, NULL.
        val _tmpStatus: TalsaBexStatus? = entity.status
        if (_tmpStatus != null) {
          // Booleans are stored as 1 or 0.
          val _tmp_2: Int = if (_tmpStatus.isEnable) 1 else 0
          statement.bindLong(9, _tmp_2.toLong())
          val _tmp_3: String? = __converters.formatDate(_tmpStatus.enabledAt)
          if (_tmp_3 == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmp_3)
          }
          val _tmp_4: String? = __converters.formatDate(_tmpStatus.disableUntilDate)
          if (_tmp_4 == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmp_4)
          }
        } else {
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
        }
        // Prices are written as a pair, either both values or two NULLs, and findById maps that
        // all-NULL pair back to a null price.
        val _tmpPrice: TalsaBexPrice? = entity.price
        if (_tmpPrice != null) {
          statement.bindDouble(12, _tmpPrice.monthlyPrice)
          statement.bindDouble(13, _tmpPrice.yearlyPrice)
        } else {
          statement.bindNull(12)
          statement.bindNull(13)
        }
        // disasters itself is non-null, but each of its eight counts is nullable and goes to its
        // own column, 14 to 21, as an integer or NULL.
        val _tmpDisasters: CarClaimsEntity = entity.disasters
        val _tmpMaterialResponsible: Int? = _tmpDisasters.materialResponsible
        if (_tmpMaterialResponsible == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpMaterialResponsible.toLong())
        }
        val _tmpCorporalResponsible: Int? = _tmpDisasters.corporalResponsible
        if (_tmpCorporalResponsible == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpCorporalResponsible.toLong())
        }
        val _tmpMaterialNotResponsible: Int? = _tmpDisasters.materialNotResponsible
        if (_tmpMaterialNotResponsible == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpMaterialNotResponsible.toLong())
        }
        val _tmpCorporalNotResponsible: Int? = _tmpDisasters.corporalNotResponsible
        if (_tmpCorporalNotResponsible == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpCorporalNotResponsible.toLong())
        }
        val _tmpBrokenGlass: Int? = _tmpDisasters.brokenGlass
        if (_tmpBrokenGlass == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpBrokenGlass.toLong())
        }
        val _tmpTheft: Int? = _tmpDisasters.theft
        if (_tmpTheft == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpTheft.toLong())
        }
        val _tmpFire: Int? = _tmpDisasters.fire
        if (_tmpFire == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpFire.toLong())
        }
        val _tmpOtherDamage: Int? = _tmpDisasters.otherDamage
        if (_tmpOtherDamage == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpOtherDamage.toLong())
        }
      }
    }
    // Used by replaceAll. OR REPLACE rewrites a row whose key already exists, as insertAll's does.
    this.__insertAdapterOfTalsaBexEntity = object : EntityInsertionAdapter<TalsaBexEntity>(__db) {
      // The SQL is the same as the upsert adapter's, so replaceAll and insertAll store identical
      // rows for the same input.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TalsaBexEntity` (`id`,`carDeclarationId`,`firstName`,`lastName`,`driverIdentifier`,`drivingLicenceAcquisitionDate`,`birthdate`,`noClaimBonus`,`status_isEnable`,`status_enabledAt`,`status_disableUntilDate`,`price_monthlyPrice`,`price_yearlyPrice`,`disasters_materialResponsible`,`disasters_corporalResponsible`,`disasters_materialNotResponsible`,`disasters_corporalNotResponsible`,`disasters_brokenGlass`,`disasters_theft`,`disasters_fire`,`disasters_otherDamage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding mirrors the upsert adapter position for position; a column change must be made in
      // both bind methods and in the findById mapping.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TalsaBexEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.carDeclarationId)
        statement.bindString(3, entity.firstName)
        statement.bindString(4, entity.lastName)
        val _tmpDriverIdentifier: String? = entity.driverIdentifier
        if (_tmpDriverIdentifier == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpDriverIdentifier)
        }
        val _tmp: String? = __converters.formatDate(entity.drivingLicenceAcquisitionDate)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        val _tmp_1: String? = __converters.formatDate(entity.birthdate)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_1)
        }
        statement.bindDouble(8, entity.noClaimBonus)
        val _tmpStatus: TalsaBexStatus? = entity.status
        if (_tmpStatus != null) {
          val _tmp_2: Int = if (_tmpStatus.isEnable) 1 else 0
          statement.bindLong(9, _tmp_2.toLong())
          val _tmp_3: String? = __converters.formatDate(_tmpStatus.enabledAt)
          if (_tmp_3 == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmp_3)
          }
          val _tmp_4: String? = __converters.formatDate(_tmpStatus.disableUntilDate)
          if (_tmp_4 == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmp_4)
          }
        } else {
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
        }
        val _tmpPrice: TalsaBexPrice? = entity.price
        if (_tmpPrice != null) {
          statement.bindDouble(12, _tmpPrice.monthlyPrice)
          statement.bindDouble(13, _tmpPrice.yearlyPrice)
        } else {
          statement.bindNull(12)
          statement.bindNull(13)
        }
        val _tmpDisasters: CarClaimsEntity = entity.disasters
        val _tmpMaterialResponsible: Int? = _tmpDisasters.materialResponsible
        if (_tmpMaterialResponsible == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpMaterialResponsible.toLong())
        }
        val _tmpCorporalResponsible: Int? = _tmpDisasters.corporalResponsible
        if (_tmpCorporalResponsible == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpCorporalResponsible.toLong())
        }
        val _tmpMaterialNotResponsible: Int? = _tmpDisasters.materialNotResponsible
        if (_tmpMaterialNotResponsible == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpMaterialNotResponsible.toLong())
        }
        val _tmpCorporalNotResponsible: Int? = _tmpDisasters.corporalNotResponsible
        if (_tmpCorporalNotResponsible == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpCorporalNotResponsible.toLong())
        }
        val _tmpBrokenGlass: Int? = _tmpDisasters.brokenGlass
        if (_tmpBrokenGlass == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpBrokenGlass.toLong())
        }
        val _tmpTheft: Int? = _tmpDisasters.theft
        if (_tmpTheft == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpTheft.toLong())
        }
        val _tmpFire: Int? = _tmpDisasters.fire
        if (_tmpFire == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpFire.toLong())
        }
        val _tmpOtherDamage: Int? = _tmpDisasters.otherDamage
        if (_tmpOtherDamage == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpOtherDamage.toLong())
        }
      }
    }
    this.__deleteAdapterOfTalsaBexEntity = object : EntityDeletionOrUpdateAdapter<TalsaBexEntity>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `TalsaBexEntity` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TalsaBexEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__preparedStmtOfDeleteByCarDeclaration = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "\n        DELETE FROM TalsaBexEntity\n        WHERE carDeclarationId=?\n    "
        return _query
      }
    }
  }

  /**
   * If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back, so none
   * of the list is kept; an empty list commits an empty transaction.
   */
  public override fun insertAll(drivers: List<TalsaBexEntity>) {
    // Room throws IllegalStateException here if a suspending transaction is open and this blocking
    // call is not running inside it.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Binds and executes the shared statement once per entity in list order, so when two
      // entities share id 7 the later one is what stays.
      __upsertAdapterOfTalsaBexEntity.insert(drivers)
      // Only reached when every insert succeeded; without it endTransaction discards the writes.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same steps as insertAll: the whole list in one transaction, a row whose key exists rewritten.
   */
  public override fun replaceAll(upToDateDrivers: List<TalsaBexEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfTalsaBexEntity.insert(upToDateDrivers)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * An id with no row emits null, and deleting the row later makes the next emission null too,
   * rather than ending the flow.
   */
  public override fun findById(id: Long): Flow<TalsaBexEntity?> {
    val _sql: String = "\n        SELECT * FROM TalsaBexEntity\n        WHERE id=?\n    "
    // A pooled query with one argument slot is bound once here, reused by every re-query, and
    // returned to the pool only in finalize.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Emits once on collection, then again whenever TalsaBexEntity changes through this
    // database. false runs each query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TalsaBexEntity"), object :
        Callable<TalsaBexEntity?> {
      public override fun call(): TalsaBexEntity? {
        // Runs for each emission; the cursor is closed in finally even when the mapping throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are found by name on every run, so the column order of SELECT * does not
          // matter; a missing column throws IllegalArgumentException.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCarDeclarationId: Int = getColumnIndexOrThrow(_cursor, "carDeclarationId")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _cursorIndexOfDriverIdentifier: Int = getColumnIndexOrThrow(_cursor, "driverIdentifier")
          val _cursorIndexOfDrivingLicenceAcquisitionDate: Int = getColumnIndexOrThrow(_cursor,
              "drivingLicenceAcquisitionDate")
          val _cursorIndexOfBirthdate: Int = getColumnIndexOrThrow(_cursor, "birthdate")
          val _cursorIndexOfNoClaimBonus: Int = getColumnIndexOrThrow(_cursor, "noClaimBonus")
          val _cursorIndexOfIsEnable: Int = getColumnIndexOrThrow(_cursor, "status_isEnable")
          val _cursorIndexOfEnabledAt: Int = getColumnIndexOrThrow(_cursor, "status_enabledAt")
          val _cursorIndexOfDisableUntilDate: Int = getColumnIndexOrThrow(_cursor,
              "status_disableUntilDate")
          val _cursorIndexOfMonthlyPrice: Int = getColumnIndexOrThrow(_cursor, "price_monthlyPrice")
          val _cursorIndexOfYearlyPrice: Int = getColumnIndexOrThrow(_cursor, "price_yearlyPrice")
          val _cursorIndexOfMaterialResponsible: Int = getColumnIndexOrThrow(_cursor,
              "disasters_materialResponsible")
          val _cursorIndexOfCorporalResponsible: Int = getColumnIndexOrThrow(_cursor,
              "disasters_corporalResponsible")
          val _cursorIndexOfMaterialNotResponsible: Int = getColumnIndexOrThrow(_cursor,
              "disasters_materialNotResponsible")
          val _cursorIndexOfCorporalNotResponsible: Int = getColumnIndexOrThrow(_cursor,
              "disasters_corporalNotResponsible")
          val _cursorIndexOfBrokenGlass: Int = getColumnIndexOrThrow(_cursor, "disasters_brokenGlass")
          val _cursorIndexOfTheft: Int = getColumnIndexOrThrow(_cursor, "disasters_theft")
          val _cursorIndexOfFire: Int = getColumnIndexOrThrow(_cursor, "disasters_fire")
          val _cursorIndexOfOtherDamage: Int = getColumnIndexOrThrow(_cursor, "disasters_otherDamage")
          val _result: TalsaBexEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCarDeclarationId: String
            // Columns mapped to non-null properties are read without an isNull check.
            _tmpCarDeclarationId = _cursor.getString(_cursorIndexOfCarDeclarationId)
            val _tmpFirstName: String
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            val _tmpDriverIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfDriverIdentifier)) {
              _tmpDriverIdentifier = null
            } else {
              _tmpDriverIdentifier = _cursor.getString(_cursorIndexOfDriverIdentifier)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDrivingLicenceAcquisitionDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDrivingLicenceAcquisitionDate)
            }
            val _tmpDrivingLicenceAcquisitionDate: LocalDate
            val _temp: LocalDate?
            _temp = __converters.parseDate(_tmp)
            // When parseDate gives null for the licence date, error() throws IllegalStateException
            // and this emission fails instead of producing an entity.
            if (_temp == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDrivingLicenceAcquisitionDate = _temp
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfBirthdate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBirthdate)
            }
            // birthdate stays nullable: whatever parseDate returns, null included, is kept as is.
            val _tmpBirthdate: LocalDate?
            _tmpBirthdate = __converters.parseDate(_tmp_1)
            val _tmpNoClaimBonus: Double
            _tmpNoClaimBonus = _cursor.getDouble(_cursorIndexOfNoClaimBonus)
            // status is null only when all three status_ columns are NULL; a stored 0, NULL, NULL
            // still reads back as a status with isEnable false.
            val _tmpStatus: TalsaBexStatus?
            if (_cursor.isNull(_cursorIndexOfIsEnable) && _cursor.isNull(_cursorIndexOfEnabledAt) &&
                _cursor.isNull(_cursorIndexOfDisableUntilDate)) {
              _tmpStatus = null
            } else {
              val _tmpIsEnabled: Boolean
              val _tmp_2: Int
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnable)
              // Any non-zero integer counts as enabled: 1 gives true and 0 gives false.
              _tmpIsEnabled = _tmp_2 != 0
              val _tmpEnabledAt: LocalDate?
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfEnabledAt)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfEnabledAt)
              }
              _tmpEnabledAt = __converters.parseDate(_tmp_3)
              val _tmpDisableUntilDate: LocalDate?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfDisableUntilDate)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDisableUntilDate)
              }
              _tmpDisableUntilDate = __converters.parseDate(_tmp_4)
              _tmpStatus = TalsaBexStatus(_tmpIsEnabled, _tmpEnabledAt, _tmpDisableUntilDate)
            }
            // Both price columns NULL gives a null price; otherwise both are read as doubles into
            // one TalsaBexPrice.
            val _tmpPrice: TalsaBexPrice?
            if (_cursor.isNull(_cursorIndexOfMonthlyPrice) &&
                _cursor.isNull(_cursorIndexOfYearlyPrice)) {
              _tmpPrice = null
            } else {
              val _tmpMonthlyPrice: Double
              _tmpMonthlyPrice = _cursor.getDouble(_cursorIndexOfMonthlyPrice)
              val _tmpYearlyPrice: Double
              _tmpYearlyPrice = _cursor.getDouble(_cursorIndexOfYearlyPrice)
              _tmpPrice = TalsaBexPrice(_tmpMonthlyPrice, _tmpYearlyPrice)
            }
            // disasters is always built, even when all eight columns are NULL, so a read entity
            // never has a null disasters; each NULL count stays null.
            val _tmpDisasters: CarClaimsEntity
            val _tmpMaterialResponsible: Int?
            if (_cursor.isNull(_cursorIndexOfMaterialResponsible)) {
              _tmpMaterialResponsible = null
            } else {
              _tmpMaterialResponsible = _cursor.getInt(_cursorIndexOfMaterialResponsible)
            }
            val _tmpCorporalResponsible: Int?
            if (_cursor.isNull(_cursorIndexOfCorporalResponsible)) {
              _tmpCorporalResponsible = null
            } else {
              _tmpCorporalResponsible = _cursor.getInt(_cursorIndexOfCorporalResponsible)
            }
            val _tmpMaterialNotResponsible: Int?
            if (_cursor.isNull(_cursorIndexOfMaterialNotResponsible)) {
              _tmpMaterialNotResponsible = null
            } else {
              _tmpMaterialNotResponsible = _cursor.getInt(_cursorIndexOfMaterialNotResponsible)
            }
            val _tmpCorporalNotResponsible: Int?
            if (_cursor.isNull(_cursorIndexOfCorporalNotResponsible)) {
              _tmpCorporalNotResponsible = null
            } else {
              _tmpCorporalNotResponsible = _cursor.getInt(_cursorIndexOfCorporalNotResponsible)
            }
            val _tmpBrokenGlass: Int?
            if (_cursor.isNull(_cursorIndexOfBrokenGlass)) {
              _tmpBrokenGlass = null
            } else {
              _tmpBrokenGlass = _cursor.getInt(_cursorIndexOfBrokenGlass)
            }
            val _tmpTheft: Int?
            if (_cursor.isNull(_cursorIndexOfTheft)) {
              _tmpTheft = null
            } else {
              _tmpTheft = _cursor.getInt(_cursorIndexOfTheft)
            }
            val _tmpFire: Int?
            if (_cursor.isNull(_cursorIndexOfFire)) {
              _tmpFire = null
            } else {
              _tmpFire = _cursor.getInt(_cursorIndexOfFire)
            }
            val _tmpOtherDamage: Int?
            if (_cursor.isNull(_cursorIndexOfOtherDamage)) {
              _tmpOtherDamage = null
            } else {
              _tmpOtherDamage = _cursor.getInt(_cursorIndexOfOtherDamage)
            }
            _tmpDisasters = CarClaimsEntity(_tmpMaterialResponsible, _tmpCorporalResponsible,
                _tmpMaterialNotResponsible, _tmpCorporalNotResponsible, _tmpBrokenGlass, _tmpTheft,
                _tmpFire, _tmpOtherDamage)
            // Arguments go by position in constructor order, which differs from column order:
            // status, price and the licence date come before disasters, birthdate and
            // noClaimBonus.
            _result = TalsaBexEntity(_tmpId, _tmpCarDeclarationId, _tmpFirstName,
                _tmpLastName, _tmpDriverIdentifier, _tmpStatus, _tmpPrice,
                _tmpDrivingLicenceAcquisitionDate, _tmpDisasters, _tmpBirthdate, _tmpNoClaimBonus)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled query to Room once this Callable, and with it the Flow built on it, is
      // garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Deletes every row whose carDeclarationId equals contractId in one transaction; when nothing
   * matches, nothing is deleted and no error is raised.
   */
  public override fun deleteByContractId(contractId: String) {
    __db.assertNotSuspendingTransaction()
    // The outer finally releases the shared statement even when the delete throws, so later calls
    // can reuse it instead of compiling another.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByCarDeclaration.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, contractId)
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the number of deleted rows, which this method does not use.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteByCarDeclaration.release(_stmt)
    }
  }

  public companion object {
    /**
     * Empty because the only converter, IsoDateConverter, is created by this class itself.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
