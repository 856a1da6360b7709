/*
 * Implements AssistanceDao on Room's adapter and cursor helpers for the AssistanceEntity table,
 * whose nested capabilities are flattened into twelve columns. The insert path goes through an
 * upsert adapter built from the nested InsertAdapter and UpdateAdapter. deleteAll reuses one
 * shared DELETE statement. Both run inside a Room transaction. findByContractId reads the
 * assistance row and then loads its contract tree by chaining private loaders: contract first,
 * then car, housing, mobile and motorbike declarations, then drivers, accompanied drivers,
 * beneficiaries, options and children. Each loader receives a map seeded with parent keys, queries
 * children with IN clauses of at most 999 keys, and fills that map for its caller.
 */
package app.assistance6

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import assistance5.AssistanceCapabilitiesInfo as AssistanceCapabilities
import assistance5.AssistanceLimitations as AssistanceCapabilitiesLimitations
import assistance5.AssistanceCapability
import assistance5.AssistanceEntity
import assistance5.AssistanceProvider as Insurer
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchHashMap
import app.serial.IsoDateConverter
import app.serial.IsoDateTimeConverter
import app.price.PricesConverter
import app.housing3.HousingConverters
import app.contract18.AdnState
import app.contract18.AdnStateMapper
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import app.motorbike.MotorbikeDeclarationEntity
import app.vehicle.MotorbikeTechnicalSpecificationEntity
import app.vehicle.MotorbikeVehicleEntity
import app.numberscale.NumberScaleEntity
import app.numberscale.ComparisonOperator
import app.numberscale.ScaleUnit
import app.quavinix.options.QuaviNixOptionsEntity
import app.driver.dao.TalsaBexEntity
import app.driver.dao.TalsaBexPrice
import app.driver.dao.TalsaBexStatus
import app.vehicle14.CarTechnicalSpecificationEntity
import app.vehicle14.CarVehicleEntity
import vehicle6.VehicleSraEntity
import car.declaration.CarDeclarationEntity
import car.declaration.CarDeclarationWithDrivers
import car.declaration.CarParkingTypeEntity
import car.declaration.ParkingLocation
import car.declaration.LormeRixCategory
import car.declaration.LormeRixCategory2
import car.declaration.Usage
import driver.training.storage.ObvaNixEntity
import driver.training.storage.TrainingType
import car.claims.CarClaimsEntity
import app.housing3.HousingClaimsEntity as HousingClaims
import app.housing3.HousingDeclarationEntity
import app.housing3.HousingDeclarationWithBeneficiaries
import app.housing3.HousingOption
import app.housing3.AlarmType
import app.venue.HousingType
import app.venue.Venue
import ixdafen.IxdaFenEntity
import housing.options.HousingOptionsEntity
import floor.Floor
import app.housinginfo.HousingInfo
import app.contract9.HousingKind
import app.mobile.entity.MobileDeclarationEntity
import app.mobile.entity.MobileInclusiveEntity
import app.claims.ClaimsHistory
import app.beneficiary.Beneficiary
import app.beneficiary.BeneficiaryType
import assistance5.AssistanceCapabilitiesInfo
import assistance5.AssistanceContract
import assistance5.AssistanceLimitations
import assistance5.AssistanceProvider
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.Callable

/**
 * Wraps one RoomDatabase: every statement, cursor and transaction below is opened on it. The
 * converter fields are created once per DAO instance and reused for each row read.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ContractDaoImpl(
  private val __db: RoomDatabase,
) : AssistanceDao {
  private val __insertAdapterOfAssistanceEntity: EntityInsertionAdapter<AssistanceEntity>

  private val __updateAdapterOfAssistanceEntity: EntityDeletionOrUpdateAdapter<AssistanceEntity>

  private val __deleteAdapterOfAssistanceEntity: EntityDeletionOrUpdateAdapter<AssistanceEntity>

  private val __preparedStmtOfDeleteByContractId: SharedSQLiteStatement

  /**
   * Shared DELETE statement for deleteAll. Room hands back the cached compiled statement when it
   * is free and compiles another when it is in use, so every acquire must be paired with a
   * release.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__insertAdapterOfAssistanceEntity = object : EntityInsertionAdapter<AssistanceEntity>(__db) {
      protected override fun createQuery(): String {
        return "INSERT INTO `AssistanceEntity` (`contractId`,`isAvailable`,`assister`,`version`,`phoneNumber`,`convention`,`capabilities_webapp_isAvailable`,`capabilities_webapp_value`,`capabilities_webapp_limitations_duration`,`capabilities_breakdown_isAvailable`,`capabilities_breakdown_value`,`capabilities_breakdown_limitations_duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      protected override fun bind(statement: SupportSQLiteStatement, `value`: AssistanceEntity) {
        statement.bindString(1, value.contractId)
        val _tmp: Int = if (value.isAvailable) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindString(3, convertInsurerToString(value.assister))
        val _tmpVersion: String? = value.version
        if (_tmpVersion == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpVersion)
        }
        val _tmpPhoneNumber: String? = value.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpPhoneNumber)
        }
        val _tmpConvention: String? = value.convention
        if (_tmpConvention == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpConvention)
        }
        val _tmpCapabilities: AssistanceCapabilities? = value.capabilities
        if (_tmpCapabilities != null) {
          val _tmp_1: AssistanceCapability? = _tmpCapabilities.webAppCapabilities
          if (_tmp_1 != null) {
            val _tmp_2: Int = if (_tmp_1.isAvailable) 1 else 0
            statement.bindLong(7, _tmp_2.toLong())
            val _tmpValue: String? = _tmp_1.value
            if (_tmpValue == null) {
              statement.bindNull(8)
            } else {
              statement.bindString(8, _tmpValue)
            }
            val _tmpLimitations: AssistanceCapabilitiesLimitations? = _tmp_1.limitations
            if (_tmpLimitations != null) {
              val _tmpDuration: Int? = _tmpLimitations.duration
              if (_tmpDuration == null) {
                statement.bindNull(9)
              } else {
                statement.bindLong(9, _tmpDuration.toLong())
              }
            } else {
              statement.bindNull(9)
            }
          } else {
            statement.bindNull(7)
            statement.bindNull(8)
            statement.bindNull(9)
          }
          val _tmp_3: AssistanceCapability? = _tmpCapabilities.breakdownCapabilities
          if (_tmp_3 != null) {
            val _tmp_4: Int = if (_tmp_3.isAvailable) 1 else 0
            statement.bindLong(10, _tmp_4.toLong())
            val _tmpValue_1: String? = _tmp_3.value
            if (_tmpValue_1 == null) {
              statement.bindNull(11)
            } else {
              statement.bindString(11, _tmpValue_1)
            }
            val _tmpLimitations_1: AssistanceCapabilitiesLimitations? = _tmp_3.limitations
            if (_tmpLimitations_1 != null) {
              val _tmpDuration_1: Int? = _tmpLimitations_1.duration
              if (_tmpDuration_1 == null) {
                statement.bindNull(12)
              } else {
                statement.bindLong(12, _tmpDuration_1.toLong())
              }
            } else {
              statement.bindNull(12)
            }
          } else {
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
        }
      }
    }
    this.__updateAdapterOfAssistanceEntity = object :
        EntityDeletionOrUpdateAdapter<AssistanceEntity>(__db) {
      protected override fun createQuery(): String {
        return "UPDATE `AssistanceEntity` SET `contractId` = ?,`isAvailable` = ?,`assister` = ?,`version` = ?,`phoneNumber` = ?,`convention` = ?,`capabilities_webapp_isAvailable` = ?,`capabilities_webapp_value` = ?,`capabilities_webapp_limitations_duration` = ?,`capabilities_breakdown_isAvailable` = ?,`capabilities_breakdown_value` = ?,`capabilities_breakdown_limitations_duration` = ? WHERE `contractId` = ?"
      }

      protected override fun bind(statement: SupportSQLiteStatement, `value`: AssistanceEntity) {
        statement.bindString(1, value.contractId)
        val _tmp: Int = if (value.isAvailable) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindString(3, convertInsurerToString(value.assister))
        val _tmpVersion: String? = value.version
        if (_tmpVersion == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpVersion)
        }
        val _tmpPhoneNumber: String? = value.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpPhoneNumber)
        }
        val _tmpConvention: String? = value.convention
        if (_tmpConvention == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpConvention)
        }
        val _tmpCapabilities: AssistanceCapabilities? = value.capabilities
        if (_tmpCapabilities != null) {
          val _tmp_1: AssistanceCapability? = _tmpCapabilities.webAppCapabilities
          if (_tmp_1 != null) {
            val _tmp_2: Int = if (_tmp_1.isAvailable) 1 else 0
            statement.bindLong(7, _tmp_2.toLong())
            val _tmpValue: String? = _tmp_1.value
            if (_tmpValue == null) {
              statement.bindNull(8)
            } else {
              statement.bindString(8, _tmpValue)
            }
            val _tmpLimitations: AssistanceCapabilitiesLimitations? = _tmp_1.limitations
            if (_tmpLimitations != null) {
              val _tmpDuration: Int? = _tmpLimitations.duration
              if (_tmpDuration == null) {
                statement.bindNull(9)
              } else {
                statement.bindLong(9, _tmpDuration.toLong())
              }
            } else {
              statement.bindNull(9)
            }
          } else {
            statement.bindNull(7)
            statement.bindNull(8)
            statement.bindNull(9)
          }
          val _tmp_3: AssistanceCapability? = _tmpCapabilities.breakdownCapabilities
          if (_tmp_3 != null) {
            val _tmp_4: Int = if (_tmp_3.isAvailable) 1 else 0
            statement.bindLong(10, _tmp_4.toLong())
            val _tmpValue_1: String? = _tmp_3.value
            if (_tmpValue_1 == null) {
              statement.bindNull(11)
            } else {
              statement.bindString(11, _tmpValue_1)
            }
            val _tmpLimitations_1: AssistanceCapabilitiesLimitations? = _tmp_3.limitations
            if (_tmpLimitations_1 != null) {
              val _tmpDuration_1: Int? = _tmpLimitations_1.duration
              if (_tmpDuration_1 == null) {
                statement.bindNull(12)
              } else {
                statement.bindLong(12, _tmpDuration_1.toLong())
              }
            } else {
              statement.bindNull(12)
            }
          } else {
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
        }
        statement.bindString(13, value.contractId)
      }
    }
    this.__deleteAdapterOfAssistanceEntity = object :
        EntityDeletionOrUpdateAdapter<AssistanceEntity>(__db) {
      protected override fun createQuery(): String {
        return "DELETE FROM `AssistanceEntity` WHERE `contractId` = ?"
      }

      protected override fun bind(statement: SupportSQLiteStatement, `value`: AssistanceEntity) {
        statement.bindString(1, value.contractId)
      }
    }
    this.__preparedStmtOfDeleteByContractId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM AssistanceEntity WHERE contractId = ?"
        return _query
      }
    }
    // The query has no placeholders, so deleteAll binds nothing before executing it.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM AssistanceEntity"
        return _query
      }
    }
  }

  // Stores the assister enum by its constant name
  private fun convertInsurerToString(_value: Insurer): String = _value.name

    private val __insertionAdapterOfAssistanceEntity: EntityDeletionOrUpdateAdapter<AssistanceEntity> =
        DeleteAdapter(__db)

    /**
     * Room's upsert first runs the INSERT from InsertAdapter. When that fails on a primary-key or
     * unique conflict, it runs the UPDATE from UpdateAdapter keyed on contractId instead. Both
     * adapters get this instance so they can reach the private insurerToString.
     */
    private val __upsertionAdapterOfAssistanceEntity: EntityUpsertionAdapter<AssistanceEntity> =
        EntityUpsertionAdapter(
            InsertAdapter(__db, this@ContractDaoImpl),
            UpdateAdapter(__db, this@ContractDaoImpl)
        )

    /**
     * Turns stored date text into LocalDate for every date column read as text below. Columns that
     * must hold a date are checked with checkNotNull after parsing. The optional ones keep
     * whatever the converter returns.
     */
    private val __dateConverter: IsoDateConverter = IsoDateConverter()

    /**
     * Deserialises the mobile_prices text column into PricesEntity. Whenever a mobile block is
     * present, the result must be non-null, or checkNotNull throws IllegalStateException.
     */
    private val __pricesConverter: PricesConverter = PricesConverter()

    /**
     * Splits the comma-separated amenities column of housing declarations into a list of
     * HousingOption.
     */
    private val __stringListConverter: HousingConverters = HousingConverters()

    /**
     * Maps the adnState label of a contract row to AdnState through fromLabel.
     */
    private val __contractConverter: AdnStateMapper = AdnStateMapper()

    /**
     * Parses the required creationDate text of a contract into LocalDateTime.
     */
    private val __dateTimeConverter: IsoDateTimeConverter = IsoDateTimeConverter()

    /**
     * Runs the upsert on Room's executor inside an explicit transaction. setTransactionSuccessful
     * is reached only when upsert returns, so an exception from the insert or the fallback update
     * rolls the work back and propagates to the suspending caller.
     */
    override suspend fun insert(assistance: AssistanceEntity): Unit = CoroutinesRoom.execute(__db,
            true, object : Callable<Unit> {
        override fun call() {
            // Beginning before the adapter call makes the insert attempt and any fallback update
            // commit as one unit.
            __db.beginTransaction()
            try {
                __upsertionAdapterOfAssistanceEntity.upsert(assistance)
                __db.setTransactionSuccessful()
            } finally {
                // Runs on both paths. Without the success mark set above, ending the transaction
                // rolls back.
                __db.endTransaction()
            }
        }
    })

    /**
     * Clears every AssistanceEntity row and leaves all other tables untouched. The statement is
     * acquired outside the transaction and released in the outer finally, so it returns to the
     * pool even if beginTransaction or the delete throws.
     */
    override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    // The count of deleted rows is discarded. An already empty table simply
                    // deletes zero rows and still commits.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt)
            }
        }
    })

    /**
     * Returns null when no assistance row has this contractId. For a match, it returns the row
     * joined with its contract tree. It throws IllegalStateException if no ContractEntity has an
     * id equal to that contractId. Unknown enum text or a failing converter anywhere in the tree
     * also surfaces as an exception from this call.
     */
    override suspend fun findByContractId(contractId: String): AssistanceContract? {
        val _sql: String = "SELECT * FROM AssistanceEntity WHERE contractId = ?"
        // Takes a pooled query with one argument slot. It is released in the inner finally, after
        // the cursor is closed.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, contractId)
        // Lets cancelling the calling coroutine abort the running query through Room's
        // cancellation signal.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The whole read runs in one transaction, so the assistance row and every related table
        // come from the same database state. The transaction is marked successful only after the
        // result object is complete.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal,
                object : Callable<AssistanceContract?> {
            override fun call(): AssistanceContract? {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _stmt, true, null)
                    try {
                        // Positions are looked up by name, and a missing column throws. SELECT *
                        // gives no fixed column order, whereas the loaders below list their
                        // columns and use fixed positions.
                        val _columnIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
                        val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_cursor, "isAvailable")
                        val _columnIndexOfAssister: Int = getColumnIndexOrThrow(_cursor, "assister")
                        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
                        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phoneNumber")
                        val _columnIndexOfConvention: Int = getColumnIndexOrThrow(_cursor, "convention")
                        val _columnIndexOfIsAvailable_1: Int = getColumnIndexOrThrow(_cursor,
                            "capabilities_webapp_isAvailable")
                        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_cursor,
                            "capabilities_webapp_value")
                        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_cursor,
                            "capabilities_webapp_limitations_duration")
                        val _columnIndexOfIsAvailable_2: Int = getColumnIndexOrThrow(_cursor,
                            "capabilities_breakdown_isAvailable")
                        val _columnIndexOfValue_1: Int = getColumnIndexOrThrow(_cursor,
                            "capabilities_breakdown_value")
                        val _columnIndexOfDuration_1: Int = getColumnIndexOrThrow(_cursor,
                            "capabilities_breakdown_limitations_duration")
                        // First pass: every contractId in the result becomes a key with a null
                        // value. The contract loader replaces these nulls with
                        // ContractWithDeclaration objects.
                        val _collectionContract: HashMap<String, ContractWithDeclaration?> = HashMap()
                        while (_cursor.moveToNext()) {
                            val _key: String
                            _key = _cursor.getString(_columnIndexOfContractId)
                            _collectionContract.put(_key, null)
                        }
                        // Rewind so the rows can be read again once the relations are loaded
                        _cursor.moveToPosition(-1)
                        // Loads contracts whose id equals each key and writes them into the same
                        // map. A key with no contract row keeps its null, which the check further
                        // down rejects.
                        __fetchRelationshipContractEntityAsappContract18ContractWithDeclaration(
                                _collectionContract)
                        val _result: AssistanceContract?
                        if (_cursor.moveToFirst()) {
                            val _tmpContractId: String
                            _tmpContractId = _cursor.getString(_columnIndexOfContractId)
                            val _tmpIsAvailable: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_columnIndexOfIsAvailable)
                            // Stored as an integer flag: 0 reads as false, and any non-zero value
                            // reads as true.
                            _tmpIsAvailable = _tmp != 0
                            val _tmpAssister: AssistanceProvider
                            val _tmp_1: String
                            _tmp_1 = _cursor.getString(_columnIndexOfAssister)
                            // Throws IllegalArgumentException when the stored text is not one that
                            // insurerToString writes.
                            _tmpAssister = stringToInsurer(_tmp_1)
                            val _tmpVersion: String?
                            if (_cursor.isNull(_columnIndexOfVersion)) {
                                _tmpVersion = null
                            } else {
                                _tmpVersion = _cursor.getString(_columnIndexOfVersion)
                            }
                            val _tmpPhoneNumber: String?
                            if (_cursor.isNull(_columnIndexOfPhoneNumber)) {
                                _tmpPhoneNumber = null
                            } else {
                                _tmpPhoneNumber = _cursor.getString(_columnIndexOfPhoneNumber)
                            }
                            val _tmpConvention: String?
                            if (_cursor.isNull(_columnIndexOfConvention)) {
                                _tmpConvention = null
                            } else {
                                _tmpConvention = _cursor.getString(_columnIndexOfConvention)
                            }
                            // Capabilities become null only when all six flattened columns are
                            // NULL. If any of them holds a value, the object is rebuilt, and each
                            // capability is decided by its own three columns. Example: NULL in all
                            // webapp columns but a breakdown value set gives capabilities with
                            // webApp null and breakdown present.
                            val _tmpCapabilities: AssistanceCapabilitiesInfo?
                            if (_cursor.isNull(_columnIndexOfIsAvailable_1) && _cursor.isNull(_columnIndexOfValue)
                                && _cursor.isNull(_columnIndexOfDuration) &&
                                _cursor.isNull(_columnIndexOfIsAvailable_2) &&
                                _cursor.isNull(_columnIndexOfValue_1) && _cursor.isNull(_columnIndexOfDuration_1)) {
                                _tmpCapabilities = null
                            } else {
                                val _tmpWebApp: AssistanceCapability?
                                if (_cursor.isNull(_columnIndexOfIsAvailable_1) &&
                                    _cursor.isNull(_columnIndexOfValue) && _cursor.isNull(_columnIndexOfDuration)) {
                                    _tmpWebApp = null
                                } else {
                                    // A present capability's isAvailable is read as a plain int
                                    // with no NULL check. The writer must therefore store 0 or 1
                                    // there whenever the capability exists, which InsertAdapter
                                    // does through its ?. chain.
                                    val _tmpIsAvailable_1: Boolean
                                    val _tmp_3: Int
                                    _tmp_3 = _cursor.getInt(_columnIndexOfIsAvailable_1)
                                    _tmpIsAvailable_1 = _tmp_3 != 0
                                    val _tmpValue: String?
                                    if (_cursor.isNull(_columnIndexOfValue)) {
                                        _tmpValue = null
                                    } else {
                                        _tmpValue = _cursor.getString(_columnIndexOfValue)
                                    }
                                    // Limitations are rebuilt only when the duration column holds
                                    // a value. A stored limitations object with a null duration
                                    // therefore reads back as null limitations.
                                    val _tmpLimitations: AssistanceLimitations?
                                    if (!_cursor.isNull(_columnIndexOfDuration)) {
                                        val _tmpDuration: Int?
                                        if (_cursor.isNull(_columnIndexOfDuration)) {
                                            _tmpDuration = null
                                        } else {
                                            _tmpDuration = _cursor.getInt(_columnIndexOfDuration)
                                        }
                                        _tmpLimitations = AssistanceLimitations(_tmpDuration)
                                    } else {
                                        _tmpLimitations = null
                                    }
                                    _tmpWebApp = AssistanceCapability(_tmpIsAvailable_1, _tmpValue, _tmpLimitations)
                                }
                                // Applies the same three-column rule to the breakdown columns,
                                // which sit at bind positions 10 to 12 in the write statements.
                                val _tmpBreakdown: AssistanceCapability?
                                if (_cursor.isNull(_columnIndexOfIsAvailable_2) &&
                                    _cursor.isNull(_columnIndexOfValue_1) && _cursor.isNull(_columnIndexOfDuration_1)) {
                                    _tmpBreakdown = null
                                } else {
                                    val _tmpIsAvailable_2: Boolean
                                    val _tmp_5: Int
                                    _tmp_5 = _cursor.getInt(_columnIndexOfIsAvailable_2)
                                    _tmpIsAvailable_2 = _tmp_5 != 0
                                    val _tmpValue_1: String?
                                    if (_cursor.isNull(_columnIndexOfValue_1)) {
                                        _tmpValue_1 = null
                                    } else {
                                        _tmpValue_1 = _cursor.getString(_columnIndexOfValue_1)
                                    }
                                    val _tmpLimitations_1: AssistanceLimitations?
                                    if (!_cursor.isNull(_columnIndexOfDuration_1)) {
                                        val _tmpDuration_1: Int?
                                        if (_cursor.isNull(_columnIndexOfDuration_1)) {
                                            _tmpDuration_1 = null
                                        } else {
                                            _tmpDuration_1 = _cursor.getInt(_columnIndexOfDuration_1)
                                        }
                                        _tmpLimitations_1 = AssistanceLimitations(_tmpDuration_1)
                                    } else {
                                        _tmpLimitations_1 = null
                                    }
                                    _tmpBreakdown = AssistanceCapability(_tmpIsAvailable_2, _tmpValue_1, _tmpLimitations_1)
                                }
                                _tmpCapabilities = AssistanceCapabilitiesInfo(_tmpWebApp, _tmpBreakdown)
                            }
                            val _tmpAssistance: AssistanceEntity
                            // Constructor order: id, availability, assister, version, phone,
                            // convention, capabilities.
                            _tmpAssistance = AssistanceEntity(_tmpContractId, _tmpIsAvailable, _tmpAssister,
                                _tmpVersion, _tmpPhoneNumber, _tmpConvention, _tmpCapabilities)
                            val _tmpContract: ContractWithDeclaration
                            val _tmpKey_1: String
                            // The key is read again from the same row, so it matches the key
                            // stored during the first pass.
                            _tmpKey_1 = _cursor.getString(_columnIndexOfContractId)
                            val _tmpContractId_1: ContractWithDeclaration
                            // A null here means the contract loader found no ContractEntity for
                            // this id. The relation is declared non-null, so the read fails
                            // instead of returning a partial result.
                            _tmpContractId_1 = checkNotNull(_collectionContract.get(_tmpKey_1)) {
                                    "Relationship item 'contract' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'contractId' and entityColumn named 'id'."
                                }
                            _tmpContract = _tmpContractId_1
                            _result = AssistanceContract(_tmpAssistance, _tmpContract)
                        } else {
                            _result = null
                        }
                        // Marking success before the return lets endTransaction commit. The
                        // finally blocks close the cursor and release the query before the
                        // transaction ends.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        _stmt.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Fills each key's slot with the car declaration whose id equals that key, together with its
     * drivers, accompanied drivers, beneficiaries and options. Keys without a matching row keep
     * their null value. The contract loader calls it with contract ids as keys.
     */
    private
    fun __fetchRelationshipCarDeclarationEntityAsappContract18CarDeclarationWithDrivers(
            _map: HashMap<String, CarDeclarationWithDrivers?>) {
        // Nothing to look up. Returning here also avoids building a query with zero placeholders.
        if (_map.isEmpty()) {
            return
        }
        // Key sets beyond SQLite's bound-variable limit are fetched in chunks
        if (_map.size > 999) {
            // The false flag marks a map of single values: each chunk of at most 999 keys is
            // loaded by a recursive call, and the chunk's filled slots are copied back into _map.
            recursiveFetchHashMap(_map, false,
                { _tmpMap ->
                __fetchRelationshipCarDeclarationEntityAsappContract18CarDeclarationWithDrivers(_tmpMap)
            })
            return
        }
        // The SQL is rebuilt per call because the number of placeholders equals the number of
        // keys.
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`isLoa`,`birthDate`,`noClaimBonus`,`drivingLicenceAge`,`drivingElnoLio`,`zalraVia`,`numberOfYearWithMaxBonus`,`usage`,`hasRequiredRenvoNix`,`hasNoIssuesDuringPastYears`,`maxAnnualKilometers`,`vehicleMileage`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_acquisitionDate`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_make`,`vehicle_specs_model`,`vehicle_specs_version`,`vehicle_specs_summary`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_materialResponsible`,`claims_corporalResponsible`,`claims_materialNotResponsible`,`claims_corporalNotResponsible`,`claims_brokenGlass`,`claims_theft`,`claims_fire`,`claims_otherDamage`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand`,`parking_typetype`,`parking_typeisCovered`,`parking_typeisClosed`,`csp_value`,`csp_isSedentary` FROM `CarDeclarationEntity` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        // Adds one ? per key, separated by commas. With three keys the clause becomes IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The second argument sizes the argument array to the key count. Bind indexes start at 1.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        // Keys are bound in the map's iteration order. Order does not matter, because rows are
        // matched back by their id column, not by position.
        for (_item: String in _map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, true, null)
        try {
            // The key column is found by name. If it is missing, the method returns with every
            // slot still null, and the finally still closes the cursor.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // From here on, positions are fixed numbers matching the order of the SELECT list
            // above. Adding, removing or moving a column there means shifting these numbers too.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfIsLoa: Int = 1
            val _columnIndexOfBirthDate: Int = 2
            val _columnIndexOfNoClaimBonus: Int = 3
            val _columnIndexOfDrivingLicenceAge: Int = 4
            val _columnIndexOfDrivingElnoLio: Int = 5
            val _columnIndexOfZalraVia: Int = 6
            val _columnIndexOfNumberOfYearWithMaxBonus: Int = 7
            val _columnIndexOfUsage: Int = 8
            val _columnIndexOfHasRequiredRenvoNix: Int = 9
            val _columnIndexOfHasNoIssuesDuringPastYears: Int = 10
            val _columnIndexOfMaxAnnualKilometers: Int = 11
            val _columnIndexOfVehicleMileage: Int = 12
            val _columnIndexOfId_1: Int = 13
            val _columnIndexOfLicensePlate: Int = 14
            val _columnIndexOfRegistrationDate: Int = 15
            val _columnIndexOfSalesStartYear: Int = 16
            val _columnIndexOfAcquisitionDate: Int = 17
            val _columnIndexOfSClass: Int = 18
            val _columnIndexOfSGroup: Int = 19
            val _columnIndexOfMake: Int = 20
            val _columnIndexOfModel: Int = 21
            val _columnIndexOfVersion: Int = 22
            val _columnIndexOfSummary: Int = 23
            val _columnIndexOfIdentifier: Int = 24
            val _columnIndexOfTown: Int = 25
            val _columnIndexOfZipCode: Int = 26
            val _columnIndexOfCountry: Int = 27
            val _columnIndexOfAddress: Int = 28
            val _columnIndexOfAdditional: Int = 29
            val _columnIndexOfMaterialResponsible: Int = 30
            val _columnIndexOfCorporalResponsible: Int = 31
            val _columnIndexOfMaterialNotResponsible: Int = 32
            val _columnIndexOfCorporalNotResponsible: Int = 33
            val _columnIndexOfBrokenGlass: Int = 34
            val _columnIndexOfTheft: Int = 35
            val _columnIndexOfFire: Int = 36
            val _columnIndexOfOtherDamage: Int = 37
            val _columnIndexOfId_2: Int = 38
            val _columnIndexOfNumber: Int = 39
            val _columnIndexOfOfferCode: Int = 40
            val _columnIndexOfPrices: Int = 41
            val _columnIndexOfModel_1: Int = 42
            val _columnIndexOfBrand: Int = 43
            val _columnIndexOfType_1: Int = 44
            val _columnIndexOfIsCovered: Int = 45
            val _columnIndexOfIsClosed: Int = 46
            val _columnIndexOfValue: Int = 47
            val _columnIndexOfIsSedentary: Int = 48
            // Child containers are keyed by declaration id. The three one-to-many relations get
            // lists, and the one-to-one options get a nullable slot.
            val _collectionTelroTra: HashMap<String, ArrayList<TalsaBexEntity>> =
                HashMap()
            val _collectionAccompaniedDrivers: HashMap<String, ArrayList<ObvaNixEntity>> =
                HashMap()
            val _collectionBeneficiaries: HashMap<String, ArrayList<Beneficiary>> = HashMap()
            val _collectionQuaviNixOptions: HashMap<String, QuaviNixOptionsEntity?> =
                HashMap()
            // First pass seeds every container with each declaration id in the result. The
            // containsKey checks keep an existing list if an id shows up twice.
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_columnIndexOfId)
                if (!_collectionTelroTra.containsKey(_tmpKey)) {
                    _collectionTelroTra.put(_tmpKey, arrayListOf())
                }
                val _tmpKey_1: String
                _tmpKey_1 = _cursor.getString(_columnIndexOfId)
                if (!_collectionAccompaniedDrivers.containsKey(_tmpKey_1)) {
                    _collectionAccompaniedDrivers.put(_tmpKey_1, arrayListOf())
                }
                val _tmpKey_2: String
                _tmpKey_2 = _cursor.getString(_columnIndexOfId)
                if (!_collectionBeneficiaries.containsKey(_tmpKey_2)) {
                    _collectionBeneficiaries.put(_tmpKey_2, arrayListOf())
                }
                val _tmpKey_3: String
                _tmpKey_3 = _cursor.getString(_columnIndexOfId)
                // Options start as null, so a declaration with no options row ends up with null
                // options.
                _collectionQuaviNixOptions.put(_tmpKey_3, null)
            }
            // The four child loaders below run their own queries while this cursor stays open.
            // Afterwards the second pass starts again from the first row.
            _cursor.moveToPosition(-1)
            // Each child loader issues one more query per 999 ids. Beneficiaries are matched on
            // their contractId column, using these car declaration ids as the values.
            __fetchRelationshipTalsaBexEntityAsappContract18TalsaBexEntity(
                    _collectionTelroTra)
            __fetchRelationshipObvaNixEntityAsappContract18ObvaNixEntity(
                    _collectionAccompaniedDrivers)
            __fetchRelationshipBeneficiaryEntityAsappContract18Beneficiary(
                    _collectionBeneficiaries)
            __fetchRelationshipQuaviNixOptionsEntityAsappContract18QuaviNixOptionsEntity(
                    _collectionQuaviNixOptions)
            // Second pass: builds one CarDeclarationWithDrivers for each row whose id was
            // requested, now that every child container is filled.
            while (_cursor.moveToNext()) {
                val _tmpKey_4: String
                _tmpKey_4 = _cursor.getString(_itemKeyIndex)
                // Only ids present in the caller's map are written back.
                if (_map.containsKey(_tmpKey_4)) {
                    val _item_1: CarDeclarationWithDrivers
                    val _tmpId: String
                    _tmpId = _cursor.getString(_columnIndexOfId)
                    // Nullable flags keep three states: NULL stays null, 0 becomes false, and any
                    // other integer becomes true.
                    val _tmpIsLoa: Boolean?
                    val _tmp: Int?
                    if (_cursor.isNull(_columnIndexOfIsLoa)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(_columnIndexOfIsLoa)
                    }
                    _tmpIsLoa = if (_tmp == null) null else _tmp != 0
                    // The birth date stays the raw stored long here and is not converted into a
                    // date.
                    val _tmpBirthDate: Long?
                    if (_cursor.isNull(_columnIndexOfBirthDate)) {
                        _tmpBirthDate = null
                    } else {
                        _tmpBirthDate = _cursor.getLong(_columnIndexOfBirthDate)
                    }
                    val _tmpNoClaimBonus: Double?
                    if (_cursor.isNull(_columnIndexOfNoClaimBonus)) {
                        _tmpNoClaimBonus = null
                    } else {
                        _tmpNoClaimBonus = _cursor.getDouble(_columnIndexOfNoClaimBonus)
                    }
                    val _tmpDrivingLicenceAge: Int?
                    if (_cursor.isNull(_columnIndexOfDrivingLicenceAge)) {
                        _tmpDrivingLicenceAge = null
                    } else {
                        _tmpDrivingLicenceAge = _cursor.getInt(_columnIndexOfDrivingLicenceAge)
                    }
                    // Date text goes through the shared converter, which receives null when the
                    // column is NULL.
                    val _tmpDrivingElnoLio: LocalDate?
                    val _tmpString: String?
                    if (_cursor.isNull(_columnIndexOfDrivingElnoLio)) {
                        _tmpString = null
                    } else {
                        _tmpString = _cursor.getString(_columnIndexOfDrivingElnoLio)
                    }
                    _tmpDrivingElnoLio = __dateConverter.parseDate(_tmpString)
                    val _tmpZalraVia: Boolean?
                    val _tmp_1: Int?
                    if (_cursor.isNull(_columnIndexOfZalraVia)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getInt(_columnIndexOfZalraVia)
                    }
                    _tmpZalraVia = if (_tmp_1 == null) null else _tmp_1 != 0
                    val _tmpNumberOfYearWithMaxBonus: Int?
                    if (_cursor.isNull(_columnIndexOfNumberOfYearWithMaxBonus)) {
                        _tmpNumberOfYearWithMaxBonus = null
                    } else {
                        _tmpNumberOfYearWithMaxBonus =
                            _cursor.getInt(_columnIndexOfNumberOfYearWithMaxBonus)
                    }
                    val _tmpUsage: Usage?
                    val _tmp_2: String?
                    if (_cursor.isNull(_columnIndexOfUsage)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_columnIndexOfUsage)
                    }
                    // NULL skips parsing and stays null. Text outside parseUsageType's four names
                    // throws IllegalArgumentException.
                    _tmpUsage = _tmp_2?.let { parseUsageType(it) }
                    val _tmpHasRequiredRenvoNix: Boolean?
                    val _tmp_3: Int?
                    if (_cursor.isNull(_columnIndexOfHasRequiredRenvoNix)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getInt(_columnIndexOfHasRequiredRenvoNix)
                    }
                    _tmpHasRequiredRenvoNix = if (_tmp_3 == null) null else _tmp_3 != 0
                    val _tmpHasNoIssuesDuringPastYears: Boolean?
                    val _tmp_4: Int?
                    if (_cursor.isNull(_columnIndexOfHasNoIssuesDuringPastYears)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursor.getInt(_columnIndexOfHasNoIssuesDuringPastYears)
                    }
                    _tmpHasNoIssuesDuringPastYears = if (_tmp_4 == null) null else _tmp_4 != 0
                    val _tmpMaxAnnualKilometers: Int?
                    if (_cursor.isNull(_columnIndexOfMaxAnnualKilometers)) {
                        _tmpMaxAnnualKilometers = null
                    } else {
                        _tmpMaxAnnualKilometers = _cursor.getInt(_columnIndexOfMaxAnnualKilometers)
                    }
                    val _tmpVehicleMileage: Int?
                    if (_cursor.isNull(_columnIndexOfVehicleMileage)) {
                        _tmpVehicleMileage = null
                    } else {
                        _tmpVehicleMileage = _cursor.getInt(_columnIndexOfVehicleMileage)
                    }
                    // The vehicle is null only when all eleven of its flattened columns are NULL.
                    // If any one is set, a full CarVehicleEntity is built.
                    val _tmpVehicle: CarVehicleEntity?
                    if (_cursor.isNull(_columnIndexOfId_1) && _cursor.isNull(_columnIndexOfLicensePlate) &&
                        _cursor.isNull(_columnIndexOfRegistrationDate) && _cursor.isNull(_columnIndexOfSalesStartYear)
                            && _cursor.isNull(_columnIndexOfAcquisitionDate) &&
                            _cursor.isNull(_columnIndexOfSClass) && _cursor.isNull(_columnIndexOfSGroup) &&
                            _cursor.isNull(_columnIndexOfMake) && _cursor.isNull(_columnIndexOfModel) &&
                            _cursor.isNull(_columnIndexOfVersion) && _cursor.isNull(_columnIndexOfSummary)
                    ) {
                        _tmpVehicle = null
                    } else {
                        val _tmpId_1: String?
                        if (_cursor.isNull(_columnIndexOfId_1)) {
                            _tmpId_1 = null
                        } else {
                            _tmpId_1 = _cursor.getString(_columnIndexOfId_1)
                        }
                        val _tmpLicensePlate: String?
                        if (_cursor.isNull(_columnIndexOfLicensePlate)) {
                            _tmpLicensePlate = null
                        } else {
                            _tmpLicensePlate = _cursor.getString(_columnIndexOfLicensePlate)
                        }
                        val _tmpRegistrationDate: String?
                        if (_cursor.isNull(_columnIndexOfRegistrationDate)) {
                            _tmpRegistrationDate = null
                        } else {
                            _tmpRegistrationDate = _cursor.getString(_columnIndexOfRegistrationDate)
                        }
                        val _tmpSalesStartYear: String?
                        if (_cursor.isNull(_columnIndexOfSalesStartYear)) {
                            _tmpSalesStartYear = null
                        } else {
                            _tmpSalesStartYear = _cursor.getString(_columnIndexOfSalesStartYear)
                        }
                        val _tmpAcquisitionDate: LocalDate?
                        val _tmpString_1: String?
                        if (_cursor.isNull(_columnIndexOfAcquisitionDate)) {
                            _tmpString_1 = null
                        } else {
                            _tmpString_1 = _cursor.getString(_columnIndexOfAcquisitionDate)
                        }
                        _tmpAcquisitionDate = __dateConverter.parseDate(_tmpString_1)
                        // Class and group are read without NULL checks because VehicleSraEntity
                        // takes non-null strings, so a present vehicle must store both.
                        val _tmpSra: VehicleSraEntity
                        val _tmpSClass: String
                        _tmpSClass = _cursor.getString(_columnIndexOfSClass)
                        val _tmpSGroup: String
                        _tmpSGroup = _cursor.getString(_columnIndexOfSGroup)
                        _tmpSra = VehicleSraEntity(_tmpSClass, _tmpSGroup)
                        val _tmpTechnicalSpecification: CarTechnicalSpecificationEntity
                        val _tmpMake: String?
                        if (_cursor.isNull(_columnIndexOfMake)) {
                            _tmpMake = null
                        } else {
                            _tmpMake = _cursor.getString(_columnIndexOfMake)
                        }
                        val _tmpModel: String?
                        if (_cursor.isNull(_columnIndexOfModel)) {
                            _tmpModel = null
                        } else {
                            _tmpModel = _cursor.getString(_columnIndexOfModel)
                        }
                        val _tmpVersion: String?
                        if (_cursor.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _cursor.getString(_columnIndexOfVersion)
                        }
                        val _tmpSummary: String?
                        if (_cursor.isNull(_columnIndexOfSummary)) {
                            _tmpSummary = null
                        } else {
                            _tmpSummary = _cursor.getString(_columnIndexOfSummary)
                        }
                        _tmpTechnicalSpecification = CarTechnicalSpecificationEntity(_tmpMake,
                            _tmpModel, _tmpVersion, _tmpSummary)
                        _tmpVehicle = CarVehicleEntity(_tmpId_1, _tmpLicensePlate, _tmpSra,
                            _tmpTechnicalSpecification, _tmpRegistrationDate, _tmpSalesStartYear,
                            _tmpAcquisitionDate)
                    }
                    // The location is null only when all six location columns are NULL. Otherwise
                    // each field is copied, and NULL fields stay null.
                    val _tmpLocation: AddressEntity?
                    if (_cursor.isNull(_columnIndexOfIdentifier) && _cursor.isNull(_columnIndexOfTown) &&
                        _cursor.isNull(_columnIndexOfZipCode) && _cursor.isNull(_columnIndexOfCountry) &&
                        _cursor.isNull(_columnIndexOfAddress) && _cursor.isNull(_columnIndexOfAdditional)
                    ) {
                        _tmpLocation = null
                    } else {
                        _tmpLocation = AddressEntity(
                            if (_cursor.isNull(_columnIndexOfIdentifier)) {
                                null
                            } else {
                                _cursor.getString(_columnIndexOfIdentifier)
                            }, if (_cursor.isNull(_columnIndexOfTown)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfTown)
                        }, if (_cursor.isNull(_columnIndexOfZipCode)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfZipCode)
                        }, if (_cursor.isNull(_columnIndexOfCountry)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfCountry)
                        }, if (_cursor.isNull(_columnIndexOfAddress)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfAddress)
                        }, if (_cursor.isNull(_columnIndexOfAdditional)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfAdditional)
                        })
                    }
                    // Claims are always built, even when every counter is NULL. Each of the eight
                    // counters stays nullable on its own.
                    val _tmpClaims: CarClaimsEntity
                    _tmpClaims = CarClaimsEntity(if (_cursor.isNull(_columnIndexOfMaterialResponsible)) {
                        null
                    } else {
                        _cursor.getInt(_columnIndexOfMaterialResponsible)
                    }, if (_cursor.isNull(_columnIndexOfCorporalResponsible)) {
                        null
                    } else {
                        _cursor.getInt(_columnIndexOfCorporalResponsible)
                    }, if (_cursor.isNull(_columnIndexOfMaterialNotResponsible)) {
                        null
                    } else {
                        _cursor.getInt(_columnIndexOfMaterialNotResponsible)
                    }, if (_cursor.isNull(_columnIndexOfCorporalNotResponsible)) {
                        null
                    } else {
                        _cursor.getInt(_columnIndexOfCorporalNotResponsible)
                    }, if (_cursor.isNull(_columnIndexOfBrokenGlass)) {
                        null
                    } else {
                        _cursor.getInt(_columnIndexOfBrokenGlass)
                    }, if (_cursor.isNull(_columnIndexOfTheft)) {
                        null
                    } else {
                        _cursor.getInt(_columnIndexOfTheft)
                    }, if (_cursor.isNull(_columnIndexOfFire)) {
                        null
                    } else {
                        _cursor.getInt(_columnIndexOfFire)
                    }, if (_cursor.isNull(_columnIndexOfOtherDamage)) {
                        null
                    } else {
                        _cursor.getInt(_columnIndexOfOtherDamage)
                    })
                    // The mobile block is null only if all six mobile columns are NULL. When it is
                    // present, offerCode, model and brand are read as required strings, and prices
                    // must deserialise to a value or checkNotNull throws.
                    val _tmpMobile_1: MobileInclusiveEntity?
                    if (_cursor.isNull(_columnIndexOfId_2) && _cursor.isNull(_columnIndexOfNumber) &&
                        _cursor.isNull(_columnIndexOfOfferCode) && _cursor.isNull(_columnIndexOfPrices) &&
                        _cursor.isNull(_columnIndexOfModel_1) && _cursor.isNull(_columnIndexOfBrand)
                    ) {
                        _tmpMobile_1 = null
                    } else {
                        val _tmpId_2: String?
                        if (_cursor.isNull(_columnIndexOfId_2)) {
                            _tmpId_2 = null
                        } else {
                            _tmpId_2 = _cursor.getString(_columnIndexOfId_2)
                        }
                        val _tmpNumber: String?
                        if (_cursor.isNull(_columnIndexOfNumber)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _cursor.getString(_columnIndexOfNumber)
                        }
                        val _tmpOfferCode: String
                        _tmpOfferCode = _cursor.getString(_columnIndexOfOfferCode)
                        val _tmpPrices: PricesEntity
                        val _tmpString_2: String?
                        if (_cursor.isNull(_columnIndexOfPrices)) {
                            _tmpString_2 = null
                        } else {
                            _tmpString_2 = _cursor.getString(_columnIndexOfPrices)
                        }
                        _tmpPrices = checkNotNull(__pricesConverter.deserialize(_tmpString_2)) {
                                "Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL."
                            }
                        val _tmpModel_1: String
                        _tmpModel_1 = _cursor.getString(_columnIndexOfModel_1)
                        val _tmpBrand: String
                        _tmpBrand = _cursor.getString(_columnIndexOfBrand)
                        _tmpMobile_1 = MobileInclusiveEntity(_tmpId_2, _tmpNumber, _tmpOfferCode,
                            _tmpPrices, _tmpModel_1, _tmpBrand)
                    }
                    // Null only when type, isCovered and isClosed are all NULL. Otherwise each
                    // field keeps its own null state.
                    val _tmpParkingType: CarParkingTypeEntity?
                    if (_cursor.isNull(_columnIndexOfType_1) && _cursor.isNull(_columnIndexOfIsCovered) &&
                        _cursor.isNull(_columnIndexOfIsClosed)) {
                        _tmpParkingType = null
                    } else {
                        val _tmpType: ParkingLocation?
                        val _tmp_5: String?
                        if (_cursor.isNull(_columnIndexOfType_1)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_columnIndexOfType_1)
                        }
                        // Parking text outside the four known names throws
                        // IllegalArgumentException.
                        _tmpType = _tmp_5?.let { parseParkingType(it) }
                        val _tmpIsCovered: Boolean?
                        val _tmp_6: Int?
                        if (_cursor.isNull(_columnIndexOfIsCovered)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getInt(_columnIndexOfIsCovered)
                        }
                        _tmpIsCovered = if (_tmp_6 == null) null else _tmp_6 != 0
                        val _tmpIsClosed: Boolean?
                        val _tmp_7: Int?
                        if (_cursor.isNull(_columnIndexOfIsClosed)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getInt(_columnIndexOfIsClosed)
                        }
                        _tmpIsClosed = if (_tmp_7 == null) null else _tmp_7 != 0
                        _tmpParkingType = CarParkingTypeEntity(_tmpType, _tmpIsCovered, _tmpIsClosed)
                    }
                    // Built from the csp_value and csp_isSedentary columns, and null only when
                    // both are NULL.
                    val _tmpLormeRixData: LormeRixCategory2?
                    if (_cursor.isNull(_columnIndexOfValue) && _cursor.isNull(_columnIndexOfIsSedentary)) {
                        _tmpLormeRixData = null
                    } else {
                        val _tmpValue: LormeRixCategory?
                        val _tmp_8: String?
                        if (_cursor.isNull(_columnIndexOfValue)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _cursor.getString(_columnIndexOfValue)
                        }
                        _tmpValue = _tmp_8?.let { parseProfession(it) }
                        val _tmpIsSedentary: Boolean?
                        val _tmp_9: Int?
                        if (_cursor.isNull(_columnIndexOfIsSedentary)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _cursor.getInt(_columnIndexOfIsSedentary)
                        }
                        _tmpIsSedentary = if (_tmp_9 == null) null else _tmp_9 != 0
                        _tmpLormeRixData = LormeRixCategory2(_tmpValue,
                            _tmpIsSedentary)
                    }
                    val _tmpDeclaration: CarDeclarationEntity
                    // Arguments follow CarDeclarationEntity's constructor order, which differs
                    // from the column order of the SELECT. They must stay in constructor order.
                    _tmpDeclaration = CarDeclarationEntity(_tmpId, _tmpIsLoa, _tmpVehicle,
                        _tmpLocation, _tmpBirthDate, _tmpNoClaimBonus, _tmpClaims, _tmpMobile_1,
                        _tmpDrivingLicenceAge, _tmpDrivingElnoLio, _tmpZalraVia,
                        _tmpParkingType, _tmpNumberOfYearWithMaxBonus, _tmpUsage,
                        _tmpHasRequiredRenvoNix, _tmpHasNoIssuesDuringPastYears,
                        _tmpLormeRixData, _tmpMaxAnnualKilometers, _tmpVehicleMileage)
                    // getValue cannot miss here: every id in this cursor was seeded with a list in
                    // the first pass. The lists now hold whatever the driver loader appended.
                    val _tmpTelroTra: ArrayList<TalsaBexEntity>
                    val _tmpKey_5: String
                    _tmpKey_5 = _cursor.getString(_columnIndexOfId)
                    _tmpTelroTra = _collectionTelroTra.getValue(_tmpKey_5)
                    val _tmpAccompaniedDrivers: ArrayList<ObvaNixEntity>
                    val _tmpKey_6: String
                    _tmpKey_6 = _cursor.getString(_columnIndexOfId)
                    _tmpAccompaniedDrivers = _collectionAccompaniedDrivers.getValue(_tmpKey_6)
                    val _tmpBeneficiaries: ArrayList<Beneficiary>
                    val _tmpKey_7: String
                    _tmpKey_7 = _cursor.getString(_columnIndexOfId)
                    _tmpBeneficiaries = _collectionBeneficiaries.getValue(_tmpKey_7)
                    val _tmpQuaviNixOptions: QuaviNixOptionsEntity?
                    val _tmpKey_8: String
                    _tmpKey_8 = _cursor.getString(_columnIndexOfId)
                    // Uses get rather than getValue because an options slot may still be null when
                    // no options row exists.
                    _tmpQuaviNixOptions = _collectionQuaviNixOptions.get(_tmpKey_8)
                    _item_1 = CarDeclarationWithDrivers(_tmpDeclaration, _tmpTelroTra,
                        _tmpAccompaniedDrivers, _tmpBeneficiaries, _tmpQuaviNixOptions)
                    // Replaces this key's null placeholder with the built declaration.
                    _map.put(_tmpKey_4, _item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    private
    /**
     * Appends TalsaBexEntity rows to the list stored under their carDeclarationId. Lists
     * must already exist in _map, and rows for any other id are ignored. Calling twice with the
     * same lists adds each driver twice.
     */
    fun __fetchRelationshipTalsaBexEntityAsappContract18TalsaBexEntity(
            _map: HashMap<String, ArrayList<TalsaBexEntity>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // The true flag marks a list-valued map: the chunked maps share the same list objects
            // as _map, so the recursive calls fill them in place and nothing is copied back.
            recursiveFetchHashMap(_map, true,
                { _tmpMap ->
                __fetchRelationshipTalsaBexEntityAsappContract18TalsaBexEntity(_tmpMap)
            })
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`driverIdentifier`,`drivingLicenceAcquisitionDate`,`birthdate`,`noClaimBonus`,`status_isEnable`,`status_enabledAt`,`status_disableUntilDate`,`price_monthlyPrice`,`price_yearlyPrice`,`disasters_materialResponsible`,`disasters_corporalResponsible`,`disasters_materialNotResponsible`,`disasters_corporalNotResponsible`,`disasters_brokenGlass`,`disasters_theft`,`disasters_fire`,`disasters_otherDamage` FROM `TalsaBexEntity` WHERE `carDeclarationId` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // Rows are grouped by carDeclarationId, so several drivers can land in the same list.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "carDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfCarDeclarationId: Int = 1
            val _columnIndexOfFirstName: Int = 2
            val _columnIndexOfLastName: Int = 3
            val _columnIndexOfDriverIdentifier: Int = 4
            val _columnIndexOfDrivingLicenceAcquisitionDate: Int = 5
            val _columnIndexOfBirthdate: Int = 6
            val _columnIndexOfNoClaimBonus: Int = 7
            val _columnIndexOfIsEnable: Int = 8
            val _columnIndexOfEnabledAt: Int = 9
            val _columnIndexOfDisableUntilDate: Int = 10
            val _columnIndexOfMonthlyPrice: Int = 11
            val _columnIndexOfYearlyPrice: Int = 12
            val _columnIndexOfMaterialResponsible: Int = 13
            val _columnIndexOfCorporalResponsible: Int = 14
            val _columnIndexOfMaterialNotResponsible: Int = 15
            val _columnIndexOfCorporalNotResponsible: Int = 16
            val _columnIndexOfBrokenGlass: Int = 17
            val _columnIndexOfTheft: Int = 18
            val _columnIndexOfFire: Int = 19
            val _columnIndexOfOtherDamage: Int = 20
            // Each row whose carDeclarationId has a list becomes one TalsaBexEntity, appended in
            // cursor order.
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemKeyIndex)
                val _collection: ArrayList<TalsaBexEntity>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: TalsaBexEntity
                    val _tmpId: Long
                    // The row id is read as a long. First and last name are required strings.
                    _tmpId = _cursor.getLong(_columnIndexOfId)
                    val _tmpCarDeclarationId: String
                    _tmpCarDeclarationId = _cursor.getString(_columnIndexOfCarDeclarationId)
                    val _tmpFirstName: String
                    _tmpFirstName = _cursor.getString(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _cursor.getString(_columnIndexOfLastName)
                    val _tmpDriverIdentifier: String?
                    if (_cursor.isNull(_columnIndexOfDriverIdentifier)) {
                        _tmpDriverIdentifier = null
                    } else {
                        _tmpDriverIdentifier = _cursor.getString(_columnIndexOfDriverIdentifier)
                    }
                    val _tmpDrivingLicenceAcquisitionDate: LocalDate
                    val _tmpString: String?
                    if (_cursor.isNull(_columnIndexOfDrivingLicenceAcquisitionDate)) {
                        _tmpString = null
                    } else {
                        _tmpString = _cursor.getString(_columnIndexOfDrivingLicenceAcquisitionDate)
                    }
                    val _tmp: LocalDate? = __dateConverter.parseDate(_tmpString)
                    // The licence acquisition date is required. A NULL column, or any text the
                    // converter turns into null, makes checkNotNull throw IllegalStateException
                    // and aborts the whole read.
                    _tmpDrivingLicenceAcquisitionDate = checkNotNull(_tmp) {
                            "Expected NON-NULL 'java.time.LocalDate', but it was NULL."
                    }
                    val _tmpBirthdate: LocalDate?
                    val _tmpString_1: String?
                    if (_cursor.isNull(_columnIndexOfBirthdate)) {
                        _tmpString_1 = null
                    } else {
                        _tmpString_1 = _cursor.getString(_columnIndexOfBirthdate)
                    }
                    _tmpBirthdate = __dateConverter.parseDate(_tmpString_1)
                    val _tmpNoClaimBonus: Double
                    // noClaimBonus is read as a plain double with no NULL check.
                    _tmpNoClaimBonus = _cursor.getDouble(_columnIndexOfNoClaimBonus)
                    // Status is null only when all three status columns are NULL. Otherwise
                    // isEnable is read as a required int, and the two dates are parsed separately
                    // and may each be null.
                    val _tmpStatus: TalsaBexStatus?
                    if (_cursor.isNull(_columnIndexOfIsEnable) && _cursor.isNull(_columnIndexOfEnabledAt)
                        && _cursor.isNull(_columnIndexOfDisableUntilDate)) {
                        _tmpStatus = null
                    } else {
                        val _tmpIsEnable: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfIsEnable)
                        _tmpIsEnable = _tmp_1 != 0
                        val _tmpEnabledAt: LocalDate?
                        val _tmpString_2: String?
                        if (_cursor.isNull(_columnIndexOfEnabledAt)) {
                            _tmpString_2 = null
                        } else {
                            _tmpString_2 = _cursor.getString(_columnIndexOfEnabledAt)
                        }
                        _tmpEnabledAt = __dateConverter.parseDate(_tmpString_2)
                        val _tmpDisableUntilDate: LocalDate?
                        val _tmpString_3: String?
                        if (_cursor.isNull(_columnIndexOfDisableUntilDate)) {
                            _tmpString_3 = null
                        } else {
                            _tmpString_3 = _cursor.getString(_columnIndexOfDisableUntilDate)
                        }
                        _tmpDisableUntilDate = __dateConverter.parseDate(_tmpString_3)
                        _tmpStatus = TalsaBexStatus(_tmpIsEnable, _tmpEnabledAt,
                            _tmpDisableUntilDate)
                    }
                    // Price is null only when both prices are NULL. If only one is set, the other
                    // is still read as a plain double.
                    val _tmpPrice: TalsaBexPrice?
                    if (_cursor.isNull(_columnIndexOfMonthlyPrice) && _cursor.isNull(_columnIndexOfYearlyPrice)) {
                        _tmpPrice = null
                    } else {
                        val _tmpMonthlyPrice: Double
                        _tmpMonthlyPrice = _cursor.getDouble(_columnIndexOfMonthlyPrice)
                        val _tmpYearlyPrice: Double
                        _tmpYearlyPrice = _cursor.getDouble(_columnIndexOfYearlyPrice)
                        _tmpPrice = TalsaBexPrice(_tmpMonthlyPrice, _tmpYearlyPrice)
                    }
                    // Disasters are always built, with each of the eight counters nullable.
                    val _tmpDisasters: CarClaimsEntity
                    val _tmpMaterialResponsible: Int?
                    if (_cursor.isNull(_columnIndexOfMaterialResponsible)) {
                        _tmpMaterialResponsible = null
                    } else {
                        _tmpMaterialResponsible = _cursor.getInt(_columnIndexOfMaterialResponsible)
                    }
                    val _tmpCorporalResponsible: Int?
                    if (_cursor.isNull(_columnIndexOfCorporalResponsible)) {
                        _tmpCorporalResponsible = null
                    } else {
                        _tmpCorporalResponsible =
                            _cursor.getInt(_columnIndexOfCorporalResponsible)
                    }
                    val _tmpMaterialNotResponsible: Int?
                    if (_cursor.isNull(_columnIndexOfMaterialNotResponsible)) {
                        _tmpMaterialNotResponsible = null
                    } else {
                        _tmpMaterialNotResponsible =
                            _cursor.getInt(_columnIndexOfMaterialNotResponsible)
                    }
                    val _tmpCorporalNotResponsible: Int?
                    if (_cursor.isNull(_columnIndexOfCorporalNotResponsible)) {
                        _tmpCorporalNotResponsible = null
                    } else {
                        _tmpCorporalNotResponsible =
                            _cursor.getInt(_columnIndexOfCorporalNotResponsible)
                    }
                    val _tmpBrokenGlass: Int?
                    if (_cursor.isNull(_columnIndexOfBrokenGlass)) {
                        _tmpBrokenGlass = null
                    } else {
                        _tmpBrokenGlass = _cursor.getInt(_columnIndexOfBrokenGlass)
                    }
                    val _tmpTheft: Int?
                    if (_cursor.isNull(_columnIndexOfTheft)) {
                        _tmpTheft = null
                    } else {
                        _tmpTheft = _cursor.getInt(_columnIndexOfTheft)
                    }
                    val _tmpFire: Int?
                    if (_cursor.isNull(_columnIndexOfFire)) {
                        _tmpFire = null
                    } else {
                        _tmpFire = _cursor.getInt(_columnIndexOfFire)
                    }
                    val _tmpOtherDamage: Int?
                    if (_cursor.isNull(_columnIndexOfOtherDamage)) {
                        _tmpOtherDamage = null
                    } else {
                        _tmpOtherDamage = _cursor.getInt(_columnIndexOfOtherDamage)
                    }
                    _tmpDisasters = CarClaimsEntity(_tmpMaterialResponsible, _tmpCorporalResponsible,
                        _tmpMaterialNotResponsible, _tmpCorporalNotResponsible, _tmpBrokenGlass,
                        _tmpTheft, _tmpFire, _tmpOtherDamage)
                    // Constructor order differs from column order: status and price come right
                    // after the identifier, and the licence date follows them.
                    _item_1 = TalsaBexEntity(_tmpId, _tmpCarDeclarationId, _tmpFirstName,
                        _tmpLastName, _tmpDriverIdentifier, _tmpStatus, _tmpPrice,
                        _tmpDrivingLicenceAcquisitionDate, _tmpDisasters, _tmpBirthdate, _tmpNoClaimBonus)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    private
    /**
     * Appends ObvaNixEntity rows to the list of their carDeclarationId. Lists must be
     * seeded by the caller, and unrequested ids are skipped.
     */
    fun __fetchRelationshipObvaNixEntityAsappContract18ObvaNixEntity(
            _map: HashMap<String, ArrayList<ObvaNixEntity>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Chunks list-valued maps the same way as the driver loader, filling the shared lists
            // in place.
            recursiveFetchHashMap(_map, true,
                { _tmpMap ->
                __fetchRelationshipObvaNixEntityAsappContract18ObvaNixEntity(_tmpMap)
            })
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`trainingType`,`createdAt` FROM `ObvaNixEntity` WHERE `carDeclarationId` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // Groups rows by carDeclarationId. The fixed positions below follow the six-column
            // SELECT list.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "carDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfCarDeclarationId: Int = 1
            val _columnIndexOfFirstName: Int = 2
            val _columnIndexOfLastName: Int = 3
            val _columnIndexOfExperienceLevel: Int = 4
            val _columnIndexOfCreatedAt: Int = 5
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemKeyIndex)
                val _collection: ArrayList<ObvaNixEntity>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: ObvaNixEntity
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_columnIndexOfId)
                    val _tmpCarDeclarationId: String
                    _tmpCarDeclarationId = _cursor.getString(_columnIndexOfCarDeclarationId)
                    val _tmpFirstName: String
                    _tmpFirstName = _cursor.getString(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _cursor.getString(_columnIndexOfLastName)
                    val _tmpExperienceLevel: TrainingType
                    val _tmp: String
                    _tmp = _cursor.getString(_columnIndexOfExperienceLevel)
                    // Text outside the four names parseExperienceLevel knows throws
                    // IllegalArgumentException.
                    _tmpExperienceLevel = parseExperienceLevel(_tmp)
                    val _tmpCreatedAt: LocalDate?
                    val _tmpString: String?
                    if (_cursor.isNull(_columnIndexOfCreatedAt)) {
                        _tmpString = null
                    } else {
                        _tmpString = _cursor.getString(_columnIndexOfCreatedAt)
                    }
                    // createdAt is optional and passes through the date converter.
                    _tmpCreatedAt = __dateConverter.parseDate(_tmpString)
                    _item_1 = ObvaNixEntity(_tmpId, _tmpCarDeclarationId, _tmpFirstName,
                        _tmpLastName, _tmpExperienceLevel, _tmpCreatedAt)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends Beneficiary rows to the list stored under their contractId. The car declaration
     * loader calls it with car declaration ids as keys, so a beneficiary is attached only when its
     * contractId equals one of those ids. Lists must be seeded by the caller, and rows for other
     * ids are skipped.
     */
    private
    fun __fetchRelationshipBeneficiaryEntityAsappContract18Beneficiary(
            _map: HashMap<String, ArrayList<Beneficiary>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // List-valued, so each chunk's lists are filled in place.
            recursiveFetchHashMap(_map, true,
                { _tmpMap ->
                __fetchRelationshipBeneficiaryEntityAsappContract18Beneficiary(_tmpMap)
            })
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Six columns, read below at fixed positions 0 to 5.
        _stringBuilder.append("SELECT `memberId`,`contractId`,`type`,`birthDate`,`firstName`,`lastName` FROM `BeneficiaryEntity` WHERE `contractId` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "contractId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfMemberId: Int = 0
            val _columnIndexOfContractId: Int = 1
            val _columnIndexOfType: Int = 2
            val _columnIndexOfBirthDate: Int = 3
            val _columnIndexOfFirstName: Int = 4
            val _columnIndexOfLastName: Int = 5
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemKeyIndex)
                val _collection: ArrayList<Beneficiary>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: Beneficiary
                    val _tmpMemberId: String
                    _tmpMemberId = _cursor.getString(_columnIndexOfMemberId)
                    val _tmpContractId: String
                    _tmpContractId = _cursor.getString(_columnIndexOfContractId)
                    val _tmpType: BeneficiaryType
                    val _tmp: String
                    _tmp = _cursor.getString(_columnIndexOfType)
                    // The type text must exactly match a BeneficiaryType name, or
                    // IllegalArgumentException is thrown.
                    _tmpType = parseBeneficiaryType(_tmp)
                    val _tmpBirthDate: LocalDate
                    val _tmpString: String?
                    if (_cursor.isNull(_columnIndexOfBirthDate)) {
                        _tmpString = null
                    } else {
                        _tmpString = _cursor.getString(_columnIndexOfBirthDate)
                    }
                    val _tmp_1: LocalDate? = __dateConverter.parseDate(_tmpString)
                    // The birth date is required here. A null result from the converter fails with
                    // IllegalStateException.
                    _tmpBirthDate = checkNotNull(_tmp_1) {
                            "Expected NON-NULL 'java.time.LocalDate', but it was NULL."
                    }
                    val _tmpFirstName: String
                    _tmpFirstName = _cursor.getString(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _cursor.getString(_columnIndexOfLastName)
                    _item_1 = Beneficiary(_tmpMemberId, _tmpContractId, _tmpType, _tmpBirthDate,
                        _tmpFirstName, _tmpLastName)
                    // Rows are appended in cursor order, and no duplicates are removed.
                    _collection.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Puts into each key's slot the options row whose carDeclarationId equals that key. Keys
     * without a row keep null. If several rows share a carDeclarationId, each later row replaces
     * the earlier one.
     */
    private
    fun __fetchRelationshipQuaviNixOptionsEntityAsappContract18QuaviNixOptionsEntity(
            _map: HashMap<String, QuaviNixOptionsEntity?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Single-value map: each chunk's results are copied back into _map.
            recursiveFetchHashMap(_map, false,
                { _tmpMap ->
                __fetchRelationshipQuaviNixOptionsEntityAsappContract18QuaviNixOptionsEntity(_tmpMap)
            })
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`carDeclarationId`,`isLowMileageActivated` FROM `QuaviNixOptionsEntity` WHERE `carDeclarationId` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "carDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfCarDeclarationId: Int = 1
            val _columnIndexOfIsLowMileageActivated: Int = 2
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemKeyIndex)
                // Filters on the requested ids before building the row.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: QuaviNixOptionsEntity
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_columnIndexOfId)
                    val _tmpCarDeclarationId: String
                    _tmpCarDeclarationId = _cursor.getString(_columnIndexOfCarDeclarationId)
                    val _tmpIsLowMileageActivated: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_columnIndexOfIsLowMileageActivated)
                    // A required flag: 0 is false, and any other value is true.
                    _tmpIsLowMileageActivated = _tmp != 0
                    _item_1 = QuaviNixOptionsEntity(_tmpId, _tmpCarDeclarationId,
                        _tmpIsLowMileageActivated)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Replaces each key's null slot with the contract whose id equals the key, plus its four
     * optional declarations. Keys with no contract row stay null, which findByContractId treats as
     * an error.
     */
    private
    fun __fetchRelationshipContractEntityAsappContract18ContractWithDeclaration(
            _map: HashMap<String, ContractWithDeclaration?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Single-value map, so chunk results are merged back into _map.
            recursiveFetchHashMap(_map, false,
                { _tmpMap ->
                __fetchRelationshipContractEntityAsappContract18ContractWithDeclaration(_tmpMap)
            })
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // The 33 columns are read by fixed positions 0 to 32, so this list and the index block
        // below must change together.
        _stringBuilder.append("SELECT `id`,`number`,`offerCode`,`offerName`,`state`,`adnState`,`isTerminationInitiated`,`subscriptionDate`,`validationDate`,`validityEndDate`,`effectDate`,`amendmentEffectDate`,`isPaidMonthly`,`certificateUnlocked`,`insurerName`,`autoDeclarationId`,`houseDeclarationId`,`motorbikeDeclarationId`,`mobileDeclarationId`,`creationDate`,`isOwner`,`monthly`,`initialMonthly`,`yearly`,`initialYearly`,`fees`,`yearlyCostSavingPercentage`,`subscription_address_identifier`,`subscription_address_town`,`subscription_address_zipCode`,`subscription_address_country`,`subscription_address_address`,`subscription_address_additional` FROM `ContractEntity` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, true, null)
        try {
            // If the id column is absent, the method returns early and every slot stays null.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfNumber: Int = 1
            val _columnIndexOfOfferCode: Int = 2
            val _columnIndexOfOfferName: Int = 3
            val _columnIndexOfState: Int = 4
            val _columnIndexOfAdnState: Int = 5
            val _columnIndexOfIsTerminationInitiated: Int = 6
            val _columnIndexOfSubscriptionDate: Int = 7
            val _columnIndexOfValidationDate: Int = 8
            val _columnIndexOfValidityEndDate: Int = 9
            val _columnIndexOfEffectDate: Int = 10
            val _columnIndexOfAmendmentEffectDate: Int = 11
            val _columnIndexOfIsPaidMonthly: Int = 12
            val _columnIndexOfCertificateUnlocked: Int = 13
            val _columnIndexOfInsurerName: Int = 14
            val _columnIndexOfAutoDeclarationId: Int = 15
            val _columnIndexOfHouseDeclarationId: Int = 16
            val _columnIndexOfMotorbikeDeclarationId: Int = 17
            val _columnIndexOfMobileDeclarationId: Int = 18
            val _columnIndexOfCreationDate: Int = 19
            val _columnIndexOfIsOwner: Int = 20
            val _columnIndexOfMonthly: Int = 21
            val _columnIndexOfInitialMonthly: Int = 22
            val _columnIndexOfYearly: Int = 23
            val _columnIndexOfInitialYearly: Int = 24
            val _columnIndexOfFees: Int = 25
            val _columnIndexOfYearlyCostSavingPercentage: Int = 26
            val _columnIndexOfIdentifier: Int = 27
            val _columnIndexOfTown: Int = 28
            val _columnIndexOfZipCode: Int = 29
            val _columnIndexOfCountry: Int = 30
            val _columnIndexOfAddress: Int = 31
            val _columnIndexOfAdditional: Int = 32
            // All four declaration maps are keyed by the contract's own id, not by the stored
            // autoDeclarationId, houseDeclarationId, mobileDeclarationId or
            // motorbikeDeclarationId. A declaration is found only when its id equals the contract
            // id.
            val _collectionAutoDeclaration: HashMap<String, CarDeclarationWithDrivers?> =
                HashMap()
            val _collectionHousingDeclaration: HashMap<String, HousingDeclarationWithBeneficiaries?> =
                HashMap()
            val _collectionMobileDeclaration:
                    HashMap<String, MobileDeclarationEntity?> = HashMap()
            val _collectionMotorbikeDeclaration:
                    HashMap<String, MotorbikeDeclarationEntity?> = HashMap()
            // First pass seeds each declaration map with a null slot for every contract id in the
            // result.
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_columnIndexOfId)
                _collectionAutoDeclaration.put(_tmpKey, null)
                val _tmpKey_1: String
                _tmpKey_1 = _cursor.getString(_columnIndexOfId)
                _collectionHousingDeclaration.put(_tmpKey_1, null)
                val _tmpKey_2: String
                _tmpKey_2 = _cursor.getString(_columnIndexOfId)
                _collectionMobileDeclaration.put(_tmpKey_2, null)
                val _tmpKey_3: String
                _tmpKey_3 = _cursor.getString(_columnIndexOfId)
                _collectionMotorbikeDeclaration.put(_tmpKey_3, null)
            }
            _cursor.moveToPosition(-1)
            // Each loader fills its map in place. Slots for contracts without that kind of
            // declaration keep null.
            __fetchRelationshipCarDeclarationEntityAsappContract18CarDeclarationWithDrivers(
                    _collectionAutoDeclaration)
            __fetchRelationshipHousingDeclarationEntityAsappContract18HousingDeclarationWithBeneficiaries(
                    _collectionHousingDeclaration)
            __fetchRelationshipMobileDeclarationEntityAsapp2MobileDeclarationEntity(
                    _collectionMobileDeclaration)
            __fetchRelationshipMotorbikeDeclarationEntityAsappMotorbikeMotorbikeDeclarationEntity(
                    _collectionMotorbikeDeclaration)
            // Second pass: builds one ContractWithDeclaration for each requested id.
            while (_cursor.moveToNext()) {
                val _tmpKey_4: String
                _tmpKey_4 = _cursor.getString(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_4)) {
                    val _item_1: ContractWithDeclaration
                    val _tmpContract: ContractEntity
                    val _tmpId: String
                    _tmpId = _cursor.getString(_columnIndexOfId)
                    val _tmpNumber: String
                    _tmpNumber = _cursor.getString(_columnIndexOfNumber)
                    val _tmpOfferCode: String
                    _tmpOfferCode = _cursor.getString(_columnIndexOfOfferCode)
                    val _tmpOfferName: String
                    _tmpOfferName = _cursor.getString(_columnIndexOfOfferName)
                    val _tmpState: String
                    _tmpState = _cursor.getString(_columnIndexOfState)
                    val _tmpAdnState: AdnState
                    val _tmpString: String?
                    _tmpString = _cursor.getString(_columnIndexOfAdnState)
                    _tmpAdnState = __contractConverter.fromLabel(_tmpString)
                    val _tmpIsTerminationInitiated: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_columnIndexOfIsTerminationInitiated)
                    _tmpIsTerminationInitiated = _tmp != 0
                    // The subscription, validation, validity end and effect dates are kept as raw
                    // longs. A NULL stays null.
                    val _tmpSubscriptionDate: Long?
                    if (_cursor.isNull(_columnIndexOfSubscriptionDate)) {
                        _tmpSubscriptionDate = null
                    } else {
                        _tmpSubscriptionDate = _cursor.getLong(_columnIndexOfSubscriptionDate)
                    }
                    val _tmpValidationDate: Long?
                    if (_cursor.isNull(_columnIndexOfValidationDate)) {
                        _tmpValidationDate = null
                    } else {
                        _tmpValidationDate = _cursor.getLong(_columnIndexOfValidationDate)
                    }
                    val _tmpValidityEndDate: Long?
                    if (_cursor.isNull(_columnIndexOfValidityEndDate)) {
                        _tmpValidityEndDate = null
                    } else {
                        _tmpValidityEndDate = _cursor.getLong(_columnIndexOfValidityEndDate)
                    }
                    val _tmpEffectDate: Long?
                    if (_cursor.isNull(_columnIndexOfEffectDate)) {
                        _tmpEffectDate = null
                    } else {
                        _tmpEffectDate = _cursor.getLong(_columnIndexOfEffectDate)
                    }
                    // amendmentEffectDate is kept as text, unlike the four long-valued dates
                    // above.
                    val _tmpAmendmentEffectDate: String?
                    if (_cursor.isNull(_columnIndexOfAmendmentEffectDate)) {
                        _tmpAmendmentEffectDate = null
                    } else {
                        _tmpAmendmentEffectDate = _cursor.getString(_columnIndexOfAmendmentEffectDate)
                    }
                    val _tmpIsPaidMonthly: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_columnIndexOfIsPaidMonthly)
                    _tmpIsPaidMonthly = _tmp_1 != 0
                    val _tmpCertificateUnlocked: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_columnIndexOfCertificateUnlocked)
                    _tmpCertificateUnlocked = _tmp_2 != 0
                    val _tmpInsurerName: String?
                    if (_cursor.isNull(_columnIndexOfInsurerName)) {
                        _tmpInsurerName = null
                    } else {
                        _tmpInsurerName = _cursor.getString(_columnIndexOfInsurerName)
                    }
                    val _tmpAutoDeclarationId: String?
                    if (_cursor.isNull(_columnIndexOfAutoDeclarationId)) {
                        _tmpAutoDeclarationId = null
                    } else {
                        _tmpAutoDeclarationId = _cursor.getString(_columnIndexOfAutoDeclarationId)
                    }
                    val _tmpHouseDeclarationId: String?
                    if (_cursor.isNull(_columnIndexOfHouseDeclarationId)) {
                        _tmpHouseDeclarationId = null
                    } else {
                        _tmpHouseDeclarationId = _cursor.getString(_columnIndexOfHouseDeclarationId)
                    }
                    val _tmpMotorbikeDeclarationId: String?
                    if (_cursor.isNull(_columnIndexOfMotorbikeDeclarationId)) {
                        _tmpMotorbikeDeclarationId = null
                    } else {
                        _tmpMotorbikeDeclarationId = _cursor.getString(_columnIndexOfMotorbikeDeclarationId)
                    }
                    val _tmpMobileDeclarationId: String?
                    if (_cursor.isNull(_columnIndexOfMobileDeclarationId)) {
                        _tmpMobileDeclarationId = null
                    } else {
                        _tmpMobileDeclarationId = _cursor.getString(_columnIndexOfMobileDeclarationId)
                    }
                    // creationDate is required text and is parsed to LocalDateTime by the
                    // date-time converter.
                    val _tmpCreationDate: LocalDateTime
                    val _tmpString_2: String
                    _tmpString_2 = _cursor.getString(_columnIndexOfCreationDate)
                    _tmpCreationDate = __dateTimeConverter.parseDateTime(_tmpString_2)
                    val _tmpIsOwner: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _cursor.getInt(_columnIndexOfIsOwner)
                    _tmpIsOwner = _tmp_4 != 0
                    // Prices are rebuilt from six columns: five required doubles and a nullable
                    // saving percentage.
                    val _tmpPrices: PricesEntity
                    val _tmpMonthly: Double
                    _tmpMonthly = _cursor.getDouble(_columnIndexOfMonthly)
                    val _tmpInitialMonthly: Double
                    _tmpInitialMonthly = _cursor.getDouble(_columnIndexOfInitialMonthly)
                    val _tmpYearly: Double
                    _tmpYearly = _cursor.getDouble(_columnIndexOfYearly)
                    val _tmpInitialYearly: Double
                    _tmpInitialYearly = _cursor.getDouble(_columnIndexOfInitialYearly)
                    val _tmpFees: Double
                    _tmpFees = _cursor.getDouble(_columnIndexOfFees)
                    val _tmpYearlyCostSavingPercentage: Double?
                    if (_cursor.isNull(_columnIndexOfYearlyCostSavingPercentage)) {
                        _tmpYearlyCostSavingPercentage = null
                    } else {
                        _tmpYearlyCostSavingPercentage =
                            _cursor.getDouble(_columnIndexOfYearlyCostSavingPercentage)
                    }
                    _tmpPrices = PricesEntity(_tmpMonthly, _tmpInitialMonthly, _tmpYearly,
                        _tmpInitialYearly, _tmpFees, _tmpYearlyCostSavingPercentage)
                    // The subscription address is null only when all six subscription_address
                    // columns are NULL.
                    val _tmpSubscriptionAddress: AddressEntity?
                    if (_cursor.isNull(_columnIndexOfIdentifier) && _cursor.isNull(_columnIndexOfTown)
                        && _cursor.isNull(_columnIndexOfZipCode) && _cursor.isNull(_columnIndexOfCountry)
                        && _cursor.isNull(_columnIndexOfAddress) && _cursor.isNull(_columnIndexOfAdditional)) {
                        _tmpSubscriptionAddress = null
                    } else {
                        _tmpSubscriptionAddress = AddressEntity(
                            if (_cursor.isNull(_columnIndexOfIdentifier)) {
                                null
                            } else {
                                _cursor.getString(_columnIndexOfIdentifier)
                            }, if (_cursor.isNull(_columnIndexOfTown)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfTown)
                        }, if (_cursor.isNull(_columnIndexOfZipCode)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfZipCode)
                        }, if (_cursor.isNull(_columnIndexOfCountry)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfCountry)
                        }, if (_cursor.isNull(_columnIndexOfAddress)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfAddress)
                        }, if (_cursor.isNull(_columnIndexOfAdditional)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfAdditional)
                        })
                    }
                    // Constructor order differs from column order: prices come right after
                    // offerName, and the address comes before isOwner.
                    _tmpContract = ContractEntity(_tmpId, _tmpNumber, _tmpOfferCode, _tmpOfferName,
                        _tmpPrices, _tmpState, _tmpAdnState, _tmpIsTerminationInitiated,
                        _tmpSubscriptionDate, _tmpValidationDate, _tmpValidityEndDate,
                        _tmpEffectDate, _tmpAmendmentEffectDate, _tmpIsPaidMonthly,
                        _tmpCertificateUnlocked, _tmpInsurerName, _tmpAutoDeclarationId,
                        _tmpHouseDeclarationId, _tmpMotorbikeDeclarationId, _tmpMobileDeclarationId,
                        _tmpCreationDate, _tmpSubscriptionAddress, _tmpIsOwner)
                    // get may return null because a contract need not have every declaration type.
                    val _tmpAutoDeclaration: CarDeclarationWithDrivers?
                    val _tmpKey_5: String
                    _tmpKey_5 = _cursor.getString(_columnIndexOfId)
                    _tmpAutoDeclaration = _collectionAutoDeclaration.get(_tmpKey_5)
                    val _tmpHousingDeclaration: HousingDeclarationWithBeneficiaries?
                    val _tmpKey_6: String
                    _tmpKey_6 = _cursor.getString(_columnIndexOfId)
                    _tmpHousingDeclaration = _collectionHousingDeclaration.get(_tmpKey_6)
                    val _tmpMobileDeclaration: MobileDeclarationEntity?
                    val _tmpKey_7: String
                    _tmpKey_7 = _cursor.getString(_columnIndexOfId)
                    _tmpMobileDeclaration = _collectionMobileDeclaration.get(_tmpKey_7)
                    val _tmpMotorbikeDeclaration: MotorbikeDeclarationEntity?
                    val _tmpKey_8: String
                    _tmpKey_8 = _cursor.getString(_columnIndexOfId)
                    _tmpMotorbikeDeclaration = _collectionMotorbikeDeclaration.get(_tmpKey_8)
                    _item_1 = ContractWithDeclaration(_tmpContract, _tmpAutoDeclaration,
                        _tmpHousingDeclaration, _tmpMobileDeclaration, _tmpMotorbikeDeclaration)
                    // Writes the finished contract into the caller's map under the requested key.
                    _map.put(_tmpKey_4, _item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Fills each key's slot with the housing declaration whose id equals that key, together with
     * its list of IxdaFenEntity children. Ids with no row keep null.
     */
    private
    fun __fetchRelationshipHousingDeclarationEntityAsappContract18HousingDeclarationWithBeneficiaries(
            _map: HashMap<String, HousingDeclarationWithBeneficiaries?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Single-value map: each chunk's slots are copied back into _map.
            recursiveFetchHashMap(_map, false,
                { _tmpMap ->
                __fetchRelationshipHousingDeclarationEntityAsappContract18HousingDeclarationWithBeneficiaries(
                        _tmpMap)
            })
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // 45 columns, read by fixed positions 0 to 44.
        _stringBuilder.append("SELECT `id`,`productType`,`roomsCount`,`numberOfClaims`,`studentType`,`studentRentingType`,`type_isPno`,`type_isOwner`,`type_type`,`type_isSecondary`,`type_amenities`,`type_isWoodHeatingCertified`,`type_surveillanceSystem`,`type_hasLorladex`,`type_floor`,`type_isFurnished`,`type_constructionDate_betweenMin`,`type_constructionDate_betweenMax`,`type_constructionDate_type`,`type_constructionDate_value`,`type_constructionDate_unit`,`type_lorladexSize_betweenMin`,`type_lorladexSize_betweenMax`,`type_lorladexSize_type`,`type_lorladexSize_value`,`type_lorladexSize_unit`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_numberOfWaterDamage`,`claims_numberOfFire`,`claims_numberOfTheftOrVandalism`,`claims_numberOfClimaticEvent`,`claims_numberOfCivilLiability`,`options_numberOfChildForMelvaVel`,`options_hasBrokenGlassExtension`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand` FROM `HousingDeclarationEntity` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, true, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfProductType: Int = 1
            val _columnIndexOfRoomsCount: Int = 2
            val _columnIndexOfNumberOfClaims: Int = 3
            val _columnIndexOfStudentHousingType: Int = 4
            val _columnIndexOfRoomType: Int = 5
            val _columnIndexOfIsPno: Int = 6
            val _columnIndexOfIsOwner: Int = 7
            val _columnIndexOfType: Int = 8
            val _columnIndexOfIsSecondary: Int = 9
            val _columnIndexOfAmenities: Int = 10
            val _columnIndexOfIsWoodHeatingCertified: Int = 11
            val _columnIndexOfTypeSurveillanceSystem: Int = 12
            val _columnIndexOfHasLorladex: Int = 13
            val _columnIndexOfFloor: Int = 14
            val _columnIndexOfIsFurnished: Int = 15
            val _columnIndexOfBetweenMin: Int = 16
            val _columnIndexOfBetweenMax: Int = 17
            val _columnIndexOfType_1: Int = 18
            val _columnIndexOfValue: Int = 19
            val _columnIndexOfUnit: Int = 20
            val _columnIndexOfBetweenMin_1: Int = 21
            val _columnIndexOfBetweenMax_1: Int = 22
            val _columnIndexOfType_2: Int = 23
            val _columnIndexOfValue_1: Int = 24
            val _columnIndexOfUnit_1: Int = 25
            val _columnIndexOfIdentifier: Int = 26
            val _columnIndexOfTown: Int = 27
            val _columnIndexOfZipCode: Int = 28
            val _columnIndexOfCountry: Int = 29
            val _columnIndexOfAddress: Int = 30
            val _columnIndexOfAdditional: Int = 31
            val _columnIndexOfNumberOfWaterDamage: Int = 32
            val _columnIndexOfNumberOfFire: Int = 33
            val _columnIndexOfNumberOfTheftOrVandalism: Int = 34
            val _columnIndexOfNumberOfClimaticEvent: Int = 35
            val _columnIndexOfNumberOfCivilLiability: Int = 36
            val _columnIndexOfNumberOfChildForMelvaVel: Int = 37
            val _columnIndexOfHasBrokenGlassExtension: Int = 38
            val _columnIndexOfId_1: Int = 39
            val _columnIndexOfNumber: Int = 40
            val _columnIndexOfOfferCode: Int = 41
            val _columnIndexOfPrices: Int = 42
            val _columnIndexOfModel: Int = 43
            val _columnIndexOfBrand: Int = 44
            // One list per declaration id, filled by the IxdaFen loader in the next step.
            val _collectionChildBeneficiaries: HashMap<String, ArrayList<IxdaFenEntity>> =
                HashMap()
            // Seeding pass. An id seen twice keeps its first list.
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_columnIndexOfId)
                if (!_collectionChildBeneficiaries.containsKey(_tmpKey)) {
                    _collectionChildBeneficiaries.put(_tmpKey, arrayListOf())
                }
            }
            _cursor.moveToPosition(-1)
            // Children are matched on housingDeclarationId, so each list collects the rows for its
            // own declaration.
            __fetchRelationshipIxdaFenEntityAsappContract18IxdaFenEntity(
                    _collectionChildBeneficiaries)
            while (_cursor.moveToNext()) {
                val _tmpKey_1: String
                _tmpKey_1 = _cursor.getString(_itemKeyIndex)
                // Only ids requested by the caller are built and stored.
                if (_map.containsKey(_tmpKey_1)) {
                    val _item_1: HousingDeclarationWithBeneficiaries
                    val _tmpHousingDeclaration: HousingDeclarationEntity
                    val _tmpId: String
                    _tmpId = _cursor.getString(_columnIndexOfId)
                    val _tmpProductType: String
                    _tmpProductType = _cursor.getString(_columnIndexOfProductType)
                    val _tmpRoomsCount: Int
                    // roomsCount and numberOfClaims are required ints, read without NULL checks.
                    _tmpRoomsCount = _cursor.getInt(_columnIndexOfRoomsCount)
                    val _tmpNumberOfClaims: Int
                    _tmpNumberOfClaims = _cursor.getInt(_columnIndexOfNumberOfClaims)
                    // Optional enum columns are parsed only when non-NULL. Unknown text throws
                    // IllegalArgumentException.
                    val _tmpStudentHousingType: HousingType?
                    if (_cursor.isNull(_columnIndexOfStudentHousingType)) {
                        _tmpStudentHousingType = null
                    } else {
                        _tmpStudentHousingType =
                            parseStudentHousingType(_cursor.getString(_columnIndexOfStudentHousingType))
                    }
                    val _tmpRoomType: Venue?
                    if (_cursor.isNull(_columnIndexOfRoomType)) {
                        _tmpRoomType = null
                    } else {
                        _tmpRoomType = parseRoomType(_cursor.getString(_columnIndexOfRoomType))
                    }
                    // HousingInfo gathers the type_* columns at positions 6 to 25. It is always
                    // built, even when all of them are NULL.
                    val _tmpType: HousingInfo
                    val _tmpIsPno: Boolean?
                    val _tmp: Int?
                    if (_cursor.isNull(_columnIndexOfIsPno)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(_columnIndexOfIsPno)
                    }
                    _tmpIsPno = if (_tmp == null) null else _tmp != 0
                    val _tmpIsOwner: Boolean?
                    val _tmp_1: Int?
                    if (_cursor.isNull(_columnIndexOfIsOwner)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getInt(_columnIndexOfIsOwner)
                    }
                    _tmpIsOwner = if (_tmp_1 == null) null else _tmp_1 != 0
                    val _tmpTypeKind: HousingKind?
                    val _tmp_2: String?
                    if (_cursor.isNull(_columnIndexOfType)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_columnIndexOfType)
                    }
                    _tmpTypeKind = _tmp_2?.let { parseHousingKind(it) }
                    val _tmpIsSecondary: Boolean?
                    val _tmp_3: Int?
                    if (_cursor.isNull(_columnIndexOfIsSecondary)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getInt(_columnIndexOfIsSecondary)
                    }
                    _tmpIsSecondary = if (_tmp_3 == null) null else _tmp_3 != 0
                    val _tmpAmenities: List<HousingOption>?
                    val _tmpString: String?
                    if (_cursor.isNull(_columnIndexOfAmenities)) {
                        _tmpString = null
                    } else {
                        _tmpString = _cursor.getString(_columnIndexOfAmenities)
                    }
                    // The converter receives null when the amenities column is NULL.
                    _tmpAmenities = __stringListConverter.fromCommaSeparated(_tmpString)
                    val _tmpIsWoodHeatingCertified: Boolean?
                    val _tmp_4: Int?
                    if (_cursor.isNull(_columnIndexOfIsWoodHeatingCertified)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursor.getInt(_columnIndexOfIsWoodHeatingCertified)
                    }
                    _tmpIsWoodHeatingCertified = if (_tmp_4 == null) null else _tmp_4 != 0
                    val _tmpSurveillanceSystem: AlarmType?
                    val _tmp_5: String?
                    if (_cursor.isNull(_columnIndexOfTypeSurveillanceSystem)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getString(_columnIndexOfTypeSurveillanceSystem)
                    }
                    _tmpSurveillanceSystem = _tmp_5?.let { parseAlarmType(it) }
                    val _tmpHasLorladex: Boolean?
                    val _tmp_6: Int?
                    if (_cursor.isNull(_columnIndexOfHasLorladex)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursor.getInt(_columnIndexOfHasLorladex)
                    }
                    _tmpHasLorladex = if (_tmp_6 == null) null else _tmp_6 != 0
                    val _tmpFloor: Floor?
                    val _tmp_7: String?
                    if (_cursor.isNull(_columnIndexOfFloor)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _cursor.getString(_columnIndexOfFloor)
                    }
                    _tmpFloor = _tmp_7?.let { parseFloor(it) }
                    val _tmpIsFurnished: Boolean?
                    val _tmp_8: Int?
                    if (_cursor.isNull(_columnIndexOfIsFurnished)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _cursor.getInt(_columnIndexOfIsFurnished)
                    }
                    _tmpIsFurnished = if (_tmp_8 == null) null else _tmp_8 != 0
                    // The construction date is null only when its five type_constructionDate
                    // columns are all NULL. Otherwise the comparison type and unit are required
                    // strings, and the three numbers stay nullable. Example: type Between, min
                    // 1990, max 2000, NULL value, unit Year gives NumberScaleEntity(1990.0,
                    // 2000.0, Between, null, Year).
                    val _tmpConstructionDate: NumberScaleEntity?
                    if (_cursor.isNull(_columnIndexOfBetweenMin) && _cursor.isNull(_columnIndexOfBetweenMax) &&
                        _cursor.isNull(_columnIndexOfType_1) && _cursor.isNull(_columnIndexOfValue) &&
                        _cursor.isNull(_columnIndexOfUnit)) {
                        _tmpConstructionDate = null
                    } else {
                        val _tmpType_1: ComparisonOperator
                        val _tmp_10: String
                        _tmp_10 = _cursor.getString(_columnIndexOfType_1)
                        // parseComparison throws IllegalArgumentException for text outside its
                        // four names.
                        _tmpType_1 = parseComparison(_tmp_10)
                        val _tmpUnit: ScaleUnit
                        val _tmp_12: String
                        _tmp_12 = _cursor.getString(_columnIndexOfUnit)
                        _tmpUnit = parseAreaUnit(_tmp_12)
                        _tmpConstructionDate = NumberScaleEntity(if (_cursor.isNull(_columnIndexOfBetweenMin)) {
                            null
                        } else {
                            _cursor.getDouble(_columnIndexOfBetweenMin)
                        }, if (_cursor.isNull(_columnIndexOfBetweenMax)) {
                            null
                        } else {
                            _cursor.getDouble(_columnIndexOfBetweenMax)
                        }, _tmpType_1, if (_cursor.isNull(_columnIndexOfValue)) {
                            null
                        } else {
                            _cursor.getDouble(_columnIndexOfValue)
                        }, _tmpUnit)
                    }
                    // Same five-column rule, applied to the lorladexSize columns at positions 21
                    // to 25.
                    val _tmpLorladexSize: NumberScaleEntity?
                    if (_cursor.isNull(_columnIndexOfBetweenMin_1) && _cursor.isNull(_columnIndexOfBetweenMax_1)
                        && _cursor.isNull(_columnIndexOfType_2) && _cursor.isNull(_columnIndexOfValue_1)
                        && _cursor.isNull(_columnIndexOfUnit_1)) {
                        _tmpLorladexSize = null
                    } else {
                        val _tmpType_2: ComparisonOperator
                        val _tmp_13: String
                        _tmp_13 = _cursor.getString(_columnIndexOfType_2)
                        _tmpType_2 = parseComparison(_tmp_13)
                        val _tmpUnit_1: ScaleUnit
                        val _tmp_15: String
                        _tmp_15 = _cursor.getString(_columnIndexOfUnit_1)
                        _tmpUnit_1 = parseAreaUnit(_tmp_15)
                        _tmpLorladexSize = NumberScaleEntity(if (_cursor.isNull(_columnIndexOfBetweenMin_1)) {
                            null
                        } else {
                            _cursor.getDouble(_columnIndexOfBetweenMin_1)
                        }, if (_cursor.isNull(_columnIndexOfBetweenMax_1)) {
                            null
                        } else {
                            _cursor.getDouble(_columnIndexOfBetweenMax_1)
                        }, _tmpType_2, if (_cursor.isNull(_columnIndexOfValue_1)) {
                            null
                        } else {
                            _cursor.getDouble(_columnIndexOfValue_1)
                        }, _tmpUnit_1)
                    }
                    // Constructor order differs from column order: the construction date comes
                    // right after the surveillance system, and the floor comes after lorladexSize.
                    _tmpType = HousingInfo(_tmpIsPno, _tmpIsOwner, _tmpTypeKind, _tmpIsSecondary,
                        _tmpAmenities, _tmpIsWoodHeatingCertified, _tmpSurveillanceSystem,
                        _tmpConstructionDate, _tmpHasLorladex, _tmpLorladexSize, _tmpFloor,
                        _tmpIsFurnished)
                    // The housing location is always built, even if all six address columns are
                    // NULL, unlike the nullable location of a car declaration.
                    val _tmpLocation: AddressEntity
                    _tmpLocation = AddressEntity(
                        if (_cursor.isNull(_columnIndexOfIdentifier)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfIdentifier)
                        }, if (_cursor.isNull(_columnIndexOfTown)) {
                        null
                    } else {
                        _cursor.getString(_columnIndexOfTown)
                    }, if (_cursor.isNull(_columnIndexOfZipCode)) {
                        null
                    } else {
                        _cursor.getString(_columnIndexOfZipCode)
                    }, if (_cursor.isNull(_columnIndexOfCountry)) {
                        null
                    } else {
                        _cursor.getString(_columnIndexOfCountry)
                    }, if (_cursor.isNull(_columnIndexOfAddress)) {
                        null
                    } else {
                        _cursor.getString(_columnIndexOfAddress)
                    }, if (_cursor.isNull(_columnIndexOfAdditional)) {
                        null
                    } else {
                        _cursor.getString(_columnIndexOfAdditional)
                    })
                    // Claims are null only when all five counters are NULL. If any one is set, all
                    // five are read as plain ints with no per-column NULL check.
                    val _tmpClaims: HousingClaims?
                    if (_cursor.isNull(_columnIndexOfNumberOfWaterDamage) &&
                        _cursor.isNull(_columnIndexOfNumberOfFire) &&
                        _cursor.isNull(_columnIndexOfNumberOfTheftOrVandalism) &&
                        _cursor.isNull(_columnIndexOfNumberOfClimaticEvent) &&
                        _cursor.isNull(_columnIndexOfNumberOfCivilLiability)) {
                        _tmpClaims = null
                    } else {
                        _tmpClaims = HousingClaims(_cursor.getInt(_columnIndexOfNumberOfWaterDamage),
                            _cursor.getInt(_columnIndexOfNumberOfFire),
                            _cursor.getInt(_columnIndexOfNumberOfTheftOrVandalism),
                            _cursor.getInt(_columnIndexOfNumberOfClimaticEvent),
                            _cursor.getInt(_columnIndexOfNumberOfCivilLiability))
                    }
                    // Options are always built, with two nullable fields.
                    val _tmpOptions: HousingOptionsEntity
                    val _tmpNumberOfChildForMelvaVel: Int?
                    if (_cursor.isNull(_columnIndexOfNumberOfChildForMelvaVel)) {
                        _tmpNumberOfChildForMelvaVel = null
                    } else {
                        _tmpNumberOfChildForMelvaVel =
                            _cursor.getInt(_columnIndexOfNumberOfChildForMelvaVel)
                    }
                    val _tmpHasBrokenGlassExtension: Boolean?
                    val _tmp_17: Int?
                    if (_cursor.isNull(_columnIndexOfHasBrokenGlassExtension)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _cursor.getInt(_columnIndexOfHasBrokenGlassExtension)
                    }
                    _tmpHasBrokenGlassExtension = if (_tmp_17 == null) null else _tmp_17 != 0
                    _tmpOptions = HousingOptionsEntity(_tmpNumberOfChildForMelvaVel,
                        _tmpHasBrokenGlassExtension)
                    // Same rule as the car declaration's mobile block: null only if all six
                    // columns are NULL, and prices must deserialise to a value or checkNotNull
                    // throws.
                    val _tmpMobile: MobileInclusiveEntity?
                    if (_cursor.isNull(_columnIndexOfId_1) && _cursor.isNull(_columnIndexOfNumber) &&
                        _cursor.isNull(_columnIndexOfOfferCode) && _cursor.isNull(_columnIndexOfPrices) &&
                        _cursor.isNull(_columnIndexOfModel) && _cursor.isNull(_columnIndexOfBrand)) {
                        _tmpMobile = null
                    } else {
                        val _tmpId_1: String?
                        if (_cursor.isNull(_columnIndexOfId_1)) {
                            _tmpId_1 = null
                        } else {
                            _tmpId_1 = _cursor.getString(_columnIndexOfId_1)
                        }
                        val _tmpNumber: String?
                        if (_cursor.isNull(_columnIndexOfNumber)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _cursor.getString(_columnIndexOfNumber)
                        }
                        val _tmpOfferCode: String
                        _tmpOfferCode = _cursor.getString(_columnIndexOfOfferCode)
                        val _tmpPrices: PricesEntity
                        val _tmpString_1: String?
                        if (_cursor.isNull(_columnIndexOfPrices)) {
                            _tmpString_1 = null
                        } else {
                            _tmpString_1 = _cursor.getString(_columnIndexOfPrices)
                        }
                        _tmpPrices = checkNotNull(__pricesConverter.deserialize(_tmpString_1)) {
                                "Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL."
                        }
                        val _tmpModel: String
                        _tmpModel = _cursor.getString(_columnIndexOfModel)
                        val _tmpBrand: String
                        _tmpBrand = _cursor.getString(_columnIndexOfBrand)
                        _tmpMobile = MobileInclusiveEntity(_tmpId_1, _tmpNumber, _tmpOfferCode,
                            _tmpPrices, _tmpModel, _tmpBrand)
                    }
                    // Constructor order: id, product type, HousingInfo, rooms, location, claim
                    // count, claims, options, mobile, then the two student fields.
                    _tmpHousingDeclaration = HousingDeclarationEntity(_tmpId, _tmpProductType,
                        _tmpType, _tmpRoomsCount, _tmpLocation, _tmpNumberOfClaims, _tmpClaims,
                        _tmpOptions, _tmpMobile, _tmpStudentHousingType, _tmpRoomType)
                    val _tmpChildBeneficiaries: ArrayList<IxdaFenEntity>
                    val _tmpKey_2: String
                    _tmpKey_2 = _cursor.getString(_columnIndexOfId)
                    // getValue cannot miss because every id in this cursor was seeded with a list
                    // in the first pass.
                    _tmpChildBeneficiaries =
                        _collectionChildBeneficiaries.getValue(_tmpKey_2)
                    _item_1 = HousingDeclarationWithBeneficiaries(_tmpHousingDeclaration,
                        _tmpChildBeneficiaries)
                    _map.put(_tmpKey_1, _item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    private
    /**
     * Appends IxdaFenEntity rows to the list of their housingDeclarationId. Lists must be
     * seeded by the caller. Birth date may be null here, unlike for Beneficiary.
     */
    fun __fetchRelationshipIxdaFenEntityAsappContract18IxdaFenEntity(
            _map: HashMap<String, ArrayList<IxdaFenEntity>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // List-valued, so the chunks fill the shared lists in place.
            recursiveFetchHashMap(_map, true,
                { _tmpMap ->
                __fetchRelationshipIxdaFenEntityAsappContract18IxdaFenEntity(_tmpMap)
            })
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`housingDeclarationId`,`firstName`,`lastName`,`birthDate` FROM `IxdaFenEntity` WHERE `housingDeclarationId` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // Rows are grouped by housingDeclarationId. If the column is missing, the seeded lists
            // stay empty.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "housingDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfHousingDeclarationId: Int = 1
            val _columnIndexOfFirstName: Int = 2
            val _columnIndexOfLastName: Int = 3
            val _columnIndexOfBirthDate: Int = 4
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemKeyIndex)
                val _collection: ArrayList<IxdaFenEntity>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: IxdaFenEntity
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_columnIndexOfId)
                    val _tmpHousingDeclarationId: String
                    _tmpHousingDeclarationId = _cursor.getString(_columnIndexOfHousingDeclarationId)
                    val _tmpFirstName: String
                    _tmpFirstName = _cursor.getString(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _cursor.getString(_columnIndexOfLastName)
                    val _tmpBirthDate: LocalDate?
                    val _tmpString: String?
                    if (_cursor.isNull(_columnIndexOfBirthDate)) {
                        _tmpString = null
                    } else {
                        _tmpString = _cursor.getString(_columnIndexOfBirthDate)
                    }
                    // The converter receives null when the birthDate column is NULL.
                    _tmpBirthDate = __dateConverter.parseDate(_tmpString)
                    _item_1 = IxdaFenEntity(_tmpId, _tmpHousingDeclarationId, _tmpFirstName,
                        _tmpLastName, _tmpBirthDate)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Puts into each key's slot the mobile declaration with the same id. The keys are contract
     * ids, so a match requires the mobile declaration to share the contract's id. Ids with no row
     * keep null.
     */
    private
    fun __fetchRelationshipMobileDeclarationEntityAsapp2MobileDeclarationEntity(
            _map: HashMap<String, MobileDeclarationEntity?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Single-value map: each chunk's results are copied back into _map.
            recursiveFetchHashMap(_map, false,
                { _tmpMap ->
                __fetchRelationshipMobileDeclarationEntityAsapp2MobileDeclarationEntity(_tmpMap)
            })
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`model`,`brand` FROM `MobileDeclarationEntity` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Three fixed columns. Model and brand are required strings.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfModel: Int = 1
            val _columnIndexOfBrand: Int = 2
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: MobileDeclarationEntity
                    val _tmpId: String
                    _tmpId = _cursor.getString(_columnIndexOfId)
                    val _tmpModel: String
                    _tmpModel = _cursor.getString(_columnIndexOfModel)
                    val _tmpBrand: String
                    _tmpBrand = _cursor.getString(_columnIndexOfBrand)
                    _item_1 = MobileDeclarationEntity(_tmpId, _tmpModel, _tmpBrand)
                    // A later row with the same id would overwrite an earlier one.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Fills each key's slot with the motorbike declaration of the same id, and missing ids keep
     * null. It has no child relations, so unlike the car and housing loaders it reads the cursor
     * in a single pass.
     */
    private
    fun __fetchRelationshipMotorbikeDeclarationEntityAsappMotorbikeMotorbikeDeclarationEntity(
            _map: HashMap<String, MotorbikeDeclarationEntity?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Single-value map, so chunk results are merged back into _map.
            recursiveFetchHashMap(_map, false,
                { _tmpMap ->
                __fetchRelationshipMotorbikeDeclarationEntityAsappMotorbikeMotorbikeDeclarationEntity(
                        _tmpMap)
            })
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // 41 columns at fixed positions 0 to 40.
        _stringBuilder.append("SELECT `id`,`acquisitionMode`,`acquisitionDate`,`usage`,`birthDate`,`drivingLicenseType`,`drivingLicenseDate`,`isParkedOutside`,`motoMonthsSeniority`,`motoBonus`,`carMonthsSeniority`,`carBonus`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_brand`,`vehicle_specs_model`,`vehicle_specs_category`,`vehicle_specs_wheels`,`vehicle_specs_weight`,`vehicle_specs_realCC`,`vehicle_specs_commercialCC`,`vehicle_specs_realPowerCEE`,`vehicle_specs_realPowerDIN`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`motoDisasters_corporal`,`motoDisasters_materialNotResponsible`,`motoDisasters_materialResponsible`,`motoDisasters_thefts`,`autoDisasters_corporal`,`autoDisasters_materialNotResponsible`,`autoDisasters_materialResponsible`,`autoDisasters_thefts` FROM `MotorbikeDeclarationEntity` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfAcquisitionMode: Int = 1
            val _columnIndexOfAcquisitionDate: Int = 2
            val _columnIndexOfUsage: Int = 3
            val _columnIndexOfBirthDate: Int = 4
            val _columnIndexOfDrivingLicenseType: Int = 5
            val _columnIndexOfDrivingLicenseDate: Int = 6
            val _columnIndexOfParkedOutside: Int = 7
            // Positions 8 and 9 hold the moto seniority and bonus, and positions 10 and 11 the car
            // ones. The _1 suffix marks the car pair.
            val _columnIndexOfMonthsSeniority: Int = 8
            val _columnIndexOfBonus: Int = 9
            val _columnIndexOfMonthsSeniority_1: Int = 10
            val _columnIndexOfBonus_1: Int = 11
            val _columnIndexOfId_1: Int = 12
            val _columnIndexOfLicensePlate: Int = 13
            val _columnIndexOfRegistrationDate: Int = 14
            val _columnIndexOfSalesStartYear: Int = 15
            val _columnIndexOfSClass: Int = 16
            val _columnIndexOfSGroup: Int = 17
            val _columnIndexOfBrand: Int = 18
            val _columnIndexOfModel: Int = 19
            val _columnIndexOfCategory: Int = 20
            val _columnIndexOfWheels: Int = 21
            val _columnIndexOfWeight: Int = 22
            val _columnIndexOfRealCC: Int = 23
            val _columnIndexOfCommercialCC: Int = 24
            val _columnIndexOfRealPowerCEE: Int = 25
            val _columnIndexOfRealPowerDIN: Int = 26
            val _columnIndexOfIdentifier: Int = 27
            val _columnIndexOfTown: Int = 28
            val _columnIndexOfZipCode: Int = 29
            val _columnIndexOfCountry: Int = 30
            val _columnIndexOfAddress: Int = 31
            val _columnIndexOfAdditional: Int = 32
            val _columnIndexOfCorporal: Int = 33
            val _columnIndexOfMaterialNotResponsible: Int = 34
            val _columnIndexOfMaterialResponsible: Int = 35
            val _columnIndexOfThefts: Int = 36
            val _columnIndexOfCorporal_1: Int = 37
            val _columnIndexOfMaterialNotResponsible_1: Int = 38
            val _columnIndexOfMaterialResponsible_1: Int = 39
            val _columnIndexOfThefts_1: Int = 40
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: MotorbikeDeclarationEntity
                    val _tmpId: String
                    _tmpId = _cursor.getString(_columnIndexOfId)
                    val _tmpAcquisitionMode: String
                    _tmpAcquisitionMode = _cursor.getString(_columnIndexOfAcquisitionMode)
                    // acquisitionDate is a nullable long, while birthDate and drivingLicenseDate
                    // below are required longs.
                    val _tmpAcquisitionDate: Long?
                    if (_cursor.isNull(_columnIndexOfAcquisitionDate)) {
                        _tmpAcquisitionDate = null
                    } else {
                        _tmpAcquisitionDate = _cursor.getLong(_columnIndexOfAcquisitionDate)
                    }
                    val _tmpUsage: String
                    _tmpUsage = _cursor.getString(_columnIndexOfUsage)
                    val _tmpBirthDate: Long
                    _tmpBirthDate = _cursor.getLong(_columnIndexOfBirthDate)
                    val _tmpDrivingLicenseType: String
                    _tmpDrivingLicenseType = _cursor.getString(_columnIndexOfDrivingLicenseType)
                    val _tmpDrivingLicenseDate: Long
                    _tmpDrivingLicenseDate = _cursor.getLong(_columnIndexOfDrivingLicenseDate)
                    val _tmpIsParkedOutside: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_columnIndexOfParkedOutside)
                    _tmpIsParkedOutside = _tmp_2 != 0
                    // Moto seniority and bonus are required, while the car pair read next is
                    // nullable.
                    val _tmpMonthsSeniority: Int
                    _tmpMonthsSeniority = _cursor.getInt(_columnIndexOfMonthsSeniority)
                    val _tmpBonus: Double
                    _tmpBonus = _cursor.getDouble(_columnIndexOfBonus)
                    val _tmpMonthsSeniority_1: Int?
                    if (_cursor.isNull(_columnIndexOfMonthsSeniority_1)) {
                        _tmpMonthsSeniority_1 = null
                    } else {
                        _tmpMonthsSeniority_1 = _cursor.getInt(_columnIndexOfMonthsSeniority_1)
                    }
                    val _tmpBonus_1: Double?
                    if (_cursor.isNull(_columnIndexOfBonus_1)) {
                        _tmpBonus_1 = null
                    } else {
                        _tmpBonus_1 = _cursor.getDouble(_columnIndexOfBonus_1)
                    }
                    // The motorbike vehicle is always built, unlike the car vehicle, which is null
                    // when all its columns are NULL.
                    val _tmpVehicle: MotorbikeVehicleEntity
                    val _tmpId_1: String?
                    if (_cursor.isNull(_columnIndexOfId_1)) {
                        _tmpId_1 = null
                    } else {
                        _tmpId_1 = _cursor.getString(_columnIndexOfId_1)
                    }
                    val _tmpLicensePlate: String?
                    if (_cursor.isNull(_columnIndexOfLicensePlate)) {
                        _tmpLicensePlate = null
                    } else {
                        _tmpLicensePlate = _cursor.getString(_columnIndexOfLicensePlate)
                    }
                    val _tmpSra: VehicleSraEntity
                    val _tmpSClass: String
                    _tmpSClass = _cursor.getString(_columnIndexOfSClass)
                    val _tmpSGroup: String
                    _tmpSGroup = _cursor.getString(_columnIndexOfSGroup)
                    _tmpSra = VehicleSraEntity(_tmpSClass, _tmpSGroup)
                    // Brand, model, category, wheels and weight are required. The four engine
                    // figures are nullable text.
                    val _tmpTechnicalSpecification: MotorbikeTechnicalSpecificationEntity
                    val _tmpBrand_1: String
                    _tmpBrand_1 = _cursor.getString(_columnIndexOfBrand)
                    val _tmpModel: String
                    _tmpModel = _cursor.getString(_columnIndexOfModel)
                    val _tmpCategory: String
                    _tmpCategory = _cursor.getString(_columnIndexOfCategory)
                    val _tmpWheels: Int
                    _tmpWheels = _cursor.getInt(_columnIndexOfWheels)
                    val _tmpWeight: Int
                    _tmpWeight = _cursor.getInt(_columnIndexOfWeight)
                    val _tmpRealCC: String?
                    if (_cursor.isNull(_columnIndexOfRealCC)) {
                        _tmpRealCC = null
                    } else {
                        _tmpRealCC = _cursor.getString(_columnIndexOfRealCC)
                    }
                    val _tmpCommercialCC: String?
                    if (_cursor.isNull(_columnIndexOfCommercialCC)) {
                        _tmpCommercialCC = null
                    } else {
                        _tmpCommercialCC = _cursor.getString(_columnIndexOfCommercialCC)
                    }
                    val _tmpRealPowerCEE: String?
                    if (_cursor.isNull(_columnIndexOfRealPowerCEE)) {
                        _tmpRealPowerCEE = null
                    } else {
                        _tmpRealPowerCEE = _cursor.getString(_columnIndexOfRealPowerCEE)
                    }
                    val _tmpRealPowerDIN: String?
                    if (_cursor.isNull(_columnIndexOfRealPowerDIN)) {
                        _tmpRealPowerDIN = null
                    } else {
                        _tmpRealPowerDIN = _cursor.getString(_columnIndexOfRealPowerDIN)
                    }
                    _tmpTechnicalSpecification = MotorbikeTechnicalSpecificationEntity(_tmpBrand_1,
                        _tmpModel, _tmpCategory, _tmpWheels, _tmpWeight, _tmpRealCC, _tmpCommercialCC,
                        _tmpRealPowerCEE, _tmpRealPowerDIN)
                    val _tmpRegistrationDate: String?
                    if (_cursor.isNull(_columnIndexOfRegistrationDate)) {
                        _tmpRegistrationDate = null
                    } else {
                        _tmpRegistrationDate = _cursor.getString(_columnIndexOfRegistrationDate)
                    }
                    val _tmpSalesStartYear: String?
                    if (_cursor.isNull(_columnIndexOfSalesStartYear)) {
                        _tmpSalesStartYear = null
                    } else {
                        _tmpSalesStartYear = _cursor.getString(_columnIndexOfSalesStartYear)
                    }
                    _tmpVehicle = MotorbikeVehicleEntity(_tmpId_1, _tmpLicensePlate, _tmpSra,
                        _tmpTechnicalSpecification, _tmpRegistrationDate, _tmpSalesStartYear)
                    // The location is always built, even when every address column is NULL.
                    val _tmpLocation: AddressEntity
                    _tmpLocation = AddressEntity(
                        if (_cursor.isNull(_columnIndexOfIdentifier)) {
                            null
                        } else {
                            _cursor.getString(_columnIndexOfIdentifier)
                        }, if (_cursor.isNull(_columnIndexOfTown)) {
                        null
                    } else {
                        _cursor.getString(_columnIndexOfTown)
                    }, if (_cursor.isNull(_columnIndexOfZipCode)) {
                        null
                    } else {
                        _cursor.getString(_columnIndexOfZipCode)
                    }, if (_cursor.isNull(_columnIndexOfCountry)) {
                        null
                    } else {
                        _cursor.getString(_columnIndexOfCountry)
                    }, if (_cursor.isNull(_columnIndexOfAddress)) {
                        null
                    } else {
                        _cursor.getString(_columnIndexOfAddress)
                    }, if (_cursor.isNull(_columnIndexOfAdditional)) {
                        null
                    } else {
                        _cursor.getString(_columnIndexOfAdditional)
                    })
                    // The moto and auto claim histories are each null only when their own four
                    // counters are all NULL.
                    val _tmpMotoDisasters: ClaimsHistory?
                    if (_cursor.isNull(_columnIndexOfCorporal) && _cursor.isNull(_columnIndexOfMaterialNotResponsible)
                        && _cursor.isNull(_columnIndexOfMaterialResponsible) &&
                        _cursor.isNull(_columnIndexOfThefts)) {
                        _tmpMotoDisasters = null
                    } else {
                        _tmpMotoDisasters = ClaimsHistory(if (_cursor.isNull(_columnIndexOfCorporal)) {
                            null
                        } else {
                            _cursor.getInt(_columnIndexOfCorporal)
                        }, if (_cursor.isNull(_columnIndexOfMaterialNotResponsible)) {
                            null
                        } else {
                            _cursor.getInt(_columnIndexOfMaterialNotResponsible)
                        }, if (_cursor.isNull(_columnIndexOfMaterialResponsible)) {
                            null
                        } else {
                            _cursor.getInt(_columnIndexOfMaterialResponsible)
                        }, if (_cursor.isNull(_columnIndexOfThefts)) {
                            null
                        } else {
                            _cursor.getInt(_columnIndexOfThefts)
                        })
                    }
                    val _tmpAutoDisasters: ClaimsHistory?
                    if (_cursor.isNull(_columnIndexOfCorporal_1) &&
                        _cursor.isNull(_columnIndexOfMaterialNotResponsible_1) &&
                        _cursor.isNull(_columnIndexOfMaterialResponsible_1) &&
                        _cursor.isNull(_columnIndexOfThefts_1)) {
                        _tmpAutoDisasters = null
                    } else {
                        _tmpAutoDisasters = ClaimsHistory(if (_cursor.isNull(_columnIndexOfCorporal_1)) {
                            null
                        } else {
                            _cursor.getInt(_columnIndexOfCorporal_1)
                        }, if (_cursor.isNull(_columnIndexOfMaterialNotResponsible_1)) {
                            null
                        } else {
                            _cursor.getInt(_columnIndexOfMaterialNotResponsible_1)
                        }, if (_cursor.isNull(_columnIndexOfMaterialResponsible_1)) {
                            null
                        } else {
                            _cursor.getInt(_columnIndexOfMaterialResponsible_1)
                        }, if (_cursor.isNull(_columnIndexOfThefts_1)) {
                            null
                        } else {
                            _cursor.getInt(_columnIndexOfThefts_1)
                        })
                    }
                    // Constructor order: id, acquisition mode, vehicle, acquisition date, usage,
                    // location, then licence data, claims, parking and the two seniority pairs.
                    _item_1 = MotorbikeDeclarationEntity(_tmpId, _tmpAcquisitionMode, _tmpVehicle,
                        _tmpAcquisitionDate, _tmpUsage, _tmpLocation, _tmpBirthDate,
                        _tmpDrivingLicenseType, _tmpDrivingLicenseDate, _tmpMotoDisasters,
                        _tmpAutoDisasters, _tmpIsParkedOutside, _tmpMonthsSeniority, _tmpBonus,
                        _tmpMonthsSeniority_1, _tmpBonus_1)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Maps stored trainingType text back by exact, case-sensitive match. Any other text, for
     * example supervised in lower case, throws IllegalArgumentException and aborts the whole read.
     */
    private fun parseExperienceLevel(_value: String): TrainingType = when (_value) {
        "EarlyLearning" -> TrainingType.EarlyLearning
        "Supervised" -> TrainingType.Supervised
        "Professional" -> TrainingType.Professional
        "Unknown" -> TrainingType.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Writes the assister as text for both adapters. The when lists every constant and has no
     * else, so adding a constant to AssistanceProvider stops compilation until a text is chosen
     * here. The same text must also be added to stringToInsurer.
     */
    private fun insurerToString(_value: AssistanceProvider): String = when (_value) {
        AssistanceProvider.Axa -> "Axa"
        AssistanceProvider.FentaRen -> "FentaRen"
        AssistanceProvider.MondialAssistance -> "MondialAssistance"
        AssistanceProvider.Unknown -> "Unknown"
    }

    /**
     * Inverse of insurerToString. Any text it did not produce throws IllegalArgumentException,
     * which makes findByContractId fail for that row.
     */
    private fun stringToInsurer(_value: String): AssistanceProvider = when (_value) {
        "FentaRen" -> AssistanceProvider.FentaRen
        "Axa" -> AssistanceProvider.Axa
        "MondialAssistance" -> AssistanceProvider.MondialAssistance
        "Unknown" -> AssistanceProvider.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Accepts exactly four type names. Any other text throws IllegalArgumentException, which
     * aborts the beneficiary load and the whole read.
     */
    private fun parseBeneficiaryType(_value: String): BeneficiaryType = when (_value) {
        "ObvaNix" -> BeneficiaryType.ObvaNix
        "HouseOccupant" -> BeneficiaryType.HouseOccupant
        "HouseChild" -> BeneficiaryType.HouseChild
        "TalsaBex" -> BeneficiaryType.TalsaBex
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Used only for a non-NULL parking_typetype column. Text outside the four names throws.
     */
    private fun parseParkingType(_value: String): ParkingLocation = when (_value) {
        "Collective" -> ParkingLocation.Collective
        "PublicStreet" -> ParkingLocation.PublicStreet
        "PrivateStreet" -> ParkingLocation.PrivateStreet
        "Garage" -> ParkingLocation.Garage
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Maps csp_value text to LormeRixCategory by exact name. Any of the thirteen accepted names
     * parses, and everything else throws IllegalArgumentException.
     */
    private fun parseProfession(_value: String): LormeRixCategory = when (_value) {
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

    /**
     * Accepts only the four usage names. A NULL column never reaches this function.
     */
    private fun parseUsageType(_value: String): Usage = when (_value) {
        "Business" -> Usage.Business
        "PrivateBusinessWork" -> Usage.PrivateBusinessWork
        "Private" -> Usage.Private
        "PrivateAndWork" -> Usage.PrivateAndWork
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Maps the housing type_type text to HousingKind. Text outside the three names throws.
     */
    private fun parseHousingKind(_value: String): HousingKind = when (_value) {
        "House" -> HousingKind.House
        "Student" -> HousingKind.Student
        "Apartment" -> HousingKind.Apartment
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Maps the type_floor text. Text outside the three floor names throws
     * IllegalArgumentException.
     */
    private fun parseFloor(_value: String): Floor = when (_value) {
        "MiddleFloor" -> Floor.MiddleFloor
        "GroundFloor" -> Floor.GroundFloor
        "TopFloor" -> Floor.TopFloor
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Only the two names in the when are accepted for the studentRentingType column.
     */
    private fun parseRoomType(_value: String): Venue = when (_value) {
        "Campus" -> Venue.Campus
        "WithAHost" -> Venue.WithAHost
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Only the two names in the when are accepted for the studentType column.
     */
    private fun parseStudentHousingType(_value: String): HousingType = when (_value) {
        "Apartment" -> HousingType.Apartment
        "Bedroom" -> HousingType.Bedroom
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Parses the type_surveillanceSystem text. Text outside the three names throws.
     */
    private fun parseAlarmType(_value: String): AlarmType = when (_value) {
        "SimpleAlarm" -> AlarmType.SimpleAlarm
        "Video" -> AlarmType.Video
        "Remote" -> AlarmType.Remote
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Shared by the construction date and lorladex size blocks. Both call it with a required
     * string, so a NULL or unknown value there fails the read.
     */
    private fun parseComparison(_value: String): ComparisonOperator = when (_value) {
        "LessThan" -> ComparisonOperator.LessThan
        "GreaterThan" -> ComparisonOperator.GreaterThan
        "Equal" -> ComparisonOperator.Equal
        "Between" -> ComparisonOperator.Between
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Shared unit parser for the construction date and lorladex size. Only Year and SquareMeter
     * are accepted.
     */
    private fun parseAreaUnit(_value: String): ScaleUnit = when (_value) {
        "Year" -> ScaleUnit.Year
        "SquareMeter" -> ScaleUnit.SquareMeter
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private class DeleteAdapter(
        db: RoomDatabase,
    ) : EntityDeletionOrUpdateAdapter<AssistanceEntity>(db) {
        protected override fun createQuery(): String = "DELETE FROM `AssistanceEntity` WHERE `contractId` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, entity: AssistanceEntity) {
            statement.bindString(1, entity.contractId)
        }
    }

    private class DeleteAllStatement(
        db: RoomDatabase,
    ) : SharedSQLiteStatement(db) {
        protected override fun createQuery(): String = "DELETE FROM AssistanceEntity"
    }

    private class DeleteByContractIdStatement(
        db: RoomDatabase,
    ) : SharedSQLiteStatement(db) {
        protected override fun createQuery(): String =
            "DELETE FROM AssistanceEntity WHERE contractId = ?"
    }

    /**
     * Binds an AssistanceEntity to the 12-column INSERT used as the first step of the upsert.
     * parent is held only to call the private insurerToString.
     */
    private class InsertAdapter(
        db: RoomDatabase,
        private val parent: ContractDaoImpl,
    ) : EntityInsertionAdapter<AssistanceEntity>(db) {
        protected override fun createQuery(): String =
            "INSERT INTO `AssistanceEntity` (`contractId`,`isAvailable`,`assister`,`version`,`phoneNumber`,`convention`,`capabilities_webapp_isAvailable`,`capabilities_webapp_value`,`capabilities_webapp_limitations_duration`,`capabilities_breakdown_isAvailable`,`capabilities_breakdown_value`,`capabilities_breakdown_limitations_duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        /**
         * Positions 1 to 6 are the top-level fields, 7 to 9 the webApp capability, and 10 to 12
         * the breakdown capability. Each position gets NULL when its object or value is absent.
         */
        protected override fun bind(statement: SupportSQLiteStatement, entity: AssistanceEntity) {
            statement.bindString(1, entity.contractId)
            val _tmp: Int = if (entity.isAvailable) 1 else 0
            statement.bindLong(2, _tmp.toLong())
            statement.bindString(3,
                parent.insurerToString(entity.assister))
            val _tmpVersion: String? = entity.version
            if (_tmpVersion == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpVersion)
            }
            val _tmpPhoneNumber: String? = entity.phoneNumber
            if (_tmpPhoneNumber == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpPhoneNumber)
            }
            val _tmpConvention: String? = entity.convention
            if (_tmpConvention == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmpConvention)
            }
            val _tmpCapabilities: AssistanceCapabilitiesInfo? = entity.capabilities
            // Without capabilities, all six flattened columns are NULL, which findByContractId
            // turns back into null capabilities.
            if (_tmpCapabilities == null) {
                statement.bindNull(7)
                statement.bindNull(8)
                statement.bindNull(9)
                statement.bindNull(10)
                statement.bindNull(11)
                statement.bindNull(12)
            } else {
                // The ?. chain makes an absent webApp capability bind NULL to all three of its
                // positions, while a present one always binds isAvailable as 0 or 1.
                val _tmpIsAvailable: Boolean? = _tmpCapabilities.webAppCapabilities?.isAvailable
                if (_tmpIsAvailable == null) {
                    statement.bindNull(7)
                } else {
                    val _tmp_1: Int = if (_tmpIsAvailable) 1 else 0
                    statement.bindLong(7, _tmp_1.toLong())
                }
                val _tmpValue: String? = _tmpCapabilities.webAppCapabilities?.value
                if (_tmpValue == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpValue)
                }
                // A null limitations object and a null duration both store NULL at position 9, so
                // the two cases cannot be told apart when read back.
                val _tmpLimitations: AssistanceLimitations? = _tmpCapabilities.webAppCapabilities?.limitations
                if (_tmpLimitations == null) {
                    statement.bindNull(9)
                } else {
                    val _tmpDuration: Int? = _tmpLimitations.duration
                    if (_tmpDuration == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindLong(9, _tmpDuration.toLong())
                    }
                }
                // Same pattern for the breakdown capability at positions 10 to 12.
                val _tmpIsAvailable_1: Boolean? = _tmpCapabilities.breakdownCapabilities?.isAvailable
                if (_tmpIsAvailable_1 == null) {
                    statement.bindNull(10)
                } else {
                    val _tmp_2: Int = if (_tmpIsAvailable_1) 1 else 0
                    statement.bindLong(10, _tmp_2.toLong())
                }
                val _tmpValue_1: String? = _tmpCapabilities.breakdownCapabilities?.value
                if (_tmpValue_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpValue_1)
                }
                val _tmpLimitations_1: AssistanceLimitations? = _tmpCapabilities.breakdownCapabilities?.limitations
                if (_tmpLimitations_1 == null) {
                    statement.bindNull(12)
                } else {
                    val _tmpDuration_1: Int? = _tmpLimitations_1.duration
                    if (_tmpDuration_1 == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindLong(12, _tmpDuration_1.toLong())
                    }
                }
            }
        }
    }

    /**
     * Same bindings as InsertAdapter for positions 1 to 12, plus contractId again at 13 for the
     * WHERE clause. The upsert runs it when the insert hits a conflict.
     */
    private class UpdateAdapter(
        db: RoomDatabase,
        private val parent: ContractDaoImpl,
    ) : EntityDeletionOrUpdateAdapter<AssistanceEntity>(db) {
        protected override fun createQuery(): String =
            "UPDATE `AssistanceEntity` SET `contractId` = ?,`isAvailable` = ?,`assister` = ?,`version` = ?,`phoneNumber` = ?,`convention` = ?,`capabilities_webapp_isAvailable` = ?,`capabilities_webapp_value` = ?,`capabilities_webapp_limitations_duration` = ?,`capabilities_breakdown_isAvailable` = ?,`capabilities_breakdown_value` = ?,`capabilities_breakdown_limitations_duration` = ? WHERE `contractId` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, entity: AssistanceEntity) {
            statement.bindString(1, entity.contractId)
            val _tmp: Int = if (entity.isAvailable) 1 else 0
            statement.bindLong(2, _tmp.toLong())
            statement.bindString(3,
                parent.insurerToString(entity.assister))
            val _tmpVersion: String? = entity.version
            if (_tmpVersion == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpVersion)
            }
            val _tmpPhoneNumber: String? = entity.phoneNumber
            if (_tmpPhoneNumber == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpPhoneNumber)
            }
            val _tmpConvention: String? = entity.convention
            if (_tmpConvention == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmpConvention)
            }
            val _tmpCapabilities: AssistanceCapabilitiesInfo? = entity.capabilities
            if (_tmpCapabilities == null) {
                statement.bindNull(7)
                statement.bindNull(8)
                statement.bindNull(9)
                statement.bindNull(10)
                statement.bindNull(11)
                statement.bindNull(12)
            } else {
                val _tmpIsAvailable: Boolean? = _tmpCapabilities.webAppCapabilities?.isAvailable
                if (_tmpIsAvailable == null) {
                    statement.bindNull(7)
                } else {
                    val _tmp_1: Int = if (_tmpIsAvailable) 1 else 0
                    statement.bindLong(7, _tmp_1.toLong())
                }
                val _tmpValue: String? = _tmpCapabilities.webAppCapabilities?.value
                if (_tmpValue == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpValue)
                }
                val _tmpLimitations: AssistanceLimitations? = _tmpCapabilities.webAppCapabilities?.limitations
                if (_tmpLimitations == null) {
                    statement.bindNull(9)
                } else {
                    val _tmpDuration: Int? = _tmpLimitations.duration
                    if (_tmpDuration == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindLong(9, _tmpDuration.toLong())
                    }
                }
                val _tmpIsAvailable_1: Boolean? = _tmpCapabilities.breakdownCapabilities?.isAvailable
                if (_tmpIsAvailable_1 == null) {
                    statement.bindNull(10)
                } else {
                    val _tmp_2: Int = if (_tmpIsAvailable_1) 1 else 0
                    statement.bindLong(10, _tmp_2.toLong())
                }
                val _tmpValue_1: String? = _tmpCapabilities.breakdownCapabilities?.value
                if (_tmpValue_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpValue_1)
                }
                val _tmpLimitations_1: AssistanceLimitations? = _tmpCapabilities.breakdownCapabilities?.limitations
                if (_tmpLimitations_1 == null) {
                    statement.bindNull(12)
                } else {
                    val _tmpDuration_1: Int? = _tmpLimitations_1.duration
                    if (_tmpDuration_1 == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindLong(12, _tmpDuration_1.toLong())
                    }
                }
            }
            // Position 13 feeds WHERE contractId = ?. The key bound at position 1 is the same
            // value, so the row keeps its contractId.
            statement.bindString(13, entity.contractId)
        }
    }

    /**
     * The empty list states that this DAO needs no externally supplied type converters. The
     * converters it uses are the fields created above.
     */
    companion object {
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
