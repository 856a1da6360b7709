package app.contract.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchHashMap
import androidx.sqlite.db.SupportSQLiteStatement
import app.beneficiary.Beneficiary
import app.beneficiary.BeneficiaryType
import app.quavinix.options.QuaviNixOptionsEntity
import app.contract18.AdnStateMapper
import app.contract18.ContractEntity
import app.contract8.ProofStatus
import app.housing3.AlarmType
import app.housing3.HousingConverters
import app.housing4.Floor
import app.housing4.HousingKind
import app.numberscale.ComparisonOperator
import app.numberscale.ScaleUnit
import app.prices.PricesConverter
import app.serial.IsoDateConverter
import app.serial.IsoDateTimeConverter
import app.venue.HousingType
import app.venue.Venue
import car.declaration.ParkingLocation
import car.declaration.LormeRixCategory
import car.declaration.Usage
import driver.training.storage.ObvaNixEntity
import driver.training.storage.TrainingType
import guaranty.GuarantyEntity
import java.time.LocalDate

/**
 * Implements ContractDao on one RoomDatabase: insert and update adapters for contract rows and
 * option rows, plus loaders that fill related rows into maps supplied by the caller.
 */
internal class ContractDaoImpl2(
  __db: RoomDatabase,
) : ContractDao {
  /**
   * One converter instance of each kind is shared by all the adapters and loaders in this DAO.
   */
  private val stateConverter = AdnStateMapper()

  private val dateConverter = IsoDateTimeConverter()

  private val contractConverter = IsoDateConverter()

  private val optionsMapper = PricesConverter()

  private val alarmMapper = HousingConverters()

  private val __db: RoomDatabase

  private val contractInsertionAdapter: EntityInsertionAdapter<ContractEntity>

  private val contractOptionsInsertionAdapter: EntityInsertionAdapter<GuarantyEntity>

  private val contractUpdateAdapter: EntityDeletionOrUpdateAdapter<ContractEntity>

  init {
    this.__db = __db
    this.contractInsertionAdapter = object : EntityInsertionAdapter<ContractEntity>(__db) {
      // OR IGNORE skips a row that breaks a constraint and keeps the stored row unchanged, so
      // inserting a known contract does not overwrite it. Use the update adapter for changes.
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `contracts` (`contractId`,`carDeclarationId`,`contractDate`,`clicksignSignUrl`,`currentState`,`createdAt`,`sentToAdnAt`,`adnline`,`fileProcessedAt`,`document`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Binding indexes follow the column order in createQuery. Nullable columns bind NULL when
      // the converter returns null.
      override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
        statement.bindString(1, entity.contractId)
        // entity.submissionId goes into the carDeclarationId column.
        statement.bindString(2, entity.submissionId)
        val _tmpContractDate: String? = contractConverter.serializeFromDate(entity.contractDate)
        if (_tmpContractDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpContractDate)
        }
        statement.bindString(4, entity.clicksignSignUrl)
        statement.bindString(5, stateConverter.fromAdnState(entity.currentState))
        // createdAt must serialize to a non-null string. Otherwise !! throws NullPointerException
        // before the statement runs.
        statement.bindString(6, dateConverter.serializeFromZDT(entity.createdAt)!!)
        val _tmpSentToAdnAt: String? = dateConverter.serializeFromZDT(entity.sentToAdnAt)
        if (_tmpSentToAdnAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpSentToAdnAt)
        }
        statement.bindString(8, entity.adnline)
        val _tmpFileProcessedAt: String? = dateConverter.serializeFromZDT(entity.fileProcessedAt)
        if (_tmpFileProcessedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpFileProcessedAt)
        }
        statement.bindString(10, entity.document)
      }
    }
    // GuarantyEntity rows are written into the QuaviNixOptionsEntity table.
    this.contractOptionsInsertionAdapter = object : EntityInsertionAdapter<GuarantyEntity>(__db) {
      // Binding 0 as the id stores NULL through nullif, so an id of 0 means "not yet assigned".
      // REPLACE deletes any row that conflicts and then inserts the new one.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `QuaviNixOptionsEntity` (`id`,`carDeclarationId`,`isLowMileageActivated`) VALUES (nullif(?, 0),?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: GuarantyEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.carDeclarationId)
        // The boolean is stored as 1 or 0.
        val _tmp: Int = if (entity.isLowMileageActivated) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    this.contractUpdateAdapter = object : EntityDeletionOrUpdateAdapter<ContractEntity>(__db) {
      // The WHERE key is bound from the same contractId as the SET value, so this never changes a
      // row's key. If no row has that id, nothing is updated and no error is raised.
      override fun createQuery(): String =
          "UPDATE OR ABORT `contracts` SET `contractId` = ?,`carDeclarationId` = ?,`contractDate` = ?,`clicksignSignUrl` = ?,`currentState` = ?,`createdAt` = ?,`sentToAdnAt` = ?,`adnline` = ?,`fileProcessedAt` = ?,`document` = ? WHERE `contractId` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
        statement.bindString(1, entity.contractId)
        statement.bindString(2, entity.submissionId)
        val _tmpContractDate: String? = contractConverter.serializeFromDate(entity.contractDate)
        if (_tmpContractDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpContractDate)
        }
        statement.bindString(4, entity.clicksignSignUrl)
        statement.bindString(5, stateConverter.fromAdnState(entity.currentState))
        statement.bindString(6, dateConverter.serializeFromZDT(entity.createdAt)!!)
        val _tmpSentToAdnAt: String? = dateConverter.serializeFromZDT(entity.sentToAdnAt)
        if (_tmpSentToAdnAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpSentToAdnAt)
        }
        statement.bindString(8, entity.adnline)
        val _tmpFileProcessedAt: String? = dateConverter.serializeFromZDT(entity.fileProcessedAt)
        if (_tmpFileProcessedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpFileProcessedAt)
        }
        statement.bindString(10, entity.document)
        // Index 11 is the WHERE placeholder, not a column.
        statement.bindString(11, entity.contractId)
      }
    }
  }

  /**
   * Stored names must match exactly, including case. Any other string throws
   * IllegalArgumentException.
   */
  private fun __BeneficiaryType_stringToEnum(_value: String): BeneficiaryType = when (_value) {
    "ObvaNix" -> BeneficiaryType.ObvaNix
    "HouseOccupant" -> BeneficiaryType.HouseOccupant
    "HouseChild" -> BeneficiaryType.HouseChild
    "TalsaBex" -> BeneficiaryType.TalsaBex
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __ParkingLocation_stringToEnum(_value: String): ParkingLocation = when (_value) {
    "Collective" -> ParkingLocation.Collective
    "PublicStreet" -> ParkingLocation.PublicStreet
    "PrivateStreet" -> ParkingLocation.PrivateStreet
    "Garage" -> ParkingLocation.Garage
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __LormeRixCategory_stringToEnum(_value: String): LormeRixCategory = when (_value) {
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

  private fun __Usage_stringToEnum(_value: String): Usage = when (_value) {
    "Business" -> Usage.Business
    "PrivateBusinessWork" -> Usage.PrivateBusinessWork
    "Private" -> Usage.Private
    "PrivateAndWork" -> Usage.PrivateAndWork
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * This when has no else, so adding a ProofStatus constant fails to compile until it is mapped
   * here.
   */
  private fun __ProofStatus_enumToString(_value: ProofStatus): String = when (_value) {
    ProofStatus.MISSING -> "MISSING"
    ProofStatus.UPLOADING -> "UPLOADING"
    ProofStatus.PENDING_VALIDATION -> "PENDING_VALIDATION"
    ProofStatus.VALIDATED_AS_REAL_BY_OCR -> "VALIDATED_AS_REAL_BY_OCR"
    ProofStatus.NOT_REAL_FOR_OCR -> "NOT_REAL_FOR_OCR"
    ProofStatus.ERROR -> "ERROR"
    ProofStatus.TEMPORARY_VALIDATED -> "TEMPORARY_VALIDATED"
    ProofStatus.VALIDATED -> "VALIDATED"
    ProofStatus.REJECTED -> "REJECTED"
  }

  private fun __HousingKind_stringToEnum(_value: String): HousingKind = when (_value) {
    "Apartment" -> HousingKind.Apartment
    "Student" -> HousingKind.Student
    "House" -> HousingKind.House
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __Floor_stringToEnum(_value: String): Floor = when (_value) {
    "TopFloor" -> Floor.TopFloor
    "GroundFloor" -> Floor.GroundFloor
    "MiddleFloor" -> Floor.MiddleFloor
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __Venue_stringToEnum(_value: String): Venue = when (_value) {
    "Campus" -> Venue.Campus
    "WithAHost" -> Venue.WithAHost
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __HousingType_stringToEnum(_value: String): HousingType = when (_value) {
    "Apartment" -> HousingType.Apartment
    "Bedroom" -> HousingType.Bedroom
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __AlarmType_stringToEnum(_value: String): AlarmType = when (_value) {
    "Remote" -> AlarmType.Remote
    "Video" -> AlarmType.Video
    "SimpleAlarm" -> AlarmType.SimpleAlarm
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __ComparisonOperator_stringToEnum(_value: String): ComparisonOperator = when (_value) {
    "LessThan" -> ComparisonOperator.LessThan
    "GreaterThan" -> ComparisonOperator.GreaterThan
    "Equal" -> ComparisonOperator.Equal
    "Between" -> ComparisonOperator.Between
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __ScaleUnit_stringToEnum(_value: String): ScaleUnit = when (_value) {
    "Year" -> ScaleUnit.Year
    "SquareMeter" -> ScaleUnit.SquareMeter
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __TrainingType_stringToEnum(_value: String): TrainingType = when (_value) {
    "EarlyLearning" -> TrainingType.EarlyLearning
    "Supervised" -> TrainingType.Supervised
    "Professional" -> TrainingType.Professional
    "Unknown" -> TrainingType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Adds the ObvaNixEntity rows for each carDeclarationId key to the list the caller
   * already put in the map. Keys with no rows keep their empty list.
   */
  private fun __fetchRelationshipObvaNixEntityAsObvaNixEntity(_map: HashMap<String, ArrayList<ObvaNixEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Large key sets are loaded in chunks.
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) { tmpMap ->
        __fetchRelationshipObvaNixEntityAsObvaNixEntity(tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`trainingType`,`createdAt` FROM `ObvaNixEntity` WHERE `carDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One argument per key. For example, 3 keys give "IN (?,?,?)" and 3 bound strings.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "carDeclarationId")
      // If the key column is absent, every list stays as the caller left it.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<ObvaNixEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ObvaNixEntity
          val _tmpId: Long
          // Reads use fixed positions 0 to 5 in the SELECT order above. Reordering that column
          // list shifts every read.
          _tmpId = _cursor.getLong(0)
          val _tmpCarDeclarationId: String
          _tmpCarDeclarationId = _cursor.getString(1)
          val _tmpFirstName: String
          _tmpFirstName = _cursor.getString(2)
          val _tmpLastName: String
          _tmpLastName = _cursor.getString(3)
          val _tmpTrainingType: TrainingType
          val _tmp: String
          _tmp = _cursor.getString(4)
          // An unknown stored trainingType throws and ends the whole fetch. The finally block
          // still closes the cursor.
          _tmpTrainingType = __TrainingType_stringToEnum(_tmp)
          val _tmpCreatedAt: String?
          if (_cursor.isNull(5)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _cursor.getString(5)
          }
          // A NULL createdAt is passed to the converter as null, and the entity accepts a null
          // date.
          val _tmp_1: LocalDate? = contractConverter.parseDate(_tmpCreatedAt)
          _item_1 = ObvaNixEntity(_tmpId,_tmpCarDeclarationId,_tmpFirstName,_tmpLastName,_tmpTrainingType,_tmp_1)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The cursor is closed on normal end, on early return and when a conversion throws.
      _cursor.close()
    }
  }

  private fun __fetchRelationshipBeneficiaryEntityAsBeneficiary(_map: HashMap<String, ArrayList<Beneficiary>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) { tmpMap ->
        __fetchRelationshipBeneficiaryEntityAsBeneficiary(tmpMap)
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
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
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
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<Beneficiary>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: Beneficiary
          val _tmpMemberId: String
          _tmpMemberId = _cursor.getString(0)
          val _tmpContractId: String
          _tmpContractId = _cursor.getString(1)
          val _tmpType: BeneficiaryType
          val _tmp: String
          _tmp = _cursor.getString(2)
          _tmpType = __BeneficiaryType_stringToEnum(_tmp)
          val _tmpBirthDate: String?
          if (_cursor.isNull(3)) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = _cursor.getString(3)
          }
          val _tmp_1: LocalDate? = contractConverter.parseDate(_tmpBirthDate)
          // birthDate is required. A null result from the converter throws IllegalStateException
          // and aborts loading for every key in this call.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          }
          val _tmpFirstName: String
          _tmpFirstName = _cursor.getString(4)
          val _tmpLastName: String
          _tmpLastName = _cursor.getString(5)
          _item_1 = Beneficiary(_tmpMemberId,_tmpContractId,_tmpType,_tmp_1,_tmpFirstName,_tmpLastName)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Each key maps to at most one options row. The flag passed at 386 is false because these values
   * are single entities, not lists.
   */
  private fun __fetchRelationshipQuaviNixOptionsEntityAsQuaviNixOptionsEntity(_map: HashMap<String, QuaviNixOptionsEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, false) { tmpMap ->
        __fetchRelationshipQuaviNixOptionsEntityAsQuaviNixOptionsEntity(tmpMap)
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
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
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
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // containsKey is used because the values start as null, so a null from get would not tell
        // a missing key apart. If several rows share a key, the last row read wins.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: QuaviNixOptionsEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(0)
          val _tmpCarDeclarationId: String
          _tmpCarDeclarationId = _cursor.getString(1)
          val _tmpIsLowMileageActivated: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(2)
          // Any nonzero stored value reads as true, which matches the 1/0 written by the options
          // insert.
          _tmpIsLowMileageActivated = _tmp != 0
          _item_1 = QuaviNixOptionsEntity(_tmpId,_tmpCarDeclarationId,_tmpIsLowMileageActivated)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  companion object {
    /**
     * Converters are created inside this class, so none are needed from the database.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
