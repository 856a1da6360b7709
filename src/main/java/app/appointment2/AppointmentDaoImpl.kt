package app.appointment2

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.RelationUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.quavinix.options.QuaviNixOptionsEntity
import app.claim.car.ClaimCarDeclaration
import app.claim.entity.ClaimCompensation
import app.claim.entity.ClaimEntity
import app.contract18.AdnStateMapper
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import app.driver.dao.TalsaBexEntity
import app.driver.dao.TalsaBexPrice
import app.driver.dao.TalsaBexStatus
import app.housing3.HousingClaims
import app.housing3.HousingConverters
import app.housing3.HousingDeclarationEntity
import app.housing3.HousingDeclarationWithBeneficiaries
import app.housing3.HousingOption
import app.housing3.AlarmType
import app.mobile.entity.MobileDeclarationEntity
import app.mobile.entity.MobileInclusiveEntity
import app.motorbike.MotorbikeDeclarationEntity
import app.numberscale.ComparisonOperator
import app.numberscale.NumberScaleEntity
import app.numberscale.ScaleUnit
import app.serial.IsoDateConverter
import app.serial.IsoDateTimeConverter
import app.vehicle.MotorbikeTechnicalSpecificationEntity
import app.vehicle.MotorbikeVehicleEntity
import app.vehicle14.CarTechnicalSpecificationEntity
import app.vehicle14.CarVehicleEntity
import vehicle6.VehicleSraEntity
import app.vehicle8.AnimalKind
import app.vehicle8.CameraCoverage
import app.vehicle8.CollisionType
import app.vehicle8.DamagedPart
import app.vehicle8.DamagedPartsConverter
import app.vehicle8.DamageType
import app.vehicle8.RepairStatus
import app.vehicle8.VehicleState
import app.vehicle8.Visibility
import app.venue.HousingType
import app.venue.Venue
import appointment2.AppointmentEntity as Appointment
import appointment2.AppointmentBundle
import appointment2.AppointmentType
import beneficiary.Beneficiary
import beneficiary.BeneficiaryType
import car.claims.CarClaimsEntity
import car.declaration.CarDeclarationEntity
import car.declaration.CarDeclarationWithDrivers
import car.declaration.CarParkingTypeEntity
import car.declaration.ParkingLocation
import car.declaration.LormeRixCategory
import car.declaration.LormeRixCategory2
import car.declaration.Usage
import ixdafen.IxdaFenEntity
import claim.model.ClaimOutcome
import claim.model.ClaimState
import claim.model.ClaimStep
import claim.model.CoverageLevel
import claim.model.DamageCause
import claim.model.RepairLocation
import claim.model.RequestStatus
import claimshistory.ClaimsHistory
import driver.training.storage.ObvaNixEntity
import driver.training.storage.TrainingType
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import housing.options.HousingOptionsEntity
import housinginfo.Floor
import housinginfo.HousingInfo
import housinginfo.HousingKind
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import pricing.PricesConverter

/**
 * Appointments are stored flat. Summaries attach contracts and claims by collecting keys first,
 * then loading each related table in batched IN queries.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class AppointmentDaoImpl(
  __db: RoomDatabase,
) : AppointmentDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfAppointment: EntityInsertionAdapter<Appointment>

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAppointmentById: SharedSQLiteStatement

  /**
   * One instance of each converter is created per DAO and reused by every bind and read.
   */
  private val __dateTimeConverter: IsoDateTimeConverter = IsoDateTimeConverter()

  private val __dateConverter: IsoDateConverter = IsoDateConverter()

  private val __priceConverter: PricesConverter = PricesConverter()

  private val __stringListConverter: HousingConverters = HousingConverters()

  private val __subscriptionConverter: AdnStateMapper = AdnStateMapper()

  private val __damageListConverter: DamagedPartsConverter = DamagedPartsConverter()

  /**
   * The SQL for the insert and both deletes is fixed here. The shared statements compile it once
   * and reuse it across calls.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfAppointment = object : EntityInsertionAdapter<Appointment>(__db) {
      // OR REPLACE deletes any existing row that conflicts on a unique key, such as a matching id,
      // and writes the new one. Inserting the same appointment twice therefore updates it instead
      // of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AppointmentEntity` (`id`,`date`,`type`,`reason`,`reasonType`,`duration`,`contractId`,`claimId`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Appointment) {
        statement.bindString(1, entity.id)
        // The date goes through the date-time converter. A null converter result is stored as
        // NULL.
        val _tmp: String? = __dateTimeConverter.formatDateTime(entity.date)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        // The type is stored as the constant-name text written by formatAppointmentType, which
        // parseAppointmentType reads back.
        val _tmp_1: String? = formatAppointmentType(entity.type)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_1)
        }
        if (entity.reason == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.reason)
        }
        if (entity.reasonType == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.reasonType)
        }
        // Duration is an Int, widened to a Long for binding and read back with getInt.
        statement.bindLong(6, entity.duration.toLong())
        if (entity.contractId == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.contractId)
        }
        if (entity.claimId == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.claimId)
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      // Removes every appointment row in one statement.
      public override fun createQuery(): String = "DELETE FROM AppointmentEntity"
    }
    this.__preparedStmtOfDeleteAppointmentById = object : SharedSQLiteStatement(__db) {
      // The id is bound at index 1 on each use of this shared statement.
      public override fun createQuery(): String = "DELETE FROM AppointmentEntity WHERE id = ?"
    }
  }

  public override fun deleteAll() {
    // deleteAll is blocking and runs on the caller's thread. It throws if called from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction()
    // The compiled DELETE is borrowed from a shared statement and always returned in the outer
    // finally, even when the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Emits the full table on subscription and again after any write to AppointmentEntity. An empty
   * table emits an empty list, not null.
   */
  public override fun getAllAppointments(): Flow<List<Appointment>> {
    val _sql: String = "SELECT * FROM AppointmentEntity"
    // The query takes no arguments, and the same object is reused by each flow re-run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("AppointmentEntity"), object :
        Callable<List<Appointment>> {
      public override fun call(): List<Appointment> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfReason: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reason")
          val _cursorIndexOfReasonType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonType")
          val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfContractId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfClaimId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "claimId")
          // getCount sizes the list up front. The result holds one element per row, in cursor
          // order.
          val _result: MutableList<Appointment> = ArrayList<Appointment>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Appointment
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpDate: LocalDateTime
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            // Whatever the converter returns for the stored text, including for NULL, becomes the
            // appointment's date.
            _tmpDate = __dateTimeConverter.parseDateTime(_tmp)
            val _tmpType: AppointmentType
            val _tmp_1: String
            // The type column is read as a non-null String. A NULL type fails the Kotlin null
            // check before parsing.
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
            _tmpType = parseAppointmentType(_tmp_1)
            val _tmpReason: String?
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason)
            }
            val _tmpReasonType: String?
            if (_cursor.isNull(_cursorIndexOfReasonType)) {
              _tmpReasonType = null
            } else {
              _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpContractId: String?
            if (_cursor.isNull(_cursorIndexOfContractId)) {
              _tmpContractId = null
            } else {
              _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
            }
            val _tmpClaimId: String?
            if (_cursor.isNull(_cursorIndexOfClaimId)) {
              _tmpClaimId = null
            } else {
              _tmpClaimId = _cursor.getString(_cursorIndexOfClaimId)
            }
            _item = Appointment(_tmpId,_tmpDate,_tmpType,_tmpReason,_tmpReasonType,_tmpDuration,_tmpContractId,_tmpClaimId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The same bound query object serves every run of this callable as the flow re-queries after
      // table changes. It is returned to the pool only when the callable itself is finalized, not
      // after each run.
      protected override fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * All appointments are written in one transaction. One failing row rolls back the whole batch,
   * and an empty list commits nothing.
   */
  public override suspend fun insertAppointments(appointments: List<Appointment>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Each element goes through the OR REPLACE insert, so a list holding the same id twice
        // ends with the later element stored.
        __insertionAdapterOfAppointment.insert(appointments)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Emits null when no row has this id. Any write to AppointmentEntity re-runs the query, even one
   * touching other ids.
   */
  public override fun getAppointmentById(id: String): Flow<Appointment?> {
    val _sql: String = "SELECT * FROM AppointmentEntity WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound once here. Every later re-run of the flow reuses this same bound value.
    _statement.bindString(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("AppointmentEntity"), object :
        Callable<Appointment?> {
      public override fun call(): Appointment? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfReason: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reason")
          val _cursorIndexOfReasonType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonType")
          val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfContractId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfClaimId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "claimId")
          val _result: Appointment?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpDate: LocalDateTime
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            _tmpDate = __dateTimeConverter.parseDateTime(_tmp)
            val _tmpType: AppointmentType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
            _tmpType = parseAppointmentType(_tmp_1)
            val _tmpReason: String?
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason)
            }
            val _tmpReasonType: String?
            if (_cursor.isNull(_cursorIndexOfReasonType)) {
              _tmpReasonType = null
            } else {
              _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType)
            }
            val _tmpDuration: Int
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpContractId: String?
            if (_cursor.isNull(_cursorIndexOfContractId)) {
              _tmpContractId = null
            } else {
              _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
            }
            val _tmpClaimId: String?
            if (_cursor.isNull(_cursorIndexOfClaimId)) {
              _tmpClaimId = null
            } else {
              _tmpClaimId = _cursor.getString(_cursorIndexOfClaimId)
            }
            _result = Appointment(_tmpId,_tmpDate,_tmpType,_tmpReason,_tmpReasonType,_tmpDuration,_tmpContractId,_tmpClaimId)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected override fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns a one-time snapshot on the caller's thread, with no later updates. An empty table
   * gives an empty list.
   */
  public override fun getAppointmentsNow(): List<Appointment> {
    val _sql: String = "SELECT * FROM AppointmentEntity"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // This blocking read is checked against an open suspending transaction and throws if called
    // from inside one.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
      val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfReason: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reason")
      val _cursorIndexOfReasonType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonType")
      val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfContractId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId")
      val _cursorIndexOfClaimId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "claimId")
      val _result: MutableList<Appointment> = ArrayList<Appointment>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Appointment
        val _tmpId: String
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpDate: LocalDateTime
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate)
        }
        _tmpDate = __dateTimeConverter.parseDateTime(_tmp)
        val _tmpType: AppointmentType
        val _tmp_1: String
        _tmp_1 = _cursor.getString(_cursorIndexOfType)
        _tmpType = parseAppointmentType(_tmp_1)
        val _tmpReason: String?
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason)
        }
        val _tmpReasonType: String?
        if (_cursor.isNull(_cursorIndexOfReasonType)) {
          _tmpReasonType = null
        } else {
          _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType)
        }
        val _tmpDuration: Int
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
        val _tmpContractId: String?
        if (_cursor.isNull(_cursorIndexOfContractId)) {
          _tmpContractId = null
        } else {
          _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
        }
        val _tmpClaimId: String?
        if (_cursor.isNull(_cursorIndexOfClaimId)) {
          _tmpClaimId = null
        } else {
          _tmpClaimId = _cursor.getString(_cursorIndexOfClaimId)
        }
        _item = Appointment(_tmpId,_tmpDate,_tmpType,_tmpReason,_tmpReasonType,_tmpDuration,_tmpContractId,_tmpClaimId)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // This query runs once, so the statement is released right after the cursor is closed,
      // unlike in the flow variants.
      _statement.release()
    }
  }

  /**
   * Each emission pairs every appointment with its contract, including declarations and drivers,
   * and its claim. Missing links stay null rather than dropping the appointment.
   */
  public override fun getAllAppointmentSummaries(): Flow<List<AppointmentBundle>> {
    val _sql: String = "SELECT * FROM AppointmentEntity"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Every table this query reads, directly or through the nested relation fetches, is listed
    // here. A write to any of them re-runs the whole query and emits a new list. A table that is
    // read but left out of this list would not trigger a refresh.
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf("TalsaBexEntity","ObvaNixEntity","BeneficiaryEntity","QuaviNixOptionsEntity","CarDeclarationEntity","IxdaFenEntity","HousingDeclarationEntity","MobileDeclarationEntity","MotorbikeDeclarationEntity","ContractEntity","ClaimEntity","AppointmentEntity"),
        object : Callable<List<AppointmentBundle>> {
      public override fun call(): List<AppointmentBundle> {
        // Appointment rows and all related rows are read inside one transaction, so each emission
        // reflects one consistent state. The transaction is marked successful only after the
        // result is built. The finally block ends it on every path, including a parse failure.
        __db.beginTransaction()
        try {
          // The true maybeCopy argument lets DBUtil copy a cursor whose rows overflow one window
          // into memory. The rewind and the second pass then read the same rows as the first pass.
          val _cursor: Cursor = DBUtil.query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
            val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfReason: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reason")
            val _cursorIndexOfReasonType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonType")
            val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfContractId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId")
            val _cursorIndexOfClaimId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "claimId")
            val _collectionContract: HashMap<String, ContractWithDeclaration?> = HashMap<String, ContractWithDeclaration?>()
            val _collectionClaim: HashMap<String, ClaimEntity?> = HashMap<String, ClaimEntity?>()
            while (_cursor.moveToNext()) {
              var _tmp: String?
              _tmp = if (_cursor.isNull(_cursorIndexOfContractId)) {
                null
              } else {
                _cursor.getString(_cursorIndexOfContractId)
              }
              if (_tmp != null) {
                // The null value is a placeholder for a row not yet loaded. Putting the same id
                // again keeps one entry, so a contract shared by many appointments is fetched only
                // once.
                _collectionContract.put(_tmp, null)
              }
              val _tmpKey_1: String?
              if (_cursor.isNull(_cursorIndexOfClaimId)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfClaimId)
              }
              if (_tmpKey_1 != null) {
                // Claim ids are collected the same way. Repeated ids collapse to one key, and a
                // NULL claimId adds nothing.
                _collectionClaim.put(_tmpKey_1, null)
              }
            }
            // The first pass only gathers distinct contract and claim ids. Rewinding to before the
            // first row lets the second pass build the appointments after the related rows are
            // loaded. Without the rewind, the second loop would see no rows at all.
            _cursor.moveToPosition(-1)
            __fetchRelationshipContractEntity(_collectionContract)
            // Claims are fetched after contracts, but the two fetches are independent. Each only
            // fills its own map.
            __fetchRelationshipClaimEntity(_collectionClaim)
            val _result: MutableList<AppointmentBundle> = ArrayList<AppointmentBundle>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: AppointmentBundle
              val _tmpAppointment: Appointment
              val _tmpId: String
              _tmpId = _cursor.getString(_cursorIndexOfId)
              val _tmpDate: LocalDateTime
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDate)
              }
              _tmpDate = __dateTimeConverter.parseDateTime(_tmp_1)
              val _tmpType: AppointmentType
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfType)
              _tmpType = parseAppointmentType(_tmp_2)
              val _tmpReason: String?
              if (_cursor.isNull(_cursorIndexOfReason)) {
                _tmpReason = null
              } else {
                _tmpReason = _cursor.getString(_cursorIndexOfReason)
              }
              val _tmpReasonType: String?
              if (_cursor.isNull(_cursorIndexOfReasonType)) {
                _tmpReasonType = null
              } else {
                _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType)
              }
              val _tmpDuration: Int
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
              val _tmpContractId: String?
              if (_cursor.isNull(_cursorIndexOfContractId)) {
                _tmpContractId = null
              } else {
                _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
              }
              val _tmpClaimId: String?
              if (_cursor.isNull(_cursorIndexOfClaimId)) {
                _tmpClaimId = null
              } else {
                _tmpClaimId = _cursor.getString(_cursorIndexOfClaimId)
              }
              _tmpAppointment =
                  Appointment(_tmpId,_tmpDate,_tmpType,_tmpReason,_tmpReasonType,_tmpDuration,_tmpContractId,_tmpClaimId)
              val _tmpContract: ContractWithDeclaration?
              val _tmpKey: String?
              if (_cursor.isNull(_cursorIndexOfContractId)) {
                _tmpKey = null
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfContractId)
              }
              _tmpContract = if (_tmpKey != null) {
                // A null contract here means either the appointment has no contractId or no
                // ContractEntity row has that id. Both cases give a bundle without a contract.
                _collectionContract.get(_tmpKey)
              } else {
                null
              }
              val _tmpClaim: ClaimEntity?
              val _tmpKey_1: String?
              if (_cursor.isNull(_cursorIndexOfClaimId)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfClaimId)
              }
              _tmpClaim = if (_tmpKey_1 != null) {
                _collectionClaim.get(_tmpKey_1)
              } else {
                null
              }
              _item = AppointmentBundle(_tmpAppointment,_tmpContract,_tmpClaim)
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

      protected override fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same loading as the full summary list, restricted to one id. Emits null when no appointment
   * has that id.
   */
  public override fun getAppointmentSummaryById(id: String): Flow<AppointmentBundle?> {
    val _sql: String = "SELECT * FROM AppointmentEntity WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf("TalsaBexEntity","ObvaNixEntity","BeneficiaryEntity","QuaviNixOptionsEntity","CarDeclarationEntity","IxdaFenEntity","HousingDeclarationEntity","MobileDeclarationEntity","MotorbikeDeclarationEntity","ContractEntity","ClaimEntity","AppointmentEntity"),
        object : Callable<AppointmentBundle?> {
      public override fun call(): AppointmentBundle? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = DBUtil.query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
            val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfReason: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reason")
            val _cursorIndexOfReasonType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonType")
            val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfContractId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId")
            val _cursorIndexOfClaimId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "claimId")
            val _collectionContract: HashMap<String, ContractWithDeclaration?> = HashMap<String, ContractWithDeclaration?>()
            val _collectionClaim: HashMap<String, ClaimEntity?> = HashMap<String, ClaimEntity?>()
            while (_cursor.moveToNext()) {
              var _tmp: String?
              _tmp = if (_cursor.isNull(_cursorIndexOfContractId)) {
                null
              } else {
                _cursor.getString(_cursorIndexOfContractId)
              }
              if (_tmp != null) {
                _collectionContract.put(_tmp, null)
              }
              val _tmpKey_1: String?
              if (_cursor.isNull(_cursorIndexOfClaimId)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfClaimId)
              }
              if (_tmpKey_1 != null) {
                _collectionClaim.put(_tmpKey_1, null)
              }
            }
            _cursor.moveToPosition(-1)
            __fetchRelationshipContractEntity(_collectionContract)
            __fetchRelationshipClaimEntity(_collectionClaim)
            val _result: AppointmentBundle?
            if (_cursor.moveToFirst()) {
              val _tmpAppointment: Appointment
              val _tmpId: String
              _tmpId = _cursor.getString(_cursorIndexOfId)
              val _tmpDate: LocalDateTime
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDate)
              }
              _tmpDate = __dateTimeConverter.parseDateTime(_tmp_1)
              val _tmpType: AppointmentType
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfType)
              _tmpType = parseAppointmentType(_tmp_2)
              val _tmpReason: String?
              if (_cursor.isNull(_cursorIndexOfReason)) {
                _tmpReason = null
              } else {
                _tmpReason = _cursor.getString(_cursorIndexOfReason)
              }
              val _tmpReasonType: String?
              if (_cursor.isNull(_cursorIndexOfReasonType)) {
                _tmpReasonType = null
              } else {
                _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType)
              }
              val _tmpDuration: Int
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
              val _tmpContractId: String?
              if (_cursor.isNull(_cursorIndexOfContractId)) {
                _tmpContractId = null
              } else {
                _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
              }
              val _tmpClaimId: String?
              if (_cursor.isNull(_cursorIndexOfClaimId)) {
                _tmpClaimId = null
              } else {
                _tmpClaimId = _cursor.getString(_cursorIndexOfClaimId)
              }
              _tmpAppointment =
                  Appointment(_tmpId,_tmpDate,_tmpType,_tmpReason,_tmpReasonType,_tmpDuration,_tmpContractId,_tmpClaimId)
              val _tmpContract: ContractWithDeclaration?
              val _tmpKey: String?
              if (_cursor.isNull(_cursorIndexOfContractId)) {
                _tmpKey = null
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfContractId)
              }
              _tmpContract = if (_tmpKey != null) {
                _collectionContract.get(_tmpKey)
              } else {
                null
              }
              val _tmpClaim: ClaimEntity?
              val _tmpKey_1: String?
              if (_cursor.isNull(_cursorIndexOfClaimId)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfClaimId)
              }
              _tmpClaim = if (_tmpKey_1 != null) {
                _collectionClaim.get(_tmpKey_1)
              } else {
                null
              }
              _result = AppointmentBundle(_tmpAppointment,_tmpContract,_tmpClaim)
            } else {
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

      protected override fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Runs on the transaction dispatcher. A successful delete invalidates AppointmentEntity, so
   * every flow observing that table re-queries.
   */
  public override suspend fun deleteAppointmentById(id: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The shared statement is taken inside the transaction callable, so each call binds its own
      // id before executing.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAppointmentById.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          // Deleting an id with no matching row changes nothing and is not an error.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAppointmentById.release(_stmt)
      }
    }
  })

  /**
   * A single-row insert in its own transaction. An existing row with the same id is replaced.
   */
  public override suspend fun insertAppointment(appointment: Appointment): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfAppointment.insert(appointment)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The stored text is the constant's name. Renaming a constant changes what gets written, and
   * rows already stored under the old name then fail in parseAppointmentType.
   */
  private fun formatAppointmentType(value: AppointmentType): String =
      when (value) {
    AppointmentType.Contract -> "Contract"
    AppointmentType.Claim -> "Claim"
    AppointmentType.MitaTra -> "MitaTra"
    AppointmentType.Business -> "Business"
  }

  /**
   * Matching is exact and case-sensitive. Any other text throws IllegalArgumentException, which
   * fails the whole read or flow emission rather than skipping the one row.
   */
  private fun parseAppointmentType(value: String): AppointmentType =
      when (value) {
    "Contract" -> AppointmentType.Contract
    "Claim" -> AppointmentType.Claim
    "MitaTra" -> AppointmentType.MitaTra
    "Business" -> AppointmentType.Business
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  /**
   * Unknown text throws, and the check is case-sensitive. The same text in another enum, such as
   * "Business" for Usage, is parsed separately.
   */
  private fun parseBeneficiaryType(value: String):
      BeneficiaryType = when (value) {
    "ObvaNix" -> BeneficiaryType.ObvaNix
    "HouseOccupant" -> BeneficiaryType.HouseOccupant
    "HouseChild" -> BeneficiaryType.HouseChild
    "TalsaBex" -> BeneficiaryType.TalsaBex
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  private fun parseParkingLocation(value: String): ParkingLocation = when (value) {
    "Collective" -> ParkingLocation.Collective
    "PublicStreet" -> ParkingLocation.PublicStreet
    "PrivateStreet" -> ParkingLocation.PrivateStreet
    "Garage" -> ParkingLocation.Garage
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  private fun parseLormeRixCategory(value: String):
      LormeRixCategory = when (value) {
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
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  /**
   * "Business" here is a Usage constant, independent of AppointmentType.Business, even though the
   * stored text is the same.
   */
  private fun parseUsage(value: String): Usage =
      when (value) {
    "Business" -> Usage.Business
    "PrivateBusinessWork" -> Usage.PrivateBusinessWork
    "Private" -> Usage.Private
    "PrivateAndWork" -> Usage.PrivateAndWork
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  /**
   * "Unknown" is a stored value in its own right. A NULL column never reaches this parser and
   * stays null at the caller.
   */
  private fun parseCollisionType(_value: String): CollisionType = when (_value) {
    "Cyclist" -> CollisionType.Cyclist
    "Good" -> CollisionType.Good
    "Alone" -> CollisionType.Alone
    "Pedestrian" -> CollisionType.Pedestrian
    "TwoVehicles" -> CollisionType.TwoVehicles
    "ThreeVehiclesOrMore" -> CollisionType.ThreeVehiclesOrMore
    "Unknown" -> CollisionType.Unknown
    "Animal" -> CollisionType.Animal
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseAnimalKind(_value: String): AnimalKind = when (_value) {
    "Wild" -> AnimalKind.Wild
    "Domestic" -> AnimalKind.Domestic
    "Unknown" -> AnimalKind.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseDamageType(_value: String): DamageType = when (_value) {
    "Impact" -> DamageType.Impact
    "Scratch" -> DamageType.Scratch
    "Crack" -> DamageType.Crack
    "Other" -> DamageType.Other
    "Unknown" -> DamageType.Unknown
    "Broken" -> DamageType.Broken
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseVisibility(_value: String): Visibility = when (_value) {
    "Public" -> Visibility.Public
    "Private" -> Visibility.Private
    "Unknown" -> Visibility.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseRepairStatus(_value: String): RepairStatus = when (_value) {
    "Done" -> RepairStatus.Done
    "Todo" -> RepairStatus.Todo
    "Unknown" -> RepairStatus.Unknown
    "GarageDropped" -> RepairStatus.GarageDropped
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseVehicleState(_value: String): VehicleState = when (_value) {
    "Parked" -> VehicleState.Parked
    "Travelling" -> VehicleState.Travelling
    "Unknown" -> VehicleState.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseCameraCoverage(_value: String): CameraCoverage = when (_value) {
    "Inner5" -> CameraCoverage.Inner5
    "Outer5OrVisionOrSensors" -> CameraCoverage.Outer5OrVisionOrSensors
    "Unknown" -> CameraCoverage.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseClaimOutcome(_value: String): ClaimOutcome = when (_value) {
    "Refused" -> ClaimOutcome.Refused
    "Duplicate" -> ClaimOutcome.Duplicate
    "NoFollowUp" -> ClaimOutcome.NoFollowUp
    "CompensationDone" -> ClaimOutcome.CompensationDone
    "DelegatedToInsurer" -> ClaimOutcome.DelegatedToInsurer
    "Unknown" -> ClaimOutcome.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseRequestStatus(_value: String): RequestStatus = when (_value) {
    "Done" -> RequestStatus.Done
    "Pending" -> RequestStatus.Pending
    "Unknown" -> RequestStatus.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * "Remote" here is a RepairLocation. AlarmType has its own "Remote", parsed separately.
   */
  private fun parseRepairLocation(_value: String): RepairLocation = when (_value) {
    "Remote" -> RepairLocation.Remote
    "RemoteGarage" -> RepairLocation.RemoteGarage
    "Unknown" -> RepairLocation.Unknown
    "Garage" -> RepairLocation.Garage
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseDamageCause(_value: String): DamageCause = when (_value) {
    "Explosion" -> DamageCause.Explosion
    "Vandalism" -> DamageCause.Vandalism
    "ThirdPartyLiabilityPropertyMaterial" -> DamageCause.ThirdPartyLiabilityPropertyMaterial
    "PersonalAccident" -> DamageCause.PersonalAccident
    "PreDeclaration" -> DamageCause.PreDeclaration
    "Landslide" -> DamageCause.Landslide
    "Drought" -> DamageCause.Drought
    "Fire" -> DamageCause.Fire
    "Flood" -> DamageCause.Flood
    "Storm" -> DamageCause.Storm
    "Theft" -> DamageCause.Theft
    "ThirdPartyLiabilityBodilyInjury" -> DamageCause.ThirdPartyLiabilityBodilyInjury
    "DamagesWithThirdParties" -> DamageCause.DamagesWithThirdParties
    "DamagesWithoutThirdParties" -> DamageCause.DamagesWithoutThirdParties
    "AttemptedTheft" -> DamageCause.AttemptedTheft
    "Unknown" -> DamageCause.Unknown
    "WaterDamage" -> DamageCause.WaterDamage
    "ClimaticEvent" -> DamageCause.ClimaticEvent
    "BrokenGlass" -> DamageCause.BrokenGlass
    "ForceOfNature" -> DamageCause.ForceOfNature
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseCoverageLevel(_value: String): CoverageLevel = when (_value) {
    "Full" -> CoverageLevel.Full
    "Half" -> CoverageLevel.Half
    "None" -> CoverageLevel.None
    "Unknown" -> CoverageLevel.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseClaimStep(_value: String): ClaimStep = when (_value) {
    "WaitingForVouchersValidation" -> ClaimStep.WaitingForVouchersValidation
    "WaitingForCustomerInvoiceValidation" -> ClaimStep.WaitingForCustomerInvoiceValidation
    "Discontinued" -> ClaimStep.Discontinued
    "WaitingForCustomerDecision" -> ClaimStep.WaitingForCustomerDecision
    "WaitingForRepairInvoice" -> ClaimStep.WaitingForRepairInvoice
    "WaitingForRepairConfirmation" -> ClaimStep.WaitingForRepairConfirmation
    "WaitingForExpertSelection" -> ClaimStep.WaitingForExpertSelection
    "WaitingForCustomerInvoice" -> ClaimStep.WaitingForCustomerInvoice
    "WaitingForRepairQuote" -> ClaimStep.WaitingForRepairQuote
    "WaitingForRepairQuoteValidation" -> ClaimStep.WaitingForRepairQuoteValidation
    "DelayedCompensationDone" -> ClaimStep.DelayedCompensationDone
    "WaitingForVouchers" -> ClaimStep.WaitingForVouchers
    "WaitingForContractVouchers" -> ClaimStep.WaitingForContractVouchers
    "WaitingForOpponentCompanyDecision" -> ClaimStep.WaitingForOpponentCompanyDecision
    "Unknown" -> ClaimStep.Unknown
    "ImmediateCompensationDone" -> ClaimStep.ImmediateCompensationDone
    "WaitingForCompanyDecision" -> ClaimStep.WaitingForCompanyDecision
    "WaitingForTalmeLin" -> ClaimStep.WaitingForTalmeLin
    "CompensationPending" -> ClaimStep.CompensationPending
    "WaitingForExpertReport" -> ClaimStep.WaitingForExpertReport
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseClaimState(_value: String): ClaimState = when (_value) {
    "Opened" -> ClaimState.Opened
    "Cancelled" -> ClaimState.Cancelled
    "Refused" -> ClaimState.Refused
    "Duplicate" -> ClaimState.Duplicate
    "OpeningAnomaly" -> ClaimState.OpeningAnomaly
    "Abandon" -> ClaimState.Abandon
    "Declared" -> ClaimState.Declared
    "Pending" -> ClaimState.Pending
    "Unknown" -> ClaimState.Unknown
    "Closed" -> ClaimState.Closed
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * "Apartment" maps to HousingKind here and to HousingType in parseHousingType. Each column uses
   * only its own parser.
   */
  private fun parseHousingKind(_value: String): HousingKind = when (_value) {
    "Apartment" -> HousingKind.Apartment
    "Student" -> HousingKind.Student
    "House" -> HousingKind.House
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseFloor(_value: String): Floor = when (_value) {
    "TopFloor" -> Floor.TopFloor
    "GroundFloor" -> Floor.GroundFloor
    "MiddleFloor" -> Floor.MiddleFloor
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseVenue(_value: String): Venue = when (_value) {
    "Campus" -> Venue.Campus
    "WithAHost" -> Venue.WithAHost
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseHousingType(_value: String): HousingType = when (_value) {
    "Apartment" -> HousingType.Apartment
    "Bedroom" -> HousingType.Bedroom
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseAlarmType(_value: String): AlarmType = when (_value) {
    "SimpleAlarm" -> AlarmType.SimpleAlarm
    "Video" -> AlarmType.Video
    "Remote" -> AlarmType.Remote
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Both scale groups use this parser for their type column. Text outside these four names throws.
   */
  private fun parseComparisonOperator(_value: String): ComparisonOperator = when (_value) {
    "LessThan" -> ComparisonOperator.LessThan
    "GreaterThan" -> ComparisonOperator.GreaterThan
    "Equal" -> ComparisonOperator.Equal
    "Between" -> ComparisonOperator.Between
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Only these two units are accepted. Any other stored unit fails the whole housing read.
   */
  private fun parseScaleUnit(_value: String): ScaleUnit = when (_value) {
    "Year" -> ScaleUnit.Year
    "SquareMeter" -> ScaleUnit.SquareMeter
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun parseTrainingType(_value: String): TrainingType =
      when (_value) {
    "EarlyLearning" -> TrainingType.EarlyLearning
    "Supervised" -> TrainingType.Supervised
    "Professional" -> TrainingType.Professional
    "Unknown" -> TrainingType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills each list with the accompanied drivers whose carDeclarationId equals the map key. A key
   * with no rows keeps an empty list.
   */
  private fun __fetchRelationshipObvaNixEntity(_map: HashMap<String, ArrayList<ObvaNixEntity>>) {
    val _keySet: Set<String> = _map.keys
    // An empty key set returns at once and runs no query.
    if (_keySet.isEmpty()) {
      return
    }
    // SQLite allows at most 999 bound parameters per statement by default. A larger key set is
    // split into chunks, and this method runs once per chunk with a smaller map.
    if (_map.size > 999) {
      // The true flag tells RelationUtil that the map values are lists. Each chunk's lists are the
      // same list objects as in the original map, so they are filled in place.
      RelationUtil.recursiveFetchHashMap(_map, true) { _tmpMap ->
        __fetchRelationshipObvaNixEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`trainingType`,`createdAt` FROM `ObvaNixEntity` WHERE `carDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Only the IN list takes arguments. With 3 keys, the statement gets three placeholders, bound
    // at indexes 1 to 3.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Keys are bound in the set's iteration order. The order does not matter, because rows are
    // matched back by their key column, not by position.
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "carDeclarationId")
      // If the result has no carDeclarationId column, the method returns early. Every list then
      // stays empty, exactly as the caller created it.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes follow the column order in the SELECT above. Adding or reordering a
      // column there means shifting these numbers too.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfCarDeclarationId: Int = 1
      val _cursorIndexOfFirstName: Int = 2
      val _cursorIndexOfLastName: Int = 3
      val _cursorIndexOfTrainingType: Int = 4
      val _cursorIndexOfCreatedAt: Int = 5
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // Rows whose key is not in the map are skipped. Matching rows are appended in cursor
        // order, so one declaration can collect any number of drivers, duplicates included.
        val _tmpMiddleList: ArrayList<ObvaNixEntity>? = _map.get(_tmpKey)
        if (_tmpMiddleList != null) {
          val _item_1: ObvaNixEntity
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
          // The training type is required, and its text must match a TrainingType name.
          _tmpTrainingType = parseTrainingType(_tmp)
          val _tmpCreatedAt: LocalDate?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          // The creation date is optional. NULL, or a null conversion, leaves it null.
          _tmpCreatedAt = __dateConverter.parseDate(_tmp_1)
          _item_1 = ObvaNixEntity(_tmpId,_tmpCarDeclarationId,_tmpFirstName,_tmpLastName,_tmpTrainingType,_tmpCreatedAt)
          _tmpMiddleList.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Fills each list with the beneficiaries whose contractId equals the map key. The birth date is
   * required.
   */
  private fun __fetchRelationshipBeneficiaryEntity(_map: HashMap<String, ArrayList<Beneficiary>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchHashMap(_map, true) { _tmpMap ->
        __fetchRelationshipBeneficiaryEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `memberId`,`contractId`,`type`,`birthDate`,`firstName`,`lastName` FROM `BeneficiaryEntity` WHERE `contractId` IN (")
    val _inputSize: Int = _keySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "contractId")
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
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelationList: ArrayList<Beneficiary>? = _map.get(_tmpKey)
        if (_tmpRelationList != null) {
          val _item_1: Beneficiary
          val _tmpMemberId: String
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId)
          val _tmpContractId: String
          _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
          val _tmpType: BeneficiaryType
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfType)
          // The type is required and must match one of the four BeneficiaryType names.
          _tmpType = parseBeneficiaryType(_tmp)
          val _tmpBirthDate: LocalDate
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfBirthDate)
          }
          val _tmp_2: LocalDate?
          _tmp_2 = __dateConverter.parseDate(_tmp_1)
          // A birth date that is NULL, or that the converter turns into null, throws
          // IllegalStateException. This aborts the whole relation fetch and the appointment query
          // that triggered it.
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpBirthDate = _tmp_2
          }
          val _tmpFirstName: String?
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
          }
          _item_1 =
              Beneficiary(_tmpMemberId,_tmpContractId,_tmpType,_tmpBirthDate,_tmpFirstName,_tmpLastName)
          _tmpRelationList.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Sets each key to the options row whose carDeclarationId matches, or leaves it null.
   */
  private fun __fetchRelationshipQuaviNixOptionsEntity(_map: HashMap<String, QuaviNixOptionsEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The false flag marks a map of single values. Results fetched for each chunk are copied
      // back into this map, replacing the null placeholders.
      RelationUtil.recursiveFetchHashMap(_map, false) { _tmpMap ->
        __fetchRelationshipQuaviNixOptionsEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `id`,`carDeclarationId`,`isLowMileageActivated` FROM `QuaviNixOptionsEntity` WHERE `carDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "carDeclarationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfCarDeclarationId: Int = 1
      val _cursorIndexOfIsLowMileageActivated: Int = 2
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // containsKey is used instead of a null check, because the map's values are null
        // placeholders until filled.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: QuaviNixOptionsEntity?
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpCarDeclarationId: String
          _tmpCarDeclarationId = _cursor.getString(_cursorIndexOfCarDeclarationId)
          val _tmpIsLowMileageActivated: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsLowMileageActivated)
          // Booleans are stored as integers. 0 reads as false, and any other value, such as 1 or
          // 2, reads as true.
          _tmpIsLowMileageActivated = _tmp != 0
          _item_1 = QuaviNixOptionsEntity(_tmpId,_tmpCarDeclarationId,_tmpIsLowMileageActivated)
          // If several options rows share one carDeclarationId, each put replaces the previous
          // value, so the last row read wins.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Builds each requested car declaration together with its drivers, beneficiaries and options,
   * using one batched query per relation.
   */
  private fun __fetchRelationshipCarDeclarationEntity(_map: HashMap<String, CarDeclarationWithDrivers?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchHashMap(_map, false) { _tmpMap ->
        __fetchRelationshipCarDeclarationEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `id`,`isLoa`,`birthDate`,`noClaimBonus`,`drivingLicenceAge`,`drivingElnoLio`,`zalraVia`,`numberOfYearWithMaxBonus`,`usage`,`hasRequiredRenvoNix`,`hasNoIssuesDuringPastYears`,`maxAnnualKilometers`,`vehicleMileage`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_acquisitionDate`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_make`,`vehicle_specs_model`,`vehicle_specs_version`,`vehicle_specs_summary`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_materialResponsible`,`claims_corporalResponsible`,`claims_materialNotResponsible`,`claims_corporalNotResponsible`,`claims_brokenGlass`,`claims_theft`,`claims_fire`,`claims_otherDamage`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand`,`parking_typetype`,`parking_typeisCovered`,`parking_typeisClosed`,`csp_value`,`csp_isSedentary` FROM `CarDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // maybeCopy is true here as well, because this cursor is walked twice around the child
    // fetches.
    val _cursor: Cursor = DBUtil.query(__db, _stmt, true, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // The indexes run 0 to 48 in the same order as the SELECT text. Embedded groups such as
      // vehicle_, location_ and claims_ occupy consecutive ranges.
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
      val _cursorIndexOfMileage: Int = 12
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
      val _cursorIndexOfMobileId: Int = 38
      val _cursorIndexOfMobileNumber: Int = 39
      val _cursorIndexOfMobileOfferCode: Int = 40
      val _cursorIndexOfMobilePrices: Int = 41
      val _cursorIndexOfMobileModel: Int = 42
      val _cursorIndexOfMobileBrand: Int = 43
      val _cursorIndexOfParkingType: Int = 44
      val _cursorIndexOfParkingIsCovered: Int = 45
      val _cursorIndexOfParkingIsClosed: Int = 46
      val _cursorIndexOfValue: Int = 47
      val _cursorIndexOfIsSedentary: Int = 48
      val _collectionTelroTra: HashMap<String, ArrayList<TalsaBexEntity>> = HashMap<String, ArrayList<TalsaBexEntity>>()
      val _collectionAccompaniedDrivers: HashMap<String, ArrayList<ObvaNixEntity>> = HashMap<String, ArrayList<ObvaNixEntity>>()
      val _collectionBeneficiaries: HashMap<String, ArrayList<Beneficiary>> = HashMap<String, ArrayList<Beneficiary>>()
      val _collectionCarOptions: HashMap<String, QuaviNixOptionsEntity?> = HashMap<String, QuaviNixOptionsEntity?>()
      while (_cursor.moveToNext()) {
        // All four child maps are keyed by the same declaration id. The containsKey checks keep an
        // existing list if an id appears twice in the cursor.
        val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
        if (!_collectionTelroTra.containsKey(_tmpKey)) {
          val _tmpMiddleList: ArrayList<TalsaBexEntity> = ArrayList<TalsaBexEntity>()
          _collectionTelroTra.put(_tmpKey, _tmpMiddleList)
        }
        val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
        if (!_collectionAccompaniedDrivers.containsKey(_tmpKey_1)) {
          val _tmpMiddleList_1: ArrayList<ObvaNixEntity> = ArrayList<ObvaNixEntity>()
          _collectionAccompaniedDrivers.put(_tmpKey_1, _tmpMiddleList_1)
        }
        val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
        // Beneficiary lists are keyed by the car declaration id, but the beneficiary query filters
        // on contractId. A beneficiary joins a car declaration only when its contractId equals
        // that declaration's id.
        if (!_collectionBeneficiaries.containsKey(_tmpKey_2)) {
          val _tmpMiddleList_2: ArrayList<Beneficiary> = ArrayList<Beneficiary>()
          _collectionBeneficiaries.put(_tmpKey_2, _tmpMiddleList_2)
        }
        val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
        _collectionCarOptions.put(_tmpKey_3, null)
      }
      // The rewind lets the second pass build declarations only after drivers, beneficiaries and
      // options are loaded into the maps.
      _cursor.moveToPosition(-1)
      __fetchRelationshipTalsaBexEntity(_collectionTelroTra)
      __fetchRelationshipObvaNixEntity(_collectionAccompaniedDrivers)
      __fetchRelationshipBeneficiaryEntity(_collectionBeneficiaries)
      __fetchRelationshipQuaviNixOptionsEntity(_collectionCarOptions)
      while (_cursor.moveToNext()) {
        // Only ids the caller asked for are built. The caller's null placeholder is replaced with
        // the full declaration and its children.
        val _tmpKey_4: String = _cursor.getString(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_4)) {
          val _item_1: CarDeclarationWithDrivers
          val _tmpCarDeclaration: CarDeclarationEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpIsLoa: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfIsLoa)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsLoa)
          }
          // Nullable booleans keep three states: NULL stays null, 0 is false, and anything else is
          // true.
          _tmpIsLoa = if (_tmp == null) {
            null
          } else {
            _tmp != 0
          }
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
          _tmpDrivingElnoLio = __dateConverter.parseDate(_tmp_1)
          val _tmpZalraVia: Boolean?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfZalraVia)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfZalraVia)
          }
          _tmpZalraVia = if (_tmp_2 == null) {
            null
          } else {
            _tmp_2 != 0
          }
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
          // Usage text is parsed only when present. A NULL column gives a null usage, while
          // unknown text throws.
          _tmpUsage = if (_tmp_3 == null) {
            null
          } else {
            parseUsage(_tmp_3)
          }
          val _tmpHasRequiredRenvoNix: Boolean?
          val _tmp_4: Int?
          if (_cursor.isNull(_cursorIndexOfHasRequiredRenvoNix)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasRequiredRenvoNix)
          }
          _tmpHasRequiredRenvoNix = if (_tmp_4 == null) {
            null
          } else {
            _tmp_4 != 0
          }
          val _tmpHasNoIssuesDuringPastYears: Boolean?
          val _tmp_5: Int?
          if (_cursor.isNull(_cursorIndexOfHasNoIssuesDuringPastYears)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasNoIssuesDuringPastYears)
          }
          _tmpHasNoIssuesDuringPastYears = if (_tmp_5 == null) {
            null
          } else {
            _tmp_5 != 0
          }
          val _tmpMaxAnnualKilometers: Int?
          if (_cursor.isNull(_cursorIndexOfMaxAnnualKilometers)) {
            _tmpMaxAnnualKilometers = null
          } else {
            _tmpMaxAnnualKilometers = _cursor.getInt(_cursorIndexOfMaxAnnualKilometers)
          }
          val _tmpMileage: Int?
          if (_cursor.isNull(_cursorIndexOfMileage)) {
            _tmpMileage = null
          } else {
            _tmpMileage = _cursor.getInt(_cursorIndexOfMileage)
          }
          // The vehicle is null only when all eleven vehicle columns are null. If any one of them
          // is set, the whole object is built, and the non-null parts below must then be present.
          val _tmpVehicle: CarVehicleEntity?
          if (_cursor.isNull(_cursorIndexOfVehicleId) &&
              _cursor.isNull(_cursorIndexOfVehicleLicensePlate) &&
              _cursor.isNull(_cursorIndexOfVehicleRegistrationDate) &&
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
            _tmpAcquisitionDate = __dateConverter.parseDate(_tmp_6)
            val _tmpSra: VehicleSraEntity
            val _tmpSClass: String
            // sClass and sGroup are read into non-null Strings. When the vehicle exists but either
            // column is NULL, Kotlin's null check on the platform value throws and the read fails.
            _tmpSClass = _cursor.getString(_cursorIndexOfVehicleSraSClass)
            val _tmpSGroup: String
            _tmpSGroup = _cursor.getString(_cursorIndexOfVehicleSraSGroup)
            _tmpSra = VehicleSraEntity(_tmpSClass,_tmpSGroup)
            val _tmpSpecs: CarTechnicalSpecificationEntity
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
            _tmpSpecs = CarTechnicalSpecificationEntity(_tmpMake,_tmpModel,_tmpVersion,_tmpSummary)
            _tmpVehicle =
                CarVehicleEntity(_tmpId_1,_tmpLicensePlate,_tmpSra,_tmpSpecs,_tmpRegistrationDate,_tmpSalesStartYear,_tmpAcquisitionDate)
          }
          // The location is null only when all six location columns are null. Otherwise an
          // AddressEntity is built, with nulls for any missing parts.
          val _tmpLocation: AddressEntity?
          if (_cursor.isNull(_cursorIndexOfLocationIdentifier) &&
              _cursor.isNull(_cursorIndexOfLocationTown) &&
              _cursor.isNull(_cursorIndexOfLocationZipCode) &&
              _cursor.isNull(_cursorIndexOfLocationCountry) &&
              _cursor.isNull(_cursorIndexOfLocationAddress) &&
              _cursor.isNull(_cursorIndexOfLocationAdditional)) {
            _tmpLocation = null
          } else {
            val _tmp_identifier: String?
            if (_cursor.isNull(_cursorIndexOfLocationIdentifier)) {
              _tmp_identifier = null
            } else {
              _tmp_identifier = _cursor.getString(_cursorIndexOfLocationIdentifier)
            }
            val _tmp_town: String?
            if (_cursor.isNull(_cursorIndexOfLocationTown)) {
              _tmp_town = null
            } else {
              _tmp_town = _cursor.getString(_cursorIndexOfLocationTown)
            }
            val _tmp_zipCode: String?
            if (_cursor.isNull(_cursorIndexOfLocationZipCode)) {
              _tmp_zipCode = null
            } else {
              _tmp_zipCode = _cursor.getString(_cursorIndexOfLocationZipCode)
            }
            val _tmp_country: String?
            if (_cursor.isNull(_cursorIndexOfLocationCountry)) {
              _tmp_country = null
            } else {
              _tmp_country = _cursor.getString(_cursorIndexOfLocationCountry)
            }
            val _tmp_address: String?
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmp_address = null
            } else {
              _tmp_address = _cursor.getString(_cursorIndexOfLocationAddress)
            }
            val _tmp_additional: String?
            if (_cursor.isNull(_cursorIndexOfLocationAdditional)) {
              _tmp_additional = null
            } else {
              _tmp_additional = _cursor.getString(_cursorIndexOfLocationAdditional)
            }
            _tmpLocation =
                AddressEntity(_tmp_identifier,_tmp_town,_tmp_zipCode,_tmp_country,_tmp_address,_tmp_additional)
          }
          // Claim counts are always wrapped in a CarClaimsEntity. A declaration with no claim data
          // still carries one whose counts are all null.
          val _tmpClaims: CarClaimsEntity
          val _tmpMaterialResponsible: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsMaterialResponsible)) {
            _tmpMaterialResponsible = null
          } else {
            _tmpMaterialResponsible = _cursor.getInt(_cursorIndexOfClaimsMaterialResponsible)
          }
          val _tmpCorporalResponsible: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsCorporalResponsible)) {
            _tmpCorporalResponsible = null
          } else {
            _tmpCorporalResponsible = _cursor.getInt(_cursorIndexOfClaimsCorporalResponsible)
          }
          val _tmpMaterialNotResponsible: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsMaterialNotResponsible)) {
            _tmpMaterialNotResponsible = null
          } else {
            _tmpMaterialNotResponsible = _cursor.getInt(_cursorIndexOfClaimsMaterialNotResponsible)
          }
          val _tmpCorporalNotResponsible: Int?
          if (_cursor.isNull(_cursorIndexOfClaimsCorporalNotResponsible)) {
            _tmpCorporalNotResponsible = null
          } else {
            _tmpCorporalNotResponsible = _cursor.getInt(_cursorIndexOfClaimsCorporalNotResponsible)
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
          _tmpClaims =
              CarClaimsEntity(_tmpMaterialResponsible,_tmpCorporalResponsible,_tmpMaterialNotResponsible,_tmpCorporalNotResponsible,_tmpBrokenGlass,_tmpTheft,_tmpFire,_tmpOtherDamage)
          // The mobile bundle is null only when all six mobile columns are null.
          val _tmpMobile: MobileInclusiveEntity?
          if (_cursor.isNull(_cursorIndexOfMobileId) &&
              _cursor.isNull(_cursorIndexOfMobileNumber) &&
              _cursor.isNull(_cursorIndexOfMobileOfferCode) &&
              _cursor.isNull(_cursorIndexOfMobilePrices) &&
              _cursor.isNull(_cursorIndexOfMobileModel) &&
              _cursor.isNull(_cursorIndexOfMobileBrand)) {
            _tmpMobile = null
          } else {
            val _tmpId_2: String?
            if (_cursor.isNull(_cursorIndexOfMobileId)) {
              _tmpId_2 = null
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfMobileId)
            }
            val _tmpNumber: String?
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfMobileNumber)
            }
            val _tmpOfferCode: String
            // Once any mobile column is set, offerCode, model and brand must be non-null.
            // Otherwise the Kotlin null check throws.
            _tmpOfferCode = _cursor.getString(_cursorIndexOfMobileOfferCode)
            val _tmpPrices: PricesEntity
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfMobilePrices)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMobilePrices)
            }
            val _tmp_8: PricesEntity?
            _tmp_8 = __priceConverter.fromString(_tmp_7)
            // The prices column must convert to a non-null PricesEntity whenever any mobile column
            // is set. Otherwise error throws IllegalStateException and the read fails.
            if (_tmp_8 == null) {
              error("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
            } else {
              _tmpPrices = _tmp_8
            }
            val _tmpModel_1: String
            _tmpModel_1 = _cursor.getString(_cursorIndexOfMobileModel)
            val _tmpBrand: String
            _tmpBrand = _cursor.getString(_cursorIndexOfMobileBrand)
            _tmpMobile = MobileInclusiveEntity(_tmpId_2,_tmpNumber,_tmpOfferCode,_tmpPrices,_tmpModel_1,_tmpBrand)
          }
          // Parking is null only when all three parking columns are null. Each part is still
          // nullable inside.
          val _tmpParking: CarParkingTypeEntity?
          if (_cursor.isNull(_cursorIndexOfParkingType) && _cursor.isNull(_cursorIndexOfParkingIsCovered)
              && _cursor.isNull(_cursorIndexOfParkingIsClosed)) {
            _tmpParking = null
          } else {
            val _tmpType: ParkingLocation?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfParkingType)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfParkingType)
            }
            _tmpType = if (_tmp_9 == null) {
              null
            } else {
              parseParkingLocation(_tmp_9)
            }
            val _tmpIsCovered: Boolean?
            val _tmp_10: Int?
            if (_cursor.isNull(_cursorIndexOfParkingIsCovered)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfParkingIsCovered)
            }
            _tmpIsCovered = if (_tmp_10 == null) {
              null
            } else {
              _tmp_10 != 0
            }
            val _tmpIsClosed: Boolean?
            val _tmp_11: Int?
            if (_cursor.isNull(_cursorIndexOfParkingIsClosed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfParkingIsClosed)
            }
            _tmpIsClosed = if (_tmp_11 == null) {
              null
            } else {
              _tmp_11 != 0
            }
            _tmpParking = CarParkingTypeEntity(_tmpType,_tmpIsCovered,_tmpIsClosed)
          }
          // The category pair is null only when both columns are null. Its value is parsed only
          // when present.
          val _tmpCsp: LormeRixCategory2?
          if (_cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfIsSedentary)) {
            _tmpCsp = null
          } else {
            val _tmpValue: LormeRixCategory?
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfValue)
            }
            _tmpValue = if (_tmp_12 == null) {
              null
            } else {
              parseLormeRixCategory(_tmp_12)
            }
            val _tmpIsSedentary: Boolean?
            val _tmp_13: Int?
            if (_cursor.isNull(_cursorIndexOfIsSedentary)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsSedentary)
            }
            _tmpIsSedentary = if (_tmp_13 == null) {
              null
            } else {
              _tmp_13 != 0
            }
            _tmpCsp = LormeRixCategory2(_tmpValue,_tmpIsSedentary)
          }
          // The constructor's argument order differs from the column order above. Match by name
          // when editing.
          _tmpCarDeclaration =
              CarDeclarationEntity(_tmpId,_tmpIsLoa,_tmpVehicle,_tmpLocation,_tmpBirthDate,_tmpNoClaimBonus,_tmpClaims,_tmpMobile,_tmpDrivingLicenceAge,_tmpDrivingElnoLio,_tmpZalraVia,_tmpParking,_tmpNumberOfYearWithMaxBonus,_tmpUsage,_tmpHasRequiredRenvoNix,_tmpHasNoIssuesDuringPastYears,_tmpCsp,_tmpMaxAnnualKilometers,_tmpMileage)
          val _tmpTelroTra: ArrayList<TalsaBexEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
          // getValue throws when the key is absent. The first pass added a list for every id in
          // this cursor, so each lookup finds one, possibly empty.
          _tmpTelroTra = _collectionTelroTra.getValue(_tmpKey_5)
          val _tmpAccompaniedDrivers: ArrayList<ObvaNixEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
          _tmpAccompaniedDrivers = _collectionAccompaniedDrivers.getValue(_tmpKey_6)
          val _tmpBeneficiaries: ArrayList<Beneficiary>
          val _tmpKey_7: String
          _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
          _tmpBeneficiaries = _collectionBeneficiaries.getValue(_tmpKey_7)
          val _tmpCarOptions: QuaviNixOptionsEntity?
          val _tmpKey_8: String
          _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
          // A plain get returns null when no options row matched, since the map still holds the
          // null placeholder for that id.
          _tmpCarOptions = _collectionCarOptions.get(_tmpKey_8)
          _item_1 =
              CarDeclarationWithDrivers(_tmpCarDeclaration,_tmpTelroTra,_tmpAccompaniedDrivers,_tmpBeneficiaries,_tmpCarOptions)
          _map.put(_tmpKey_4, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Fills each list with the children whose housingDeclarationId equals the map key. The birth
   * date is optional here.
   */
  private fun __fetchRelationshipIxdaFenEntity(_map: HashMap<String, ArrayList<IxdaFenEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchHashMap(_map, true) { _tmpMap ->
        __fetchRelationshipIxdaFenEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `id`,`housingDeclarationId`,`firstName`,`lastName`,`birthDate` FROM `IxdaFenEntity` WHERE `housingDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "housingDeclarationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfHousingDeclarationId: Int = 1
      val _cursorIndexOfFirstName: Int = 2
      val _cursorIndexOfLastName: Int = 3
      val _cursorIndexOfBirthDate: Int = 4
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpMiddleList: ArrayList<IxdaFenEntity>? = _map.get(_tmpKey)
        if (_tmpMiddleList != null) {
          val _item_1: IxdaFenEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpHousingDeclarationId: String
          _tmpHousingDeclarationId = _cursor.getString(_cursorIndexOfHousingDeclarationId)
          val _tmpFirstName: String
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
          val _tmpBirthDate: LocalDate?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfBirthDate)
          }
          _tmpBirthDate = __dateConverter.parseDate(_tmp)
          _item_1 =
              IxdaFenEntity(_tmpId,_tmpHousingDeclarationId,_tmpFirstName,_tmpLastName,_tmpBirthDate)
          _tmpMiddleList.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Sets each requested id to its full ClaimEntity. Ids with no row stay null.
   */
  private fun __fetchRelationshipClaimEntity(_map: HashMap<String, ClaimEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchHashMap(_map, false) { _tmpMap ->
        __fetchRelationshipClaimEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `id`,`reference`,`updatedAt`,`contractId`,`contractReference`,`contractType`,`contractProduct`,`incidentDate`,`declarationDate`,`causes`,`damages`,`nature`,`state`,`situation`,`responsibility`,`expertiseMode`,`closingReason`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`carDeclaration_lordeVan`,`carDeclaration_damageType`,`carDeclaration_itemsStolen`,`carDeclaration_otherDamages`,`carDeclaration_vehicleSituation`,`carDeclaration_repairsStatus`,`carDeclaration_bravoNorArea`,`carDeclaration_accidentType`,`carDeclaration_isChainAccident`,`carDeclaration_animalType`,`carDeclaration_goodOwnerType`,`carDeclaration_isAccidentReportCompleted`,`carDeclaration_isPoliceInvolved`,`carDeclaration_isVehicleAbleToTravel`,`compensation_value`,`compensation_status`,`compensation_date` FROM `ClaimEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfReference: Int = 1
      val _cursorIndexOfUpdatedAt: Int = 2
      val _cursorIndexOfContractId: Int = 3
      val _cursorIndexOfContractReference: Int = 4
      val _cursorIndexOfContractType: Int = 5
      val _cursorIndexOfContractProduct: Int = 6
      val _cursorIndexOfIncidentDate: Int = 7
      val _cursorIndexOfDeclarationDate: Int = 8
      val _cursorIndexOfCauses: Int = 9
      val _cursorIndexOfDamages: Int = 10
      val _cursorIndexOfNature: Int = 11
      val _cursorIndexOfState: Int = 12
      val _cursorIndexOfSituation: Int = 13
      val _cursorIndexOfResponsibility: Int = 14
      val _cursorIndexOfExpertiseMode: Int = 15
      val _cursorIndexOfClosingReason: Int = 16
      val _cursorIndexOfLocationIdentifier: Int = 17
      val _cursorIndexOfLocationTown: Int = 18
      val _cursorIndexOfLocationZipCode: Int = 19
      val _cursorIndexOfLocationCountry: Int = 20
      val _cursorIndexOfLocationAddress: Int = 21
      val _cursorIndexOfLocationAdditional: Int = 22
      val _cursorIndexOfLordeVan: Int = 23
      val _cursorIndexOfDamageType: Int = 24
      val _cursorIndexOfItemsStolen: Int = 25
      val _cursorIndexOfOtherDamages: Int = 26
      val _cursorIndexOfVehicleSituation: Int = 27
      val _cursorIndexOfRepairsStatus: Int = 28
      val _cursorIndexOfBravoNorArea: Int = 29
      val _cursorIndexOfAccidentType: Int = 30
      val _cursorIndexOfIsChainAccident: Int = 31
      val _cursorIndexOfAnimalType: Int = 32
      val _cursorIndexOfGoodOwnerType: Int = 33
      val _cursorIndexOfIsAccidentReportCompleted: Int = 34
      val _cursorIndexOfIsPoliceInvolved: Int = 35
      val _cursorIndexOfIsVehicleAbleToTravel: Int = 36
      val _cursorIndexOfValue: Int = 37
      val _cursorIndexOfStatus: Int = 38
      val _cursorIndexOfDate: Int = 39
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // Only ids present in the caller's map are built. Others are ignored.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: ClaimEntity?
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpReference: String
          _tmpReference = _cursor.getString(_cursorIndexOfReference)
          val _tmpUpdatedAt: String?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
          }
          val _tmpContractId: String
          _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
          val _tmpContractReference: String
          _tmpContractReference = _cursor.getString(_cursorIndexOfContractReference)
          val _tmpContractType: String
          _tmpContractType = _cursor.getString(_cursorIndexOfContractType)
          val _tmpContractProduct: String
          _tmpContractProduct = _cursor.getString(_cursorIndexOfContractProduct)
          val _tmpIncidentDate: String?
          if (_cursor.isNull(_cursorIndexOfIncidentDate)) {
            _tmpIncidentDate = null
          } else {
            _tmpIncidentDate = _cursor.getString(_cursorIndexOfIncidentDate)
          }
          val _tmpDeclarationDate: String?
          if (_cursor.isNull(_cursorIndexOfDeclarationDate)) {
            _tmpDeclarationDate = null
          } else {
            _tmpDeclarationDate = _cursor.getString(_cursorIndexOfDeclarationDate)
          }
          val _tmpCauses: String?
          if (_cursor.isNull(_cursorIndexOfCauses)) {
            _tmpCauses = null
          } else {
            _tmpCauses = _cursor.getString(_cursorIndexOfCauses)
          }
          val _tmpDamages: String?
          if (_cursor.isNull(_cursorIndexOfDamages)) {
            _tmpDamages = null
          } else {
            _tmpDamages = _cursor.getString(_cursorIndexOfDamages)
          }
          val _tmpNature: DamageCause
          val _tmp_1: String
          // nature, state and situation are required. A NULL in any of them fails the null check,
          // and unknown text throws in its parser.
          _tmp_1 = _cursor.getString(_cursorIndexOfNature)
          _tmpNature = parseDamageCause(_tmp_1)
          val _tmpState: ClaimState
          val _tmp_2: String
          _tmp_2 = _cursor.getString(_cursorIndexOfState)
          _tmpState = parseClaimState(_tmp_2)
          val _tmpSituation: ClaimStep
          val _tmp_3: String
          _tmp_3 = _cursor.getString(_cursorIndexOfSituation)
          _tmpSituation = parseClaimStep(_tmp_3)
          // responsibility, expertiseMode and closingReason are optional. NULL gives null, and
          // only non-null text is parsed.
          val _tmpResponsibility: CoverageLevel?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfResponsibility)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfResponsibility)
          }
          _tmpResponsibility = if (_tmp_4 == null) {
            null
          } else {
            parseCoverageLevel(_tmp_4)
          }
          val _tmpExpertiseMode: RepairLocation?
          val _tmp_5: String?
          if (_cursor.isNull(_cursorIndexOfExpertiseMode)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfExpertiseMode)
          }
          _tmpExpertiseMode = if (_tmp_5 == null) {
            null
          } else {
            parseRepairLocation(_tmp_5)
          }
          val _tmpClosingReason: ClaimOutcome?
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfClosingReason)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfClosingReason)
          }
          _tmpClosingReason = if (_tmp_6 == null) {
            null
          } else {
            parseClaimOutcome(_tmp_6)
          }
          val _tmpLocation: AddressEntity?
          if (_cursor.isNull(_cursorIndexOfLocationIdentifier) &&
              _cursor.isNull(_cursorIndexOfLocationTown) &&
              _cursor.isNull(_cursorIndexOfLocationZipCode) &&
              _cursor.isNull(_cursorIndexOfLocationCountry) &&
              _cursor.isNull(_cursorIndexOfLocationAddress) &&
              _cursor.isNull(_cursorIndexOfLocationAdditional)) {
            _tmpLocation = null
          } else {
            val _tmp_identifier: String?
            if (_cursor.isNull(_cursorIndexOfLocationIdentifier)) {
              _tmp_identifier = null
            } else {
              _tmp_identifier = _cursor.getString(_cursorIndexOfLocationIdentifier)
            }
            val _tmp_town: String?
            if (_cursor.isNull(_cursorIndexOfLocationTown)) {
              _tmp_town = null
            } else {
              _tmp_town = _cursor.getString(_cursorIndexOfLocationTown)
            }
            val _tmp_zipCode: String?
            if (_cursor.isNull(_cursorIndexOfLocationZipCode)) {
              _tmp_zipCode = null
            } else {
              _tmp_zipCode = _cursor.getString(_cursorIndexOfLocationZipCode)
            }
            val _tmp_country: String?
            if (_cursor.isNull(_cursorIndexOfLocationCountry)) {
              _tmp_country = null
            } else {
              _tmp_country = _cursor.getString(_cursorIndexOfLocationCountry)
            }
            val _tmp_address: String?
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmp_address = null
            } else {
              _tmp_address = _cursor.getString(_cursorIndexOfLocationAddress)
            }
            val _tmp_additional: String?
            if (_cursor.isNull(_cursorIndexOfLocationAdditional)) {
              _tmp_additional = null
            } else {
              _tmp_additional = _cursor.getString(_cursorIndexOfLocationAdditional)
            }
            _tmpLocation =
                AddressEntity(_tmp_identifier,_tmp_town,_tmp_zipCode,_tmp_country,_tmp_address,_tmp_additional)
          }
          // The car part of a claim is null only when all fourteen carDeclaration_ columns are
          // null. A single set flag creates it with the rest null.
          val _tmpCarDeclaration: ClaimCarDeclaration?
          if (_cursor.isNull(_cursorIndexOfLordeVan) && _cursor.isNull(_cursorIndexOfDamageType) &&
              _cursor.isNull(_cursorIndexOfItemsStolen) && _cursor.isNull(_cursorIndexOfOtherDamages) &&
              _cursor.isNull(_cursorIndexOfVehicleSituation) && _cursor.isNull(_cursorIndexOfRepairsStatus)
              && _cursor.isNull(_cursorIndexOfBravoNorArea) &&
              _cursor.isNull(_cursorIndexOfAccidentType) && _cursor.isNull(_cursorIndexOfIsChainAccident)
              && _cursor.isNull(_cursorIndexOfAnimalType) && _cursor.isNull(_cursorIndexOfGoodOwnerType) &&
              _cursor.isNull(_cursorIndexOfIsAccidentReportCompleted) &&
              _cursor.isNull(_cursorIndexOfIsPoliceInvolved) &&
              _cursor.isNull(_cursorIndexOfIsVehicleAbleToTravel)) {
            _tmpCarDeclaration = null
          } else {
            val _tmpLordeVan: List<DamagedPart>?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfLordeVan)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfLordeVan)
            }
            // Damage areas are stored as one text value and go through the list converter. The
            // other car fields use the parse functions below.
            _tmpLordeVan = __damageListConverter.fromCsv(_tmp_7)
            val _tmpDamageType: DamageType?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfDamageType)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDamageType)
            }
            _tmpDamageType = if (_tmp_8 == null) {
              null
            } else {
              parseDamageType(_tmp_8)
            }
            val _tmpItemsStolen: Boolean?
            val _tmp_9: Int?
            if (_cursor.isNull(_cursorIndexOfItemsStolen)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfItemsStolen)
            }
            _tmpItemsStolen = if (_tmp_9 == null) {
              null
            } else {
              _tmp_9 != 0
            }
            val _tmpOtherDamages: Boolean?
            val _tmp_10: Int?
            if (_cursor.isNull(_cursorIndexOfOtherDamages)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfOtherDamages)
            }
            _tmpOtherDamages = if (_tmp_10 == null) {
              null
            } else {
              _tmp_10 != 0
            }
            val _tmpVehicleSituation: VehicleState?
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfVehicleSituation)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfVehicleSituation)
            }
            _tmpVehicleSituation = if (_tmp_11 == null) {
              null
            } else {
              parseVehicleState(_tmp_11)
            }
            val _tmpRepairsStatus: RepairStatus?
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfRepairsStatus)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfRepairsStatus)
            }
            _tmpRepairsStatus = if (_tmp_12 == null) {
              null
            } else {
              parseRepairStatus(_tmp_12)
            }
            val _tmpBravoNorArea: CameraCoverage?
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfBravoNorArea)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfBravoNorArea)
            }
            _tmpBravoNorArea = if (_tmp_13 == null) {
              null
            } else {
              parseCameraCoverage(_tmp_13)
            }
            val _tmpAccidentType: CollisionType?
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfAccidentType)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfAccidentType)
            }
            _tmpAccidentType = if (_tmp_14 == null) {
              null
            } else {
              parseCollisionType(_tmp_14)
            }
            val _tmpIsChainAccident: Boolean?
            val _tmp_15: Int?
            if (_cursor.isNull(_cursorIndexOfIsChainAccident)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsChainAccident)
            }
            _tmpIsChainAccident = if (_tmp_15 == null) {
              null
            } else {
              _tmp_15 != 0
            }
            val _tmpAnimalType: AnimalKind?
            val _tmp_16: String?
            if (_cursor.isNull(_cursorIndexOfAnimalType)) {
              _tmp_16 = null
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfAnimalType)
            }
            _tmpAnimalType = if (_tmp_16 == null) {
              null
            } else {
              parseAnimalKind(_tmp_16)
            }
            val _tmpGoodOwnerType: Visibility?
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfGoodOwnerType)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfGoodOwnerType)
            }
            _tmpGoodOwnerType = if (_tmp_17 == null) {
              null
            } else {
              parseVisibility(_tmp_17)
            }
            val _tmpIsAccidentReportCompleted: Boolean?
            val _tmp_18: Int?
            if (_cursor.isNull(_cursorIndexOfIsAccidentReportCompleted)) {
              _tmp_18 = null
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsAccidentReportCompleted)
            }
            _tmpIsAccidentReportCompleted = if (_tmp_18 == null) {
              null
            } else {
              _tmp_18 != 0
            }
            val _tmpIsPoliceInvolved: Boolean?
            val _tmp_19: Int?
            if (_cursor.isNull(_cursorIndexOfIsPoliceInvolved)) {
              _tmp_19 = null
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfIsPoliceInvolved)
            }
            _tmpIsPoliceInvolved = if (_tmp_19 == null) {
              null
            } else {
              _tmp_19 != 0
            }
            val _tmpIsVehicleAbleToTravel: Boolean?
            val _tmp_20: Int?
            if (_cursor.isNull(_cursorIndexOfIsVehicleAbleToTravel)) {
              _tmp_20 = null
            } else {
              _tmp_20 = _cursor.getInt(_cursorIndexOfIsVehicleAbleToTravel)
            }
            _tmpIsVehicleAbleToTravel = if (_tmp_20 == null) {
              null
            } else {
              _tmp_20 != 0
            }
            _tmpCarDeclaration =
                ClaimCarDeclaration(_tmpLordeVan,_tmpDamageType,_tmpItemsStolen,_tmpOtherDamages,_tmpVehicleSituation,_tmpRepairsStatus,_tmpBravoNorArea,_tmpAccidentType,_tmpIsChainAccident,_tmpAnimalType,_tmpGoodOwnerType,_tmpIsAccidentReportCompleted,_tmpIsPoliceInvolved,_tmpIsVehicleAbleToTravel)
          }
          // Compensation is null only when value, status and date are all null. Otherwise status
          // must be non-null and match a RequestStatus name.
          val _tmpCompensation: ClaimCompensation?
          if (_cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfStatus) &&
              _cursor.isNull(_cursorIndexOfDate)) {
            _tmpCompensation = null
          } else {
            val _tmpValue: Double?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
            }
            val _tmpStatus: RequestStatus
            val _tmp_21: String
            _tmp_21 = _cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = parseRequestStatus(_tmp_21)
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            _tmpCompensation = ClaimCompensation(_tmpValue,_tmpStatus,_tmpDate)
          }
          // The constructor order again differs from the column order. Location and car
          // declaration come before the enums.
          _item_1 =
              ClaimEntity(_tmpId,_tmpReference,_tmpUpdatedAt,_tmpContractId,_tmpContractReference,_tmpContractType,_tmpContractProduct,_tmpLocation,_tmpIncidentDate,_tmpDeclarationDate,_tmpCauses,_tmpDamages,_tmpCarDeclaration,_tmpCompensation,_tmpNature,_tmpState,_tmpSituation,_tmpResponsibility,_tmpExpertiseMode,_tmpClosingReason)
          // The fetched claim replaces the null placeholder. A requested id with no ClaimEntity
          // row keeps null.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Sets each requested id to its contract with any declarations whose id equals the contract id.
   */
  private fun __fetchRelationshipContractEntity(_map: HashMap<String, ContractWithDeclaration?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchHashMap(_map, false) { _tmpMap ->
        __fetchRelationshipContractEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `id`,`number`,`offerCode`,`offerName`,`state`,`adnState`,`isTerminationInitiated`,`subscriptionDate`,`validationDate`,`validityEndDate`,`effectDate`,`amendmentEffectDate`,`isPaidMonthly`,`certificateUnlocked`,`insurerName`,`autoDeclarationId`,`houseDeclarationId`,`motorbikeDeclarationId`,`mobileDeclarationId`,`creationDate`,`isOwner`,`monthly`,`initialMonthly`,`yearly`,`initialYearly`,`fees`,`yearlyCostSavingPercentage`,`subscription_address_identifier`,`subscription_address_town`,`subscription_address_zipCode`,`subscription_address_country`,`subscription_address_address`,`subscription_address_additional` FROM `ContractEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // The contract cursor is also walked twice, once for keys and once for rows, so it is queried
    // with maybeCopy set.
    val _cursor: Cursor = DBUtil.query(__db, _stmt, true, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfNumber: Int = 1
      val _cursorIndexOfOfferCode: Int = 2
      val _cursorIndexOfOfferName: Int = 3
      val _cursorIndexOfState: Int = 4
      val _cursorIndexOfAdnState: Int = 5
      val _cursorIndexOfIsTerminationInitiated: Int = 6
      val _cursorIndexOfSubscriptionDate: Int = 7
      val _cursorIndexOfValidationDate: Int = 8
      val _cursorIndexOfValidityEndDate: Int = 9
      val _cursorIndexOfEffectDate: Int = 10
      val _cursorIndexOfAmendmentEffectDate: Int = 11
      val _cursorIndexOfIsPaidMonthly: Int = 12
      val _cursorIndexOfCertificateUnlocked: Int = 13
      val _cursorIndexOfInsurerName: Int = 14
      val _cursorIndexOfAutoDeclarationId: Int = 15
      val _cursorIndexOfHouseDeclarationId: Int = 16
      val _cursorIndexOfMotorbikeDeclarationId: Int = 17
      val _cursorIndexOfMobileDeclarationId: Int = 18
      val _cursorIndexOfCreationDate: Int = 19
      val _cursorIndexOfIsOwner: Int = 20
      val _cursorIndexOfMonthly: Int = 21
      val _cursorIndexOfInitialMonthly: Int = 22
      val _cursorIndexOfYearly: Int = 23
      val _cursorIndexOfInitialYearly: Int = 24
      val _cursorIndexOfFees: Int = 25
      val _cursorIndexOfYearlyCostSavingPercentage: Int = 26
      val _cursorIndexOfIdentifier: Int = 27
      val _cursorIndexOfTown: Int = 28
      val _cursorIndexOfZipCode: Int = 29
      val _cursorIndexOfCountry: Int = 30
      val _cursorIndexOfAddress: Int = 31
      val _cursorIndexOfAdditional: Int = 32
      val _collectionCarDeclaration: HashMap<String, CarDeclarationWithDrivers?> = HashMap<String, CarDeclarationWithDrivers?>()
      val _collectionHousingDeclaration: HashMap<String, HousingDeclarationWithBeneficiaries?> = HashMap<String, HousingDeclarationWithBeneficiaries?>()
      val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> = HashMap<String, MobileDeclarationEntity?>()
      val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> = HashMap<String, MotorbikeDeclarationEntity?>()
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
        // Every declaration map is keyed by this contract's own id, not by autoDeclarationId or
        // the other declaration id columns. A declaration is therefore attached only when its id
        // equals the contract id.
        _collectionCarDeclaration.put(_tmpKey, null)
        val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
        _collectionHousingDeclaration.put(_tmpKey_1, null)
        val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
        _collectionMobileDeclaration.put(_tmpKey_2, null)
        val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
        _collectionMotorbikeDeclaration.put(_tmpKey_3, null)
      }
      _cursor.moveToPosition(-1)
      // All four declaration fetches must finish before the second pass, because that pass only
      // reads the filled maps. A key with no matching declaration row keeps its null placeholder
      // and yields a null declaration.
      __fetchRelationshipCarDeclarationEntity(_collectionCarDeclaration)
      __fetchRelationshipHousingDeclarationEntity(_collectionHousingDeclaration)
      __fetchRelationshipMobileDeclarationEntity(_collectionMobileDeclaration)
      __fetchRelationshipMotorbikeDeclarationEntity(_collectionMotorbikeDeclaration)
      while (_cursor.moveToNext()) {
        val _tmpKey_4: String = _cursor.getString(_itemKeyIndex)
        // Rows are kept only for ids the caller requested, and each fills its placeholder with the
        // contract and its declarations.
        if (_map.containsKey(_tmpKey_4)) {
          val _item_1: ContractWithDeclaration
          val _tmpContract: ContractEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
          val _tmpOfferCode: String
          _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
          val _tmpOfferName: String
          _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
          val _tmpPrices: PricesEntity
          val _tmp_4: Double
          // The price parts are read by index into temporaries before the contract is built, so
          // their position among the arguments does not depend on column order.
          _tmp_4 = _cursor.getDouble(_cursorIndexOfMonthly)
          val _tmp_5: Double
          _tmp_5 = _cursor.getDouble(_cursorIndexOfInitialMonthly)
          val _tmp_6: Double
          _tmp_6 = _cursor.getDouble(_cursorIndexOfYearly)
          val _tmp_7: Double
          _tmp_7 = _cursor.getDouble(_cursorIndexOfInitialYearly)
          val _tmp_8: Double
          _tmp_8 = _cursor.getDouble(_cursorIndexOfFees)
          // Prices are assembled from five required doubles plus yearlyCostSavingPercentage, which
          // stays null when NULL.
          _tmpPrices = PricesEntity(_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,if (_cursor.isNull(_cursorIndexOfYearlyCostSavingPercentage))
              null else _cursor.getDouble(_cursorIndexOfYearlyCostSavingPercentage))
          // The subscription address is null only when all six address columns are null.
          val _tmpSubscriptionAddress: AddressEntity?
          if (_cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfZipCode)
              && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAdditional)) {
            _tmpSubscriptionAddress = null
          } else {
            val _tmp_identifier: String?
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmp_identifier = null
            } else {
              _tmp_identifier = _cursor.getString(_cursorIndexOfIdentifier)
            }
            val _tmp_town: String?
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmp_town = null
            } else {
              _tmp_town = _cursor.getString(_cursorIndexOfTown)
            }
            val _tmp_zipCode: String?
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmp_zipCode = null
            } else {
              _tmp_zipCode = _cursor.getString(_cursorIndexOfZipCode)
            }
            val _tmp_country: String?
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmp_country = null
            } else {
              _tmp_country = _cursor.getString(_cursorIndexOfCountry)
            }
            val _tmp_address: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_address = null
            } else {
              _tmp_address = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmp_additional: String?
            if (_cursor.isNull(_cursorIndexOfAdditional)) {
              _tmp_additional = null
            } else {
              _tmp_additional = _cursor.getString(_cursorIndexOfAdditional)
            }
            _tmpSubscriptionAddress =
                AddressEntity(_tmp_identifier,_tmp_town,_tmp_zipCode,_tmp_country,_tmp_address,_tmp_additional)
          }
          // state is kept as raw text, adnState goes through the label mapper, and the three flags
          // use the nonzero rule. The dates stay as nullable Longs or text, exactly as stored.
          _tmpContract =
              ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_cursor.getString(_cursorIndexOfState),__subscriptionConverter.fromLabel(_cursor.getString(_cursorIndexOfAdnState)),_cursor.getInt(_cursorIndexOfIsTerminationInitiated)
                  != 0,if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) null else _cursor.getLong(_cursorIndexOfSubscriptionDate),if (_cursor.isNull(_cursorIndexOfValidationDate))
              null else _cursor.getLong(_cursorIndexOfValidationDate),if (_cursor.isNull(_cursorIndexOfValidityEndDate))
              null else _cursor.getLong(_cursorIndexOfValidityEndDate),if (_cursor.isNull(_cursorIndexOfEffectDate))
              null else _cursor.getLong(_cursorIndexOfEffectDate),if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate))
              null else _cursor.getString(_cursorIndexOfAmendmentEffectDate),_cursor.getInt(_cursorIndexOfIsPaidMonthly)
                  != 0,_cursor.getInt(_cursorIndexOfCertificateUnlocked) != 0,if (_cursor.isNull(_cursorIndexOfInsurerName))
              null else _cursor.getString(_cursorIndexOfInsurerName),if (_cursor.isNull(_cursorIndexOfAutoDeclarationId))
              null else _cursor.getString(_cursorIndexOfAutoDeclarationId),if (_cursor.isNull(_cursorIndexOfHouseDeclarationId))
              null else _cursor.getString(_cursorIndexOfHouseDeclarationId),if (_cursor.isNull(_cursorIndexOfMotorbikeDeclarationId))
              null else _cursor.getString(_cursorIndexOfMotorbikeDeclarationId),if (_cursor.isNull(_cursorIndexOfMobileDeclarationId))
              null else _cursor.getString(_cursorIndexOfMobileDeclarationId),__dateTimeConverter.parseDateTime(_cursor.getString(_cursorIndexOfCreationDate)),_tmpSubscriptionAddress,_cursor.getInt(_cursorIndexOfIsOwner)
                  != 0)
          val _tmpCarDeclaration: CarDeclarationWithDrivers?
          val _tmpKey_5: String
          _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
          _tmpCarDeclaration = _collectionCarDeclaration.get(_tmpKey_5)
          val _tmpHousingDeclaration: HousingDeclarationWithBeneficiaries?
          val _tmpKey_6: String
          _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
          _tmpHousingDeclaration = _collectionHousingDeclaration.get(_tmpKey_6)
          val _tmpMobileDeclaration: MobileDeclarationEntity?
          val _tmpKey_7: String
          _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
          _tmpMobileDeclaration = _collectionMobileDeclaration.get(_tmpKey_7)
          val _tmpMotorbikeDeclaration: MotorbikeDeclarationEntity?
          val _tmpKey_8: String
          _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
          _tmpMotorbikeDeclaration = _collectionMotorbikeDeclaration.get(_tmpKey_8)
          _item_1 =
              ContractWithDeclaration(_tmpContract,_tmpCarDeclaration,_tmpHousingDeclaration,_tmpMobileDeclaration,_tmpMotorbikeDeclaration)
          _map.put(_tmpKey_4, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Sets each requested id to its housing declaration plus its child beneficiaries.
   */
  private fun __fetchRelationshipHousingDeclarationEntity(_map: HashMap<String, HousingDeclarationWithBeneficiaries?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchHashMap(_map, false) { _tmpMap ->
        __fetchRelationshipHousingDeclarationEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `id`,`productType`,`roomsCount`,`numberOfClaims`,`studentType`,`studentRentingType`,`type_isPno`,`type_isOwner`,`type_type`,`type_isSecondary`,`type_amenities`,`type_isWoodHeatingCertified`,`type_surveillanceSystem`,`type_hasLorladex`,`type_floor`,`type_isFurnished`,`type_constructionDate_betweenMin`,`type_constructionDate_betweenMax`,`type_constructionDate_type`,`type_constructionDate_value`,`type_constructionDate_unit`,`type_lorladexSize_betweenMin`,`type_lorladexSize_betweenMax`,`type_lorladexSize_type`,`type_lorladexSize_value`,`type_lorladexSize_unit`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_numberOfWaterDamage`,`claims_numberOfFire`,`claims_numberOfTheftOrVandalism`,`claims_numberOfClimaticEvent`,`claims_numberOfCivilLiability`,`options_numberOfChildForMelvaVel`,`options_hasBrokenGlassExtension`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand` FROM `HousingDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // The housing cursor is walked twice around the child fetch, so maybeCopy is set here too.
    val _cursor: Cursor = DBUtil.query(__db, _stmt, true, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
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
      val _cursorIndexOfBetweenMin: Int = 16
      val _cursorIndexOfBetweenMax: Int = 17
      val _cursorIndexOfType_1: Int = 18
      val _cursorIndexOfValue: Int = 19
      val _cursorIndexOfUnit: Int = 20
      val _cursorIndexOfBetweenMin_1: Int = 21
      val _cursorIndexOfBetweenMax_1: Int = 22
      val _cursorIndexOfType_2: Int = 23
      val _cursorIndexOfValue_1: Int = 24
      val _cursorIndexOfUnit_1: Int = 25
      val _cursorIndexOfIdentifier: Int = 26
      val _cursorIndexOfTown: Int = 27
      val _cursorIndexOfZipCode: Int = 28
      val _cursorIndexOfCountry: Int = 29
      val _cursorIndexOfAddress: Int = 30
      val _cursorIndexOfAdditional: Int = 31
      val _cursorIndexOfNumberOfWaterDamage: Int = 32
      val _cursorIndexOfNumberOfFire: Int = 33
      val _cursorIndexOfNumberOfTheftOrVandalism: Int = 34
      val _cursorIndexOfNumberOfClimaticEvent: Int = 35
      val _cursorIndexOfNumberOfCivilLiability: Int = 36
      val _cursorIndexOfNumberOfChildForMelvaVel: Int = 37
      val _cursorIndexOfHasBrokenGlassExtension: Int = 38
      val _cursorIndexOfId_1: Int = 39
      val _cursorIndexOfNumber: Int = 40
      val _cursorIndexOfOfferCode: Int = 41
      val _cursorIndexOfPrices: Int = 42
      val _cursorIndexOfModel: Int = 43
      val _cursorIndexOfBrand: Int = 44
      // Children are keyed by housing declaration id. Every id found gets a list, even one that
      // stays empty.
      val _collectionChildren: HashMap<String, ArrayList<IxdaFenEntity>> = HashMap<String, ArrayList<IxdaFenEntity>>()
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
        if (!_collectionChildren.containsKey(_tmpKey)) {
          val _tmpMiddleList: ArrayList<IxdaFenEntity> = ArrayList<IxdaFenEntity>()
          _collectionChildren.put(_tmpKey, _tmpMiddleList)
        }
      }
      // Children must be loaded before the second pass reads them through getValue.
      _cursor.moveToPosition(-1)
      __fetchRelationshipIxdaFenEntity(_collectionChildren)
      while (_cursor.moveToNext()) {
        val _tmpKey_1: String = _cursor.getString(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _item_1: HousingDeclarationWithBeneficiaries
          val _tmpHousing: HousingDeclarationEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpProductType: String
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType)
          val _tmpInfo: HousingInfo
          val _tmpIsPno: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfIsPno)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsPno)
          }
          _tmpIsPno = if (_tmp == null) {
            null
          } else {
            _tmp != 0
          }
          val _tmpIsOwner: Boolean?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfIsOwner)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner)
          }
          _tmpIsOwner = if (_tmp_1 == null) {
            null
          } else {
            _tmp_1 != 0
          }
          val _tmpType: HousingKind?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfType)
          }
          _tmpType = if (_tmp_2 == null) {
            null
          } else {
            parseHousingKind(_tmp_2)
          }
          val _tmpIsSecondary: Boolean?
          val _tmp_3: Int?
          if (_cursor.isNull(_cursorIndexOfIsSecondary)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSecondary)
          }
          _tmpIsSecondary = if (_tmp_3 == null) {
            null
          } else {
            _tmp_3 != 0
          }
          val _tmpAmenities: List<HousingOption>?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfAmenities)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfAmenities)
          }
          // Amenities are stored as one text value and converted to a list by the housing
          // converter.
          _tmpAmenities = __stringListConverter.fromCommaSeparated(_tmp_4)
          val _tmpIsWoodHeatingCertified: Boolean?
          val _tmp_5: Int?
          if (_cursor.isNull(_cursorIndexOfIsWoodHeatingCertified)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsWoodHeatingCertified)
          }
          _tmpIsWoodHeatingCertified = if (_tmp_5 == null) {
            null
          } else {
            _tmp_5 != 0
          }
          val _tmpSurveillanceSystem: AlarmType?
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfSurveillanceSystem)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfSurveillanceSystem)
          }
          _tmpSurveillanceSystem = if (_tmp_6 == null) {
            null
          } else {
            parseAlarmType(_tmp_6)
          }
          val _tmpHasLorladex: Boolean?
          val _tmp_7: Int?
          if (_cursor.isNull(_cursorIndexOfHasLorladex)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasLorladex)
          }
          _tmpHasLorladex = if (_tmp_7 == null) {
            null
          } else {
            _tmp_7 != 0
          }
          val _tmpFloor: Floor?
          val _tmp_8: String?
          if (_cursor.isNull(_cursorIndexOfFloor)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfFloor)
          }
          _tmpFloor = if (_tmp_8 == null) {
            null
          } else {
            parseFloor(_tmp_8)
          }
          val _tmpIsFurnished: Boolean?
          val _tmp_9: Int?
          if (_cursor.isNull(_cursorIndexOfIsFurnished)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsFurnished)
          }
          _tmpIsFurnished = if (_tmp_9 == null) {
            null
          } else {
            _tmp_9 != 0
          }
          // The construction date scale is null only when all five of its columns are null.
          // Otherwise type and unit must be non-null known names.
          val _tmpConstructionDate: NumberScaleEntity?
          if (_cursor.isNull(_cursorIndexOfBetweenMin) && _cursor.isNull(_cursorIndexOfBetweenMax) &&
              _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfValue) &&
              _cursor.isNull(_cursorIndexOfUnit)) {
            _tmpConstructionDate = null
          } else {
            val _tmpBetweenMin: Double?
            if (_cursor.isNull(_cursorIndexOfBetweenMin)) {
              _tmpBetweenMin = null
            } else {
              _tmpBetweenMin = _cursor.getDouble(_cursorIndexOfBetweenMin)
            }
            val _tmpBetweenMax: Double?
            if (_cursor.isNull(_cursorIndexOfBetweenMax)) {
              _tmpBetweenMax = null
            } else {
              _tmpBetweenMax = _cursor.getDouble(_cursorIndexOfBetweenMax)
            }
            val _tmpType_1: ComparisonOperator
            val _tmp_10: String
            _tmp_10 = _cursor.getString(_cursorIndexOfType_1)
            _tmpType_1 = parseComparisonOperator(_tmp_10)
            val _tmpValue: Double?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
            }
            val _tmpUnit: ScaleUnit
            val _tmp_11: String
            _tmp_11 = _cursor.getString(_cursorIndexOfUnit)
            _tmpUnit = parseScaleUnit(_tmp_11)
            _tmpConstructionDate =
                NumberScaleEntity(_tmpBetweenMin,_tmpBetweenMax,_tmpType_1,_tmpValue,_tmpUnit)
          }
          // The lorladex size uses the same all-null rule with its own five columns, and the
          // same required type and unit.
          val _tmpLorladexSize: NumberScaleEntity?
          if (_cursor.isNull(_cursorIndexOfBetweenMin_1) && _cursor.isNull(_cursorIndexOfBetweenMax_1)
              && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfValue_1) &&
              _cursor.isNull(_cursorIndexOfUnit_1)) {
            _tmpLorladexSize = null
          } else {
            val _tmpBetweenMin_1: Double?
            if (_cursor.isNull(_cursorIndexOfBetweenMin_1)) {
              _tmpBetweenMin_1 = null
            } else {
              _tmpBetweenMin_1 = _cursor.getDouble(_cursorIndexOfBetweenMin_1)
            }
            val _tmpBetweenMax_1: Double?
            if (_cursor.isNull(_cursorIndexOfBetweenMax_1)) {
              _tmpBetweenMax_1 = null
            } else {
              _tmpBetweenMax_1 = _cursor.getDouble(_cursorIndexOfBetweenMax_1)
            }
            val _tmpType_2: ComparisonOperator
            val _tmp_12: String
            _tmp_12 = _cursor.getString(_cursorIndexOfType_2)
            _tmpType_2 = parseComparisonOperator(_tmp_12)
            val _tmpValue_1: Double?
            if (_cursor.isNull(_cursorIndexOfValue_1)) {
              _tmpValue_1 = null
            } else {
              _tmpValue_1 = _cursor.getDouble(_cursorIndexOfValue_1)
            }
            val _tmpUnit_1: ScaleUnit
            val _tmp_13: String
            _tmp_13 = _cursor.getString(_cursorIndexOfUnit_1)
            _tmpUnit_1 = parseScaleUnit(_tmp_13)
            _tmpLorladexSize =
                NumberScaleEntity(_tmpBetweenMin_1,_tmpBetweenMax_1,_tmpType_2,_tmpValue_1,_tmpUnit_1)
          }
          _tmpInfo =
              HousingInfo(_tmpIsPno,_tmpIsOwner,_tmpType,_tmpIsSecondary,_tmpAmenities,_tmpIsWoodHeatingCertified,_tmpSurveillanceSystem,_tmpConstructionDate,_tmpHasLorladex,_tmpLorladexSize,_tmpFloor,_tmpIsFurnished)
          // Housing location is always built, even when every column is NULL, unlike the nullable
          // car and claim locations.
          val _tmpLocation: AddressEntity
          val _tmp_identifier: String?
          if (_cursor.isNull(_cursorIndexOfIdentifier)) {
            _tmp_identifier = null
          } else {
            _tmp_identifier = _cursor.getString(_cursorIndexOfIdentifier)
          }
          val _tmp_town: String?
          if (_cursor.isNull(_cursorIndexOfTown)) {
            _tmp_town = null
          } else {
            _tmp_town = _cursor.getString(_cursorIndexOfTown)
          }
          val _tmp_zipCode: String?
          if (_cursor.isNull(_cursorIndexOfZipCode)) {
            _tmp_zipCode = null
          } else {
            _tmp_zipCode = _cursor.getString(_cursorIndexOfZipCode)
          }
          val _tmp_country: String?
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmp_country = null
          } else {
            _tmp_country = _cursor.getString(_cursorIndexOfCountry)
          }
          val _tmp_address: String?
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmp_address = null
          } else {
            _tmp_address = _cursor.getString(_cursorIndexOfAddress)
          }
          val _tmp_additional: String?
          if (_cursor.isNull(_cursorIndexOfAdditional)) {
            _tmp_additional = null
          } else {
            _tmp_additional = _cursor.getString(_cursorIndexOfAdditional)
          }
          _tmpLocation = AddressEntity(_tmp_identifier,_tmp_town,_tmp_zipCode,_tmp_country,_tmp_address,_tmp_additional)
          // Housing claims are null only when all five counts are null. Otherwise each count is
          // read as a plain Int.
          val _tmpClaims: HousingClaims?
          if (_cursor.isNull(_cursorIndexOfNumberOfWaterDamage) &&
              _cursor.isNull(_cursorIndexOfNumberOfFire) &&
              _cursor.isNull(_cursorIndexOfNumberOfTheftOrVandalism) &&
              _cursor.isNull(_cursorIndexOfNumberOfClimaticEvent) &&
              _cursor.isNull(_cursorIndexOfNumberOfCivilLiability)) {
            _tmpClaims = null
          } else {
            val _tmpNumberOfWaterDamage: Int
            _tmpNumberOfWaterDamage = _cursor.getInt(_cursorIndexOfNumberOfWaterDamage)
            val _tmpNumberOfFire: Int
            _tmpNumberOfFire = _cursor.getInt(_cursorIndexOfNumberOfFire)
            val _tmpNumberOfTheftOrVandalism: Int
            _tmpNumberOfTheftOrVandalism = _cursor.getInt(_cursorIndexOfNumberOfTheftOrVandalism)
            val _tmpNumberOfClimaticEvent: Int
            _tmpNumberOfClimaticEvent = _cursor.getInt(_cursorIndexOfNumberOfClimaticEvent)
            val _tmpNumberOfCivilLiability: Int
            _tmpNumberOfCivilLiability = _cursor.getInt(_cursorIndexOfNumberOfCivilLiability)
            _tmpClaims =
                HousingClaims(_tmpNumberOfWaterDamage,_tmpNumberOfFire,_tmpNumberOfTheftOrVandalism,_tmpNumberOfClimaticEvent,_tmpNumberOfCivilLiability)
          }
          // Options are always built. Both fields stay nullable.
          val _tmpOptions: HousingOptionsEntity
          val _tmpNumberOfChildForMelvaVel: Int?
          if (_cursor.isNull(_cursorIndexOfNumberOfChildForMelvaVel)) {
            _tmpNumberOfChildForMelvaVel = null
          } else {
            _tmpNumberOfChildForMelvaVel = _cursor.getInt(_cursorIndexOfNumberOfChildForMelvaVel)
          }
          val _tmpHasBrokenGlassExtension: Boolean?
          val _tmp_14: Int?
          if (_cursor.isNull(_cursorIndexOfHasBrokenGlassExtension)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfHasBrokenGlassExtension)
          }
          _tmpHasBrokenGlassExtension = if (_tmp_14 == null) {
            null
          } else {
            _tmp_14 != 0
          }
          _tmpOptions =
              HousingOptionsEntity(_tmpNumberOfChildForMelvaVel,_tmpHasBrokenGlassExtension)
          // The mobile bundle follows the same all-null rule as on car declarations, with the same
          // required fields once present.
          val _tmpMobile: MobileInclusiveEntity?
          if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNumber) &&
              _cursor.isNull(_cursorIndexOfOfferCode) && _cursor.isNull(_cursorIndexOfPrices) &&
              _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfBrand)) {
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
            val _tmpOfferCode: String
            _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
            val _tmpPrices: PricesEntity
            val _tmp_15: String?
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfPrices)
            }
            val _tmp_16: PricesEntity?
            _tmp_16 = __priceConverter.fromString(_tmp_15)
            // Same rule as for the car declaration: once any mobile column is set, prices must
            // convert to a non-null value or the read fails.
            if (_tmp_16 == null) {
              error("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
            } else {
              _tmpPrices = _tmp_16
            }
            val _tmpModel: String
            _tmpModel = _cursor.getString(_cursorIndexOfModel)
            val _tmpBrand: String
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
            _tmpMobile = MobileInclusiveEntity(_tmpId_1,_tmpNumber,_tmpOfferCode,_tmpPrices,_tmpModel,_tmpBrand)
          }
          // Student type and renting type are parsed only when non-null. Unknown text in either
          // throws.
          _tmpHousing =
              HousingDeclarationEntity(_tmpId,_tmpProductType,_tmpInfo,_cursor.getInt(_cursorIndexOfRoomsCount),_tmpLocation,_cursor.getInt(_cursorIndexOfNumberOfClaims),_tmpClaims,_tmpOptions,_tmpMobile,if (_cursor.isNull(_cursorIndexOfStudentType))
              null else parseHousingType(_cursor.getString(_cursorIndexOfStudentType)),if (_cursor.isNull(_cursorIndexOfStudentRentingType))
              null else parseVenue(_cursor.getString(_cursorIndexOfStudentRentingType)))
          val _tmpChildHousingBeneficiaries: ArrayList<IxdaFenEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
          // Every housing id got a list in the first pass, so getValue finds an entry, empty when
          // no child row matched.
          _tmpChildHousingBeneficiaries = _collectionChildren.getValue(_tmpKey_2)
          _item_1 = HousingDeclarationWithBeneficiaries(_tmpHousing,_tmpChildHousingBeneficiaries)
          _map.put(_tmpKey_1, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Sets each requested id to its MobileDeclarationEntity, or leaves it null.
   */
  private fun __fetchRelationshipMobileDeclarationEntity(_map: HashMap<String, MobileDeclarationEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchHashMap(_map, false) { _tmpMap ->
        __fetchRelationshipMobileDeclarationEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `id`,`model`,`brand` FROM `MobileDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfModel: Int = 1
      val _cursorIndexOfBrand: Int = 2
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // A mobile declaration needs id, model and brand all non-null. It replaces the null
        // placeholder for its id.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MobileDeclarationEntity?
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpModel: String
          _tmpModel = _cursor.getString(_cursorIndexOfModel)
          val _tmpBrand: String
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
          _item_1 = MobileDeclarationEntity(_tmpId,_tmpModel,_tmpBrand)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Sets each requested id to its MotorbikeDeclarationEntity. Vehicle and location are always
   * present in the result.
   */
  private fun __fetchRelationshipMotorbikeDeclarationEntity(_map: HashMap<String, MotorbikeDeclarationEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchHashMap(_map, false) { _tmpMap ->
        __fetchRelationshipMotorbikeDeclarationEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `id`,`acquisitionMode`,`acquisitionDate`,`usage`,`birthDate`,`drivingLicenseType`,`drivingLicenseDate`,`isParkedOutside`,`motoMonthsSeniority`,`motoBonus`,`carMonthsSeniority`,`carBonus`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_brand`,`vehicle_specs_model`,`vehicle_specs_category`,`vehicle_specs_wheels`,`vehicle_specs_weight`,`vehicle_specs_realCC`,`vehicle_specs_commercialCC`,`vehicle_specs_realPowerCEE`,`vehicle_specs_realPowerDIN`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`motoDisasters_corporal`,`motoDisasters_materialNotResponsible`,`motoDisasters_materialResponsible`,`motoDisasters_thefts`,`autoDisasters_corporal`,`autoDisasters_materialNotResponsible`,`autoDisasters_materialResponsible`,`autoDisasters_thefts` FROM `MotorbikeDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "id")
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
      val _cursorIndexOfId_1: Int = 12
      val _cursorIndexOfLicensePlate: Int = 13
      val _cursorIndexOfRegistrationDate: Int = 14
      val _cursorIndexOfSalesStartYear: Int = 15
      val _cursorIndexOfSClass: Int = 16
      val _cursorIndexOfSGroup: Int = 17
      val _cursorIndexOfBrand: Int = 18
      val _cursorIndexOfModel: Int = 19
      val _cursorIndexOfCategory: Int = 20
      val _cursorIndexOfWheels: Int = 21
      val _cursorIndexOfWeight: Int = 22
      val _cursorIndexOfRealCC: Int = 23
      val _cursorIndexOfCommercialCC: Int = 24
      val _cursorIndexOfRealPowerCEE: Int = 25
      val _cursorIndexOfRealPowerDIN: Int = 26
      val _cursorIndexOfIdentifier: Int = 27
      val _cursorIndexOfTown: Int = 28
      val _cursorIndexOfZipCode: Int = 29
      val _cursorIndexOfCountry: Int = 30
      val _cursorIndexOfAddress: Int = 31
      val _cursorIndexOfAdditional: Int = 32
      val _cursorIndexOfCorporal: Int = 33
      val _cursorIndexOfMaterialNotResponsible: Int = 34
      val _cursorIndexOfMaterialResponsible: Int = 35
      val _cursorIndexOfThefts: Int = 36
      val _cursorIndexOfCorporal_1: Int = 37
      val _cursorIndexOfMaterialNotResponsible_1: Int = 38
      val _cursorIndexOfMaterialResponsible_1: Int = 39
      val _cursorIndexOfThefts_1: Int = 40
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // Only requested ids are kept, and each replaces its null placeholder. Acquisition mode,
        // usage and licence type are required text.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MotorbikeDeclarationEntity?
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
          _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate)
          val _tmpDrivingLicenseType: String
          _tmpDrivingLicenseType = _cursor.getString(_cursorIndexOfDrivingLicenseType)
          val _tmpDrivingLicenseDate: Long
          _tmpDrivingLicenseDate = _cursor.getLong(_cursorIndexOfDrivingLicenseDate)
          val _tmpIsParkedOutside: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsParkedOutside)
          _tmpIsParkedOutside = _tmp != 0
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
          // The motorbike vehicle is always built. sClass, sGroup, brand, model and category must
          // be non-null.
          val _tmpVehicle: MotorbikeVehicleEntity
          val _tmpId_1: String?
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1)
          }
          val _tmpLicensePlate: String?
          if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
            _tmpLicensePlate = null
          } else {
            _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate)
          }
          val _tmpRegistrationDate: String?
          if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
            _tmpRegistrationDate = null
          } else {
            _tmpRegistrationDate = _cursor.getString(_cursorIndexOfRegistrationDate)
          }
          val _tmpSalesStartYear: String?
          if (_cursor.isNull(_cursorIndexOfSalesStartYear)) {
            _tmpSalesStartYear = null
          } else {
            _tmpSalesStartYear = _cursor.getString(_cursorIndexOfSalesStartYear)
          }
          val _tmpSra: VehicleSraEntity
          val _tmpSClass: String
          _tmpSClass = _cursor.getString(_cursorIndexOfSClass)
          val _tmpSGroup: String
          _tmpSGroup = _cursor.getString(_cursorIndexOfSGroup)
          _tmpSra = VehicleSraEntity(_tmpSClass,_tmpSGroup)
          val _tmpTechnical: MotorbikeTechnicalSpecificationEntity
          val _tmpBrand: String
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
          val _tmpModel: String
          _tmpModel = _cursor.getString(_cursorIndexOfModel)
          val _tmpCategory: String
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
          val _tmpWheels: Int
          _tmpWheels = _cursor.getInt(_cursorIndexOfWheels)
          val _tmpWeight: Int
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight)
          val _tmpRealCC: String?
          if (_cursor.isNull(_cursorIndexOfRealCC)) {
            _tmpRealCC = null
          } else {
            _tmpRealCC = _cursor.getString(_cursorIndexOfRealCC)
          }
          val _tmpCommercialCC: String?
          if (_cursor.isNull(_cursorIndexOfCommercialCC)) {
            _tmpCommercialCC = null
          } else {
            _tmpCommercialCC = _cursor.getString(_cursorIndexOfCommercialCC)
          }
          val _tmpRealPowerCEE: String?
          if (_cursor.isNull(_cursorIndexOfRealPowerCEE)) {
            _tmpRealPowerCEE = null
          } else {
            _tmpRealPowerCEE = _cursor.getString(_cursorIndexOfRealPowerCEE)
          }
          val _tmpRealPowerDIN: String?
          if (_cursor.isNull(_cursorIndexOfRealPowerDIN)) {
            _tmpRealPowerDIN = null
          } else {
            _tmpRealPowerDIN = _cursor.getString(_cursorIndexOfRealPowerDIN)
          }
          _tmpTechnical =
              MotorbikeTechnicalSpecificationEntity(_tmpBrand,_tmpModel,_tmpCategory,_tmpWheels,_tmpWeight,_tmpRealCC,_tmpCommercialCC,_tmpRealPowerCEE,_tmpRealPowerDIN)
          _tmpVehicle =
              MotorbikeVehicleEntity(_tmpId_1,_tmpLicensePlate,_tmpSra,_tmpTechnical,_tmpRegistrationDate,_tmpSalesStartYear)
          // The motorbike location is always built, even with every column NULL.
          val _tmpLocation: AddressEntity
          val _tmp_identifier: String?
          if (_cursor.isNull(_cursorIndexOfIdentifier)) {
            _tmp_identifier = null
          } else {
            _tmp_identifier = _cursor.getString(_cursorIndexOfIdentifier)
          }
          val _tmp_town: String?
          if (_cursor.isNull(_cursorIndexOfTown)) {
            _tmp_town = null
          } else {
            _tmp_town = _cursor.getString(_cursorIndexOfTown)
          }
          val _tmp_zipCode: String?
          if (_cursor.isNull(_cursorIndexOfZipCode)) {
            _tmp_zipCode = null
          } else {
            _tmp_zipCode = _cursor.getString(_cursorIndexOfZipCode)
          }
          val _tmp_country: String?
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmp_country = null
          } else {
            _tmp_country = _cursor.getString(_cursorIndexOfCountry)
          }
          val _tmp_address: String?
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmp_address = null
          } else {
            _tmp_address = _cursor.getString(_cursorIndexOfAddress)
          }
          val _tmp_additional: String?
          if (_cursor.isNull(_cursorIndexOfAdditional)) {
            _tmp_additional = null
          } else {
            _tmp_additional = _cursor.getString(_cursorIndexOfAdditional)
          }
          _tmpLocation = AddressEntity(_tmp_identifier,_tmp_town,_tmp_zipCode,_tmp_country,_tmp_address,_tmp_additional)
          val _tmpMotoClaims: ClaimsHistory?
          val _tmpCorporal: Int?
          if (_cursor.isNull(_cursorIndexOfCorporal)) {
            _tmpCorporal = null
          } else {
            _tmpCorporal = _cursor.getInt(_cursorIndexOfCorporal)
          }
          val _tmpMaterialNotResponsible: Int?
          if (_cursor.isNull(_cursorIndexOfMaterialNotResponsible)) {
            _tmpMaterialNotResponsible = null
          } else {
            _tmpMaterialNotResponsible = _cursor.getInt(_cursorIndexOfMaterialNotResponsible)
          }
          val _tmpMaterialResponsible: Int?
          if (_cursor.isNull(_cursorIndexOfMaterialResponsible)) {
            _tmpMaterialResponsible = null
          } else {
            _tmpMaterialResponsible = _cursor.getInt(_cursorIndexOfMaterialResponsible)
          }
          val _tmpThefts: Int?
          if (_cursor.isNull(_cursorIndexOfThefts)) {
            _tmpThefts = null
          } else {
            _tmpThefts = _cursor.getInt(_cursorIndexOfThefts)
          }
          // The counts are read first either way. The moto history is set to null only when all
          // four are null.
          if (_cursor.isNull(_cursorIndexOfCorporal) && _cursor.isNull(_cursorIndexOfMaterialNotResponsible)
              && _cursor.isNull(_cursorIndexOfMaterialResponsible) &&
              _cursor.isNull(_cursorIndexOfThefts)) {
            _tmpMotoClaims = null
          } else {
            _tmpMotoClaims =
                ClaimsHistory(_tmpCorporal,_tmpMaterialNotResponsible,_tmpMaterialResponsible,_tmpThefts)
          }
          val _tmpCarClaims: ClaimsHistory?
          val _tmpCorporal_1: Int?
          if (_cursor.isNull(_cursorIndexOfCorporal_1)) {
            _tmpCorporal_1 = null
          } else {
            _tmpCorporal_1 = _cursor.getInt(_cursorIndexOfCorporal_1)
          }
          val _tmpMaterialNotResponsible_1: Int?
          if (_cursor.isNull(_cursorIndexOfMaterialNotResponsible_1)) {
            _tmpMaterialNotResponsible_1 = null
          } else {
            _tmpMaterialNotResponsible_1 = _cursor.getInt(_cursorIndexOfMaterialNotResponsible_1)
          }
          val _tmpMaterialResponsible_1: Int?
          if (_cursor.isNull(_cursorIndexOfMaterialResponsible_1)) {
            _tmpMaterialResponsible_1 = null
          } else {
            _tmpMaterialResponsible_1 = _cursor.getInt(_cursorIndexOfMaterialResponsible_1)
          }
          val _tmpThefts_1: Int?
          if (_cursor.isNull(_cursorIndexOfThefts_1)) {
            _tmpThefts_1 = null
          } else {
            _tmpThefts_1 = _cursor.getInt(_cursorIndexOfThefts_1)
          }
          // The car claims history uses the same rule with its own four columns.
          if (_cursor.isNull(_cursorIndexOfCorporal_1) && _cursor.isNull(_cursorIndexOfMaterialNotResponsible_1)
              && _cursor.isNull(_cursorIndexOfMaterialResponsible_1) &&
              _cursor.isNull(_cursorIndexOfThefts_1)) {
            _tmpCarClaims = null
          } else {
            _tmpCarClaims =
                ClaimsHistory(_tmpCorporal_1,_tmpMaterialNotResponsible_1,_tmpMaterialResponsible_1,_tmpThefts_1)
          }
          _item_1 =
              MotorbikeDeclarationEntity(_tmpId,_tmpAcquisitionMode,_tmpVehicle,_tmpAcquisitionDate,_tmpUsage,_tmpLocation,_tmpBirthDate,_tmpDrivingLicenseType,_tmpDrivingLicenseDate,_tmpMotoClaims,_tmpCarClaims,_tmpIsParkedOutside,_tmpMotoMonthsSeniority,_tmpMotoBonus,_tmpCarMonthsSeniority,_tmpCarBonus)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Fills each list with the secondary drivers whose carDeclarationId equals the map key. A key
   * with no rows keeps an empty list.
   */
  private fun __fetchRelationshipTalsaBexEntity(_map: HashMap<String, ArrayList<TalsaBexEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      RelationUtil.recursiveFetchHashMap(_map, true) { _tmpMap ->
        __fetchRelationshipTalsaBexEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`driverIdentifier`,`drivingLicenceAcquisitionDate`,`birthdate`,`noClaimBonus`,`status_isEnable`,`status_enabledAt`,`status_disableUntilDate`,`price_monthlyPrice`,`price_yearlyPrice`,`disasters_materialResponsible`,`disasters_corporalResponsible`,`disasters_materialNotResponsible`,`disasters_corporalNotResponsible`,`disasters_brokenGlass`,`disasters_theft`,`disasters_fire`,`disasters_otherDamage` FROM `TalsaBexEntity` WHERE `carDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "carDeclarationId")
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
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpMiddleList: ArrayList<TalsaBexEntity>? = _map.get(_tmpKey)
        if (_tmpMiddleList != null) {
          val _item_1: TalsaBexEntity
          val _tmpEntityId: Long
          _tmpEntityId = _cursor.getLong(_cursorIndexOfId)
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
          val _tmp_1: LocalDate?
          _tmp_1 = __dateConverter.parseDate(_tmp)
          // A secondary driver must have a licence acquisition date that parses to a value. A NULL
          // column or a null conversion throws and fails the read.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          } else {
            _tmpDrivingLicenceAcquisitionDate = _tmp_1
          }
          val _tmpBirthdate: LocalDate?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfBirthdate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfBirthdate)
          }
          // The birthdate is optional here, unlike the licence date above. NULL or a null
          // conversion simply leaves it null.
          _tmpBirthdate = __dateConverter.parseDate(_tmp_2)
          val _tmpNoClaimBonus: Double
          _tmpNoClaimBonus = _cursor.getDouble(_cursorIndexOfNoClaimBonus)
          // Status is null only when all three status columns are null. Otherwise isEnable is read
          // as a non-null integer flag.
          val _tmpStatus: TalsaBexStatus?
          if (_cursor.isNull(_cursorIndexOfIsEnable) && _cursor.isNull(_cursorIndexOfEnabledAt) &&
              _cursor.isNull(_cursorIndexOfDisableUntilDate)) {
            _tmpStatus = null
          } else {
            val _tmpIsEnable: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnable)
            _tmpIsEnable = _tmp_3 != 0
            val _tmpEnabledAt: LocalDate?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfEnabledAt)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEnabledAt)
            }
            _tmpEnabledAt = __dateConverter.parseDate(_tmp_4)
            val _tmpDisableUntilDate: LocalDate?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfDisableUntilDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDisableUntilDate)
            }
            _tmpDisableUntilDate = __dateConverter.parseDate(_tmp_5)
            _tmpStatus =
                TalsaBexStatus(_tmpIsEnable,_tmpEnabledAt,_tmpDisableUntilDate)
          }
          // The price pair is null only when both columns are null. Otherwise both are read as
          // plain doubles.
          val _tmpPrice: TalsaBexPrice?
          if (_cursor.isNull(_cursorIndexOfMonthlyPrice) && _cursor.isNull(_cursorIndexOfYearlyPrice)
              ) {
            _tmpPrice = null
          } else {
            val _tmpMonthlyPrice: Double
            _tmpMonthlyPrice = _cursor.getDouble(_cursorIndexOfMonthlyPrice)
            val _tmpYearlyPrice: Double
            _tmpYearlyPrice = _cursor.getDouble(_cursorIndexOfYearlyPrice)
            _tmpPrice = TalsaBexPrice(_tmpMonthlyPrice,_tmpYearlyPrice)
          }
          // Disasters are always built. Every count is nullable.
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
          _tmpDisasters =
              CarClaimsEntity(_tmpMaterialResponsible,_tmpCorporalResponsible,_tmpMaterialNotResponsible,_tmpCorporalNotResponsible,_tmpBrokenGlass,_tmpTheft,_tmpFire,_tmpOtherDamage)
          _item_1 =
              TalsaBexEntity(_tmpEntityId,_tmpCarDeclarationId,_tmpFirstName,_tmpLastName,_tmpDriverIdentifier,_tmpStatus,_tmpPrice,_tmpDrivingLicenceAcquisitionDate,_tmpDisasters,_tmpBirthdate,_tmpNoClaimBonus)
          _tmpMiddleList.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  companion object {
    /**
     * Returns no converters, so no converter has to be supplied from outside. Every converter this
     * DAO uses is created in its own fields.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
