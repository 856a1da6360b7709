/*
 * Stores insurance quotes in a Room database and reads each one back as a QuoteFull: the quote,
 * its guaranties, and any car, housing, mobile or motorbike declaration that shares its id. Writes
 * go through two insertion adapters and two shared delete statements, and each runs in a
 * transaction that commits only if the statement finishes without throwing. Every read, blocking
 * or Flow-based, follows the same path. It runs one QuoteEntity query and collects the quote ids
 * in a first pass over the cursor. It then batch-loads the related rows for those ids through the
 * fill methods, rewinds, and builds one QuoteFull per row with readQuoteFull. fillCarDeclarations
 * repeats the pattern one level down for drivers, accompanied drivers, beneficiaries and contract
 * options, so the whole graph is read inside the caller's one transaction. Enum columns are stored
 * as text and mapped back by exact-match parse functions that throw on unknown values.
 */
package app.quote4

import app.contract.dao.GuarantyInsertAdapter
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchHashMap
import androidx.sqlite.db.SupportSQLiteStatement
import app.quavinix.options.QuaviNixOptionsEntity
import app.driver.dao.TalsaBexEntity
import app.driver.dao.TalsaBexPrice
import app.driver.dao.TalsaBexStatus
import app.housing3.AlarmType
import app.housing3.HousingConverters
import app.housing3.HousingDeclarationEntity
import app.housing3.HousingClaimsEntity as HousingClaims
import app.housing3.HousingOption
import quotes.InsuranceStatus
import app.mobile.entity.MobileDeclarationEntity
import app.mobile.entity.MobileInclusiveEntity
import app.motorbike.MotorbikeDeclarationEntity
import app.numberscale.ComparisonOperator
import app.numberscale.NumberScaleEntity
import app.numberscale.ScaleUnit
import app.price.PricesConverter
import app.quote5.QuoteEntity
import app.quote5.QuoteFull
import app.serial.IsoDateConverter
import app.serial.IsoDateTimeConverter
import app.vehicle.MotorbikeTechnicalSpecificationEntity
import app.vehicle.MotorbikeVehicleEntity
import app.venue.HousingType
import app.venue.Venue
import app.vehicle14.CarTechnicalSpecificationEntity
import app.vehicle14.CarVehicleEntity
import app.beneficiary.Beneficiary
import app.beneficiary.BeneficiaryType
import car.claims.CarClaimsEntity
import car.declaration.CarDeclarationEntity
import car.declaration.CarDeclarationWithDrivers
import car.declaration.CarParkingTypeEntity
import car.declaration.ParkingLocation
import car.declaration.LormeRixCategory
import car.declaration.LormeRixCategory2
import car.declaration.Usage
import driver.training.storage.ObvaNixEntity
import driver.training.storage.TrainingType
import guaranty.GuarantyEntity
import housing.options.HousingOptionsEntity
import floor.Floor
import app.housinginfo.HousingInfo
import app.contract9.HousingKind
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.Callable
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.address.BirthPlaceEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import kotlinx.coroutines.flow.Flow
import app.claims.ClaimsHistory
import vehicle6.VehicleSraEntity

/**
 * The insert methods, deleteAll, getAll and getById block the calling thread. deleteById suspends.
 * The three observe methods return Flows that re-query whenever a listed table is invalidated. The
 * underscore-prefixed local names used throughout the body are the reason LocalVariableName is
 * suppressed.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class QuoteDaoImpl(
  __db: RoomDatabase,
) : QuoteDao {
  /**
   * The single database that every query, transaction, adapter and shared statement in this class
   * goes through. init binds each adapter and statement to it once.
   */
  private val __db: RoomDatabase

  /**
   * readQuoteFull uses this to turn the createdAt text into a LocalDateTime after the raw value
   * has been read as a non-null String.
   */
  private val __converter: IsoDateTimeConverter

  /**
   * Turns nullable date text into LocalDate? for driver, beneficiary, vehicle and licence dates.
   * Where the target field is non-null, the caller throws IllegalStateException if parseDate
   * returns null.
   */
  private val __localDateConverter: IsoDateConverter

  /**
   * Deserializes the mobile_prices text of car and housing declarations into a PricesEntity. A
   * null result makes the caller throw, because that field is non-null. Quote prices do not pass
   * through it; they come from separate numeric columns.
   */
  private val __valueConverter: PricesConverter

  /**
   * Supplies fromCommaSeparated, which turns the raw housing amenities column into a
   * List<HousingOption>?. The column value is passed even when it is NULL.
   */
  private val __listConverter: HousingConverters

  /**
   * Writes QuoteEntity rows for insertQuote and insertQuotes. Only the caller's transaction around
   * it makes a batch all-or-nothing.
   */
  private val __quoteInsertAdapter: EntityInsertionAdapter<QuoteEntity>

  /**
   * Writes GuarantyEntity rows for insertGuaranties. It is built from the imported
   * GuarantyInsertAdapter class and needs only the database.
   */
  private val __guarantyInsertAdapter: EntityInsertionAdapter<GuarantyEntity>

  /**
   * Shared statement that takes one bound argument. deleteById acquires it, binds the id at index
   * 1, and must release it afterwards so later calls can reuse the same compiled statement.
   */
  private val __deleteStatement: SharedSQLiteStatement

  /**
   * Shared statement with no bound arguments, used by deleteAll. It follows the same acquire and
   * release rule as the delete-by-id statement.
   */
  private val __clearStatement: SharedSQLiteStatement
  /**
   * Each converter, adapter and shared statement is created once here and kept for the life of the
   * DAO, so the insert and delete paths reuse the same objects on every call instead of building
   * new ones.
   */
  init {
    this.__db = __db
    this.__converter = IsoDateTimeConverter()
    this.__localDateConverter = IsoDateConverter()
    this.__valueConverter = PricesConverter()
    this.__listConverter = HousingConverters()
    // This is the only object built here that is handed this DAO itself rather than just the
    // database.
    this.__quoteInsertAdapter = QuoteEntityInsertAdapter(__db, this)
    this.__guarantyInsertAdapter = GuarantyInsertAdapter(__db)
    this.__deleteStatement = QuoteDeleteByIdQuery(__db)
    this.__clearStatement = QuoteDeleteAllQuery(__db)
  }

  /**
   * Inserts one quote in its own transaction. If the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back. How a row with an existing id is treated is
   * decided inside the adapter, not here.
   */
  public override fun insertQuote(quote: QuoteEntity) {
    // Throws if the current thread is inside a suspending Room transaction, so this blocking write
    // cannot join that transaction from the wrong context.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __quoteInsertAdapter.insert(quote)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * All quotes go into one transaction, so the batch is all or nothing. With three quotes where
   * the third throws, none of the three remains after endTransaction. An empty list still opens
   * and commits an empty transaction.
   */
  public override fun insertQuotes(quotes: List<QuoteEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __quoteInsertAdapter.insert(quotes)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same all-or-nothing transaction as insertQuotes, but for guaranties. A guaranty written here
   * shows up in a QuoteFull only when its quoteId equals a quote's id, because fillGuaranties
   * looks rows up by quoteId.
   */
  public override fun insertGuaranties(guarantees: List<GuarantyEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __guarantyInsertAdapter.insert(guarantees)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Runs the delete through CoroutinesRoom.execute. With the flag true, Room runs the callable on
   * its transaction dispatcher, and the body still opens its own transaction around the single
   * statement. An id that matches nothing deletes no rows and does not throw.
   */
  public override suspend fun deleteById(id: String) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __deleteStatement.acquire()
        var _argIndex: Int = 1
        // The id is bound before the try blocks. The outer finally then returns the statement, so
        // a failure inside the delete still frees the shared statement for reuse.
        _stmt.bindString(_argIndex, id)
        try {
          __db.beginTransaction()
          try {
            // executeUpdateDelete returns the number of deleted rows. The count is discarded, so
            // the caller cannot tell whether the id existed.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          // Releasing frees the cached statement. If it stayed acquired, each later acquire would
          // compile a fresh statement instead of reusing this one.
          __deleteStatement.release(_stmt)
        }
      }
    })
  }

  /**
   * Blocking counterpart of deleteById, with no arguments. Only the shared statement runs here;
   * this method itself does not touch guaranty or declaration rows, and it discards the affected
   * row count.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __clearStatement.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __clearStatement.release(_stmt)
    }
  }

  /**
   * Each collection of the returned flow runs call once and again after every invalidation of a
   * listed table. Every run emits the full rebuilt list, so an empty quote table emits an empty
   * list rather than nothing.
   */
  public override fun observeAll(): Flow<List<QuoteFull>> {
    val _sql: String = "SELECT * FROM QuoteEntity"
    // Acquired once per observeAll call and reused by every re-run of call below. For that reason
    // it is released only from finalize, never inside call; releasing it there would leave later
    // emissions with a returned statement.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The flow re-runs the query when any listed table changes, not only QuoteEntity. Child tables
    // such as TalsaBexEntity and BeneficiaryEntity are listed because their rows end up
    // nested inside each QuoteFull. A table read by a fill function but missing from this list
    // would not trigger a new emission when it changes.
    return CoroutinesRoom.createFlow(__db, true, arrayOf(
        "GuarantyEntity",
        "TalsaBexEntity",
        "ObvaNixEntity",
        "BeneficiaryEntity",
        "QuaviNixOptionsEntity",
        "CarDeclarationEntity",
        "HousingDeclarationEntity",
        "MobileDeclarationEntity",
        "MotorbikeDeclarationEntity",
        "QuoteEntity"), object : Callable<List<QuoteFull>> {
      // Room calls this for the first emission and after each invalidation. Each run builds new
      // maps and a new list; the only state it shares with earlier runs is _statement.
      public override fun call(): List<QuoteFull> {
        __db.beginTransaction()
        try {
          // Passing true lets Room's query helper copy the rows into an in-memory cursor when
          // needed. This cursor is walked twice, with the relation queries run between the two
          // passes.
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            // Columns are looked up by name because the query is SELECT *. A missing column throws
            // IllegalArgumentException here rather than reading the wrong value. The fill methods
            // further down hard-code positions instead.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
            val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
            val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
            val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
            val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
            val _cursorIndexOfInsuranceStatus: Int = getColumnIndexOrThrow(_cursor, "insuranceStatus")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
            val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
            val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
            val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
            val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
            val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
            val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor,
                "yearlyCostSavingPercentage")
            // The three birthplace_ columns make up the embedded birthplace. readQuoteFull turns
            // them into null only when all three are NULL.
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "birthplace_city")
            val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor, "birthplace_zipCode")
            val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "birthplace_countryCode")
            // One map per relation, each keyed by quote id. The guaranty map holds a list per
            // quote. The four declaration maps start with a null placeholder for every quote, and
            // those keys tell the fill methods which ids to fetch.
            val _collectionGuaranties: HashMap<String, ArrayList<GuarantyEntity>> = HashMap()
            val _collectionCar: HashMap<String, CarDeclarationWithDrivers?> = HashMap()
            val _collectionHousing: HashMap<String, HousingDeclarationEntity?> = HashMap()
            val _collectionMobile: HashMap<String, MobileDeclarationEntity?> = HashMap()
            val _collectionMotorbike: HashMap<String, MotorbikeDeclarationEntity?> = HashMap()
            // The first pass only collects keys. The containsKey guard keeps an existing list when
            // an id repeats instead of replacing it. The declaration maps can simply overwrite,
            // because the value is still the null placeholder.
            while (_cursor.moveToNext()) {
              val _tmpKey: String
              _tmpKey = _cursor.getString(_cursorIndexOfId)
              if (!_collectionGuaranties.containsKey(_tmpKey)) {
                _collectionGuaranties.put(_tmpKey, ArrayList())
              }
              val _tmpKey_1: String
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
              _collectionCar.put(_tmpKey_1, null)
              val _tmpKey_2: String
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
              _collectionHousing.put(_tmpKey_2, null)
              val _tmpKey_3: String
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
              _collectionMobile.put(_tmpKey_3, null)
              val _tmpKey_4: String
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
              _collectionMotorbike.put(_tmpKey_4, null)
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0. Without it the second loop would see no rows, because the first loop left the
            // cursor past the last one.
            _cursor.moveToPosition(-1)
            // Each fill call fills its map in place, issuing one IN query for up to 999 ids and
            // more when there are more. The order of these five calls does not matter, because
            // each writes only its own map.
            fillGuaranties(_collectionGuaranties)
            fillCarDeclarations(_collectionCar)
            fillHousingDeclarations(_collectionHousing)
            fillMobileDeclarations(_collectionMobile)
            fillMotorbikeDeclarations(_collectionMotorbike)
            // Presized to the row count, which is known once the first pass has walked the cursor.
            val _result: ArrayList<QuoteFull> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: QuoteFull
              val _tmpGuaranties: ArrayList<GuarantyEntity>
              val _tmpKey_5: String
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
              // getValue cannot miss here, because the first pass created a list for every id. The
              // declaration lookups use get and return null when no declaration row shares the
              // quote's id.
              _tmpGuaranties = _collectionGuaranties.getValue(_tmpKey_5)
              val _tmpCar_1: CarDeclarationWithDrivers?
              val _tmpKey_6: String
              _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
              // A quote can receive a car, housing, mobile and motorbike declaration at the same
              // time. The four lookups are independent, and each one is non-null whenever its
              // table has a row whose id equals the quote id.
              _tmpCar_1 = _collectionCar.get(_tmpKey_6)
              val _tmpHousing: HousingDeclarationEntity?
              val _tmpKey_7: String
              _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
              _tmpHousing = _collectionHousing.get(_tmpKey_7)
              val _tmpMobile: MobileDeclarationEntity?
              val _tmpKey_8: String
              _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
              _tmpMobile = _collectionMobile.get(_tmpKey_8)
              val _tmpMotorbike: MotorbikeDeclarationEntity?
              val _tmpKey_9: String
              _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
              _tmpMotorbike = _collectionMotorbike.get(_tmpKey_9)
              // The cursor is already on the current row, so readQuoteFull reads the quote columns
              // from it directly. The related objects are passed in already resolved from the
              // maps.
              _item = readQuoteFull(_cursor, _cursorIndexOfId, _cursorIndexOfNumber,
                  _cursorIndexOfOfferCode, _cursorIndexOfOfferName, _cursorIndexOfValidityEndDate,
                  _cursorIndexOfInsurerName, _cursorIndexOfInsuranceStatus, _cursorIndexOfCreatedAt,
                  _cursorIndexOfMonthly, _cursorIndexOfInitialMonthly, _cursorIndexOfYearly,
                  _cursorIndexOfInitialYearly, _cursorIndexOfFees,
                  _cursorIndexOfYearlyCostSavingPercentage, _cursorIndexOfCity, _cursorIndexOfZipCode,
                  _cursorIndexOfCountryCode, _tmpGuaranties, _tmpCar_1, _tmpHousing, _tmpMobile,
                  _tmpMotorbike)
              _result.add(_item)
            }
            // Marked successful only after every row is built. If an enum parser or a non-null
            // check throws, this line is skipped, endTransaction rolls back, and the exception
            // reaches the flow's collector.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // Closed before the transaction ends, because the finally blocks unwind from the
            // innermost first.
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // May run once the garbage collector reclaims this callable, after the flow no longer holds
      // it. That is when the shared _statement goes back to Room's query pool.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the rebuilt quote for id, or null while no row has that id. Because the flow re-queries
   * whenever any listed table changes, it also re-emits after changes that concern other quotes.
   */
  public override fun observeById(id: String): Flow<QuoteFull?> {
    // LIMIT 1 caps the result at one row, so each relation map holds at most one key and each fill
    // method issues at most one query. The double space before LIMIT makes no difference to
    // SQLite.
    val _sql: String = "SELECT * FROM QuoteEntity WHERE id = ?  LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Bound once, outside call, so every re-run of the flow looks up the same id.
    _statement.bindString(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, true, arrayOf(
        "GuarantyEntity",
        "TalsaBexEntity",
        "ObvaNixEntity",
        "BeneficiaryEntity",
        "QuaviNixOptionsEntity",
        "CarDeclarationEntity",
        "HousingDeclarationEntity",
        "MobileDeclarationEntity",
        "MotorbikeDeclarationEntity",
        "QuoteEntity"), object : Callable<QuoteFull?> {
      public override fun call(): QuoteFull? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
            val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
            val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
            val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
            val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
            val _cursorIndexOfInsuranceStatus: Int = getColumnIndexOrThrow(_cursor, "insuranceStatus")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
            val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
            val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
            val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
            val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
            val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
            val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor,
                "yearlyCostSavingPercentage")
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "birthplace_city")
            val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor, "birthplace_zipCode")
            val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "birthplace_countryCode")
            val _collectionGuaranties: HashMap<String, ArrayList<GuarantyEntity>> = HashMap()
            val _collectionCar: HashMap<String, CarDeclarationWithDrivers?> = HashMap()
            val _collectionHousing: HashMap<String, HousingDeclarationEntity?> = HashMap()
            val _collectionMobile: HashMap<String, MobileDeclarationEntity?> = HashMap()
            val _collectionMotorbike: HashMap<String, MotorbikeDeclarationEntity?> = HashMap()
            // At most one row comes back, but the read keeps the same shape as observeAll: collect
            // keys, fetch relations, then build the object.
            while (_cursor.moveToNext()) {
              val _tmpKey: String
              _tmpKey = _cursor.getString(_cursorIndexOfId)
              if (!_collectionGuaranties.containsKey(_tmpKey)) {
                _collectionGuaranties.put(_tmpKey, ArrayList())
              }
              val _tmpKey_1: String
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
              _collectionCar.put(_tmpKey_1, null)
              val _tmpKey_2: String
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
              _collectionHousing.put(_tmpKey_2, null)
              val _tmpKey_3: String
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
              _collectionMobile.put(_tmpKey_3, null)
              val _tmpKey_4: String
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
              _collectionMotorbike.put(_tmpKey_4, null)
            }
            _cursor.moveToPosition(-1)
            fillGuaranties(_collectionGuaranties)
            fillCarDeclarations(_collectionCar)
            fillHousingDeclarations(_collectionHousing)
            fillMobileDeclarations(_collectionMobile)
            fillMotorbikeDeclarations(_collectionMotorbike)
            // moveToFirst both tests for a row and positions the cursor on it. An empty cursor
            // therefore skips the branch, and no separate rewind check is needed after the earlier
            // moveToPosition(-1).
            val _result: QuoteFull?
            if (_cursor.moveToFirst()) {
              val _tmpGuaranties: ArrayList<GuarantyEntity>
              val _tmpKey_5: String
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
              _tmpGuaranties = _collectionGuaranties.getValue(_tmpKey_5)
              val _tmpCar_1: CarDeclarationWithDrivers?
              val _tmpKey_6: String
              _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
              _tmpCar_1 = _collectionCar.get(_tmpKey_6)
              val _tmpHousing: HousingDeclarationEntity?
              val _tmpKey_7: String
              _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
              _tmpHousing = _collectionHousing.get(_tmpKey_7)
              val _tmpMobile: MobileDeclarationEntity?
              val _tmpKey_8: String
              _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
              _tmpMobile = _collectionMobile.get(_tmpKey_8)
              val _tmpMotorbike: MotorbikeDeclarationEntity?
              val _tmpKey_9: String
              _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
              _tmpMotorbike = _collectionMotorbike.get(_tmpKey_9)
              _result = readQuoteFull(_cursor, _cursorIndexOfId, _cursorIndexOfNumber,
                  _cursorIndexOfOfferCode, _cursorIndexOfOfferName, _cursorIndexOfValidityEndDate,
                  _cursorIndexOfInsurerName, _cursorIndexOfInsuranceStatus, _cursorIndexOfCreatedAt,
                  _cursorIndexOfMonthly, _cursorIndexOfInitialMonthly, _cursorIndexOfYearly,
                  _cursorIndexOfInitialYearly, _cursorIndexOfFees,
                  _cursorIndexOfYearlyCostSavingPercentage, _cursorIndexOfCity, _cursorIndexOfZipCode,
                  _cursorIndexOfCountryCode, _tmpGuaranties, _tmpCar_1, _tmpHousing, _tmpMobile,
                  _tmpMotorbike)
            } else {
              // No quote has this id, so the flow emits null instead of throwing. The fill methods
              // returned at once because every map was empty.
              _result = null
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Same release rule as in observeAll: the bound id stays in _statement for every re-run
      // until this callable is reclaimed.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits up to limit quotes, newest createdAt first, built the same way as observeAll. SQLite
   * treats a negative LIMIT as no upper bound, so -1 emits every quote, while 0 emits an empty
   * list.
   */
  public override fun observeLatest(limit: Int): Flow<List<QuoteFull>> {
    // SQLite sorts on the raw stored createdAt values before parseDateTime ever sees them. Rows
    // with equal createdAt values come back in no guaranteed order relative to each other.
    val _sql: String = "SELECT * FROM QuoteEntity ORDER BY createdAt DESC LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The Int is widened to Long for bindLong. With five quotes and a limit of 3, the cursor holds
    // the three with the greatest createdAt.
    _statement.bindLong(_argIndex, limit.toLong())
    return CoroutinesRoom.createFlow(__db, true, arrayOf(
        "GuarantyEntity",
        "TalsaBexEntity",
        "ObvaNixEntity",
        "BeneficiaryEntity",
        "QuaviNixOptionsEntity",
        "CarDeclarationEntity",
        "HousingDeclarationEntity",
        "MobileDeclarationEntity",
        "MotorbikeDeclarationEntity",
        "QuoteEntity"), object : Callable<List<QuoteFull>> {
      public override fun call(): List<QuoteFull> {
        // One transaction so the quote query and the relation queries read the same state.
        __db.beginTransaction()
        try {
        val _cursor: Cursor = query(__db, _statement, true, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
          val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
          val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
          val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
          val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
          val _cursorIndexOfInsuranceStatus: Int = getColumnIndexOrThrow(_cursor, "insuranceStatus")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
          val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
          val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
          val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
          val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
          val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor,
              "yearlyCostSavingPercentage")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "birthplace_city")
          val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor, "birthplace_zipCode")
          val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "birthplace_countryCode")
          val _collectionGuaranties: HashMap<String, ArrayList<GuarantyEntity>> = HashMap()
          val _collectionCar: HashMap<String, CarDeclarationWithDrivers?> = HashMap()
          val _collectionHousing: HashMap<String, HousingDeclarationEntity?> = HashMap()
          val _collectionMobile: HashMap<String, MobileDeclarationEntity?> = HashMap()
          val _collectionMotorbike: HashMap<String, MotorbikeDeclarationEntity?> = HashMap()
          // Keys are collected as in observeAll. With a limit of 3, each map holds at most three
          // keys, so every fill method issues a single query.
          while (_cursor.moveToNext()) {
            val _tmpKey: String
            _tmpKey = _cursor.getString(_cursorIndexOfId)
            if (!_collectionGuaranties.containsKey(_tmpKey)) {
              _collectionGuaranties.put(_tmpKey, ArrayList())
            }
            val _tmpKey_1: String
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
            _collectionCar.put(_tmpKey_1, null)
            val _tmpKey_2: String
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
            _collectionHousing.put(_tmpKey_2, null)
            val _tmpKey_3: String
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
            _collectionMobile.put(_tmpKey_3, null)
            val _tmpKey_4: String
            _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
            _collectionMotorbike.put(_tmpKey_4, null)
          }
          _cursor.moveToPosition(-1)
          fillGuaranties(_collectionGuaranties)
          fillCarDeclarations(_collectionCar)
          fillHousingDeclarations(_collectionHousing)
          fillMobileDeclarations(_collectionMobile)
          fillMotorbikeDeclarations(_collectionMotorbike)
          // The capacity is the cursor's row count, which is at most limit whenever limit is zero
          // or positive.
          val _result: ArrayList<QuoteFull> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: QuoteFull
            val _tmpGuaranties: ArrayList<GuarantyEntity>
            val _tmpKey_5: String
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
            _tmpGuaranties = _collectionGuaranties.getValue(_tmpKey_5)
            val _tmpCar: CarDeclarationWithDrivers?
            val _tmpKey_6: String
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
            _tmpCar = _collectionCar.get(_tmpKey_6)
            val _tmpHousing: HousingDeclarationEntity?
            val _tmpKey_7: String
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
            _tmpHousing = _collectionHousing.get(_tmpKey_7)
            val _tmpMobile: MobileDeclarationEntity?
            val _tmpKey_8: String
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
            _tmpMobile = _collectionMobile.get(_tmpKey_8)
            val _tmpMotorbike: MotorbikeDeclarationEntity?
            val _tmpKey_9: String
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
            _tmpMotorbike = _collectionMotorbike.get(_tmpKey_9)
            _item = readQuoteFull(_cursor, _cursorIndexOfId, _cursorIndexOfNumber,
                _cursorIndexOfOfferCode, _cursorIndexOfOfferName, _cursorIndexOfValidityEndDate,
                _cursorIndexOfInsurerName, _cursorIndexOfInsuranceStatus, _cursorIndexOfCreatedAt,
                _cursorIndexOfMonthly, _cursorIndexOfInitialMonthly, _cursorIndexOfYearly,
                _cursorIndexOfInitialYearly, _cursorIndexOfFees,
                _cursorIndexOfYearlyCostSavingPercentage, _cursorIndexOfCity, _cursorIndexOfZipCode,
                _cursorIndexOfCountryCode, _tmpGuaranties, _tmpCar, _tmpHousing, _tmpMobile,
                _tmpMotorbike)
            _result.add(_item)
          }
          __db.setTransactionSuccessful()
          return _result
        } finally {
          _cursor.close()
        }
        } finally {
          __db.endTransaction()
        }
      }

      // Same release rule as in the other flows: the bound limit stays in _statement for every
      // re-run until this callable is reclaimed.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking snapshot of every quote, assembled exactly as in observeAll. Unlike in the flows, the
   * statement is acquired and released within this call, because nothing reuses it afterwards.
   */
  public override fun getAll(): List<QuoteFull> {
    val _sql: String = "SELECT * FROM QuoteEntity"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Refuses to run inside a suspending transaction. This method opens its own blocking
    // transaction instead.
    __db.assertNotSuspendingTransaction()
    // The transaction runs on the caller's thread, so that thread stays blocked until every nested
    // relation query has finished and the list is built.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, true, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
        val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
        val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
        val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
        val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
        val _cursorIndexOfInsuranceStatus: Int = getColumnIndexOrThrow(_cursor, "insuranceStatus")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
        val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
        val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
        val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
        val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
        val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor,
            "yearlyCostSavingPercentage")
        val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "birthplace_city")
        val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor, "birthplace_zipCode")
        val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "birthplace_countryCode")
        val _collectionGuaranties: HashMap<String, ArrayList<GuarantyEntity>> = HashMap()
        val _collectionCar: HashMap<String, CarDeclarationWithDrivers?> = HashMap()
        val _collectionHousing: HashMap<String, HousingDeclarationEntity?> = HashMap()
        val _collectionMobile: HashMap<String, MobileDeclarationEntity?> = HashMap()
        val _collectionMotorbike: HashMap<String, MotorbikeDeclarationEntity?> = HashMap()
        while (_cursor.moveToNext()) {
          val _tmpKey: String
          _tmpKey = _cursor.getString(_cursorIndexOfId)
          if (!_collectionGuaranties.containsKey(_tmpKey)) {
            _collectionGuaranties.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
          _collectionCar.put(_tmpKey_1, null)
          val _tmpKey_2: String
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
          _collectionHousing.put(_tmpKey_2, null)
          val _tmpKey_3: String
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
          _collectionMobile.put(_tmpKey_3, null)
          val _tmpKey_4: String
          _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
          _collectionMotorbike.put(_tmpKey_4, null)
        }
        _cursor.moveToPosition(-1)
        fillGuaranties(_collectionGuaranties)
        fillCarDeclarations(_collectionCar)
        fillHousingDeclarations(_collectionHousing)
        fillMobileDeclarations(_collectionMobile)
        fillMotorbikeDeclarations(_collectionMotorbike)
        val _result: ArrayList<QuoteFull> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: QuoteFull
          val _tmpGuaranties: ArrayList<GuarantyEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
          _tmpGuaranties = _collectionGuaranties.getValue(_tmpKey_5)
          val _tmpCar: CarDeclarationWithDrivers?
          val _tmpKey_6: String
          _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
          _tmpCar = _collectionCar.get(_tmpKey_6)
          val _tmpHousing: HousingDeclarationEntity?
          val _tmpKey_7: String
          _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
          _tmpHousing = _collectionHousing.get(_tmpKey_7)
          val _tmpMobile: MobileDeclarationEntity?
          val _tmpKey_8: String
          _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
          _tmpMobile = _collectionMobile.get(_tmpKey_8)
          val _tmpMotorbike: MotorbikeDeclarationEntity?
          val _tmpKey_9: String
          _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
          _tmpMotorbike = _collectionMotorbike.get(_tmpKey_9)
          _item = readQuoteFull(_cursor, _cursorIndexOfId, _cursorIndexOfNumber,
              _cursorIndexOfOfferCode, _cursorIndexOfOfferName, _cursorIndexOfValidityEndDate,
              _cursorIndexOfInsurerName, _cursorIndexOfInsuranceStatus, _cursorIndexOfCreatedAt,
              _cursorIndexOfMonthly, _cursorIndexOfInitialMonthly, _cursorIndexOfYearly,
              _cursorIndexOfInitialYearly, _cursorIndexOfFees,
              _cursorIndexOfYearlyCostSavingPercentage, _cursorIndexOfCity, _cursorIndexOfZipCode,
              _cursorIndexOfCountryCode, _tmpGuaranties, _tmpCar, _tmpHousing, _tmpMobile,
              _tmpMotorbike)
          _result.add(_item)
        }
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // Released in the same inner finally as the cursor, so it returns to Room's pool whether
        // assembly succeeds or a parser throws.
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Blocking single lookup. It returns null when no quote has this id; otherwise it returns the
   * same object observeById would emit for the same database state.
   */
  public override fun getById(id: String): QuoteFull? {
    val _sql: String = "SELECT * FROM QuoteEntity WHERE id = ?  LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, true, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
        val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
        val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
        val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
        val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
        val _cursorIndexOfInsuranceStatus: Int = getColumnIndexOrThrow(_cursor, "insuranceStatus")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
        val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
        val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
        val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
        val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
        val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor,
            "yearlyCostSavingPercentage")
        val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "birthplace_city")
        val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor, "birthplace_zipCode")
        val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "birthplace_countryCode")
        val _collectionGuaranties: HashMap<String, ArrayList<GuarantyEntity>> = HashMap()
        val _collectionCar: HashMap<String, CarDeclarationWithDrivers?> = HashMap()
        val _collectionHousing: HashMap<String, HousingDeclarationEntity?> = HashMap()
        val _collectionMobile: HashMap<String, MobileDeclarationEntity?> = HashMap()
        val _collectionMotorbike: HashMap<String, MotorbikeDeclarationEntity?> = HashMap()
        while (_cursor.moveToNext()) {
          val _tmpKey: String
          _tmpKey = _cursor.getString(_cursorIndexOfId)
          if (!_collectionGuaranties.containsKey(_tmpKey)) {
            _collectionGuaranties.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
          _collectionCar.put(_tmpKey_1, null)
          val _tmpKey_2: String
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
          _collectionHousing.put(_tmpKey_2, null)
          val _tmpKey_3: String
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
          _collectionMobile.put(_tmpKey_3, null)
          val _tmpKey_4: String
          _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
          _collectionMotorbike.put(_tmpKey_4, null)
        }
        _cursor.moveToPosition(-1)
        fillGuaranties(_collectionGuaranties)
        fillCarDeclarations(_collectionCar)
        fillHousingDeclarations(_collectionHousing)
        fillMobileDeclarations(_collectionMobile)
        fillMotorbikeDeclarations(_collectionMotorbike)
        // moveToFirst returns false on an empty cursor, which leads to the null branch below.
        val _result: QuoteFull?
        if (_cursor.moveToFirst()) {
          val _tmpGuaranties: ArrayList<GuarantyEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
          _tmpGuaranties = _collectionGuaranties.getValue(_tmpKey_5)
          val _tmpCar: CarDeclarationWithDrivers?
          val _tmpKey_6: String
          _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
          _tmpCar = _collectionCar.get(_tmpKey_6)
          val _tmpHousing: HousingDeclarationEntity?
          val _tmpKey_7: String
          _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
          _tmpHousing = _collectionHousing.get(_tmpKey_7)
          val _tmpMobile: MobileDeclarationEntity?
          val _tmpKey_8: String
          _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
          _tmpMobile = _collectionMobile.get(_tmpKey_8)
          val _tmpMotorbike: MotorbikeDeclarationEntity?
          val _tmpKey_9: String
          _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
          _tmpMotorbike = _collectionMotorbike.get(_tmpKey_9)
          _result = readQuoteFull(_cursor, _cursorIndexOfId, _cursorIndexOfNumber,
              _cursorIndexOfOfferCode, _cursorIndexOfOfferName, _cursorIndexOfValidityEndDate,
              _cursorIndexOfInsurerName, _cursorIndexOfInsuranceStatus, _cursorIndexOfCreatedAt,
              _cursorIndexOfMonthly, _cursorIndexOfInitialMonthly, _cursorIndexOfYearly,
              _cursorIndexOfInitialYearly, _cursorIndexOfFees,
              _cursorIndexOfYearlyCostSavingPercentage, _cursorIndexOfCity, _cursorIndexOfZipCode,
              _cursorIndexOfCountryCode, _tmpGuaranties, _tmpCar, _tmpHousing, _tmpMobile,
              _tmpMotorbike)
        } else {
          _result = null
        }
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // Released per call, unlike the flows' statements, because the bound id is not needed
        // again.
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Builds one QuoteFull from the row the cursor is on, using column positions the caller resolved
   * once per query, so no name lookup is repeated per row. The five trailing parameters carry this
   * row's guaranty list, which is never null, and its four declarations, any of which may be null.
   */
  private fun readQuoteFull(
    _cursor: Cursor,
    _cursorIndexOfId: Int,
    _cursorIndexOfNumber: Int,
    _cursorIndexOfOfferCode: Int,
    _cursorIndexOfOfferName: Int,
    _cursorIndexOfValidityEndDate: Int,
    _cursorIndexOfInsurerName: Int,
    _cursorIndexOfInsuranceStatus: Int,
    _cursorIndexOfCreatedAt: Int,
    _cursorIndexOfMonthly: Int,
    _cursorIndexOfInitialMonthly: Int,
    _cursorIndexOfYearly: Int,
    _cursorIndexOfInitialYearly: Int,
    _cursorIndexOfFees: Int,
    _cursorIndexOfYearlyCostSavingPercentage: Int,
    _cursorIndexOfCity: Int,
    _cursorIndexOfZipCode: Int,
    _cursorIndexOfCountryCode: Int,
    _collectionGuaranties: ArrayList<GuarantyEntity>,
    _collectionCar: CarDeclarationWithDrivers?,
    _collectionHousing: HousingDeclarationEntity?,
    _collectionMobile: MobileDeclarationEntity?,
    _collectionMotorbike: MotorbikeDeclarationEntity?,
  ): QuoteFull {
    val _tmpQuoteEntity: QuoteEntity
    val _tmpId: String
    // id, number, offerCode and offerName are read without a NULL check into non-null String
    // values, so a NULL in any of them fails at the assignment and aborts the whole read.
    _tmpId = _cursor.getString(_cursorIndexOfId)
    val _tmpNumber: String
    _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
    val _tmpOfferCode: String
    _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
    val _tmpOfferName: String
    _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
    // validityEndDate stays a raw Long?. Unlike createdAt, it is not converted to a date type
    // here.
    val _tmpValidityEndDate: Long?
    if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
      _tmpValidityEndDate = null
    } else {
      _tmpValidityEndDate = _cursor.getLong(_cursorIndexOfValidityEndDate)
    }
    val _tmpInsurerName: String?
    if (_cursor.isNull(_cursorIndexOfInsurerName)) {
      _tmpInsurerName = null
    } else {
      _tmpInsurerName = _cursor.getString(_cursorIndexOfInsurerName)
    }
    val _tmp_1: String?
    if (_cursor.isNull(_cursorIndexOfInsuranceStatus)) {
      _tmp_1 = null
    } else {
      _tmp_1 = _cursor.getString(_cursorIndexOfInsuranceStatus)
    }
    // NULL gives a null status without calling the parser. Any text other than the three known
    // names throws IllegalArgumentException and aborts the read of every row in the same call.
    val _tmpInsuranceStatus: InsuranceStatus?
    _tmpInsuranceStatus = _tmp_1?.let { parseInsuranceStatus(it) }
    val _tmpCreatedAt: LocalDateTime
    val _tmp_2: String
    // createdAt is read into a non-null String before parsing, so a NULL column fails at this
    // assignment. The text is then passed to parseDateTime as is.
    _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt)
    _tmpCreatedAt = __converter.parseDateTime(_tmp_2)
    val _tmpMonthly: Double
    // The five price columns are read with getDouble and no NULL check, unlike
    // yearlyCostSavingPercentage, which keeps NULL as null.
    _tmpMonthly = _cursor.getDouble(_cursorIndexOfMonthly)
    val _tmpInitialMonthly: Double
    _tmpInitialMonthly = _cursor.getDouble(_cursorIndexOfInitialMonthly)
    val _tmpYearly: Double
    _tmpYearly = _cursor.getDouble(_cursorIndexOfYearly)
    val _tmpInitialYearly: Double
    _tmpInitialYearly = _cursor.getDouble(_cursorIndexOfInitialYearly)
    val _tmpFees: Double
    _tmpFees = _cursor.getDouble(_cursorIndexOfFees)
    val _tmpYearlyCostSavingPercentage: Double?
    if (_cursor.isNull(_cursorIndexOfYearlyCostSavingPercentage)) {
      _tmpYearlyCostSavingPercentage = null
    } else {
      _tmpYearlyCostSavingPercentage = _cursor.getDouble(_cursorIndexOfYearlyCostSavingPercentage)
    }
    val _tmpPrices: PricesEntity
    // The flat price columns have no prefix, so they sit directly on the quote table. They are
    // regrouped into one PricesEntity here, in the constructor's order.
    _tmpPrices = PricesEntity(_tmpMonthly, _tmpInitialMonthly, _tmpYearly, _tmpInitialYearly,
        _tmpFees, _tmpYearlyCostSavingPercentage)
    // A birthplace is built when at least one of the three columns is set. For example, city NULL,
    // zip code "12345" and country NULL give BirthPlaceEntity(null, "12345", null), while three
    // NULLs give null.
    val _tmpBirthplace: BirthPlaceEntity?
    if (!(_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfZipCode)
        && _cursor.isNull(_cursorIndexOfCountryCode))) {
      val _tmpCity: String?
      if (_cursor.isNull(_cursorIndexOfCity)) {
        _tmpCity = null
      } else {
        _tmpCity = _cursor.getString(_cursorIndexOfCity)
      }
      val _tmpZipCode: String?
      if (_cursor.isNull(_cursorIndexOfZipCode)) {
        _tmpZipCode = null
      } else {
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode)
      }
      val _tmpCountryCode: String?
      if (_cursor.isNull(_cursorIndexOfCountryCode)) {
        _tmpCountryCode = null
      } else {
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
      }
      _tmpBirthplace = BirthPlaceEntity(_tmpCity, _tmpZipCode, _tmpCountryCode)
    } else {
      _tmpBirthplace = null
    }
    // The arguments are positional, and the constructor order puts prices before validityEndDate,
    // unlike the column order above. Changing either order means keeping the other in step.
    _tmpQuoteEntity = QuoteEntity(_tmpId, _tmpNumber, _tmpOfferCode, _tmpOfferName, _tmpPrices,
        _tmpValidityEndDate, _tmpInsurerName, _tmpInsuranceStatus, _tmpCreatedAt, _tmpBirthplace)
    val _tmpGuaranty: List<GuarantyEntity>
    // The list from the guaranty map is handed over as is, so the QuoteFull holds the same
    // ArrayList instance that fillGuaranties appended to.
    _tmpGuaranty = _collectionGuaranties
    return QuoteFull(_tmpQuoteEntity, _tmpGuaranty, _collectionCar, _collectionHousing,
        _collectionMobile, _collectionMotorbike)
  }

  /**
   * Replaces each null placeholder in _map with the car declaration whose id equals the key,
   * together with its drivers, accompanied drivers, beneficiaries and contract options; keys with
   * no matching row keep null. Its own cursor is read in two passes, like the top-level reads, so
   * each child relation costs one query per batch.
   */
  private fun fillCarDeclarations(_map: HashMap<String, CarDeclarationWithDrivers?>) {
    val _keySet: Set<String> = _map.keys
    // No ids means no query at all, which is the path taken when the quote table is empty. Every
    // fill method returns early in the same way.
    if (_keySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bind argument limit.
    if (_map.size > 999) {
      // With 2,500 keys, recursiveFetchHashMap calls this method on sub-maps of 999, 999 and 502
      // keys and writes their results back into _map. Exactly 999 keys still take the single-query
      // path below. false marks the values as single objects, not lists.
      recursiveFetchHashMap(_map, false) { _tmpMap ->
        fillCarDeclarations(_tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // Columns are listed explicitly and in a fixed order, because the reads below use hard-coded
    // positions 0 to 48 rather than looking names up.
    _stringBuilder.append("SELECT `id`,`isLoa`,`birthDate`,`noClaimBonus`,`drivingLicenceAge`,`drivingElnoLio`,`zalraVia`,`numberOfYearWithMaxBonus`,`usage`,`hasRequiredRenvoNix`,`hasNoIssuesDuringPastYears`,`maxAnnualKilometers`,`vehicleMileage`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_acquisitionDate`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_make`,`vehicle_specs_model`,`vehicle_specs_version`,`vehicle_specs_summary`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_materialResponsible`,`claims_corporalResponsible`,`claims_materialNotResponsible`,`claims_corporalNotResponsible`,`claims_brokenGlass`,`claims_theft`,`claims_fire`,`claims_otherDamage`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand`,`parking_typetype`,`parking_typeisCovered`,`parking_typeisClosed`,`csp_value`,`csp_isSedentary` FROM `CarDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    // appendPlaceholders writes one comma-separated ? per key, so three keys produce IN (?,?,?)
    // and need three bound arguments.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Keys are bound in the key set's iteration order, starting at index 1. That order does not
    // affect the result, because rows are matched back through their id, not their position.
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // Opened with true, as in the top-level reads. This cursor is also rewound and read a second
    // time after the nested queries run, while the single-pass fill methods open theirs with
    // false.
    val _cursor: Cursor = query(__db, _stmt, true, null)
    try {
      // If the cursor had no id column, the method would return here with every placeholder still
      // null.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions must match the SELECT list exactly. Inserting a column in the SQL without
      // renumbering would make every later read take its neighbouring column.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfIsLoa: Int = 1
      val _cursorIndexOfBirthDate: Int = 2
      val _cursorIndexOfNoClaimBonus: Int = 3
      val _cursorIndexOfDrivingLicenceAge: Int = 4
      val _cursorIndexOfDrivingElnoLio: Int = 5
      val _cursorIndexOfZalraVia: Int = 6
      val _cursorIndexOfNumberOfYearWithMaxBonus: Int = 7
      val _cursorIndexOfUsage: Int = 8
      val _cursorIndexOfHasRequiredRenvoNix: Int = 9
      val _cursorIndexOfHasNoIssuesDuringPastYears: Int = 10
      val _cursorIndexOfMaxAnnualKilometers: Int = 11
      val _cursorIndexOfVehicleMileage: Int = 12
      val _cursorIndexOfVehicleId: Int = 13
      val _cursorIndexOfVehicleLicensePlate: Int = 14
      val _cursorIndexOfVehicleRegistrationDate: Int = 15
      val _cursorIndexOfVehicleSalesStartYear: Int = 16
      val _cursorIndexOfVehicleAcquisitionDate: Int = 17
      val _cursorIndexOfVehicleSraSClass: Int = 18
      val _cursorIndexOfVehicleSraSGroup: Int = 19
      val _cursorIndexOfVehicleSpecsMake: Int = 20
      val _cursorIndexOfVehicleSpecsModel: Int = 21
      val _cursorIndexOfVehicleSpecsVersion: Int = 22
      val _cursorIndexOfVehicleSpecsSummary: Int = 23
      val _cursorIndexOfLocationIdentifier: Int = 24
      val _cursorIndexOfLocationTown: Int = 25
      val _cursorIndexOfLocationZipCode: Int = 26
      val _cursorIndexOfLocationCountry: Int = 27
      val _cursorIndexOfLocationAddress: Int = 28
      val _cursorIndexOfLocationAdditional: Int = 29
      val _cursorIndexOfClaimsMaterialResponsible: Int = 30
      val _cursorIndexOfClaimsCorporalResponsible: Int = 31
      val _cursorIndexOfClaimsMaterialNotResponsible: Int = 32
      val _cursorIndexOfClaimsCorporalNotResponsible: Int = 33
      val _cursorIndexOfClaimsBrokenGlass: Int = 34
      val _cursorIndexOfClaimsTheft: Int = 35
      val _cursorIndexOfClaimsFire: Int = 36
      val _cursorIndexOfClaimsOtherDamage: Int = 37
      // From position 38 on come the embedded mobile_ columns. Their names reuse id, number and
      // offerCode, so the _1 suffix keeps this id apart from the declaration's own id at position
      // 0.
      val _cursorIndexOfId_1: Int = 38
      val _cursorIndexOfNumber: Int = 39
      val _cursorIndexOfOfferCode: Int = 40
      val _cursorIndexOfPrices: Int = 41
      val _cursorIndexOfModel: Int = 42
      val _cursorIndexOfBrand: Int = 43
      val _cursorIndexOfTypeType: Int = 44
      val _cursorIndexOfTypeIsCovered: Int = 45
      val _cursorIndexOfIsClosed: Int = 46
      val _cursorIndexOfCspValue: Int = 47
      val _cursorIndexOfIsSedentary: Int = 48
      // The child maps at this level are keyed by car declaration id, which is the same string as
      // the quote id the caller passed in.
      val _collectionTelroTra: HashMap<String, ArrayList<TalsaBexEntity>> = HashMap()
      val _collectionAccompaniedDrivers: HashMap<String, ArrayList<ObvaNixEntity>> =
          HashMap()
      val _collectionBeneficiaries: HashMap<String, ArrayList<Beneficiary>> = HashMap()
      val _collectionContractOptions: HashMap<String, QuaviNixOptionsEntity?> = HashMap()
      // Keys are collected as the callers do it: the list maps keep an existing list when an id
      // repeats, and the options map gets a null placeholder.
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_cursorIndexOfId)
        if (!_collectionTelroTra.containsKey(_tmpKey)) {
          _collectionTelroTra.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
        if (!_collectionAccompaniedDrivers.containsKey(_tmpKey_1)) {
          _collectionAccompaniedDrivers.put(_tmpKey_1, ArrayList())
        }
        val _tmpKey_2: String
        _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
        if (!_collectionBeneficiaries.containsKey(_tmpKey_2)) {
          _collectionBeneficiaries.put(_tmpKey_2, ArrayList())
        }
        val _tmpKey_3: String
        _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
        _collectionContractOptions.put(_tmpKey_3, null)
      }
      // Rewinds so the assembly loop starts again at row 0. The four nested fills below each run
      // their own query and do not move this cursor.
      _cursor.moveToPosition(-1)
      // Each nested fill reads a different table, matching on carDeclarationId or contractId, so
      // the order of these four calls does not matter.
      fillTelroTra(_collectionTelroTra)
      fillAccompaniedDrivers(_collectionAccompaniedDrivers)
      fillBeneficiaries(_collectionBeneficiaries)
      fillContractOptions(_collectionContractOptions)
      while (_cursor.moveToNext()) {
        val _tmpKey_4: String
        _tmpKey_4 = _cursor.getString(_itemKeyIndex)
        // Only rows whose id is a key of _map are turned into objects; other rows are skipped
        // without reading further columns.
        if (_map.containsKey(_tmpKey_4)) {
          val _item_1: CarDeclarationWithDrivers
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpIsLoa: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfIsLoa)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsLoa)
          }
          // SQLite stores booleans as integers. Any non-zero value becomes true, 0 becomes false,
          // and NULL stays null through the let; the other Boolean? columns use the same rule.
          _tmpIsLoa = _tmp?.let { it != 0 }
          val _tmpBirthDate: Long?
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate)
          }
          val _tmpNoClaimBonus: Double?
          if (_cursor.isNull(_cursorIndexOfNoClaimBonus)) {
            _tmpNoClaimBonus = null
          } else {
            _tmpNoClaimBonus = _cursor.getDouble(_cursorIndexOfNoClaimBonus)
          }
          val _tmpDrivingLicenceAge: Int?
          if (_cursor.isNull(_cursorIndexOfDrivingLicenceAge)) {
            _tmpDrivingLicenceAge = null
          } else {
            _tmpDrivingLicenceAge = _cursor.getInt(_cursorIndexOfDrivingLicenceAge)
          }
          val _tmpDrivingElnoLio: LocalDate?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfDrivingElnoLio)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfDrivingElnoLio)
          }
          // The nullable text goes straight to parseDate, and the field accepts a null result. No
          // non-null check follows here, unlike the licence date in fillTelroTra.
          _tmpDrivingElnoLio = __localDateConverter.parseDate(_tmp_1)
          val _tmpZalraVia: Boolean?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfZalraVia)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfZalraVia)
          }
          _tmpZalraVia = _tmp_2?.let { it != 0 }
          val _tmpNumberOfYearWithMaxBonus: Int?
          if (_cursor.isNull(_cursorIndexOfNumberOfYearWithMaxBonus)) {
            _tmpNumberOfYearWithMaxBonus = null
          } else {
            _tmpNumberOfYearWithMaxBonus = _cursor.getInt(_cursorIndexOfNumberOfYearWithMaxBonus)
          }
          val _tmpUsage: Usage?
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfUsage)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUsage)
          }
          // The usage text is mapped by parseOwnership, whose four accepted names are exact and
          // case-sensitive. Any other text throws and aborts the read.
          _tmpUsage = _tmp_3?.let { parseOwnership(it) }
          val _tmpHasRequiredRenvoNix: Boolean?
          val _tmp_4: Int?
          if (_cursor.isNull(_cursorIndexOfHasRequiredRenvoNix)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasRequiredRenvoNix)
          }
          _tmpHasRequiredRenvoNix = _tmp_4?.let { it != 0 }
          val _tmpHasNoIssuesDuringPastYears: Boolean?
          val _tmp_5: Int?
          if (_cursor.isNull(_cursorIndexOfHasNoIssuesDuringPastYears)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasNoIssuesDuringPastYears)
          }
          _tmpHasNoIssuesDuringPastYears = _tmp_5?.let { it != 0 }
          val _tmpMaxAnnualKilometers: Int?
          if (_cursor.isNull(_cursorIndexOfMaxAnnualKilometers)) {
            _tmpMaxAnnualKilometers = null
          } else {
            _tmpMaxAnnualKilometers = _cursor.getInt(_cursorIndexOfMaxAnnualKilometers)
          }
          val _tmpVehicleMileage: Int?
          if (_cursor.isNull(_cursorIndexOfVehicleMileage)) {
            _tmpVehicleMileage = null
          } else {
            _tmpVehicleMileage = _cursor.getInt(_cursorIndexOfVehicleMileage)
          }
          // The vehicle is null only when all eleven vehicle_ columns are NULL. Once any one of
          // them is set, the else branch runs, and there the two sra columns must also hold text.
          val _tmpVehicle: CarVehicleEntity?
          if (_cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfVehicleLicensePlate)
              && _cursor.isNull(_cursorIndexOfVehicleRegistrationDate) &&
              _cursor.isNull(_cursorIndexOfVehicleSalesStartYear) &&
              _cursor.isNull(_cursorIndexOfVehicleAcquisitionDate) &&
              _cursor.isNull(_cursorIndexOfVehicleSraSClass) &&
              _cursor.isNull(_cursorIndexOfVehicleSraSGroup) &&
              _cursor.isNull(_cursorIndexOfVehicleSpecsMake) &&
              _cursor.isNull(_cursorIndexOfVehicleSpecsModel) &&
              _cursor.isNull(_cursorIndexOfVehicleSpecsVersion) &&
              _cursor.isNull(_cursorIndexOfVehicleSpecsSummary)) {
            _tmpVehicle = null
          } else {
            val _tmpId_1: String?
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpId_1 = null
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfVehicleId)
            }
            val _tmpLicensePlate: String?
            if (_cursor.isNull(_cursorIndexOfVehicleLicensePlate)) {
              _tmpLicensePlate = null
            } else {
              _tmpLicensePlate = _cursor.getString(_cursorIndexOfVehicleLicensePlate)
            }
            val _tmpRegistrationDate: String?
            if (_cursor.isNull(_cursorIndexOfVehicleRegistrationDate)) {
              _tmpRegistrationDate = null
            } else {
              _tmpRegistrationDate = _cursor.getString(_cursorIndexOfVehicleRegistrationDate)
            }
            val _tmpSalesStartYear: String?
            if (_cursor.isNull(_cursorIndexOfVehicleSalesStartYear)) {
              _tmpSalesStartYear = null
            } else {
              _tmpSalesStartYear = _cursor.getString(_cursorIndexOfVehicleSalesStartYear)
            }
            val _tmpAcquisitionDate: LocalDate?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfVehicleAcquisitionDate)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVehicleAcquisitionDate)
            }
            _tmpAcquisitionDate = __localDateConverter.parseDate(_tmp_6)
            // sClass and sGroup are read into non-null String values. Once the vehicle branch is
            // taken, a NULL in either fails at the assignment; when both hold text,
            // VehicleSraEntity is always built.
            val _tmpSra: VehicleSraEntity
            val _tmpSClass: String
            _tmpSClass = _cursor.getString(_cursorIndexOfVehicleSraSClass)
            val _tmpSGroup: String
            _tmpSGroup = _cursor.getString(_cursorIndexOfVehicleSraSGroup)
            _tmpSra = VehicleSraEntity(_tmpSClass, _tmpSGroup)
            // Inside the vehicle branch the technical specification is always built, even when all
            // four specs columns are NULL.
            val _tmpTechnicalSpecification: CarTechnicalSpecificationEntity
            val _tmpMake: String?
            if (_cursor.isNull(_cursorIndexOfVehicleSpecsMake)) {
              _tmpMake = null
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfVehicleSpecsMake)
            }
            val _tmpModel: String?
            if (_cursor.isNull(_cursorIndexOfVehicleSpecsModel)) {
              _tmpModel = null
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfVehicleSpecsModel)
            }
            val _tmpVersion: String?
            if (_cursor.isNull(_cursorIndexOfVehicleSpecsVersion)) {
              _tmpVersion = null
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVehicleSpecsVersion)
            }
            val _tmpSummary: String?
            if (_cursor.isNull(_cursorIndexOfVehicleSpecsSummary)) {
              _tmpSummary = null
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfVehicleSpecsSummary)
            }
            _tmpTechnicalSpecification = CarTechnicalSpecificationEntity(_tmpMake, _tmpModel,
                _tmpVersion, _tmpSummary)
            // The constructor takes id, plate, sra, specs, registration date, sales start year and
            // acquisition date in that order. This differs from the column order, so the
            // positional arguments must stay in this sequence.
            _tmpVehicle = CarVehicleEntity(_tmpId_1, _tmpLicensePlate, _tmpSra,
                _tmpTechnicalSpecification, _tmpRegistrationDate, _tmpSalesStartYear,
                _tmpAcquisitionDate)
          }
          // Unlike housing and motorbike declarations, a car declaration's location becomes null
          // when all six location_ columns are NULL.
          val _tmpLocation: AddressEntity?
          if (_cursor.isNull(_cursorIndexOfLocationIdentifier) &&
              _cursor.isNull(_cursorIndexOfLocationTown) && _cursor.isNull(_cursorIndexOfLocationZipCode)
              && _cursor.isNull(_cursorIndexOfLocationCountry) &&
              _cursor.isNull(_cursorIndexOfLocationAddress) &&
              _cursor.isNull(_cursorIndexOfLocationAdditional)) {
            _tmpLocation = null
          } else {
            val _tmpIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfLocationIdentifier)) {
              _tmpIdentifier = null
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfLocationIdentifier)
            }
            val _tmpTown: String?
            if (_cursor.isNull(_cursorIndexOfLocationTown)) {
              _tmpTown = null
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfLocationTown)
            }
            val _tmpZipCode: String?
            if (_cursor.isNull(_cursorIndexOfLocationZipCode)) {
              _tmpZipCode = null
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfLocationZipCode)
            }
            val _tmpCountry: String?
            if (_cursor.isNull(_cursorIndexOfLocationCountry)) {
              _tmpCountry = null
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfLocationCountry)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfLocationAddress)
            }
            val _tmpAdditional: String?
            if (_cursor.isNull(_cursorIndexOfLocationAdditional)) {
              _tmpAdditional = null
            } else {
              _tmpAdditional = _cursor.getString(_cursorIndexOfLocationAdditional)
            }
            _tmpLocation = AddressEntity(_tmpIdentifier, _tmpTown, _tmpZipCode, _tmpCountry,
                _tmpAddress, _tmpAdditional)
          }
          // Claims are always built. When all eight counts are NULL, every field of the
          // CarClaimsEntity is null rather than the object itself.
          val _tmpClaims: CarClaimsEntity
          val _tmpMaterialResponsible: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsMaterialResponsible)) {
            _tmpMaterialResponsible = null
          } else {
            _tmpMaterialResponsible =
                _cursor.getInt(_cursorIndexOfClaimsMaterialResponsible)
          }
          val _tmpCorporalResponsible: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsCorporalResponsible)) {
            _tmpCorporalResponsible = null
          } else {
            _tmpCorporalResponsible =
                _cursor.getInt(_cursorIndexOfClaimsCorporalResponsible)
          }
          val _tmpMaterialNotResponsible: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsMaterialNotResponsible)) {
            _tmpMaterialNotResponsible = null
          } else {
            _tmpMaterialNotResponsible =
                _cursor.getInt(_cursorIndexOfClaimsMaterialNotResponsible)
          }
          val _tmpCorporalNotResponsible: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsCorporalNotResponsible)) {
            _tmpCorporalNotResponsible = null
          } else {
            _tmpCorporalNotResponsible =
                _cursor.getInt(_cursorIndexOfClaimsCorporalNotResponsible)
          }
          val _tmpBrokenGlass: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsBrokenGlass)) {
            _tmpBrokenGlass = null
          } else {
            _tmpBrokenGlass = _cursor.getInt(_cursorIndexOfClaimsBrokenGlass)
          }
          val _tmpTheft: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsTheft)) {
            _tmpTheft = null
          } else {
            _tmpTheft = _cursor.getInt(_cursorIndexOfClaimsTheft)
          }
          val _tmpFire: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsFire)) {
            _tmpFire = null
          } else {
            _tmpFire = _cursor.getInt(_cursorIndexOfClaimsFire)
          }
          val _tmpOtherDamage: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsOtherDamage)) {
            _tmpOtherDamage = null
          } else {
            _tmpOtherDamage = _cursor.getInt(_cursorIndexOfClaimsOtherDamage)
          }
          _tmpClaims = CarClaimsEntity(_tmpMaterialResponsible, _tmpCorporalResponsible,
              _tmpMaterialNotResponsible, _tmpCorporalNotResponsible, _tmpBrokenGlass, _tmpTheft,
              _tmpFire, _tmpOtherDamage)
          // The embedded mobile is null only when all six mobile_ columns are NULL. Inside the
          // branch, offerCode, model and brand must hold text and prices must deserialize to a
          // value; otherwise the read fails.
          val _tmpMobile: MobileInclusiveEntity?
          if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNumber) &&
              _cursor.isNull(_cursorIndexOfOfferCode) && _cursor.isNull(_cursorIndexOfPrices)
              && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfBrand)) {
            _tmpMobile = null
          } else {
            val _tmpId_2: String?
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpId_2 = null
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfId_1)
            }
            val _tmpNumber: String?
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            }
            val _tmpOfferCode: String
            _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPrices)
            }
            val _tmpPrices: PricesEntity
            // A NULL prices column reaches deserialize as null. If the converter returns null, the
            // read throws IllegalStateException and the whole query is aborted.
            _tmpPrices = __valueConverter.deserialize(_tmp_7) ?: throw
                IllegalStateException("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
            val _tmpModel: String
            _tmpModel = _cursor.getString(_cursorIndexOfModel)
            val _tmpBrand: String
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
            _tmpMobile = MobileInclusiveEntity(_tmpId_2, _tmpNumber, _tmpOfferCode, _tmpPrices,
                _tmpModel, _tmpBrand)
          }
          // Null when all three parking columns are NULL. Otherwise each part can still be null on
          // its own, and the type text goes through parseParkingType, which throws on unknown
          // names.
          val _tmpParking: CarParkingTypeEntity?
          if (_cursor.isNull(_cursorIndexOfTypeType) && _cursor.isNull(_cursorIndexOfTypeIsCovered)
              && _cursor.isNull(_cursorIndexOfIsClosed)) {
            _tmpParking = null
          } else {
            val _tmpType: ParkingLocation?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfTypeType)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTypeType)
            }
            _tmpType = _tmp_8?.let { parseParkingType(it) }
            val _tmpIsCovered: Boolean?
            val _tmp_9: Int?
            if (_cursor.isNull(_cursorIndexOfTypeIsCovered)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfTypeIsCovered)
            }
            _tmpIsCovered = _tmp_9?.let { it != 0 }
            val _tmpIsClosed: Boolean?
            val _tmp_10: Int?
            if (_cursor.isNull(_cursorIndexOfIsClosed)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsClosed)
            }
            _tmpIsClosed = _tmp_10?.let { it != 0 }
            _tmpParking = CarParkingTypeEntity(_tmpType, _tmpIsCovered, _tmpIsClosed)
          }
          // Null only when both csp_ columns are NULL. The value text is mapped by
          // parseProfessionCategory, which throws on any name outside its thirteen branches.
          val _tmpLormeRixCategory: LormeRixCategory2?
          if (_cursor.isNull(_cursorIndexOfCspValue) && _cursor.isNull(_cursorIndexOfIsSedentary)) {
            _tmpLormeRixCategory = null
          } else {
            val _tmpValue: LormeRixCategory?
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfCspValue)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCspValue)
            }
            _tmpValue = _tmp_11?.let { parseProfessionCategory(it) }
            val _tmpIsSedentary: Boolean?
            val _tmp_12: Int?
            if (_cursor.isNull(_cursorIndexOfIsSedentary)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsSedentary)
            }
            _tmpIsSedentary = _tmp_12?.let { it != 0 }
            _tmpLormeRixCategory = LormeRixCategory2(_tmpValue, _tmpIsSedentary)
          }
          val _tmpCarDeclaration: CarDeclarationEntity
          // All nineteen arguments are positional, and several share a type (Boolean?, Int?).
          // Swapping two of them would still compile and would put values into the wrong fields.
          _tmpCarDeclaration = CarDeclarationEntity(_tmpId, _tmpIsLoa, _tmpVehicle, _tmpLocation,
              _tmpBirthDate, _tmpNoClaimBonus, _tmpClaims, _tmpMobile, _tmpDrivingLicenceAge,
              _tmpDrivingElnoLio, _tmpZalraVia, _tmpParking,
              _tmpNumberOfYearWithMaxBonus, _tmpUsage, _tmpHasRequiredRenvoNix,
              _tmpHasNoIssuesDuringPastYears, _tmpLormeRixCategory, _tmpMaxAnnualKilometers,
              _tmpVehicleMileage)
          val _tmpTelroTra: ArrayList<TalsaBexEntity>
          // The three child lists are looked up with getValue, which cannot miss because the first
          // pass created a list for every id. A declaration with no children gets empty lists,
          // never null.
          _tmpTelroTra =
              _collectionTelroTra.getValue(_cursor.getString(_cursorIndexOfId))
          val _tmpAccompaniedDrivers: ArrayList<ObvaNixEntity>
          _tmpAccompaniedDrivers =
              _collectionAccompaniedDrivers.getValue(_cursor.getString(_cursorIndexOfId))
          val _tmpBeneficiaries: ArrayList<Beneficiary>
          _tmpBeneficiaries = _collectionBeneficiaries.getValue(_cursor.getString(_cursorIndexOfId))
          // Options use get, so a declaration without an options row gets null.
          val _tmpContractOptions: QuaviNixOptionsEntity?
          _tmpContractOptions = _collectionContractOptions.get(_cursor.getString(_cursorIndexOfId))
          _item_1 = CarDeclarationWithDrivers(_tmpCarDeclaration, _tmpTelroTra,
              _tmpAccompaniedDrivers, _tmpBeneficiaries, _tmpContractOptions)
          // Overwrites the placeholder for this id. If two rows carried the same id, the later row
          // would win.
          _map.put(_tmpKey_4, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Replaces placeholders with the housing declarations whose id equals the key. The cursor is
   * read in one pass with no nested queries. Most of the work is regrouping flat columns into
   * HousingInfo, two NumberScaleEntity values, AddressEntity, claims, options and the embedded
   * mobile.
   */
  private fun fillHousingDeclarations(_map: HashMap<String, HousingDeclarationEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Uses the same 999-key split as fillCarDeclarations. false tells recursiveFetchHashMap that
    // each value is a single object, not a list.
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, false) { _tmpMap ->
        fillHousingDeclarations(_tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`productType`,`roomsCount`,`numberOfClaims`,`studentType`,`studentRentingType`,`type_isPno`,`type_isOwner`,`type_type`,`type_isSecondary`,`type_amenities`,`type_isWoodHeatingCertified`,`type_surveillanceSystem`,`type_hasLorladex`,`type_floor`,`type_isFurnished`,`type_constructionDate_betweenMin`,`type_constructionDate_betweenMax`,`type_constructionDate_type`,`type_constructionDate_value`,`type_constructionDate_unit`,`type_lorladexSize_betweenMin`,`type_lorladexSize_betweenMax`,`type_lorladexSize_type`,`type_lorladexSize_value`,`type_lorladexSize_unit`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_numberOfWaterDamage`,`claims_numberOfFire`,`claims_numberOfTheftOrVandalism`,`claims_numberOfClimaticEvent`,`claims_numberOfCivilLiability`,`options_numberOfChildForMelvaVel`,`options_hasBrokenGlassExtension`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand` FROM `HousingDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // false because this cursor is read once, front to back, with no other queries run in between.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions 0 to 44 are tied to the SELECT list above. Adding or moving a column there
      // means renumbering every later index.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfProductType: Int = 1
      val _cursorIndexOfRoomsCount: Int = 2
      val _cursorIndexOfNumberOfClaims: Int = 3
      val _cursorIndexOfStudentType: Int = 4
      val _cursorIndexOfStudentRentingType: Int = 5
      val _cursorIndexOfIsPno: Int = 6
      val _cursorIndexOfIsOwner: Int = 7
      val _cursorIndexOfType: Int = 8
      val _cursorIndexOfIsSecondary: Int = 9
      val _cursorIndexOfAmenities: Int = 10
      val _cursorIndexOfIsWoodHeatingCertified: Int = 11
      val _cursorIndexOfSurveillanceSystem: Int = 12
      val _cursorIndexOfHasLorladex: Int = 13
      val _cursorIndexOfFloor: Int = 14
      val _cursorIndexOfIsFurnished: Int = 15
      val _cursorIndexOfConstructionDateBetweenMin: Int = 16
      val _cursorIndexOfConstructionDateBetweenMax: Int = 17
      val _cursorIndexOfConstructionDateType: Int = 18
      val _cursorIndexOfConstructionDateValue: Int = 19
      val _cursorIndexOfConstructionDateUnit: Int = 20
      val _cursorIndexOfLorladexSizeBetweenMin: Int = 21
      val _cursorIndexOfLorladexSizeBetweenMax: Int = 22
      val _cursorIndexOfLorladexSizeType: Int = 23
      val _cursorIndexOfLorladexSizeValue: Int = 24
      val _cursorIndexOfLorladexSizeUnit: Int = 25
      val _cursorIndexOfLocationIdentifier: Int = 26
      val _cursorIndexOfLocationTown: Int = 27
      val _cursorIndexOfLocationZipCode: Int = 28
      val _cursorIndexOfLocationCountry: Int = 29
      val _cursorIndexOfLocationAddress: Int = 30
      val _cursorIndexOfLocationAdditional: Int = 31
      val _cursorIndexOfClaimsNumberOfWaterDamage: Int = 32
      val _cursorIndexOfClaimsNumberOfFire: Int = 33
      val _cursorIndexOfClaimsNumberOfTheftOrVandalism: Int = 34
      val _cursorIndexOfClaimsNumberOfClimaticEvent: Int = 35
      val _cursorIndexOfClaimsNumberOfCivilLiability: Int = 36
      val _cursorIndexOfOptionsNumberOfChildForMelvaVel: Int = 37
      val _cursorIndexOfOptionsHasBrokenGlassExtension: Int = 38
      val _cursorIndexOfId_1: Int = 39
      val _cursorIndexOfNumber: Int = 40
      val _cursorIndexOfOfferCode: Int = 41
      val _cursorIndexOfPrices: Int = 42
      val _cursorIndexOfModel: Int = 43
      val _cursorIndexOfBrand: Int = 44
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: HousingDeclarationEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpProductType: String
          // productType, roomsCount and numberOfClaims are read without NULL checks into non-null
          // types.
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType)
          val _tmpRoomsCount: Int
          _tmpRoomsCount = _cursor.getInt(_cursorIndexOfRoomsCount)
          val _tmpNumberOfClaims: Int
          _tmpNumberOfClaims = _cursor.getInt(_cursorIndexOfNumberOfClaims)
          val _tmpStudentType: HousingType?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfStudentType)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStudentType)
          }
          // parseHostingType returns HousingType; unknown text throws. NULL stays null.
          _tmpStudentType = _tmp?.let { parseHostingType(it) }
          val _tmpStudentRentingType: Venue?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfStudentRentingType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfStudentRentingType)
          }
          // parseHousingType maps to Venue, not to HousingType. The two student columns use
          // different parsers and produce different enums.
          _tmpStudentRentingType = _tmp_1?.let { parseHousingType(it) }
          val _tmpIsPno: Boolean?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfIsPno)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPno)
          }
          _tmpIsPno = _tmp_2?.let { it != 0 }
          val _tmpIsOwner: Boolean?
          val _tmp_3: Int?
          if (_cursor.isNull(_cursorIndexOfIsOwner)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner)
          }
          _tmpIsOwner = _tmp_3?.let { it != 0 }
          val _tmpType: HousingKind?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfType)
          }
          // parseHousingKind also accepts "Apartment", but it returns HousingKind.Apartment, a
          // different type from the HousingType.Apartment produced for studentType.
          _tmpType = _tmp_4?.let { parseHousingKind(it) }
          val _tmpIsSecondary: Boolean?
          val _tmp_5: Int?
          if (_cursor.isNull(_cursorIndexOfIsSecondary)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSecondary)
          }
          _tmpIsSecondary = _tmp_5?.let { it != 0 }
          val _tmpAmenities: List<HousingOption>?
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfAmenities)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfAmenities)
          }
          // The raw amenities text, possibly null, goes to fromCommaSeparated, and its result is
          // used as is for the List<HousingOption>? field.
          _tmpAmenities = __listConverter.fromCommaSeparated(_tmp_6)
          val _tmpIsWoodHeatingCertified: Boolean?
          val _tmp_7: Int?
          if (_cursor.isNull(_cursorIndexOfIsWoodHeatingCertified)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsWoodHeatingCertified)
          }
          _tmpIsWoodHeatingCertified = _tmp_7?.let { it != 0 }
          val _tmpSurveillanceSystem: AlarmType?
          val _tmp_8: String?
          if (_cursor.isNull(_cursorIndexOfSurveillanceSystem)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfSurveillanceSystem)
          }
          // parseAlarmType accepts only Remote, Video and SimpleAlarm. NULL skips the parser and
          // stays null.
          _tmpSurveillanceSystem = _tmp_8?.let { parseAlarmType(it) }
          val _tmpHasLorladex: Boolean?
          val _tmp_9: Int?
          if (_cursor.isNull(_cursorIndexOfHasLorladex)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasLorladex)
          }
          _tmpHasLorladex = _tmp_9?.let { it != 0 }
          val _tmpFloor: Floor?
          val _tmp_10: String?
          if (_cursor.isNull(_cursorIndexOfFloor)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfFloor)
          }
          // Only TopFloor, GroundFloor and MiddleFloor are accepted. Other text throws and aborts
          // the read.
          _tmpFloor = _tmp_10?.let { parseFloorLevel(it) }
          val _tmpIsFurnished: Boolean?
          val _tmp_11: Int?
          if (_cursor.isNull(_cursorIndexOfIsFurnished)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsFurnished)
          }
          _tmpIsFurnished = _tmp_11?.let { it != 0 }
          // A NumberScaleEntity is built when any of its five columns is set. Inside the branch,
          // type and unit must hold names their parsers know, while min, max and value may stay
          // null. For example, type "Between", min 1950, max 1970, value NULL and unit "Year" give
          // NumberScaleEntity(1950.0, 1970.0, Between, null, Year).
          val _tmpConstructionDate: NumberScaleEntity?
          if (_cursor.isNull(_cursorIndexOfConstructionDateBetweenMin) &&
              _cursor.isNull(_cursorIndexOfConstructionDateBetweenMax) &&
              _cursor.isNull(_cursorIndexOfConstructionDateType) &&
              _cursor.isNull(_cursorIndexOfConstructionDateValue) &&
              _cursor.isNull(_cursorIndexOfConstructionDateUnit)) {
            _tmpConstructionDate = null
          } else {
            val _tmpBetweenMin: Double?
            if (_cursor.isNull(_cursorIndexOfConstructionDateBetweenMin)) {
              _tmpBetweenMin = null
            } else {
              _tmpBetweenMin = _cursor.getDouble(_cursorIndexOfConstructionDateBetweenMin)
            }
            val _tmpBetweenMax: Double?
            if (_cursor.isNull(_cursorIndexOfConstructionDateBetweenMax)) {
              _tmpBetweenMax = null
            } else {
              _tmpBetweenMax = _cursor.getDouble(_cursorIndexOfConstructionDateBetweenMax)
            }
            val _tmpType_1: ComparisonOperator
            val _tmp_12: String
            _tmp_12 = _cursor.getString(_cursorIndexOfConstructionDateType)
            // Unknown comparison names throw. Only LessThan, GreaterThan, Equal and Between are
            // accepted.
            _tmpType_1 = parseComparisonOperator(_tmp_12)
            val _tmpValue: Double?
            if (_cursor.isNull(_cursorIndexOfConstructionDateValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getDouble(_cursorIndexOfConstructionDateValue)
            }
            val _tmpUnit: ScaleUnit
            val _tmp_13: String
            _tmp_13 = _cursor.getString(_cursorIndexOfConstructionDateUnit)
            // parseSurfaceUnit serves both scales. Construction date and lorladex size share
            // ScaleUnit, which accepts only Year and SquareMeter.
            _tmpUnit = parseSurfaceUnit(_tmp_13)
            _tmpConstructionDate = NumberScaleEntity(_tmpBetweenMin, _tmpBetweenMax, _tmpType_1,
                _tmpValue, _tmpUnit)
          }
          // Same all-NULL rule as the construction date: the five lorladexSize_ columns give null
          // only when every one of them is NULL.
          val _tmpLorladexSize: NumberScaleEntity?
          if (_cursor.isNull(_cursorIndexOfLorladexSizeBetweenMin) &&
              _cursor.isNull(_cursorIndexOfLorladexSizeBetweenMax) &&
              _cursor.isNull(_cursorIndexOfLorladexSizeType) &&
              _cursor.isNull(_cursorIndexOfLorladexSizeValue) &&
              _cursor.isNull(_cursorIndexOfLorladexSizeUnit)) {
            _tmpLorladexSize = null
          } else {
            val _tmpBetweenMin_1: Double?
            if (_cursor.isNull(_cursorIndexOfLorladexSizeBetweenMin)) {
              _tmpBetweenMin_1 = null
            } else {
              _tmpBetweenMin_1 = _cursor.getDouble(_cursorIndexOfLorladexSizeBetweenMin)
            }
            val _tmpBetweenMax_1: Double?
            if (_cursor.isNull(_cursorIndexOfLorladexSizeBetweenMax)) {
              _tmpBetweenMax_1 = null
            } else {
              _tmpBetweenMax_1 = _cursor.getDouble(_cursorIndexOfLorladexSizeBetweenMax)
            }
            val _tmpType_2: ComparisonOperator
            val _tmp_14: String
            _tmp_14 = _cursor.getString(_cursorIndexOfLorladexSizeType)
            _tmpType_2 = parseComparisonOperator(_tmp_14)
            val _tmpValue_1: Double?
            if (_cursor.isNull(_cursorIndexOfLorladexSizeValue)) {
              _tmpValue_1 = null
            } else {
              _tmpValue_1 = _cursor.getDouble(_cursorIndexOfLorladexSizeValue)
            }
            val _tmpUnit_1: ScaleUnit
            val _tmp_15: String
            _tmp_15 = _cursor.getString(_cursorIndexOfLorladexSizeUnit)
            _tmpUnit_1 = parseSurfaceUnit(_tmp_15)
            _tmpLorladexSize = NumberScaleEntity(_tmpBetweenMin_1, _tmpBetweenMax_1, _tmpType_2,
                _tmpValue_1, _tmpUnit_1)
          }
          val _tmpType2: HousingInfo
          // HousingInfo takes twelve positional arguments in an order that differs from the column
          // order: the two scales sit between the alarm and the floor. Keep this sequence when
          // changing either side.
          _tmpType2 = HousingInfo(_tmpIsPno, _tmpIsOwner, _tmpType, _tmpIsSecondary, _tmpAmenities,
              _tmpIsWoodHeatingCertified, _tmpSurveillanceSystem, _tmpConstructionDate,
              _tmpHasLorladex, _tmpLorladexSize, _tmpFloor, _tmpIsFurnished)
          // For housing the location is always built. When all six location_ columns are NULL,
          // every AddressEntity field is null.
          val _tmpLocation: AddressEntity
          val _tmpIdentifier: String?
          if (_cursor.isNull(_cursorIndexOfLocationIdentifier)) {
            _tmpIdentifier = null
          } else {
            _tmpIdentifier = _cursor.getString(_cursorIndexOfLocationIdentifier)
          }
          val _tmpTown: String?
          if (_cursor.isNull(_cursorIndexOfLocationTown)) {
            _tmpTown = null
          } else {
            _tmpTown = _cursor.getString(_cursorIndexOfLocationTown)
          }
          val _tmpZipCode: String?
          if (_cursor.isNull(_cursorIndexOfLocationZipCode)) {
            _tmpZipCode = null
          } else {
            _tmpZipCode = _cursor.getString(_cursorIndexOfLocationZipCode)
          }
          val _tmpCountry: String?
          if (_cursor.isNull(_cursorIndexOfLocationCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfLocationCountry)
          }
          val _tmpAddress: String?
          if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfLocationAddress)
          }
          val _tmpAdditional: String?
          if (_cursor.isNull(_cursorIndexOfLocationAdditional)) {
            _tmpAdditional = null
          } else {
            _tmpAdditional = _cursor.getString(_cursorIndexOfLocationAdditional)
          }
          _tmpLocation = AddressEntity(_tmpIdentifier, _tmpTown, _tmpZipCode, _tmpCountry,
              _tmpAddress, _tmpAdditional)
          // Claims are null only when all five counts are NULL. Once any one is set, all five are
          // read with getInt and no per-column NULL check, unlike the nullable counts of the car
          // claims.
          val _tmpClaims: HousingClaims?
          if (_cursor.isNull(_cursorIndexOfClaimsNumberOfWaterDamage) &&
              _cursor.isNull(_cursorIndexOfClaimsNumberOfFire) &&
              _cursor.isNull(_cursorIndexOfClaimsNumberOfTheftOrVandalism) &&
              _cursor.isNull(_cursorIndexOfClaimsNumberOfClimaticEvent) &&
              _cursor.isNull(_cursorIndexOfClaimsNumberOfCivilLiability)) {
            _tmpClaims = null
          } else {
            val _tmpNumberOfWaterDamage: Int
            _tmpNumberOfWaterDamage = _cursor.getInt(_cursorIndexOfClaimsNumberOfWaterDamage)
            val _tmpNumberOfFire: Int
            _tmpNumberOfFire = _cursor.getInt(_cursorIndexOfClaimsNumberOfFire)
            val _tmpNumberOfTheftOrVandalism: Int
            _tmpNumberOfTheftOrVandalism =
                _cursor.getInt(_cursorIndexOfClaimsNumberOfTheftOrVandalism)
            val _tmpNumberOfClimaticEvent: Int
            _tmpNumberOfClimaticEvent = _cursor.getInt(_cursorIndexOfClaimsNumberOfClimaticEvent)
            val _tmpNumberOfCivilLiability: Int
            _tmpNumberOfCivilLiability = _cursor.getInt(_cursorIndexOfClaimsNumberOfCivilLiability)
            _tmpClaims = HousingClaims(_tmpNumberOfWaterDamage, _tmpNumberOfFire,
                _tmpNumberOfTheftOrVandalism, _tmpNumberOfClimaticEvent,
                _tmpNumberOfCivilLiability)
          }
          // Options are always built, and each of the two fields keeps NULL as null.
          val _tmpOptions: HousingOptionsEntity
          val _tmpNumberOfChildForMelvaVel: Int?
          if (_cursor.isNull(_cursorIndexOfOptionsNumberOfChildForMelvaVel)) {
            _tmpNumberOfChildForMelvaVel = null
          } else {
            _tmpNumberOfChildForMelvaVel =
                _cursor.getInt(_cursorIndexOfOptionsNumberOfChildForMelvaVel)
          }
          val _tmpHasBrokenGlassExtension: Boolean?
          val _tmp_16: Int?
          if (_cursor.isNull(_cursorIndexOfOptionsHasBrokenGlassExtension)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _cursor.getInt(_cursorIndexOfOptionsHasBrokenGlassExtension)
          }
          _tmpHasBrokenGlassExtension = _tmp_16?.let { it != 0 }
          _tmpOptions = HousingOptionsEntity(_tmpNumberOfChildForMelvaVel,
              _tmpHasBrokenGlassExtension)
          // Same embedded mobile rules as in fillCarDeclarations, read from positions 39 to 44
          // instead of 38 to 43.
          val _tmpMobile: MobileInclusiveEntity?
          if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNumber) &&
              _cursor.isNull(_cursorIndexOfOfferCode) && _cursor.isNull(_cursorIndexOfPrices)
              && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfBrand)) {
            _tmpMobile = null
          } else {
            val _tmpId_1: String?
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpId_1 = null
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfId_1)
            }
            val _tmpNumber: String?
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            }
            val _tmpOfferCode_1: String
            _tmpOfferCode_1 = _cursor.getString(_cursorIndexOfOfferCode)
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfPrices)
            }
            val _tmpPrices: PricesEntity
            _tmpPrices = __valueConverter.deserialize(_tmp_17) ?: throw
                IllegalStateException("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
            val _tmpModel: String
            _tmpModel = _cursor.getString(_cursorIndexOfModel)
            val _tmpBrand: String
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
            _tmpMobile = MobileInclusiveEntity(_tmpId_1, _tmpNumber, _tmpOfferCode_1, _tmpPrices,
                _tmpModel, _tmpBrand)
          }
          // The argument order differs from the column order: HousingInfo comes third and the two
          // student fields come last.
          _item_1 = HousingDeclarationEntity(_tmpId, _tmpProductType, _tmpType2, _tmpRoomsCount,
              _tmpLocation, _tmpNumberOfClaims, _tmpClaims, _tmpOptions, _tmpMobile,
              _tmpStudentType, _tmpStudentRentingType)
          // Replaces the placeholder. Keys with no housing row keep null, and readQuoteFull passes
          // that null on.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * The smallest fill: three non-null columns per row and no embedded groups. A NULL model or
   * brand fails at its assignment.
   */
  private fun fillMobileDeclarations(_map: HashMap<String, MobileDeclarationEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, false) { _tmpMap ->
        fillMobileDeclarations(_tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // Only id, model and brand are read for a mobile declaration. The larger embedded mobile
    // inside car and housing declarations comes from their own tables' mobile_ columns.
    _stringBuilder.append("SELECT `id`,`model`,`brand` FROM `MobileDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfModel: Int = 1
      val _cursorIndexOfBrand: Int = 2
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MobileDeclarationEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpModel: String
          _tmpModel = _cursor.getString(_cursorIndexOfModel)
          val _tmpBrand: String
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
          _item_1 = MobileDeclarationEntity(_tmpId, _tmpModel, _tmpBrand)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Replaces placeholders with motorbike declarations in one pass over the cursor. Many columns
   * here are read without NULL checks, so the nullable ones are only acquisitionDate,
   * carMonthsSeniority, carBonus and some vehicle and location fields.
   */
  private fun fillMotorbikeDeclarations(_map: HashMap<String, MotorbikeDeclarationEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, false) { _tmpMap ->
        fillMotorbikeDeclarations(_tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // Here usage stays raw text. Unlike the car declaration's usage, it is not passed through
    // parseOwnership.
    _stringBuilder.append("SELECT `id`,`acquisitionMode`,`acquisitionDate`,`usage`,`birthDate`,`drivingLicenseType`,`drivingLicenseDate`,`isParkedOutside`,`motoMonthsSeniority`,`motoBonus`,`carMonthsSeniority`,`carBonus`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_brand`,`vehicle_specs_model`,`vehicle_specs_category`,`vehicle_specs_wheels`,`vehicle_specs_weight`,`vehicle_specs_realCC`,`vehicle_specs_commercialCC`,`vehicle_specs_realPowerCEE`,`vehicle_specs_realPowerDIN`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`motoDisasters_corporal`,`motoDisasters_materialNotResponsible`,`motoDisasters_materialResponsible`,`motoDisasters_thefts`,`autoDisasters_corporal`,`autoDisasters_materialNotResponsible`,`autoDisasters_materialResponsible`,`autoDisasters_thefts` FROM `MotorbikeDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfAcquisitionMode: Int = 1
      val _cursorIndexOfAcquisitionDate: Int = 2
      val _cursorIndexOfUsage: Int = 3
      val _cursorIndexOfBirthDate: Int = 4
      val _cursorIndexOfDrivingLicenseType: Int = 5
      val _cursorIndexOfDrivingLicenseDate: Int = 6
      val _cursorIndexOfIsParkedOutside: Int = 7
      val _cursorIndexOfMotoMonthsSeniority: Int = 8
      val _cursorIndexOfMotoBonus: Int = 9
      val _cursorIndexOfCarMonthsSeniority: Int = 10
      val _cursorIndexOfCarBonus: Int = 11
      val _cursorIndexOfVehicleId: Int = 12
      val _cursorIndexOfVehicleLicensePlate: Int = 13
      val _cursorIndexOfVehicleRegistrationDate: Int = 14
      val _cursorIndexOfVehicleSalesStartYear: Int = 15
      val _cursorIndexOfVehicleSraSClass: Int = 16
      val _cursorIndexOfVehicleSraSGroup: Int = 17
      val _cursorIndexOfVehicleSpecsBrand: Int = 18
      val _cursorIndexOfVehicleSpecsModel: Int = 19
      val _cursorIndexOfVehicleSpecsCategory: Int = 20
      val _cursorIndexOfVehicleSpecsWheels: Int = 21
      val _cursorIndexOfVehicleSpecsWeight: Int = 22
      val _cursorIndexOfVehicleSpecsRealCC: Int = 23
      val _cursorIndexOfVehicleSpecsCommercialCC: Int = 24
      val _cursorIndexOfVehicleSpecsRealPowerCEE: Int = 25
      val _cursorIndexOfVehicleSpecsRealPowerDIN: Int = 26
      val _cursorIndexOfLocationIdentifier: Int = 27
      val _cursorIndexOfLocationTown: Int = 28
      val _cursorIndexOfLocationZipCode: Int = 29
      val _cursorIndexOfLocationCountry: Int = 30
      val _cursorIndexOfLocationAddress: Int = 31
      val _cursorIndexOfLocationAdditional: Int = 32
      val _cursorIndexOfMotoDisastersCorporal: Int = 33
      val _cursorIndexOfMotoDisastersMaterialNotResponsible: Int = 34
      val _cursorIndexOfMotoDisastersMaterialResponsible: Int = 35
      val _cursorIndexOfMotoDisastersThefts: Int = 36
      val _cursorIndexOfAutoDisastersCorporal: Int = 37
      val _cursorIndexOfAutoDisastersMaterialNotResponsible: Int = 38
      val _cursorIndexOfAutoDisastersMaterialResponsible: Int = 39
      val _cursorIndexOfAutoDisastersThefts: Int = 40
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MotorbikeDeclarationEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpAcquisitionMode: String
          _tmpAcquisitionMode = _cursor.getString(_cursorIndexOfAcquisitionMode)
          val _tmpAcquisitionDate: Long?
          if (_cursor.isNull(_cursorIndexOfAcquisitionDate)) {
            _tmpAcquisitionDate = null
          } else {
            _tmpAcquisitionDate = _cursor.getLong(_cursorIndexOfAcquisitionDate)
          }
          val _tmpUsage: String
          _tmpUsage = _cursor.getString(_cursorIndexOfUsage)
          val _tmpBirthDate: Long
          // birthDate and drivingLicenseDate are kept as Long with no date conversion, and both
          // are read without a NULL check.
          _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate)
          val _tmpDrivingLicenseType: String
          _tmpDrivingLicenseType = _cursor.getString(_cursorIndexOfDrivingLicenseType)
          val _tmpDrivingLicenseDate: Long
          _tmpDrivingLicenseDate = _cursor.getLong(_cursorIndexOfDrivingLicenseDate)
          val _tmpIsParkedOutside: Boolean
          // A non-null Boolean: any non-zero integer is true, and the column is read without a
          // NULL check.
          _tmpIsParkedOutside = _cursor.getInt(_cursorIndexOfIsParkedOutside) != 0
          val _tmpMotoMonthsSeniority: Int
          _tmpMotoMonthsSeniority = _cursor.getInt(_cursorIndexOfMotoMonthsSeniority)
          val _tmpMotoBonus: Double
          _tmpMotoBonus = _cursor.getDouble(_cursorIndexOfMotoBonus)
          val _tmpCarMonthsSeniority: Int?
          if (_cursor.isNull(_cursorIndexOfCarMonthsSeniority)) {
            _tmpCarMonthsSeniority = null
          } else {
            _tmpCarMonthsSeniority = _cursor.getInt(_cursorIndexOfCarMonthsSeniority)
          }
          val _tmpCarBonus: Double?
          if (_cursor.isNull(_cursorIndexOfCarBonus)) {
            _tmpCarBonus = null
          } else {
            _tmpCarBonus = _cursor.getDouble(_cursorIndexOfCarBonus)
          }
          val _tmpVehicle: MotorbikeVehicleEntity
          val _tmpId_1: String?
          if (_cursor.isNull(_cursorIndexOfVehicleId)) {
            _tmpId_1 = null
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfVehicleId)
          }
          // Built with named arguments, so the order is checked by name. The vehicle is never
          // null, and brand, model, category, wheels, weight and both sra fields are read without
          // NULL checks.
          _tmpVehicle = MotorbikeVehicleEntity(
              id = _tmpId_1,
              licensePlate = if (_cursor.isNull(_cursorIndexOfVehicleLicensePlate)) null
              else _cursor.getString(_cursorIndexOfVehicleLicensePlate),
              sra = VehicleSraEntity(
                      sClass = _cursor.getString(_cursorIndexOfVehicleSraSClass),
              sGroup = _cursor.getString(_cursorIndexOfVehicleSraSGroup),
              ),
              technicalSpecification =
                  MotorbikeTechnicalSpecificationEntity(brand =
                  _cursor.getString(_cursorIndexOfVehicleSpecsBrand), model =
                  _cursor.getString(_cursorIndexOfVehicleSpecsModel), category =
                  _cursor.getString(_cursorIndexOfVehicleSpecsCategory), wheels =
                  _cursor.getInt(_cursorIndexOfVehicleSpecsWheels), weight =
                  _cursor.getInt(_cursorIndexOfVehicleSpecsWeight), realCC =
                  if (_cursor.isNull(_cursorIndexOfVehicleSpecsRealCC)) null
                  else _cursor.getString(_cursorIndexOfVehicleSpecsRealCC), commercialCC =
                  if (_cursor.isNull(_cursorIndexOfVehicleSpecsCommercialCC)) null
                  else _cursor.getString(_cursorIndexOfVehicleSpecsCommercialCC), realPowerCEE =
                  if (_cursor.isNull(_cursorIndexOfVehicleSpecsRealPowerCEE)) null
                  else _cursor.getString(_cursorIndexOfVehicleSpecsRealPowerCEE), realPowerDIN =
                  if (_cursor.isNull(_cursorIndexOfVehicleSpecsRealPowerDIN)) null
                  else _cursor.getString(_cursorIndexOfVehicleSpecsRealPowerDIN)),
              registrationDate = if (_cursor.isNull(_cursorIndexOfVehicleRegistrationDate)) null
              else _cursor.getString(_cursorIndexOfVehicleRegistrationDate),
              salesStartYear = if (_cursor.isNull(_cursorIndexOfVehicleSalesStartYear)) null
              else _cursor.getString(_cursorIndexOfVehicleSalesStartYear),
            )
          // The location is always built here, as for housing. With all six columns NULL, every
          // field of the AddressEntity is null.
          val _tmpLocation: AddressEntity
          val _tmpIdentifier: String?
          if (_cursor.isNull(_cursorIndexOfLocationIdentifier)) {
            _tmpIdentifier = null
          } else {
            _tmpIdentifier = _cursor.getString(_cursorIndexOfLocationIdentifier)
          }
          val _tmpTown: String?
          if (_cursor.isNull(_cursorIndexOfLocationTown)) {
            _tmpTown = null
          } else {
            _tmpTown = _cursor.getString(_cursorIndexOfLocationTown)
          }
          val _tmpZipCode: String?
          if (_cursor.isNull(_cursorIndexOfLocationZipCode)) {
            _tmpZipCode = null
          } else {
            _tmpZipCode = _cursor.getString(_cursorIndexOfLocationZipCode)
          }
          val _tmpCountry: String?
          if (_cursor.isNull(_cursorIndexOfLocationCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfLocationCountry)
          }
          val _tmpAddress: String?
          if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfLocationAddress)
          }
          val _tmpAdditional: String?
          if (_cursor.isNull(_cursorIndexOfLocationAdditional)) {
            _tmpAdditional = null
          } else {
            _tmpAdditional = _cursor.getString(_cursorIndexOfLocationAdditional)
          }
          _tmpLocation = AddressEntity(_tmpIdentifier, _tmpTown, _tmpZipCode, _tmpCountry,
              _tmpAddress, _tmpAdditional)
          // motoDisasters_ columns feed the moto claims and autoDisasters_ columns feed the car
          // claims. Each ClaimsHistory is null only when all four of its columns are NULL.
          val _tmpMotoClaims: ClaimsHistory?
          if (_cursor.isNull(_cursorIndexOfMotoDisastersCorporal) &&
              _cursor.isNull(_cursorIndexOfMotoDisastersMaterialNotResponsible) &&
              _cursor.isNull(_cursorIndexOfMotoDisastersMaterialResponsible) &&
              _cursor.isNull(_cursorIndexOfMotoDisastersThefts)) {
            _tmpMotoClaims = null
          } else {
            val _tmpCorporal: Int?
            if (_cursor.isNull(_cursorIndexOfMotoDisastersCorporal)) {
              _tmpCorporal = null
            } else {
              _tmpCorporal = _cursor.getInt(_cursorIndexOfMotoDisastersCorporal)
            }
            val _tmpMaterialNotResponsible: Int?
            if (_cursor.isNull(_cursorIndexOfMotoDisastersMaterialNotResponsible)) {
              _tmpMaterialNotResponsible = null
            } else {
              _tmpMaterialNotResponsible =
                  _cursor.getInt(_cursorIndexOfMotoDisastersMaterialNotResponsible)
            }
            val _tmpMaterialResponsible: Int?
            if (_cursor.isNull(_cursorIndexOfMotoDisastersMaterialResponsible)) {
              _tmpMaterialResponsible = null
            } else {
              _tmpMaterialResponsible =
                  _cursor.getInt(_cursorIndexOfMotoDisastersMaterialResponsible)
            }
            val _tmpThefts: Int?
            if (_cursor.isNull(_cursorIndexOfMotoDisastersThefts)) {
              _tmpThefts = null
            } else {
              _tmpThefts = _cursor.getInt(_cursorIndexOfMotoDisastersThefts)
            }
            _tmpMotoClaims = ClaimsHistory(_tmpCorporal, _tmpMaterialNotResponsible,
                _tmpMaterialResponsible, _tmpThefts)
          }
          // Same rule for the autoDisasters_ group. ClaimsHistory takes corporal, material not
          // responsible, material responsible and thefts in that order.
          val _tmpCarClaims: ClaimsHistory?
          if (_cursor.isNull(_cursorIndexOfAutoDisastersCorporal) &&
              _cursor.isNull(_cursorIndexOfAutoDisastersMaterialNotResponsible) &&
              _cursor.isNull(_cursorIndexOfAutoDisastersMaterialResponsible) &&
              _cursor.isNull(_cursorIndexOfAutoDisastersThefts)) {
            _tmpCarClaims = null
          } else {
            val _tmpCorporal_1: Int?
            if (_cursor.isNull(_cursorIndexOfAutoDisastersCorporal)) {
              _tmpCorporal_1 = null
            } else {
              _tmpCorporal_1 = _cursor.getInt(_cursorIndexOfAutoDisastersCorporal)
            }
            val _tmpMaterialNotResponsible_1: Int?
            if (_cursor.isNull(_cursorIndexOfAutoDisastersMaterialNotResponsible)) {
              _tmpMaterialNotResponsible_1 = null
            } else {
              _tmpMaterialNotResponsible_1 =
                  _cursor.getInt(_cursorIndexOfAutoDisastersMaterialNotResponsible)
            }
            val _tmpMaterialResponsible_1: Int?
            if (_cursor.isNull(_cursorIndexOfAutoDisastersMaterialResponsible)) {
              _tmpMaterialResponsible_1 = null
            } else {
              _tmpMaterialResponsible_1 =
                  _cursor.getInt(_cursorIndexOfAutoDisastersMaterialResponsible)
            }
            val _tmpThefts_1: Int?
            if (_cursor.isNull(_cursorIndexOfAutoDisastersThefts)) {
              _tmpThefts_1 = null
            } else {
              _tmpThefts_1 = _cursor.getInt(_cursorIndexOfAutoDisastersThefts)
            }
            _tmpCarClaims = ClaimsHistory(_tmpCorporal_1, _tmpMaterialNotResponsible_1,
                _tmpMaterialResponsible_1, _tmpThefts_1)
          }
          // Sixteen positional arguments. The two ClaimsHistory values share a type, so swapping
          // moto and car claims would still compile.
          _item_1 = MotorbikeDeclarationEntity(_tmpId, _tmpAcquisitionMode, _tmpVehicle,
              _tmpAcquisitionDate, _tmpUsage, _tmpLocation, _tmpBirthDate, _tmpDrivingLicenseType,
              _tmpDrivingLicenseDate, _tmpMotoClaims, _tmpCarClaims, _tmpIsParkedOutside,
              _tmpMotoMonthsSeniority, _tmpMotoBonus, _tmpCarMonthsSeniority, _tmpCarBonus)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends to each quote's list every guaranty whose quoteId equals the key, and quotes without
   * guaranties keep an empty list. There is no ORDER BY, so the list follows whatever order SQLite
   * returns the rows in.
   */
  private fun fillGuaranties(_map: HashMap<String, ArrayList<GuarantyEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // true tells recursiveFetchHashMap that the values are lists, which matters when it copies
      // the sub-map results back into _map.
      recursiveFetchHashMap(_map, true) { _tmpMap ->
        fillGuaranties(_tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`adnCode`,`quoteId`,`contractId`,`name` FROM `GuarantyEntity` WHERE `quoteId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Keyed on quoteId rather than id, because guaranties point at their quote; one quote can
      // collect many rows.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "quoteId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfAdnCode: Int = 1
      val _cursorIndexOfQuoteId: Int = 2
      val _cursorIndexOfContractId: Int = 3
      val _cursorIndexOfName: Int = 4
      while (_cursor.moveToNext()) {
        // Rows with a NULL quoteId are skipped before the key is read, because the key is declared
        // non-null.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue
        }
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        // The list found here is appended to in place. It is the same instance held by the
        // caller's map and later by the QuoteFull.
        val _item_1: ArrayList<GuarantyEntity>? = _map.get(_tmpKey)
        if (_item_1 != null) {
          val _item_2: GuarantyEntity
          val _tmpId: Long
          // Guaranty ids are Long, unlike the String ids of quotes. contractId may be null, while
          // adnCode and name must hold text.
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpAdnCode: String
          _tmpAdnCode = _cursor.getString(_cursorIndexOfAdnCode)
          val _tmpQuoteId: String?
          if (_cursor.isNull(_cursorIndexOfQuoteId)) {
            _tmpQuoteId = null
          } else {
            _tmpQuoteId = _cursor.getString(_cursorIndexOfQuoteId)
          }
          val _tmpContractId: String?
          if (_cursor.isNull(_cursorIndexOfContractId)) {
            _tmpContractId = null
          } else {
            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
          }
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          _item_2 = GuarantyEntity(_tmpId, _tmpAdnCode, _tmpQuoteId, _tmpContractId, _tmpName)
          _item_1.add(_item_2)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends TalsaBexEntity rows to the list of the car declaration named in their
   * carDeclarationId. Declarations without such rows keep an empty list.
   */
  private fun fillTelroTra(_map: HashMap<String, ArrayList<TalsaBexEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) { _tmpMap ->
        fillTelroTra(_tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`driverIdentifier`,`drivingLicenceAcquisitionDate`,`birthdate`,`noClaimBonus`,`status_isEnable`,`status_enabledAt`,`status_disableUntilDate`,`price_monthlyPrice`,`price_yearlyPrice`,`disasters_materialResponsible`,`disasters_corporalResponsible`,`disasters_materialNotResponsible`,`disasters_corporalNotResponsible`,`disasters_brokenGlass`,`disasters_theft`,`disasters_fire`,`disasters_otherDamage` FROM `TalsaBexEntity` WHERE `carDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "carDeclarationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfCarDeclarationId: Int = 1
      val _cursorIndexOfFirstName: Int = 2
      val _cursorIndexOfLastName: Int = 3
      val _cursorIndexOfDriverIdentifier: Int = 4
      val _cursorIndexOfDrivingLicenceAcquisitionDate: Int = 5
      val _cursorIndexOfBirthdate: Int = 6
      val _cursorIndexOfNoClaimBonus: Int = 7
      val _cursorIndexOfIsEnable: Int = 8
      val _cursorIndexOfEnabledAt: Int = 9
      val _cursorIndexOfDisableUntilDate: Int = 10
      val _cursorIndexOfMonthlyPrice: Int = 11
      val _cursorIndexOfYearlyPrice: Int = 12
      val _cursorIndexOfMaterialResponsible: Int = 13
      val _cursorIndexOfCorporalResponsible: Int = 14
      val _cursorIndexOfMaterialNotResponsible: Int = 15
      val _cursorIndexOfCorporalNotResponsible: Int = 16
      val _cursorIndexOfBrokenGlass: Int = 17
      val _cursorIndexOfTheft: Int = 18
      val _cursorIndexOfFire: Int = 19
      val _cursorIndexOfOtherDamage: Int = 20
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        val _item_1: ArrayList<TalsaBexEntity>? = _map.get(_tmpKey)
        if (_item_1 != null) {
          val _item_2: TalsaBexEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpCarDeclarationId: String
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
          val _tmpDrivingLicenceAcquisitionDate: LocalDate
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfDrivingLicenceAcquisitionDate)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDrivingLicenceAcquisitionDate)
          }
          // The licence acquisition date must parse to a value. A NULL column, or a null from
          // parseDate, throws IllegalStateException and aborts the surrounding read.
          _tmpDrivingLicenceAcquisitionDate = __localDateConverter.parseDate(_tmp) ?: throw
              IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          val _tmpBirthdate: LocalDate?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfBirthdate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfBirthdate)
          }
          _tmpBirthdate = __localDateConverter.parseDate(_tmp_1)
          val _tmpNoClaimBonus: Double
          _tmpNoClaimBonus = _cursor.getDouble(_cursorIndexOfNoClaimBonus)
          // The status is null only when all three status_ columns are NULL. Once any is set,
          // isEnable is read without a NULL check into a non-null Boolean, and the two dates may
          // stay null.
          val _tmpStatus: TalsaBexStatus?
          if (_cursor.isNull(_cursorIndexOfIsEnable) && _cursor.isNull(_cursorIndexOfEnabledAt) &&
              _cursor.isNull(_cursorIndexOfDisableUntilDate)) {
            _tmpStatus = null
          } else {
            val _tmpIsEnabled: Boolean
            _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnable) != 0
            val _tmpEnabledAt: LocalDate?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEnabledAt)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEnabledAt)
            }
            _tmpEnabledAt = __localDateConverter.parseDate(_tmp_2)
            val _tmpDisableUntilDate: LocalDate?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfDisableUntilDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDisableUntilDate)
            }
            _tmpDisableUntilDate = __localDateConverter.parseDate(_tmp_3)
            _tmpStatus = TalsaBexStatus(_tmpIsEnabled, _tmpEnabledAt, _tmpDisableUntilDate)
          }
          // The price is null only when both columns are NULL. If just one is set, both are still
          // read with getDouble and no NULL check.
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
          // Disasters are always built, and every count keeps NULL as null, as in the car
          // declaration's claims.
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
          // Positional order differs from column order: status and price come before the licence
          // date, and birthdate comes before noClaimBonus at the end.
          _item_2 = TalsaBexEntity(_tmpId, _tmpCarDeclarationId, _tmpFirstName, _tmpLastName,
              _tmpDriverIdentifier, _tmpStatus, _tmpPrice, _tmpDrivingLicenceAcquisitionDate,
              _tmpDisasters, _tmpBirthdate, _tmpNoClaimBonus)
          _item_1.add(_item_2)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends ObvaNixEntity rows to the list of their car declaration. trainingType must hold one of
   * four exact names, while createdAt may be NULL.
   */
  private fun fillAccompaniedDrivers(_map: HashMap<String, ArrayList<ObvaNixEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) { _tmpMap ->
        fillAccompaniedDrivers(_tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`trainingType`,`createdAt` FROM `ObvaNixEntity` WHERE `carDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "carDeclarationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfCarDeclarationId: Int = 1
      val _cursorIndexOfFirstName: Int = 2
      val _cursorIndexOfLastName: Int = 3
      val _cursorIndexOfTrainingType: Int = 4
      val _cursorIndexOfCreatedAt: Int = 5
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        val _item_1: ArrayList<ObvaNixEntity>? = _map.get(_tmpKey)
        if (_item_1 != null) {
          val _item_2: ObvaNixEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpCarDeclarationId: String
          _tmpCarDeclarationId = _cursor.getString(_cursorIndexOfCarDeclarationId)
          val _tmpFirstName: String
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
          val _tmpTrainingType: TrainingType
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfTrainingType)
          // trainingType is non-null: a NULL fails at the assignment above, and unknown text
          // throws in parseTrainingType.
          _tmpTrainingType = parseTrainingType(_tmp)
          val _tmpCreatedAt: LocalDate?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          _tmpCreatedAt = __localDateConverter.parseDate(_tmp_1)
          _item_2 = ObvaNixEntity(_tmpId, _tmpCarDeclarationId, _tmpFirstName,
              _tmpLastName, _tmpTrainingType, _tmpCreatedAt)
          _item_1.add(_item_2)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Groups BeneficiaryEntity rows by contractId, which receives car declaration ids from
   * fillCarDeclarations. A beneficiary therefore appears under a car declaration when its
   * contractId equals that declaration's id.
   */
  private fun fillBeneficiaries(_map: HashMap<String, ArrayList<Beneficiary>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) { _tmpMap ->
        fillBeneficiaries(_tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `memberId`,`contractId`,`type`,`birthDate`,`firstName`,`lastName` FROM `BeneficiaryEntity` WHERE `contractId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "contractId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfMemberId: Int = 0
      val _cursorIndexOfContractId: Int = 1
      val _cursorIndexOfType: Int = 2
      val _cursorIndexOfBirthDate: Int = 3
      val _cursorIndexOfFirstName: Int = 4
      val _cursorIndexOfLastName: Int = 5
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        val _item_1: ArrayList<Beneficiary>? = _map.get(_tmpKey)
        if (_item_1 != null) {
          val _item_2: Beneficiary
          val _tmpMemberId: String
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId)
          val _tmpContractId: String
          _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
          val _tmpType: BeneficiaryType
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfType)
          // type must be one of four exact names, and memberId, contractId, firstName and lastName
          // are all read as non-null.
          _tmpType = parseBeneficiaryType(_tmp)
          val _tmpBirthDate: LocalDate
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfBirthDate)
          }
          // A beneficiary without a parsable birth date throws IllegalStateException and aborts
          // the surrounding read.
          _tmpBirthDate = __localDateConverter.parseDate(_tmp_1) ?: throw
              IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          val _tmpFirstName: String
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
          _item_2 = Beneficiary(_tmpMemberId, _tmpContractId, _tmpType, _tmpBirthDate,
              _tmpFirstName, _tmpLastName)
          _item_1.add(_item_2)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Fills at most one options row per car declaration. Rows are matched on carDeclarationId and
   * stored with put, so if two rows share a declaration id, the row SQLite returns last replaces
   * the first.
   */
  private fun fillContractOptions(_map: HashMap<String, QuaviNixOptionsEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, false) { _tmpMap ->
        fillContractOptions(_tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`carDeclarationId`,`isLowMileageActivated` FROM `QuaviNixOptionsEntity` WHERE `carDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "carDeclarationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfCarDeclarationId: Int = 1
      val _cursorIndexOfIsLowMileageActivated: Int = 2
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: QuaviNixOptionsEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpCarDeclarationId: String
          _tmpCarDeclarationId = _cursor.getString(_cursorIndexOfCarDeclarationId)
          val _tmpIsLowMileageActivated: Boolean
          // A non-null Boolean built from an integer, where any non-zero value is true; the column
          // is not checked for NULL first.
          _tmpIsLowMileageActivated = _cursor.getInt(_cursorIndexOfIsLowMileageActivated) != 0
          _item_1 = QuaviNixOptionsEntity(_tmpId, _tmpCarDeclarationId, _tmpIsLowMileageActivated)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Matching is exact and case-sensitive on the stored name. Unknown text throws
   * IllegalArgumentException, which aborts the read of every row in the same call. A new HousingType
   * constant needs a branch here, or rows that use it fail to load.
   */
  private fun parseHostingType(_value: String): HousingType {
    return when (_value) {
      "Apartment" -> HousingType.Apartment
      "Bedroom" -> HousingType.Bedroom
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Maps the three stored names to AlarmType. It is called only for the housing surveillance
   * column, and only when that column holds text.
   */
  private fun parseAlarmType(_value: String): AlarmType {
    return when (_value) {
      "Remote" -> AlarmType.Remote
      "Video" -> AlarmType.Video
      "SimpleAlarm" -> AlarmType.SimpleAlarm
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  // Used by the quote insert adapter to store the insurance status.
  internal fun insuranceStatusToString(_value: InsuranceStatus): String {
    // Writes each constant's exact name, which parseInsuranceStatus reads back. This when has no
    // else branch over an enum, so adding an InsuranceStatus constant stops this from compiling
    // until a branch is added.
    return when (_value) {
      InsuranceStatus.LessThanOneYear -> "LessThanOneYear"
      InsuranceStatus.MoreThanOneYear -> "MoreThanOneYear"
      InsuranceStatus.NotInsured -> "NotInsured"
    }
  }

  /**
   * The inverse of insuranceStatusToString: "NotInsured" comes back as InsuranceStatus.NotInsured.
   * Any other text, including a name with different case, throws.
   */
  private fun parseInsuranceStatus(_value: String): InsuranceStatus {
    return when (_value) {
      "LessThanOneYear" -> InsuranceStatus.LessThanOneYear
      "MoreThanOneYear" -> InsuranceStatus.MoreThanOneYear
      "NotInsured" -> InsuranceStatus.NotInsured
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Shared by both NumberScaleEntity groups of housing declarations. The four names must match the
   * stored text exactly.
   */
  private fun parseComparisonOperator(_value: String): ComparisonOperator {
    return when (_value) {
      "LessThan" -> ComparisonOperator.LessThan
      "GreaterThan" -> ComparisonOperator.GreaterThan
      "Equal" -> ComparisonOperator.Equal
      "Between" -> ComparisonOperator.Between
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * The only accepted units are Year and SquareMeter, shared by construction date and lorladex
   * size.
   */
  private fun parseSurfaceUnit(_value: String): ScaleUnit {
    return when (_value) {
      "Year" -> ScaleUnit.Year
      "SquareMeter" -> ScaleUnit.SquareMeter
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Four accepted names, including the literal "Unknown", which maps to TrainingType.Unknown
   * instead of throwing. Only other text throws.
   */
  private fun parseTrainingType(_value: String): TrainingType {
    return when (_value) {
      "EarlyLearning" -> TrainingType.EarlyLearning
      "Supervised" -> TrainingType.Supervised
      "Professional" -> TrainingType.Professional
      "Unknown" -> TrainingType.Unknown
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Four accepted names, each mapped to the BeneficiaryType constant of the same spelling. Any
   * other text aborts the beneficiary read.
   */
  private fun parseBeneficiaryType(_value: String): BeneficiaryType {
    return when (_value) {
      "ObvaNix" -> BeneficiaryType.ObvaNix
      "HouseOccupant" -> BeneficiaryType.HouseOccupant
      "HouseChild" -> BeneficiaryType.HouseChild
      "TalsaBex" -> BeneficiaryType.TalsaBex
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Four parking names for the car declaration's parking type. This is the only parser reached
   * through the parking group, and only when its type column holds text.
   */
  private fun parseParkingType(_value: String): ParkingLocation {
    return when (_value) {
      "Collective" -> ParkingLocation.Collective
      "PublicStreet" -> ParkingLocation.PublicStreet
      "PrivateStreet" -> ParkingLocation.PrivateStreet
      "Garage" -> ParkingLocation.Garage
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Thirteen accepted names for the csp_value column of car declarations. The match is exact, so a
   * new LormeRixCategory constant needs a branch here before rows using it can load.
   */
  private fun parseProfessionCategory(_value: String): LormeRixCategory {
    return when (_value) {
      "NotWorking" -> LormeRixCategory.NotWorking
      "ManagerialEmployee" -> LormeRixCategory.ManagerialEmployee
      "OtherCategoriesCivilServant" -> LormeRixCategory.OtherCategoriesCivilServant
      "CategoryACivilServant" -> LormeRixCategory.CategoryACivilServant
      "Retired" -> LormeRixCategory.Retired
      "HeadOfCompany" -> LormeRixCategory.HeadOfCompany
      "Craftsman" -> LormeRixCategory.Craftsman
      "Student" -> LormeRixCategory.Student
      "Vrp" -> LormeRixCategory.Vrp
      "LiberalOrMedicalProfession" -> LormeRixCategory.LiberalOrMedicalProfession
      "Shopkeeper" -> LormeRixCategory.Shopkeeper
      "NonExecutiveSalariedWorker" -> LormeRixCategory.NonExecutiveSalariedWorker
      "Farmer" -> LormeRixCategory.Farmer
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Maps the car declaration's usage text to Usage. Four exact names are accepted, and any other
   * value throws.
   */
  private fun parseOwnership(_value: String): Usage {
    return when (_value) {
      "Business" -> Usage.Business
      "PrivateBusinessWork" -> Usage.PrivateBusinessWork
      "Private" -> Usage.Private
      "PrivateAndWork" -> Usage.PrivateAndWork
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Accepts Apartment, Student and House for the housing type column. The same "Apartment" text
   * maps to a different enum in parseHostingType.
   */
  private fun parseHousingKind(_value: String): HousingKind {
    return when (_value) {
      "Apartment" -> HousingKind.Apartment
      "Student" -> HousingKind.Student
      "House" -> HousingKind.House
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Three floor names are accepted. Other text throws, and NULL never reaches this function
   * because the caller checks it first.
   */
  private fun parseFloorLevel(_value: String): Floor {
    return when (_value) {
      "TopFloor" -> Floor.TopFloor
      "GroundFloor" -> Floor.GroundFloor
      "MiddleFloor" -> Floor.MiddleFloor
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Two accepted names for Venue; anything else throws.
   */
  private fun parseHousingType(_value: String): Venue {
    return when (_value) {
      "Campus" -> Venue.Campus
      "WithAHost" -> Venue.WithAHost
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * getRequiredConverters returns an empty list, so the database is told this DAO needs no
   * converter instances supplied from outside. The four converters it uses are constructed
   * directly in init.
   */
  public companion object {
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
