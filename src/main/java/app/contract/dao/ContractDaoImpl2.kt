package app.contract.dao

import app.serial.IsoDateTimeConverter as DateTimeConverter
import app.serial.IsoDateConverter as LocalDateConverter
import kotlinx.coroutines.runBlocking
import androidx.room.RxRoom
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
import floor.Floor
import app.contract9.HousingKind
import app.numberscale.ComparisonOperator
import app.numberscale.ScaleUnit
import app.price.PricesConverter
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
import car.declaration.CarDeclarationEntity
import car.declaration.CarDeclarationWithDrivers
import car.declaration.CarParkingTypeEntity
import car.declaration.LormeRixCategory2 as LormeRixCategoryEntity
import ixdafen.IxdaFenEntity
import car.claims.CarClaimsEntity
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import app.mobile.entity.MobileInclusiveEntity
import app.driver.dao.TalsaBexEntity
import vehicle6.VehicleSraEntity
import app.vehicle14.CarTechnicalSpecificationEntity
import app.vehicle14.CarVehicleEntity
import app.claims.ClaimsHistory
import app.contract18.AdnStateMapper as ContractStateConverter
import app.housinginfo.HousingInfo
import app.housing3.HousingOption
import app.housing3.HousingClaimsEntity as HousingClaims
import app.housing3.HousingDeclarationEntity
import app.housing3.HousingDeclarationWithBeneficiaries
import app.motorbike.MotorbikeDeclarationEntity
import app.mobile.entity.MobileDeclarationEntity
import app.numberscale.NumberScaleEntity
import app.vehicle.MotorbikeTechnicalSpecificationEntity
import app.vehicle.MotorbikeVehicleEntity
import housing.options.HousingOptionsEntity
import java.util.ArrayList
import java.util.HashMap
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import app.contract18.AdnState
import app.contract18.ContractWithDeclaration
import app.driver.dao.TalsaBexPrice
import app.driver.dao.TalsaBexStatus
import java.time.LocalDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Implements ContractDao on one RoomDatabase: insert and update adapters for contract rows and
 * option rows, plus loaders that fill related rows into maps supplied by the caller.
 */
internal class ContractDaoImpl2(
  __db: RoomDatabase,
) : MemberListDao {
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
      // Column order here fixes the bind indices 1-33 below. Inserting or moving a column means
      // renumbering every later bind. OR REPLACE makes a row that conflicts on a unique column be
      // replaced instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ContractEntity` (`id`,`number`,`offerCode`,`offerName`,`state`,`adnState`,`isTerminationInitiated`,`subscriptionDate`,`validationDate`,`validityEndDate`,`effectDate`,`amendmentEffectDate`,`isPaidMonthly`,`certificateUnlocked`,`insurerName`,`autoDeclarationId`,`houseDeclarationId`,`motorbikeDeclarationId`,`mobileDeclarationId`,`creationDate`,`subscription_address_identifier`,`subscription_address_town`,`subscription_address_zipCode`,`subscription_address_country`,`subscription_address_address`,`subscription_address_additional`,`isOwner`,`monthly`,`initialMonthly`,`yearly`,`initialYearly`,`fees`,`yearlyCostSavingPercentage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Every index 1-33 is bound on every path, including the null branches. No placeholder is
      // left holding a value from a previous use of the statement.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
        statement.bindString(1, entity.contractId)
        statement.bindString(2, entity.contractNumber)
        statement.bindString(3, entity.offerCode)
        statement.bindString(4, entity.offerName)
        statement.bindString(5, entity.state)
        val _tmp: String? = stateConverter.toLabel(entity.adnState)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        // Booleans are stored as 1 or 0. The read side treats any non-zero integer as true.
        val _tmp_1: Int = if (entity.isTerminationInitiated) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Long? = entity.subscriptionDate
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        val _tmp_3: Long? = entity.validationDate
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_3)
        }
        val _tmp_4: Long? = entity.validityEndDate
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_4)
        }
        val _tmp_5: Long? = entity.effectDate
        if (_tmp_5 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_5)
        }
        val _tmp_6: String? = entity.amendmentEffectDate
        if (_tmp_6 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_6)
        }
        val _tmp_7: Int = if (entity.isPaidMonthly) 1 else 0
        statement.bindLong(13, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isCertificateUnlocked) 1 else 0
        statement.bindLong(14, _tmp_8.toLong())
        val _tmp_9: String? = entity.insurerName
        if (_tmp_9 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_9)
        }
        val _tmp_10: String? = entity.carDeclarationId
        if (_tmp_10 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_10)
        }
        val _tmp_11: String? = entity.housingDeclarationId
        if (_tmp_11 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_11)
        }
        val _tmp_12: String? = entity.motorbikeDeclarationId
        if (_tmp_12 == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmp_12)
        }
        val _tmp_13: String? = entity.mobileDeclarationId
        if (_tmp_13 == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmp_13)
        }
        // creationDate is stored as the converter's string, while the other dates are stored as
        // raw Long values.
        val _tmp_14: String? = dateConverter.formatDateTime(entity.creationDate)
        if (_tmp_14 == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmp_14)
        }
        // The address is flattened into the six subscription_address_* columns (21-26). A null
        // address writes six NULLs, which the read side turns back into a null address.
        val _tmp_15: AddressEntity? = entity.subscriptionAddress
        if (_tmp_15 != null) {
          val _tmp_16: String? = _tmp_15.identifier
          if (_tmp_16 == null) {
            statement.bindNull(21)
          } else {
            statement.bindString(21, _tmp_16)
          }
          val _tmp_17: String? = _tmp_15.town
          if (_tmp_17 == null) {
            statement.bindNull(22)
          } else {
            statement.bindString(22, _tmp_17)
          }
          val _tmp_18: String? = _tmp_15.zipCode
          if (_tmp_18 == null) {
            statement.bindNull(23)
          } else {
            statement.bindString(23, _tmp_18)
          }
          val _tmp_19: String? = _tmp_15.country
          if (_tmp_19 == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmp_19)
          }
          val _tmp_20: String? = _tmp_15.address
          if (_tmp_20 == null) {
            statement.bindNull(25)
          } else {
            statement.bindString(25, _tmp_20)
          }
          val _tmp_21: String? = _tmp_15.additional
          if (_tmp_21 == null) {
            statement.bindNull(26)
          } else {
            statement.bindString(26, _tmp_21)
          }
        } else {
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
        }
        val _tmp_22: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(27, _tmp_22.toLong())
        // Prices are flattened into columns 28-33. A null PricesEntity writes six NULLs, but the
        // read side still builds a PricesEntity from those columns.
        val _tmp_23: PricesEntity? = entity.prices
        if (_tmp_23 != null) {
          statement.bindDouble(28, _tmp_23.monthly)
          statement.bindDouble(29, _tmp_23.initialMonthly)
          statement.bindDouble(30, _tmp_23.yearly)
          statement.bindDouble(31, _tmp_23.initialYearly)
          statement.bindDouble(32, _tmp_23.fees)
          val _tmp_24: Double? = _tmp_23.yearlyCostSavingPercentage
          if (_tmp_24 == null) {
            statement.bindNull(33)
          } else {
            statement.bindDouble(33, _tmp_24)
          }
        } else {
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
        }
      }
    }
    this.contractUpdateAdapter = object : EntityDeletionOrUpdateAdapter<ContractEntity>(__db) {
      // 34 placeholders: 1-33 set every column, and 34 is the WHERE id. The row is found by the
      // entity's id, and OR ABORT makes a constraint conflict fail the statement.
      protected override fun createQuery(): String = "UPDATE OR ABORT `ContractEntity` SET `id` = ?,`number` = ?,`offerCode` = ?,`offerName` = ?,`state` = ?,`adnState` = ?,`isTerminationInitiated` = ?,`subscriptionDate` = ?,`validationDate` = ?,`validityEndDate` = ?,`effectDate` = ?,`amendmentEffectDate` = ?,`isPaidMonthly` = ?,`certificateUnlocked` = ?,`insurerName` = ?,`autoDeclarationId` = ?,`houseDeclarationId` = ?,`motorbikeDeclarationId` = ?,`mobileDeclarationId` = ?,`creationDate` = ?,`subscription_address_identifier` = ?,`subscription_address_town` = ?,`subscription_address_zipCode` = ?,`subscription_address_country` = ?,`subscription_address_address` = ?,`subscription_address_additional` = ?,`isOwner` = ?,`monthly` = ?,`initialMonthly` = ?,`yearly` = ?,`initialYearly` = ?,`fees` = ?,`yearlyCostSavingPercentage` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
        statement.bindString(1, entity.contractId)
        statement.bindString(2, entity.contractNumber)
        statement.bindString(3, entity.offerCode)
        statement.bindString(4, entity.offerName)
        statement.bindString(5, entity.state)
        val _tmp: String? = stateConverter.toLabel(entity.adnState)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        val _tmp_1: Int = if (entity.isTerminationInitiated) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Long? = entity.subscriptionDate
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        val _tmp_3: Long? = entity.validationDate
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_3)
        }
        val _tmp_4: Long? = entity.validityEndDate
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_4)
        }
        val _tmp_5: Long? = entity.effectDate
        if (_tmp_5 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_5)
        }
        val _tmp_6: String? = entity.amendmentEffectDate
        if (_tmp_6 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_6)
        }
        val _tmp_7: Int = if (entity.isPaidMonthly) 1 else 0
        statement.bindLong(13, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isCertificateUnlocked) 1 else 0
        statement.bindLong(14, _tmp_8.toLong())
        val _tmp_9: String? = entity.insurerName
        if (_tmp_9 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_9)
        }
        val _tmp_10: String? = entity.carDeclarationId
        if (_tmp_10 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_10)
        }
        val _tmp_11: String? = entity.housingDeclarationId
        if (_tmp_11 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_11)
        }
        val _tmp_12: String? = entity.motorbikeDeclarationId
        if (_tmp_12 == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmp_12)
        }
        val _tmp_13: String? = entity.mobileDeclarationId
        if (_tmp_13 == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmp_13)
        }
        val _tmp_14: String? = dateConverter.formatDateTime(entity.creationDate)
        if (_tmp_14 == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmp_14)
        }
        val _tmp_15: AddressEntity? = entity.subscriptionAddress
        if (_tmp_15 != null) {
          val _tmp_16: String? = _tmp_15.identifier
          if (_tmp_16 == null) {
            statement.bindNull(21)
          } else {
            statement.bindString(21, _tmp_16)
          }
          val _tmp_17: String? = _tmp_15.town
          if (_tmp_17 == null) {
            statement.bindNull(22)
          } else {
            statement.bindString(22, _tmp_17)
          }
          val _tmp_18: String? = _tmp_15.zipCode
          if (_tmp_18 == null) {
            statement.bindNull(23)
          } else {
            statement.bindString(23, _tmp_18)
          }
          val _tmp_19: String? = _tmp_15.country
          if (_tmp_19 == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmp_19)
          }
          val _tmp_20: String? = _tmp_15.address
          if (_tmp_20 == null) {
            statement.bindNull(25)
          } else {
            statement.bindString(25, _tmp_20)
          }
          val _tmp_21: String? = _tmp_15.additional
          if (_tmp_21 == null) {
            statement.bindNull(26)
          } else {
            statement.bindString(26, _tmp_21)
          }
        } else {
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
        }
        val _tmp_22: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(27, _tmp_22.toLong())
        val _tmp_23: PricesEntity? = entity.prices
        if (_tmp_23 != null) {
          statement.bindDouble(28, _tmp_23.monthly)
          statement.bindDouble(29, _tmp_23.initialMonthly)
          statement.bindDouble(30, _tmp_23.yearly)
          statement.bindDouble(31, _tmp_23.initialYearly)
          statement.bindDouble(32, _tmp_23.fees)
          val _tmp_24: Double? = _tmp_23.yearlyCostSavingPercentage
          if (_tmp_24 == null) {
            statement.bindNull(33)
          } else {
            statement.bindDouble(33, _tmp_24)
          }
        } else {
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
        }
        // Binds the same id as index 1, so the key column is rewritten with its own value.
        // Renaming an id through this adapter is not possible.
        statement.bindString(34, entity.contractId)
      }
    }
    this.contractOptionsInsertionAdapter = GuarantyInsertAdapter(__db)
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

    fun requiredConverters(): List<Class<*>> = emptyList()

    public fun getDependencies(): List<Class<*>> = emptyList()
  }

	/**
	 * Replaces the value of every key in map that matches a CarDeclarationEntity id with that
	 * declaration and its related drivers, beneficiaries and options. Keys with no matching row
	 * keep their old value.
	 */
	private fun loadDeclarations(map: HashMap<String, CarDeclarationWithDrivers?>) {
		// An empty IN () list is never sent; with no keys there is nothing to load.
		if (map.keys.isEmpty()) {
			return
		}
		// Large key sets are fetched recursively in smaller batches.
		if (map.size > 999) {
			// SQLite allows 999 bound variables per statement by default, so larger maps are split
			// and each part runs through this same method.
			recursiveFetchHashMap(map, false) { tmpMap ->
				loadDeclarations(
					tmpMap
				)
			}
			return
		}
		val _stringBuilder: StringBuilder = newStringBuilder()
		_stringBuilder.append(
			"SELECT " + "`id`,`isLoa`,`birthDate`,`noClaimBonus`,`drivingLicenceAge`,`drivingElnoLio`,`zalraVia`,`numberOfYearWithMaxBonus`,`usage`,`hasRequiredRenvoNix`,`hasNoIssuesDuringPastYears`,`maxAnnualKilometers`,`vehicleMileage`,"
				+ "`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_acquisitionDate`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_make`,`vehicle_specs_model`,`vehicle_specs_version`,`vehicle_specs_summary`,"
				+ "`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,"
				+ "`claims_materialResponsible`,`claims_corporalResponsible`,`claims_materialNotResponsible`,`claims_corporalNotResponsible`,`claims_brokenGlass`,`claims_theft`,`claims_fire`,`claims_otherDamage`,"
				+ "`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand`,"
				+ "`parking_typetype`,`parking_typeisCovered`,`parking_typeisClosed`,"
				+ "`csp_value`,`csp_isSedentary` "
				+ "FROM `CarDeclarationEntity` WHERE `id` IN ("
		)
		val _inputSize: Int = map.keys.size
		// Writes one "?" per key, separated by commas; three keys give "IN (?,?,?)".
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
		// SQLite bind indexes start at 1, not 0.
		var _argIndex: Int = 1
		for (_item: String in map.keys) {
			_stmt.bindString(_argIndex, _item)
			_argIndex++
		}
		// This cursor is walked twice, and the related-row queries run between the two passes.
		val _cursor: Cursor = query(__db, _stmt, true, null)
		try {
			val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
			// Without an id column no row can be matched, so the map is left as it was. The
			// finally block still closes the cursor.
			if (_itemKeyIndex == -1) {
				return
			}
			val _collectionTelroTra:
				HashMap<String, ArrayList<TalsaBexEntity>> =
				HashMap<String, ArrayList<TalsaBexEntity>>()
			val _collectionAccompaniedDrivers:
				HashMap<String, ArrayList<ObvaNixEntity>> =
				HashMap<String, ArrayList<ObvaNixEntity>>()
			val _collectionBeneficiaries: HashMap<String, ArrayList<Beneficiary>> =
				HashMap<String, ArrayList<Beneficiary>>()
			val _collectionQuaviNixOptions: HashMap<String, QuaviNixOptionsEntity?> =
				HashMap<String, QuaviNixOptionsEntity?>()
			// First pass collects the keys of the related rows, which are loaded before the second pass.
			while (_cursor.moveToNext()) {
				// Column 0 is `id`, per the SELECT order. All related-row maps are keyed by the
				// declaration id.
				val _key: String = _cursor.getString(0)
				if (!_collectionTelroTra.containsKey(_key)) {
					_collectionTelroTra.put(_key, ArrayList<TalsaBexEntity>())
				}
				val _key_1: String = _cursor.getString(0)
				if (!_collectionAccompaniedDrivers.containsKey(_key_1)) {
					_collectionAccompaniedDrivers.put(
						_key_1,
						ArrayList<ObvaNixEntity>()
					)
				}
				val _key_2: String = _cursor.getString(0)
				if (!_collectionBeneficiaries.containsKey(_key_2)) {
					_collectionBeneficiaries.put(_key_2, ArrayList<Beneficiary>())
				}
				// A null placeholder marks this id for loadContractOptions. A declaration with no
				// options row keeps null.
				_collectionQuaviNixOptions.put(_cursor.getString(0), null)
			}
			// Rewinds before the first row so the next moveToNext starts the second pass at row
			// one.
			_cursor.moveToPosition(-1)
			// The related rows must be loaded before the second pass, which only reads them from
			// these maps.
			fillTelroTra(_collectionTelroTra)
			__fetchRelationshipObvaNixEntityAsObvaNixEntity(_collectionAccompaniedDrivers)
			__fetchRelationshipBeneficiaryEntityAsBeneficiary(_collectionBeneficiaries)
			__fetchRelationshipQuaviNixOptionsEntityAsQuaviNixOptionsEntity(_collectionQuaviNixOptions)
			while (_cursor.moveToNext()) {
				val _tmpKey: String = _cursor.getString(_itemKeyIndex)
				// Rows whose id was not requested are skipped. put overwrites the value the caller
				// placed under the key.
				if (map.containsKey(_tmpKey)) {
					val _tmpId: String
					_tmpId = _cursor.getString(0)
					val _tmpIsLoa: Boolean?
					_tmpIsLoa = if (_cursor.isNull(1)) {
						null
					} else {
						// Booleans are stored as integers; any nonzero value reads as true.
						_cursor.getInt(1) != 0
					}
					val _tmpBirthDate: Long?
					_tmpBirthDate = if (_cursor.isNull(2)) {
						null
					} else {
						_cursor.getLong(2)
					}
					val _tmpNoClaimBonus: Double?
					_tmpNoClaimBonus = if (_cursor.isNull(3)) {
						null
					} else {
						_cursor.getDouble(3)
					}
					val _tmpDrivingLicenceAge: Int?
					_tmpDrivingLicenceAge = if (_cursor.isNull(4)) {
						null
					} else {
						_cursor.getInt(4)
					}
					val _tmp: String?
					_tmp = if (_cursor.isNull(5)) {
						null
					} else {
						_cursor.getString(5)
					}
					val _tmpDrivingElnoLio: LocalDate?
					_tmpDrivingElnoLio = contractConverter.parseDate(_tmp)
					val _tmpZalraVia: Boolean?
					_tmpZalraVia = if (_cursor.isNull(6)) {
						null
					} else {
						_cursor.getInt(6) != 0
					}
					val _tmpNumberOfYearWithMaxBonus: Int?
					_tmpNumberOfYearWithMaxBonus = if (_cursor.isNull(7)) {
						null
					} else {
						_cursor.getInt(7)
					}
					val _tmpUsage: Usage?
					_tmpUsage = if (_cursor.isNull(8)) {
						null
					} else {
						__Usage_stringToEnum(_cursor.getString(8))
					}
					val _tmpHasRequiredRenvoNix: Boolean?
					_tmpHasRequiredRenvoNix = if (_cursor.isNull(9)) {
						null
					} else {
						_cursor.getInt(9) != 0
					}
					val _tmpHasNoIssuesDuringPastYears: Boolean?
					_tmpHasNoIssuesDuringPastYears = if (_cursor.isNull(10)) {
						null
					} else {
						_cursor.getInt(10) != 0
					}
					val _tmpMaxAnnualKilometers: Int?
					_tmpMaxAnnualKilometers = if (_cursor.isNull(11)) {
						null
					} else {
						_cursor.getInt(11)
					}
					val _tmpVehicleMileage: Int?
					_tmpVehicleMileage = if (_cursor.isNull(12)) {
						null
					} else {
						_cursor.getInt(12)
					}
					val _tmpVehicle:
						CarVehicleEntity?
					if (_cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) &&
						_cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) &&
						_cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) &&
						_cursor.isNull(22) && _cursor.isNull(23)
					) {
						_tmpVehicle = null
					} else {
						val _tmpId_1: String?
						_tmpId_1 = if (_cursor.isNull(13)) {
							null
						} else {
							_cursor.getString(13)
						}
						val _tmpLicensePlate: String?
						_tmpLicensePlate = if (_cursor.isNull(14)) {
							null
						} else {
							_cursor.getString(14)
						}
						val _tmpRegistrationDate: String?
						_tmpRegistrationDate = if (_cursor.isNull(15)) {
							null
						} else {
							_cursor.getString(15)
						}
						val _tmpSalesStartYear: String?
						_tmpSalesStartYear = if (_cursor.isNull(16)) {
							null
						} else {
							_cursor.getString(16)
						}
						val _tmp_1: String?
						_tmp_1 = if (_cursor.isNull(17)) {
							null
						} else {
							_cursor.getString(17)
						}
						val _tmpAcquisitionDate: LocalDate?
						_tmpAcquisitionDate = contractConverter.parseDate(_tmp_1)
						val _tmpSra: VehicleSraEntity
						val _tmpSClass: String
						// The sra class and group are read without a null check, unlike the other
						// vehicle columns.
						_tmpSClass = _cursor.getString(18)
						val _tmpSGroup: String
						_tmpSGroup = _cursor.getString(19)
						_tmpSra = VehicleSraEntity(_tmpSClass, _tmpSGroup)
						val _tmpSpecs: CarTechnicalSpecificationEntity
						val _tmpMake: String?
						_tmpMake = if (_cursor.isNull(20)) {
							null
						} else {
							_cursor.getString(20)
						}
						val _tmpModel: String?
						_tmpModel = if (_cursor.isNull(21)) {
							null
						} else {
							_cursor.getString(21)
						}
						val _tmpVersion: String?
						_tmpVersion = if (_cursor.isNull(22)) {
							null
						} else {
							_cursor.getString(22)
						}
						val _tmpSummary: String?
						_tmpSummary = if (_cursor.isNull(23)) {
							null
						} else {
							_cursor.getString(23)
						}
						_tmpSpecs = CarTechnicalSpecificationEntity(
							_tmpMake,
							_tmpModel,
							_tmpVersion,
							_tmpSummary
						)
						_tmpVehicle = CarVehicleEntity(
							_tmpId_1,
							_tmpLicensePlate,
							_tmpSra,
							_tmpSpecs,
							_tmpRegistrationDate,
							_tmpSalesStartYear,
							_tmpAcquisitionDate
						)
					}
					val _tmpLocation: AddressEntity?
					if (_cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) &&
						_cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29)
					) {
						_tmpLocation = null
					} else {
						val _tmpIdentifier: String?
						_tmpIdentifier = if (_cursor.isNull(24)) {
							null
						} else {
							_cursor.getString(24)
						}
						val _tmpTown: String?
						_tmpTown = if (_cursor.isNull(25)) {
							null
						} else {
							_cursor.getString(25)
						}
						val _tmpZipCode: String?
						_tmpZipCode = if (_cursor.isNull(26)) {
							null
						} else {
							_cursor.getString(26)
						}
						val _tmpCountry: String?
						_tmpCountry = if (_cursor.isNull(27)) {
							null
						} else {
							_cursor.getString(27)
						}
						val _tmpAddress: String?
						_tmpAddress = if (_cursor.isNull(28)) {
							null
						} else {
							_cursor.getString(28)
						}
						val _tmpAdditional: String?
						_tmpAdditional = if (_cursor.isNull(29)) {
							null
						} else {
							_cursor.getString(29)
						}
						_tmpLocation = AddressEntity(
							_tmpIdentifier,
							_tmpTown,
							_tmpZipCode,
							_tmpCountry,
							_tmpAddress,
							_tmpAdditional
						)
					}
					// Claims are always built, even when every claims_* column is null. The result
					// is then an entity with all counts null, never a null entity.
					val _tmpClaims: CarClaimsEntity
					val _tmpMaterialResponsible: Int?
					_tmpMaterialResponsible = if (_cursor.isNull(30)) {
						null
					} else {
						_cursor.getInt(30)
					}
					val _tmpCorporalResponsible: Int?
					_tmpCorporalResponsible = if (_cursor.isNull(31)) {
						null
					} else {
						_cursor.getInt(31)
					}
					val _tmpMaterialNotResponsible: Int?
					_tmpMaterialNotResponsible = if (_cursor.isNull(32)) {
						null
					} else {
						_cursor.getInt(32)
					}
					val _tmpCorporalNotResponsible: Int?
					_tmpCorporalNotResponsible = if (_cursor.isNull(33)) {
						null
					} else {
						_cursor.getInt(33)
					}
					val _tmpBrokenGlass: Int?
					_tmpBrokenGlass = if (_cursor.isNull(34)) {
						null
					} else {
						_cursor.getInt(34)
					}
					val _tmpTheft: Int?
					_tmpTheft = if (_cursor.isNull(35)) {
						null
					} else {
						_cursor.getInt(35)
					}
					val _tmpFire: Int?
					_tmpFire = if (_cursor.isNull(36)) {
						null
					} else {
						_cursor.getInt(36)
					}
					val _tmpOtherDamage: Int?
					_tmpOtherDamage = if (_cursor.isNull(37)) {
						null
					} else {
						_cursor.getInt(37)
					}
					_tmpClaims = CarClaimsEntity(
						_tmpMaterialResponsible,
						_tmpCorporalResponsible,
						_tmpMaterialNotResponsible,
						_tmpCorporalNotResponsible,
						_tmpBrokenGlass,
						_tmpTheft,
						_tmpFire,
						_tmpOtherDamage
					)
					val _tmpMobile: MobileInclusiveEntity?
					if (_cursor.isNull(38) && _cursor.isNull(39) && _cursor.isNull(40) &&
						_cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43)
					) {
						_tmpMobile = null
					} else {
						val _tmpId_2: String?
						_tmpId_2 = if (_cursor.isNull(38)) {
							null
						} else {
							_cursor.getString(38)
						}
						val _tmpNumber: String?
						_tmpNumber = if (_cursor.isNull(39)) {
							null
						} else {
							_cursor.getString(39)
						}
						val _tmpOfferCode: String?
						_tmpOfferCode = _cursor.getString(40)
						val _tmpPrices: PricesEntity
						val _tmp_2: String?
						_tmp_2 = if (_cursor.isNull(41)) {
							null
						} else {
							_cursor.getString(41)
						}
						val _tmp_3: PricesEntity? = optionsMapper.deserialize(_tmp_2)
						// If any mobile column is set but the prices can't be converted, an
						// IllegalStateException is thrown. The exception escapes the whole load;
						// the cursor is still closed in finally.
						if (_tmp_3 == null) {
							error("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
						} else {
							_tmpPrices = _tmp_3
						}
						val _tmpModel_1: String?
						_tmpModel_1 = _cursor.getString(42)
						val _tmpBrand: String?
						_tmpBrand = _cursor.getString(43)
						_tmpMobile = MobileInclusiveEntity(
							_tmpId_2,
							_tmpNumber,
							_tmpOfferCode,
							_tmpPrices,
							_tmpModel_1,
							_tmpBrand
						)
					}
					val _tmpParkingType: CarParkingTypeEntity?
					if (_cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46)) {
						_tmpParkingType = null
					} else {
						val _tmpType: ParkingLocation?
						_tmpType = if (_cursor.isNull(44)) {
							null
						} else {
							__ParkingLocation_stringToEnum(_cursor.getString(44))
						}
						val _tmpIsCovered: Boolean?
						_tmpIsCovered = if (_cursor.isNull(45)) {
							null
						} else {
							_cursor.getInt(45) != 0
						}
						val _tmpIsClosed: Boolean?
						_tmpIsClosed = if (_cursor.isNull(46)) {
							null
						} else {
							_cursor.getInt(46) != 0
						}
						_tmpParkingType = CarParkingTypeEntity(_tmpType, _tmpIsCovered, _tmpIsClosed)
					}
					val _tmpCsp: LormeRixCategoryEntity?
					if (_cursor.isNull(47) && _cursor.isNull(48)) {
						_tmpCsp = null
					} else {
						val _tmpValue: LormeRixCategory?
						_tmpValue =
							if (_cursor.isNull(47)) {
								null
							} else {
								__LormeRixCategory_stringToEnum(_cursor.getString(47))
							}
						val _tmpIsSedentary: Boolean?
						_tmpIsSedentary = if (_cursor.isNull(48)) {
							null
						} else {
							_cursor.getInt(48) != 0
						}
						_tmpCsp=
							LormeRixCategoryEntity(
								_tmpValue,
								_tmpIsSedentary
							)
					}
					val _item_1: CarDeclarationEntity =
						CarDeclarationEntity(
							_tmpId,
							_tmpIsLoa,
							_tmpVehicle,
							_tmpLocation,
							_tmpBirthDate,
							_tmpNoClaimBonus,
							_tmpClaims,
							_tmpMobile,
							_tmpDrivingLicenceAge,
							_tmpDrivingElnoLio,
							_tmpZalraVia,
							_tmpParkingType,
							_tmpNumberOfYearWithMaxBonus,
							_tmpUsage,
							_tmpHasRequiredRenvoNix,
							_tmpHasNoIssuesDuringPastYears,
							_tmpCsp,
							_tmpMaxAnnualKilometers,
							_tmpVehicleMileage
						)
					val _tmpTelroTraCollection:
						ArrayList<TalsaBexEntity>
					// getValue can't miss here: the first pass added an entry for every row id in
					// the cursor.
					_tmpTelroTraCollection = _collectionTelroTra.getValue(
						_cursor.getString(0)
					)
					val _tmpAccompaniedDriversCollection:
						ArrayList<ObvaNixEntity>
					_tmpAccompaniedDriversCollection = _collectionAccompaniedDrivers.getValue(
						_cursor.getString(0)
					)
					val _tmpBeneficiariesCollection: ArrayList<Beneficiary> =
						_collectionBeneficiaries.getValue(_cursor.getString(0))
					// get, not getValue, because a declaration may have no options; its value is
					// then the null placeholder.
					val _tmpQuaviNixOptions: QuaviNixOptionsEntity? =
						_collectionQuaviNixOptions.get(_cursor.getString(0))
					map.put(
						_tmpKey,
						CarDeclarationWithDrivers(
							_item_1,
							_tmpTelroTraCollection,
							_tmpAccompaniedDriversCollection,
							_tmpBeneficiariesCollection,
							_tmpQuaviNixOptions
						)
					)
				}
			}
		} finally {
			// The cursor is closed on every path, including the early return and any thrown error.
			_cursor.close()
		}
	}

	/**
	 * Appends child beneficiaries to the list already stored under each housingDeclarationId key
	 * in map. Existing list contents are kept, and keys with no rows keep their list unchanged.
	 */
	private fun loadChildBeneficiaries(map: HashMap<String, ArrayList<IxdaFenEntity>>) {
		if (map.keys.isEmpty()) {
			return
		}
		if (map.size > 999) {
			// Same 999-variable split as loadDeclarations, but with true as the second argument.
			recursiveFetchHashMap(map, true) { tmpMap -> loadChildBeneficiaries(tmpMap) }
			return
		}
		val _stringBuilder: StringBuilder = newStringBuilder()
		_stringBuilder.append("SELECT ")
		_stringBuilder.append("`id`,`housingDeclarationId`,`firstName`,`lastName`,`birthDate`")
		_stringBuilder.append(" FROM `IxdaFenEntity` WHERE `housingDeclarationId` IN (")
		val _inputSize: Int = map.keys.size
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
		var _argIndex: Int = 1
		for (_item: String in map.keys) {
			_stmt.bindString(_argIndex, _item)
			_argIndex++
		}
		// This cursor is read in a single pass, unlike the one in loadDeclarations.
		val _cursor: Cursor = query(__db, _stmt, false, null)
		try {
			// Rows are grouped by housingDeclarationId, not by their own id.
			val _itemKeyIndex: Int = getColumnIndex(_cursor, "housingDeclarationId")
			if (_itemKeyIndex == -1) {
				return
			}
			while (_cursor.moveToNext()) {
				val _tmpKey: String = _cursor.getString(_itemKeyIndex)
				val _tmpRelation: ArrayList<IxdaFenEntity>? = map.get(_tmpKey)
				// Rows whose housingDeclarationId has no list in map are skipped.
				if (_tmpRelation != null) {
					val _item_1: IxdaFenEntity
					val _tmpId: Long
					_tmpId = _cursor.getLong(0)
					val _tmpHousingDeclarationId: String
					_tmpHousingDeclarationId = _cursor.getString(1)
					val _tmpFirstName: String
					_tmpFirstName = _cursor.getString(2)
					val _tmpLastName: String
					_tmpLastName = _cursor.getString(3)
					val _tmpBirthDate: LocalDate?
					val _tmp: String?
					_tmp = if (_cursor.isNull(4)) {
						null
					} else {
						_cursor.getString(4)
					}
					_tmpBirthDate = contractConverter.parseDate(_tmp)
					_item_1 = IxdaFenEntity(
						_tmpId,
						_tmpHousingDeclarationId,
						_tmpFirstName,
						_tmpLastName,
						_tmpBirthDate
					)
					_tmpRelation.add(_item_1)
				}
			}
		} finally {
			_cursor.close()
		}
	}

    /**
     * Fills each housing id in _map with its declaration and its child beneficiaries, using two
     * passes over one cursor.
     */
    private fun __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(
        _map: HashMap<String, HousingDeclarationWithBeneficiaries?>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        // An empty key set issues no query, which also avoids an empty `IN ()` clause.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks.
        if (_map.size > 999) {
            // 999 matches SQLite's default cap on bound parameters. Each callback invocation
            // reruns this method on the map it receives.
            recursiveFetchHashMap(_map, false) { _tmpMap ->
                __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(
                    _tmpMap,
                )
            }
            // Returns after the callback so the whole key set is never bound to one statement.
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Column indices read below follow this SELECT list. Indices 0–15 are top-level and type
        // fields, 16–20 are constructionDate, 21–25 are lorladexSize, 26–31 are location, 32–36
        // are claims, 37–38 are options and 39–44 are mobile. Inserting or reordering a column
        // shifts every index after it.
        _stringBuilder.append(
            "SELECT `id`,`productType`,`roomsCount`,`numberOfClaims`,`studentType`,`studentRentingType`,`type_isPno`,`type_isOwner`,`type_type`,`type_isSecondary`,`type_amenities`,`type_isWoodHeatingCertified`,`type_surveillanceSystem`,`type_hasLorladex`,`type_floor`,`type_isFurnished`,`type_constructionDate_betweenMin`,`type_constructionDate_betweenMax`,`type_constructionDate_type`,`type_constructionDate_value`,`type_constructionDate_unit`,`type_lorladexSize_betweenMin`,`type_lorladexSize_betweenMax`,`type_lorladexSize_type`,`type_lorladexSize_value`,`type_lorladexSize_unit`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_numberOfWaterDamage`,`claims_numberOfFire`,`claims_numberOfTheftOrVandalism`,`claims_numberOfClimaticEvent`,`claims_numberOfCivilLiability`,`options_numberOfChildForMelvaVel`,`options_hasBrokenGlassExtension`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand` FROM `HousingDeclarationEntity` WHERE `id` IN (",
        )
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        // Prepared for exactly _inputSize arguments, one per key bound below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize)
        // SQL parameter positions start at 1. Keys are bound in set iteration order, and the order
        // has no effect on an IN match.
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _statement, true, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            // Without an id column the method returns and leaves every value in _map as it was.
            if (_itemKeyIndex == -1) {
                return
            }
            // Load the child beneficiaries of every housing declaration first.
            val _collectionbeneficiaries:
                HashMap<String, ArrayList<IxdaFenEntity>> =
                HashMap<String, ArrayList<IxdaFenEntity>>()
            // First pass: one empty list per distinct housing id. A repeated id keeps its first
            // list rather than getting a new one.
            while (_cursor.moveToNext()) {
                // Column 0 is `id`, the first column in the SELECT list.
                val _tmpKey: String = _cursor.getString(0)
                if (!_collectionbeneficiaries.containsKey(_tmpKey)) {
                    _collectionbeneficiaries.put(_tmpKey, arrayListOf<IxdaFenEntity>())
                }
            }
            // Rewinds to before the first row so the second loop sees every row again. Without
            // this, the second loop starts past the end and fills nothing.
            _cursor.moveToPosition(-1)
            // Must run between the two passes. The lists this call fills are the same lists looked
            // up by id and attached to each result below.
            loadChildBeneficiaries(_collectionbeneficiaries)
            while (_cursor.moveToNext()) {
                val _tmpKey_1: String = _cursor.getString(_itemKeyIndex)
                // A value is replaced only when a row matches its key. Keys with no matching row
                // keep whatever value the caller stored.
                if (_map.containsKey(_tmpKey_1)) {
                    val _tmp: String
                    _tmp = _cursor.getString(0)
                    val _tmp_1: String
                    _tmp_1 = _cursor.getString(1)
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(2)
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(3)
                    val _tmp_4: HousingType?
                    if (_cursor.isNull(4)) {
                        _tmp_4 = null
                    } else {
                        val _tmp_5: String
                        _tmp_5 = _cursor.getString(4)
                        _tmp_4 = __HousingType_stringToEnum(_tmp_5)
                    }
                    val _tmp_6: Venue?
                    if (_cursor.isNull(5)) {
                        _tmp_6 = null
                    } else {
                        val _tmp_7: String
                        _tmp_7 = _cursor.getString(5)
                        _tmp_6 = __Venue_stringToEnum(_tmp_7)
                    }
                    // Flags are stored as integers. NULL stays null, 0 becomes false and any other
                    // value becomes true, so 1 and 2 both read as true.
                    val _tmp_8: Boolean?
                    val _tmp_9: Int?
                    if (_cursor.isNull(6)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _cursor.getInt(6)
                    }
                    if (_tmp_9 == null) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _tmp_9 != 0
                    }
                    val _tmp_10: Boolean?
                    val _tmp_11: Int?
                    if (_cursor.isNull(7)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _cursor.getInt(7)
                    }
                    if (_tmp_11 == null) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _tmp_11 != 0
                    }
                    val _tmp_12: HousingKind?
                    if (_cursor.isNull(8)) {
                        _tmp_12 = null
                    } else {
                        val _tmp_13: String
                        _tmp_13 = _cursor.getString(8)
                        _tmp_12 = __HousingKind_stringToEnum(_tmp_13)
                    }
                    val _tmp_14: Boolean?
                    val _tmp_15: Int?
                    if (_cursor.isNull(9)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = _cursor.getInt(9)
                    }
                    if (_tmp_15 == null) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _tmp_15 != 0
                    }
                    val _tmp_16: List<HousingOption>?
                    val _tmp_17: String?
                    if (_cursor.isNull(10)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _cursor.getString(10)
                    }
                    // Called even when the column is NULL. toAmenities then receives null, and its
                    // result alone decides the value.
                    _tmp_16 = alarmMapper.fromCommaSeparated(_tmp_17)
                    val _tmp_18: Boolean?
                    val _tmp_19: Int?
                    if (_cursor.isNull(11)) {
                        _tmp_19 = null
                    } else {
                        _tmp_19 = _cursor.getInt(11)
                    }
                    if (_tmp_19 == null) {
                        _tmp_18 = null
                    } else {
                        _tmp_18 = _tmp_19 != 0
                    }
                    val _tmp_20: AlarmType?
                    if (_cursor.isNull(12)) {
                        _tmp_20 = null
                    } else {
                        val _tmp_21: String
                        _tmp_21 = _cursor.getString(12)
                        _tmp_20 = __AlarmType_stringToEnum(_tmp_21)
                    }
                    val _tmp_22: Boolean?
                    val _tmp_23: Int?
                    if (_cursor.isNull(13)) {
                        _tmp_23 = null
                    } else {
                        _tmp_23 = _cursor.getInt(13)
                    }
                    if (_tmp_23 == null) {
                        _tmp_22 = null
                    } else {
                        _tmp_22 = _tmp_23 != 0
                    }
                    val _tmp_24: Floor?
                    if (_cursor.isNull(14)) {
                        _tmp_24 = null
                    } else {
                        val _tmp_25: String
                        _tmp_25 = _cursor.getString(14)
                        _tmp_24 = __Floor_stringToEnum(_tmp_25)
                    }
                    val _tmp_26: Boolean?
                    val _tmp_27: Int?
                    if (_cursor.isNull(15)) {
                        _tmp_27 = null
                    } else {
                        _tmp_27 = _cursor.getInt(15)
                    }
                    if (_tmp_27 == null) {
                        _tmp_26 = null
                    } else {
                        _tmp_26 = _tmp_27 != 0
                    }
                    // constructionDate is null only when all five of its columns are NULL. A
                    // single non-null column is enough to build it, and then type (18) and unit
                    // (20) are read as non-null strings.
                    val _tmp_28: NumberScaleEntity?
                    if (
                        _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) &&
                            _cursor.isNull(19) && _cursor.isNull(20)
                    ) {
                        _tmp_28 = null
                    } else {
                        val _tmp_29: Double?
                        if (_cursor.isNull(16)) {
                            _tmp_29 = null
                        } else {
                            _tmp_29 = _cursor.getDouble(16)
                        }
                        val _tmp_30: Double?
                        if (_cursor.isNull(17)) {
                            _tmp_30 = null
                        } else {
                            _tmp_30 = _cursor.getDouble(17)
                        }
                        val _tmp_31: ComparisonOperator
                        val _tmp_32: String
                        _tmp_32 = _cursor.getString(18)
                        _tmp_31 = __ComparisonOperator_stringToEnum(_tmp_32)
                        val _tmp_33: Double?
                        if (_cursor.isNull(19)) {
                            _tmp_33 = null
                        } else {
                            _tmp_33 = _cursor.getDouble(19)
                        }
                        val _tmp_34: ScaleUnit
                        val _tmp_35: String
                        _tmp_35 = _cursor.getString(20)
                        _tmp_34 = __ScaleUnit_stringToEnum(_tmp_35)
                        _tmp_28 =
                            NumberScaleEntity(
                                betweenMin = _tmp_29,
                                betweenMax = _tmp_30,
                                type = _tmp_31,
                                value = _tmp_33,
                                unit = _tmp_34,
                            )
                    }
                    // The same all-NULL rule applies to lorladexSize over columns 21–25, with
                    // type at 23 and unit at 25 read as non-null.
                    val _tmp_36: NumberScaleEntity?
                    if (
                        _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) &&
                            _cursor.isNull(24) && _cursor.isNull(25)
                    ) {
                        _tmp_36 = null
                    } else {
                        val _tmp_37: Double?
                        if (_cursor.isNull(21)) {
                            _tmp_37 = null
                        } else {
                            _tmp_37 = _cursor.getDouble(21)
                        }
                        val _tmp_38: Double?
                        if (_cursor.isNull(22)) {
                            _tmp_38 = null
                        } else {
                            _tmp_38 = _cursor.getDouble(22)
                        }
                        val _tmp_39: ComparisonOperator
                        val _tmp_40: String
                        _tmp_40 = _cursor.getString(23)
                        _tmp_39 = __ComparisonOperator_stringToEnum(_tmp_40)
                        val _tmp_41: Double?
                        if (_cursor.isNull(24)) {
                            _tmp_41 = null
                        } else {
                            _tmp_41 = _cursor.getDouble(24)
                        }
                        val _tmp_42: ScaleUnit
                        val _tmp_43: String
                        _tmp_43 = _cursor.getString(25)
                        _tmp_42 = __ScaleUnit_stringToEnum(_tmp_43)
                        _tmp_36 =
                            NumberScaleEntity(
                                betweenMin = _tmp_37,
                                betweenMax = _tmp_38,
                                type = _tmp_39,
                                value = _tmp_41,
                                unit = _tmp_42,
                            )
                    }
                    // The type group is always built, even when every flag in it is null. Only its
                    // two scale fields can be null.
                    val _tmp_44: HousingInfo
                    _tmp_44 =
                        HousingInfo(
                            isPno = _tmp_8,
                            isOwner = _tmp_10,
                            type = _tmp_12,
                            isSecondary = _tmp_14,
                            amenities = _tmp_16,
                            isWoodHeatingCertified = _tmp_18,
                            surveillanceSystem = _tmp_20,
                            hasLorladex = _tmp_22,
                            floor = _tmp_24,
                            isFurnished = _tmp_26,
                            constructionDate = _tmp_28,
                            lorladexSize = _tmp_36,
                        )
                    // The address is always built. A row whose six location columns are all NULL
                    // yields an AddressEntity full of nulls, not a null address.
                    val _tmp_45: AddressEntity
                    val _tmp_46: String?
                    if (_cursor.isNull(26)) {
                        _tmp_46 = null
                    } else {
                        _tmp_46 = _cursor.getString(26)
                    }
                    val _tmp_47: String?
                    if (_cursor.isNull(27)) {
                        _tmp_47 = null
                    } else {
                        _tmp_47 = _cursor.getString(27)
                    }
                    val _tmp_48: String?
                    if (_cursor.isNull(28)) {
                        _tmp_48 = null
                    } else {
                        _tmp_48 = _cursor.getString(28)
                    }
                    val _tmp_49: String?
                    if (_cursor.isNull(29)) {
                        _tmp_49 = null
                    } else {
                        _tmp_49 = _cursor.getString(29)
                    }
                    val _tmp_50: String?
                    if (_cursor.isNull(30)) {
                        _tmp_50 = null
                    } else {
                        _tmp_50 = _cursor.getString(30)
                    }
                    val _tmp_51: String?
                    if (_cursor.isNull(31)) {
                        _tmp_51 = null
                    } else {
                        _tmp_51 = _cursor.getString(31)
                    }
                    _tmp_45 =
                        AddressEntity(
                            identifier = _tmp_46,
                            town = _tmp_47,
                            zipCode = _tmp_48,
                            country = _tmp_49,
                            address = _tmp_50,
                            additional = _tmp_51,
                        )
                    // Claims are null only when all five counts are NULL. Otherwise all five are
                    // read with getInt and no per-column null check, unlike the nullable counts in
                    // the motorbike claims.
                    val _tmp_52: HousingClaims?
                    if (
                        _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) &&
                            _cursor.isNull(35) && _cursor.isNull(36)
                    ) {
                        _tmp_52 = null
                    } else {
                        val _tmp_53: Int
                        _tmp_53 = _cursor.getInt(32)
                        val _tmp_54: Int
                        _tmp_54 = _cursor.getInt(33)
                        val _tmp_55: Int
                        _tmp_55 = _cursor.getInt(34)
                        val _tmp_56: Int
                        _tmp_56 = _cursor.getInt(35)
                        val _tmp_57: Int
                        _tmp_57 = _cursor.getInt(36)
                        _tmp_52 =
                            HousingClaims(
                                numberOfWaterDamage = _tmp_53,
                                numberOfFire = _tmp_54,
                                numberOfTheftOrVandalism = _tmp_55,
                                numberOfClimaticEvent = _tmp_56,
                                numberOfCivilLiability = _tmp_57,
                            )
                    }
                    // Options are always built, and both of their fields may be null.
                    val _tmp_58: HousingOptionsEntity
                    val _tmp_59: Int?
                    if (_cursor.isNull(37)) {
                        _tmp_59 = null
                    } else {
                        _tmp_59 = _cursor.getInt(37)
                    }
                    val _tmp_60: Boolean?
                    val _tmp_61: Int?
                    if (_cursor.isNull(38)) {
                        _tmp_61 = null
                    } else {
                        _tmp_61 = _cursor.getInt(38)
                    }
                    if (_tmp_61 == null) {
                        _tmp_60 = null
                    } else {
                        _tmp_60 = _tmp_61 != 0
                    }
                    _tmp_58 =
                        HousingOptionsEntity(
                            numberOfChildForMelvaVel = _tmp_59,
                            hasBrokenGlassExtension = _tmp_60,
                        )
                    // Mobile is null only when all six of its columns are NULL. Otherwise
                    // offerCode, model and brand are read as non-null strings, while id and number
                    // may be null.
                    val _tmp_62: MobileInclusiveEntity?
                    if (
                        _cursor.isNull(39) && _cursor.isNull(40) && _cursor.isNull(41) &&
                            _cursor.isNull(42) && _cursor.isNull(43) && _cursor.isNull(44)
                    ) {
                        _tmp_62 = null
                    } else {
                        val _tmp_63: String?
                        if (_cursor.isNull(39)) {
                            _tmp_63 = null
                        } else {
                            _tmp_63 = _cursor.getString(39)
                        }
                        val _tmp_64: String?
                        if (_cursor.isNull(40)) {
                            _tmp_64 = null
                        } else {
                            _tmp_64 = _cursor.getString(40)
                        }
                        val _tmp_65: String
                        _tmp_65 = _cursor.getString(41)
                        val _tmp_66: PricesEntity
                        val _tmp_67: String?
                        if (_cursor.isNull(42)) {
                            _tmp_67 = null
                        } else {
                            _tmp_67 = _cursor.getString(42)
                        }
                        val _tmp_70: PricesEntity? = optionsMapper.deserialize(_tmp_67)
                        // A present mobile whose prices convert to null makes error() throw
                        // IllegalStateException. That aborts the whole fetch, and values already
                        // set for earlier rows stay set.
                        if (_tmp_70 == null) {
                            error("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
                        } else {
                            _tmp_66 = _tmp_70
                        }
                        val _tmp_68: String
                        _tmp_68 = _cursor.getString(43)
                        val _tmp_69: String
                        _tmp_69 = _cursor.getString(44)
                        _tmp_62 =
                            MobileInclusiveEntity(
                                id = _tmp_63,
                                number = _tmp_64,
                                offerCode = _tmp_65,
                                prices = _tmp_66,
                                model = _tmp_68,
                                brand = _tmp_69,
                            )
                    }
                    val _tmpRelation: HousingDeclarationEntity
                    _tmpRelation =
                        HousingDeclarationEntity(
                            id = _tmp,
                            productType = _tmp_1,
                            roomsCount = _tmp_2,
                            numberOfClaims = _tmp_3,
                            location = _tmp_45,
                            claims = _tmp_52,
                            options = _tmp_58,
                            studentType = _tmp_4,
                            mobileInclusive = _tmp_62,
                            studentRentingType = _tmp_6,
                            type = _tmp_44,
                        )
                    val _tmpRelationKey: String
                    _tmpRelationKey = _cursor.getString(0)
                    // getValue throws when a key is absent. Here it finds the key because the
                    // first pass added every id read from column 0, provided the call above keeps
                    // those keys.
                    val _tmpBeneficiariesCollection: ArrayList<IxdaFenEntity> =
                        _collectionbeneficiaries.getValue(_tmpRelationKey)
                    // _tmpKey_1 and _tmpRelationKey hold the same value, because both come from
                    // the id column.
                    _map[_tmpKey_1] =
                        HousingDeclarationWithBeneficiaries(
                            housingDeclaration = _tmpRelation,
                            children = _tmpBeneficiariesCollection,
                        )
                }
            }
        } finally {
            // Runs on every exit path, including the early return, a thrown converter error and
            // the normal end.
            _cursor.close()
        }
    }

    /**
     * Fills each mobile id in _map with its declaration, built from three non-null columns.
     */
    private fun __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(
        _map: HashMap<String, MobileDeclarationEntity?>,
    ) {
        // An empty key set issues no query.
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks.
        if (_map.size > 999) {
            // Each callback invocation reruns this method on the map it receives.
            recursiveFetchHashMap(_map, false) { _tmpMap ->
                __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(
                    _tmpMap,
                )
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append(
            "SELECT `id`,`model`,`brand` FROM `MobileDeclarationEntity` WHERE `id` IN (",
        )
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        // Prepared for exactly _inputSize arguments, one per key bound below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            // Without an id column the method returns and leaves every value in _map unchanged.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                // Only matching keys are overwritten. Keys with no row keep their existing value.
                if (_map.containsKey(_tmpKey)) {
                    val _tmp: String
                    // Columns follow the SELECT order: 0 is id, 1 is model, 2 is brand.
                    _tmp = _cursor.getString(0)
                    val _tmp_1: String
                    _tmp_1 = _cursor.getString(1)
                    val _tmp_2: String
                    _tmp_2 = _cursor.getString(2)
                    val _tmpRelation: MobileDeclarationEntity
                    _tmpRelation =
                        MobileDeclarationEntity(
                            id = _tmp,
                            model = _tmp_1,
                            brand = _tmp_2,
                        )
                    _map[_tmpKey] = _tmpRelation
                }
            }
        } finally {
            // Closes the cursor on both the early return and the normal end.
            _cursor.close()
        }
    }

    /**
     * Fills each motorbike id in _map with its declaration, including the vehicle, address and
     * both claim histories.
     */
    private fun __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(
        _map: HashMap<String, MotorbikeDeclarationEntity?>,
    ) {
        // An empty key set issues no query.
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks.
        if (_map.size > 999) {
            // Each callback invocation reruns this method on the map it receives.
            recursiveFetchHashMap(_map, false) { _tmpMap ->
                __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(
                    _tmpMap,
                )
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Column indices below follow this SELECT list. Indices 0–11 are top-level fields, 12–15
        // are vehicle, 16–17 are sra, 18–26 are specs, 27–32 are location, 33–36 are motoDisasters
        // and 37–40 are autoDisasters. Inserting or reordering a column shifts every index after
        // it.
        _stringBuilder.append(
            "SELECT `id`,`acquisitionMode`,`acquisitionDate`,`usage`,`birthDate`,`drivingLicenseType`,`drivingLicenseDate`,`isParkedOutside`,`motoMonthsSeniority`,`motoBonus`,`carMonthsSeniority`,`carBonus`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_brand`,`vehicle_specs_model`,`vehicle_specs_category`,`vehicle_specs_wheels`,`vehicle_specs_weight`,`vehicle_specs_realCC`,`vehicle_specs_commercialCC`,`vehicle_specs_realPowerCEE`,`vehicle_specs_realPowerDIN`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`motoDisasters_corporal`,`motoDisasters_materialNotResponsible`,`motoDisasters_materialResponsible`,`motoDisasters_thefts`,`autoDisasters_corporal`,`autoDisasters_materialNotResponsible`,`autoDisasters_materialResponsible`,`autoDisasters_thefts` FROM `MotorbikeDeclarationEntity` WHERE `id` IN (",
        )
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        // Prepared for exactly _inputSize arguments, one per key bound below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            // Without an id column the method returns and leaves every value in _map unchanged.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                // Only matching keys are overwritten. Keys with no row keep their existing value.
                if (_map.containsKey(_tmpKey)) {
                    val _tmp: String
                    _tmp = _cursor.getString(0)
                    val _tmp_1: String
                    _tmp_1 = _cursor.getString(1)
                    // acquisitionDate is the only top-level Long checked for NULL. birthDate and
                    // drivingLicenseDate are read as plain Long.
                    val _tmp_2: Long?
                    if (_cursor.isNull(2)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getLong(2)
                    }
                    val _tmp_4: String
                    _tmp_4 = _cursor.getString(3)
                    val _tmp_5: Long
                    _tmp_5 = _cursor.getLong(4)
                    val _tmp_7: String
                    _tmp_7 = _cursor.getString(5)
                    val _tmp_8: Long
                    _tmp_8 = _cursor.getLong(6)
                    val _tmp_10: Boolean
                    // Unlike the housing flags there is no null check here, so isParkedOutside is
                    // always a plain Boolean, with 0 read as false and anything else as true.
                    _tmp_10 = _cursor.getInt(7) != 0
                    val _tmp_11: Int
                    _tmp_11 = _cursor.getInt(8)
                    val _tmp_12: Double
                    _tmp_12 = _cursor.getDouble(9)
                    // carMonthsSeniority and carBonus are nullable, while the moto counterparts at
                    // 8 and 9 are not.
                    val _tmp_13: Int?
                    if (_cursor.isNull(10)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = _cursor.getInt(10)
                    }
                    val _tmp_14: Double?
                    if (_cursor.isNull(11)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _cursor.getDouble(11)
                    }
                    val _tmp_15: String?
                    if (_cursor.isNull(12)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = _cursor.getString(12)
                    }
                    val _tmp_16: String?
                    if (_cursor.isNull(13)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = _cursor.getString(13)
                    }
                    val _tmp_17: String?
                    if (_cursor.isNull(14)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _cursor.getString(14)
                    }
                    val _tmp_18: String?
                    if (_cursor.isNull(15)) {
                        _tmp_18 = null
                    } else {
                        _tmp_18 = _cursor.getString(15)
                    }
                    // sra is built from two non-null strings, so sClass and sGroup must both be
                    // present in every row.
                    val _tmp_19: String
                    _tmp_19 = _cursor.getString(16)
                    val _tmp_20: String
                    _tmp_20 = _cursor.getString(17)
                    val _tmp_21: VehicleSraEntity
                    _tmp_21 =
                        VehicleSraEntity(
                            sClass = _tmp_19,
                            sGroup = _tmp_20,
                        )
                    val _tmp_22: String
                    _tmp_22 = _cursor.getString(18)
                    val _tmp_23: String
                    _tmp_23 = _cursor.getString(19)
                    val _tmp_24: String
                    _tmp_24 = _cursor.getString(20)
                    // wheels and weight are read as plain Int. Only the four engine fields from
                    // index 23 onward may be null.
                    val _tmp_25: Int
                    _tmp_25 = _cursor.getInt(21)
                    val _tmp_26: Int
                    _tmp_26 = _cursor.getInt(22)
                    val _tmp_27: String?
                    if (_cursor.isNull(23)) {
                        _tmp_27 = null
                    } else {
                        _tmp_27 = _cursor.getString(23)
                    }
                    val _tmp_28: String?
                    if (_cursor.isNull(24)) {
                        _tmp_28 = null
                    } else {
                        _tmp_28 = _cursor.getString(24)
                    }
                    val _tmp_29: String?
                    if (_cursor.isNull(25)) {
                        _tmp_29 = null
                    } else {
                        _tmp_29 = _cursor.getString(25)
                    }
                    val _tmp_30: String?
                    if (_cursor.isNull(26)) {
                        _tmp_30 = null
                    } else {
                        _tmp_30 = _cursor.getString(26)
                    }
                    val _tmp_31: MotorbikeTechnicalSpecificationEntity
                    _tmp_31 =
                        MotorbikeTechnicalSpecificationEntity(
                            brand = _tmp_22,
                            model = _tmp_23,
                            category = _tmp_24,
                            wheels = _tmp_25,
                            weight = _tmp_26,
                            realCC = _tmp_27,
                            commercialCC = _tmp_28,
                            realPowerCEE = _tmp_29,
                            realPowerDIN = _tmp_30,
                        )
                    // The vehicle is always built. Its id, plate, registration date and sales year
                    // may be null, while sra and specs never are.
                    val _tmp_32: MotorbikeVehicleEntity
                    _tmp_32 =
                        MotorbikeVehicleEntity(
                            id = _tmp_15,
                            licensePlate = _tmp_16,
                            sra = _tmp_21,
                            technicalSpecification = _tmp_31,
                            registrationDate = _tmp_17,
                            salesStartYear = _tmp_18,
                        )
                    // The address is always built, even when all six location columns are NULL.
                    val _tmp_33: AddressEntity
                    val _tmp_34: String?
                    if (_cursor.isNull(27)) {
                        _tmp_34 = null
                    } else {
                        _tmp_34 = _cursor.getString(27)
                    }
                    val _tmp_35: String?
                    if (_cursor.isNull(28)) {
                        _tmp_35 = null
                    } else {
                        _tmp_35 = _cursor.getString(28)
                    }
                    val _tmp_36: String?
                    if (_cursor.isNull(29)) {
                        _tmp_36 = null
                    } else {
                        _tmp_36 = _cursor.getString(29)
                    }
                    val _tmp_37: String?
                    if (_cursor.isNull(30)) {
                        _tmp_37 = null
                    } else {
                        _tmp_37 = _cursor.getString(30)
                    }
                    val _tmp_38: String?
                    if (_cursor.isNull(31)) {
                        _tmp_38 = null
                    } else {
                        _tmp_38 = _cursor.getString(31)
                    }
                    val _tmp_39: String?
                    if (_cursor.isNull(32)) {
                        _tmp_39 = null
                    } else {
                        _tmp_39 = _cursor.getString(32)
                    }
                    _tmp_33 =
                        AddressEntity(
                            identifier = _tmp_34,
                            town = _tmp_35,
                            zipCode = _tmp_36,
                            country = _tmp_37,
                            address = _tmp_38,
                            additional = _tmp_39,
                        )
                    // motoDisasters is null only when all four of its columns are NULL. Otherwise
                    // each count stays nullable, so a row with only thefts = 1 gives
                    // ClaimsHistory(null, null, null, 1).
                    val _tmp_40: ClaimsHistory?
                    if (
                        _cursor.isNull(33) && _cursor.isNull(34) &&
                            _cursor.isNull(35) && _cursor.isNull(36)
                    ) {
                        _tmp_40 = null
                    } else {
                        val _tmp_41: Int?
                        if (_cursor.isNull(33)) {
                            _tmp_41 = null
                        } else {
                            _tmp_41 = _cursor.getInt(33)
                        }
                        val _tmp_42: Int?
                        if (_cursor.isNull(34)) {
                            _tmp_42 = null
                        } else {
                            _tmp_42 = _cursor.getInt(34)
                        }
                        val _tmp_43: Int?
                        if (_cursor.isNull(35)) {
                            _tmp_43 = null
                        } else {
                            _tmp_43 = _cursor.getInt(35)
                        }
                        val _tmp_44: Int?
                        if (_cursor.isNull(36)) {
                            _tmp_44 = null
                        } else {
                            _tmp_44 = _cursor.getInt(36)
                        }
                        _tmp_40 =
                            ClaimsHistory(
                                corporal = _tmp_41,
                                materialNotResponsible = _tmp_42,
                                materialResponsible = _tmp_43,
                                thefts = _tmp_44,
                            )
                    }
                    // The same all-NULL rule applies to autoDisasters over columns 37–40.
                    val _tmp_45: ClaimsHistory?
                    if (
                        _cursor.isNull(37) && _cursor.isNull(38) &&
                            _cursor.isNull(39) && _cursor.isNull(40)
                    ) {
                        _tmp_45 = null
                    } else {
                        val _tmp_46: Int?
                        if (_cursor.isNull(37)) {
                            _tmp_46 = null
                        } else {
                            _tmp_46 = _cursor.getInt(37)
                        }
                        val _tmp_47: Int?
                        if (_cursor.isNull(38)) {
                            _tmp_47 = null
                        } else {
                            _tmp_47 = _cursor.getInt(38)
                        }
                        val _tmp_48: Int?
                        if (_cursor.isNull(39)) {
                            _tmp_48 = null
                        } else {
                            _tmp_48 = _cursor.getInt(39)
                        }
                        val _tmp_49: Int?
                        if (_cursor.isNull(40)) {
                            _tmp_49 = null
                        } else {
                            _tmp_49 = _cursor.getInt(40)
                        }
                        _tmp_45 =
                            ClaimsHistory(
                                corporal = _tmp_46,
                                materialNotResponsible = _tmp_47,
                                materialResponsible = _tmp_48,
                                thefts = _tmp_49,
                            )
                    }
                    val _tmpRelation: MotorbikeDeclarationEntity
                    _tmpRelation =
                        MotorbikeDeclarationEntity(
                            id = _tmp,
                            acquisitionMode = _tmp_1,
                            vehicle = _tmp_32,
                            acquisitionDate = _tmp_2,
                            usage = _tmp_4,
                            address = _tmp_33,
                            birthDate = _tmp_5,
                            drivingLicenseType = _tmp_7,
                            drivingLicenseDate = _tmp_8,
                            motoClaims = _tmp_40,
                            carClaims = _tmp_45,
                            isParkedOutside = _tmp_10,
                            motoMonthsSeniority = _tmp_11,
                            motoBonus = _tmp_12,
                            carMonthsSeniority = _tmp_13,
                            carBonus = _tmp_14,
                        )
                    _map[_tmpKey] = _tmpRelation
                }
            }
        } finally {
            // Closes the cursor on both the early return and the normal end.
            _cursor.close()
        }
    }

    // Fills each car declaration's list with its secondary drivers.
    private fun fillTelroTra(_map: HashMap<String, ArrayList<TalsaBexEntity>>) {
        val set = _map.keys
        // With no keys there is nothing to fetch, so no query is built.
        if (set.isEmpty()) return
        // Too many keys for one query: fetch them in chunks.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) { fillTelroTra(it) }
            return
        }
        val __sql =
            "SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`driverIdentifier`,`drivingLicenceAcquisitionDate`,`birthdate`,`noClaimBonus`,`status_isEnable`,`status_enabledAt`,`status_disableUntilDate`,`price_monthlyPrice`,`price_yearlyPrice`,`disasters_materialResponsible`,`disasters_corporalResponsible`,`disasters_materialNotResponsible`,`disasters_corporalNotResponsible`,`disasters_brokenGlass`,`disasters_theft`,`disasters_fire`,`disasters_otherDamage` FROM `TalsaBexEntity` WHERE `carDeclarationId` IN ("
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append(__sql)
        val _inputSize = set.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        // One bound argument per key and no others. For example, 3 keys give "IN (?,?,?)" and a
        // count of 3.
        val _stmtCount = _inputSize + 0
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire( _stringBuilder.toString(), _stmtCount)
        var _argIndex = 1
        // Bind indexes start at 1 and follow the map's key iteration order. Placeholder order does
        // not matter for IN.
        for (_item in set) { _stmt.bindString(_argIndex, _item); _argIndex ++ }
        val _cursor: Cursor = query(
            __db, _stmt,
            false, null
        )
        try {
            val _itemKeyIndex: Int = getColumnIndex( _cursor, "carDeclarationId")
            // If the result has no carDeclarationId column, no row can be matched to a list, so
            // every list is left as it was.
            if ( _itemKeyIndex == -1 ) return
            while (_cursor.moveToNext()) {
                val _key = _cursor.getString(_itemKeyIndex)
                // A row whose carDeclarationId is not a key in the map is skipped.
                val _tmpRelation = _map.get(_key)
                if (_tmpRelation != null) {
                    val _item_1: TalsaBexEntity
                    val _tmpId: Long
                    // Columns are read by position, 0 to 20, in the order of the SELECT list
                    // above. Adding, removing or reordering a column there means shifting every
                    // index below.
                    _tmpId = _cursor.getLong(0)
                    val _tmpCarDeclarationId: String
                    _tmpCarDeclarationId = _cursor.getString(1)
                    val _tmpFirstName: String
                    _tmpFirstName = _cursor.getString(2)
                    val _tmpLastName: String
                    _tmpLastName = _cursor.getString(3)
                    val _tmpDriverIdentifier: String?
                    if (_cursor.isNull(4)) {
                        _tmpDriverIdentifier = null
                    } else {
                        _tmpDriverIdentifier = _cursor.getString(4)
                    }
                    val _tmpDrivingLicenceAcquisitionDate: LocalDate
                    val __tmp: String?
                    if (_cursor.isNull(5)) {
                        __tmp = null
                    } else {
                        __tmp = _cursor.getString(5)
                    }
                    val _tmp_1: LocalDate? = contractConverter.parseDate( __tmp )
                    // The licence date is required. A NULL column, or a value parseDate turns into
                    // null, throws IllegalStateException. That aborts the whole fill, not just
                    // this driver.
                    if (_tmp_1 == null) {
                        error(
                            "Expected NON-NULL 'java.time.LocalDate', but it was NULL."
                        )
                    } else {
                        _tmpDrivingLicenceAcquisitionDate = _tmp_1
                    }
                    val _tmpBirthdate: LocalDate?
                    val __tmp_1: String?
                    if (_cursor.isNull(6)) {
                        __tmp_1 = null
                    } else {
                        __tmp_1 = _cursor.getString(6)
                    }
                    _tmpBirthdate = contractConverter.parseDate( __tmp_1 )
                    val _tmpNoClaimBonus: Double
                    _tmpNoClaimBonus = _cursor.getDouble(7)
                    val _tmpStatus: TalsaBexStatus?
                    if (_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)) {
                        _tmpStatus = null
                    } else {
                        val _tmp_2: Boolean
                        _tmp_2 = _cursor.getInt(8) != 0
                        val _tmpEnabledAt: LocalDate?
                        val __tmp_2: String?
                        if (_cursor.isNull(9)) {
                            __tmp_2 = null
                        } else {
                            __tmp_2 = _cursor.getString(9)
                        }
                        _tmpEnabledAt = contractConverter.parseDate( __tmp_2 )
                        val _tmpDisableUntilDate: LocalDate?
                        val __tmp_3: String?
                        if (_cursor.isNull(10)) {
                            __tmp_3 = null
                        } else {
                            __tmp_3 = _cursor.getString(10)
                        }
                        _tmpDisableUntilDate = contractConverter.parseDate( __tmp_3 )
                        _tmpStatus = TalsaBexStatus(
                            _tmp_2,
                            _tmpEnabledAt, _tmpDisableUntilDate,
                        )
                    }
                    val _tmpPrice: TalsaBexPrice?
                    if (_cursor.isNull(11) && _cursor.isNull(12)) {
                        _tmpPrice = null
                    } else {
                        val _tmpMonthlyPrice: Double
                        _tmpMonthlyPrice = _cursor.getDouble(11)
                        val _tmpYearlyPrice: Double
                        _tmpYearlyPrice = _cursor.getDouble(12)
                        _tmpPrice = TalsaBexPrice(
                            _tmpMonthlyPrice,
                            _tmpYearlyPrice,
                        )
                    }
                    // The claims object is never null. If all eight disaster columns are NULL, it
                    // is still built, with eight null counts.
                    val _tmpClaims: CarClaimsEntity
                    val _tmpDisastersMaterialResponsible: Int?
                    if (_cursor.isNull(13)) {
                        _tmpDisastersMaterialResponsible = null
                    } else {
                        _tmpDisastersMaterialResponsible = _cursor.getInt(13)
                    }
                    val _tmpDisastersCorporalResponsible: Int?
                    if (_cursor.isNull(14)) {
                        _tmpDisastersCorporalResponsible = null
                    } else {
                        _tmpDisastersCorporalResponsible = _cursor.getInt(14)
                    }
                    val _tmpDisastersMaterialNotResponsible: Int?
                    if (_cursor.isNull(15)) {
                        _tmpDisastersMaterialNotResponsible = null
                    } else {
                        _tmpDisastersMaterialNotResponsible = _cursor.getInt(15)
                    }
                    val _tmpDisastersCorporalNotResponsible: Int?
                    if (_cursor.isNull(16)) {
                        _tmpDisastersCorporalNotResponsible = null
                    } else {
                        _tmpDisastersCorporalNotResponsible = _cursor.getInt(16)
                    }
                    val _tmpDisastersBrokenGlass: Int?
                    if (_cursor.isNull(17)) {
                        _tmpDisastersBrokenGlass = null
                    } else {
                        _tmpDisastersBrokenGlass = _cursor.getInt(17)
                    }
                    val _tmpDisastersTheft: Int?
                    if (_cursor.isNull(18)) {
                        _tmpDisastersTheft = null
                    } else {
                        _tmpDisastersTheft = _cursor.getInt(18)
                    }
                    val _tmpDisastersFire: Int?
                    if (_cursor.isNull(19)) {
                        _tmpDisastersFire = null
                    } else {
                        _tmpDisastersFire = _cursor.getInt(19)
                    }
                    val _tmpDisastersOtherDamage: Int?
                    if (_cursor.isNull(20)) {
                        _tmpDisastersOtherDamage = null
                    } else {
                        _tmpDisastersOtherDamage = _cursor.getInt(20)
                    }
                    _tmpClaims = CarClaimsEntity(
                        materialResponsible = _tmpDisastersMaterialResponsible,
                        corporalResponsible = _tmpDisastersCorporalResponsible,
                        materialNotResponsible = _tmpDisastersMaterialNotResponsible,
                        corporalNotResponsible = _tmpDisastersCorporalNotResponsible,
                        brokenGlass = _tmpDisastersBrokenGlass,
                        theft = _tmpDisastersTheft,
                        fire = _tmpDisastersFire,
                        otherDamage = _tmpDisastersOtherDamage,
                    )
                    _item_1 = TalsaBexEntity(
                        id = _tmpId,
                        carDeclarationId = _tmpCarDeclarationId,
                        firstName = _tmpFirstName,
                        lastName = _tmpLastName,
                        driverIdentifier = _tmpDriverIdentifier,
                        status = _tmpStatus,
                        price = _tmpPrice,
                        drivingLicenceAcquisitionDate = _tmpDrivingLicenceAcquisitionDate,
                        disasters = _tmpClaims,
                        birthdate = _tmpBirthdate,
                        noClaimBonus = _tmpNoClaimBonus,
                    )
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    override fun hasContract(contractId: String): Boolean {
        // EXISTS always returns exactly one row, holding 0 or 1.
        val _sql = "SELECT EXISTS(SELECT * FROM ContractEntity WHERE id = ?)"
        val _argCount = 1
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        _statement.bindString(_argIndex, contractId)
        // This is a blocking read. Room throws if it is called on a thread that holds a suspending
        // transaction.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(
            __db, _statement,
            false, null
        )
        try {
            val _result: Boolean
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp != 0
            } else {
                // Having no row at all is treated as "no such contract".
                _result = false
            }
            return _result
        } finally {
            _cursor.close()
            // The statement goes back to Room's pool here and must not be used afterwards.
            _statement.release()
        }
    }

    override fun observeAll(): Flow<List<ContractWithDeclaration>> {
        // This delegates to the default implementation in BaseContractDao.
        return super.observeAll()
    }

    override suspend fun findById(id: String): ContractWithDeclaration? {
        val _sql = "SELECT * FROM ContractEntity WHERE id = ?"
        // One argument, bound at index 1 on the next line.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, id)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The `true` runs the callable as a transaction. The cancellation signal lets a cancelled
        // coroutine stop the query in progress.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<ContractWithDeclaration?> {
            override fun call(): ContractWithDeclaration? {
                // The contract row and the related declaration queries run in one transaction, so
                // they all read the same database state.
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        // Columns are looked up by name, and a missing column throws. Unlike the
                        // fixed indexes in fillTelroTra, this does not depend on the
                        // column order of SELECT *.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
                        val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
                        val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
                        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                        val _cursorIndexOfAdnState: Int = getColumnIndexOrThrow(_cursor, "adnState")
                        val _cursorIndexOfIsTerminationInitiated: Int = getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                        val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor, "subscriptionDate")
                        val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor, "validationDate")
                        val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
                        val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
                        val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                        val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                        val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                        val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
                        val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                        val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                        val _cursorIndexOfMotorbikeDeclarationId: Int = getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                        val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
                        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
                        val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
                        val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
                        val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
                        val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
                        val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
                        val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                        val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                        val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                        val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                        val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "subscription_address_country")
                        val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "subscription_address_address")
                        val _cursorIndexOfAdditional: Int = getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                        // All four maps are keyed by the contract id, not by the declaration id
                        // columns. Each starts with a null value for every id read.
                        val _autoDeclarations = HashMap<String, CarDeclarationWithDrivers?>()
                        val _houseDeclarations = HashMap<String, HousingDeclarationWithBeneficiaries?>()
                        val _mobileDeclarations = HashMap<String, MobileDeclarationEntity?>()
                        val _motorbikeDeclarations = HashMap<String, MotorbikeDeclarationEntity?>()
                        // First pass: collect the contract ids. A repeated id collapses into one
                        // key.
                        while (_cursor.moveToNext()) {
                            _autoDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                            _houseDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                            _mobileDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                            _motorbikeDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                        }
                        // Rewind after the first pass, because the cursor now sits past the last
                        // row.
                        _cursor.moveToPosition(-1)
                        // The related declarations are loaded before any contract is built, so the
                        // lookups further down find them. An id that gets no declaration keeps its
                        // null value.
                        loadDeclarations(_autoDeclarations)
                        __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(_houseDeclarations)
                        __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(_mobileDeclarations)
                        __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(_motorbikeDeclarations)
                        val _result: ContractWithDeclaration?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: String = _cursor.getString(_cursorIndexOfId)
                            val _tmpNumber: String = _cursor.getString(_cursorIndexOfNumber)
                            val _tmpOfferCode: String = _cursor.getString(_cursorIndexOfOfferCode)
                            val _tmpOfferName: String = _cursor.getString(_cursorIndexOfOfferName)
                            val _tmpState: String = _cursor.getString(_cursorIndexOfState)
                            val _tmpAdnStateValue: String = _cursor.getString(_cursorIndexOfAdnState)
                            // adnState is stored as text, and AdnStateMapper converts it to the
                            // enum-like type.
                            val _tmpAdnState: AdnState = stateConverter.fromLabel(_tmpAdnStateValue)
                            val _tmpIsTerminationInitiated: Boolean = _cursor.getInt(_cursorIndexOfIsTerminationInitiated) != 0
                            val _tmpSubscriptionDate: Long? =
                                if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) null else _cursor.getLong(_cursorIndexOfSubscriptionDate)
                            val _tmpValidationDate: Long? =
                                if (_cursor.isNull(_cursorIndexOfValidationDate)) null else _cursor.getLong(_cursorIndexOfValidationDate)
                            val _tmpValidityEndDate: Long? =
                                if (_cursor.isNull(_cursorIndexOfValidityEndDate)) null else _cursor.getLong(_cursorIndexOfValidityEndDate)
                            val _tmpEffectDate: Long? =
                                if (_cursor.isNull(_cursorIndexOfEffectDate)) null else _cursor.getLong(_cursorIndexOfEffectDate)
                            val _tmpAmendmentEffectDate: String? =
                                if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate)) null else _cursor.getString(_cursorIndexOfAmendmentEffectDate)
                            val _tmpIsPaidMonthly: Boolean = _cursor.getInt(_cursorIndexOfIsPaidMonthly) != 0
                            val _tmpCertificateUnlocked: Boolean = _cursor.getInt(_cursorIndexOfCertificateUnlocked) != 0
                            val _tmpInsurerName: String? =
                                if (_cursor.isNull(_cursorIndexOfInsurerName)) null else _cursor.getString(_cursorIndexOfInsurerName)
                            val _tmpAutoDeclarationId: String? =
                                if (_cursor.isNull(_cursorIndexOfAutoDeclarationId)) null else _cursor.getString(_cursorIndexOfAutoDeclarationId)
                            val _tmpHouseDeclarationId: String? =
                                if (_cursor.isNull(_cursorIndexOfHouseDeclarationId)) null else _cursor.getString(_cursorIndexOfHouseDeclarationId)
                            val _tmpMotorbikeDeclarationId: String? =
                                if (_cursor.isNull(_cursorIndexOfMotorbikeDeclarationId)) null else _cursor.getString(_cursorIndexOfMotorbikeDeclarationId)
                            val _tmpMobileDeclarationId: String? =
                                if (_cursor.isNull(_cursorIndexOfMobileDeclarationId)) null else _cursor.getString(_cursorIndexOfMobileDeclarationId)
                            val _tmpCreationDateValue: String = _cursor.getString(_cursorIndexOfCreationDate)
                            // creationDate must be a non-null text value, which is parsed with the
                            // ISO date-time converter.
                            val _tmpCreationDate: LocalDateTime = dateConverter.parseDateTime(_tmpCreationDateValue)
                            val _tmpIsOwner: Boolean = _cursor.getInt(_cursorIndexOfIsOwner) != 0
                            val _tmpMonthly: Double = _cursor.getDouble(_cursorIndexOfMonthly)
                            val _tmpInitialMonthly: Double = _cursor.getDouble(_cursorIndexOfInitialMonthly)
                            val _tmpYearly: Double = _cursor.getDouble(_cursorIndexOfYearly)
                            val _tmpInitialYearly: Double = _cursor.getDouble(_cursorIndexOfInitialYearly)
                            val _tmpFees: Double = _cursor.getDouble(_cursorIndexOfFees)
                            val _tmpYearlyCostSavingPercentage: Double? =
                                if (_cursor.isNull(_cursorIndexOfYearlyCostSavingPercentage)) null
                                else _cursor.getDouble(_cursorIndexOfYearlyCostSavingPercentage)
                            // Prices are always built. Only the yearly cost saving percentage may
                            // be null.
                            val _tmpPrices = PricesEntity(
                                _tmpMonthly, _tmpInitialMonthly, _tmpYearly,
                                _tmpInitialYearly, _tmpFees, _tmpYearlyCostSavingPercentage,
                            )
                            // The subscription address is null only when all six of its columns
                            // are NULL. Otherwise an address is built, and any of its fields may
                            // be null.
                            val _tmpSubscriptionAddress: AddressEntity?
                            if (_cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfTown) &&
                                _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfCountry) &&
                                _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAdditional)
                            ) {
                                _tmpSubscriptionAddress = null
                            } else {
                                val _tmpIdentifier: String? =
                                    if (_cursor.isNull(_cursorIndexOfIdentifier)) null else _cursor.getString(_cursorIndexOfIdentifier)
                                val _tmpTown: String? =
                                    if (_cursor.isNull(_cursorIndexOfTown)) null else _cursor.getString(_cursorIndexOfTown)
                                val _tmpZipCode: String? =
                                    if (_cursor.isNull(_cursorIndexOfZipCode)) null else _cursor.getString(_cursorIndexOfZipCode)
                                val _tmpCountry: String? =
                                    if (_cursor.isNull(_cursorIndexOfCountry)) null else _cursor.getString(_cursorIndexOfCountry)
                                val _tmpAddress: String? =
                                    if (_cursor.isNull(_cursorIndexOfAddress)) null else _cursor.getString(_cursorIndexOfAddress)
                                val _tmpAdditional: String? =
                                    if (_cursor.isNull(_cursorIndexOfAdditional)) null else _cursor.getString(_cursorIndexOfAdditional)
                                _tmpSubscriptionAddress = AddressEntity(
                                    _tmpIdentifier, _tmpTown, _tmpZipCode,
                                    _tmpCountry, _tmpAddress, _tmpAdditional,
                                )
                            }
                            // Arguments are positional, so their order must follow the
                            // ContractEntity constructor.
                            val _tmpContract = ContractEntity(
                                _tmpId, _tmpNumber, _tmpOfferCode, _tmpOfferName, _tmpPrices, _tmpState,
                                _tmpAdnState, _tmpIsTerminationInitiated, _tmpSubscriptionDate, _tmpValidationDate,
                                _tmpValidityEndDate, _tmpEffectDate, _tmpAmendmentEffectDate, _tmpIsPaidMonthly,
                                _tmpCertificateUnlocked, _tmpInsurerName, _tmpAutoDeclarationId, _tmpHouseDeclarationId,
                                _tmpMotorbikeDeclarationId, _tmpMobileDeclarationId, _tmpCreationDate,
                                _tmpSubscriptionAddress, _tmpIsOwner,
                            )
                            val _tmpAutoDeclaration = _autoDeclarations.get(_cursor.getString(_cursorIndexOfId))
                            val _tmpHouseDeclaration = _houseDeclarations.get(_cursor.getString(_cursorIndexOfId))
                            val _tmpMobileDeclaration = _mobileDeclarations.get(_cursor.getString(_cursorIndexOfId))
                            val _tmpMotorbikeDeclaration = _motorbikeDeclarations.get(_cursor.getString(_cursorIndexOfId))
                            _result = ContractWithDeclaration(
                                _tmpContract, _tmpAutoDeclaration, _tmpHouseDeclaration,
                                _tmpMobileDeclaration, _tmpMotorbikeDeclaration,
                            )
                        } else {
                            _result = null
                        }
                        // The transaction is marked successful only after the result is fully
                        // built. An exception before this point makes endTransaction roll back.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // The cursor is closed and the statement released before the transaction
                        // ends in the outer finally.
                        _cursor.close()
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Emits the contracts whose id is in ids and that have at least one of the four declaration
     * ids set, ordered by number ascending. Each contract is paired with its loaded declarations.
     * A listed id whose contract has no declaration id at all is filtered out by the WHERE clause.
     * The flow re-emits whenever one of the listed tables changes.
     */
    override fun observeByIds(ids: List<String>): Flow<List<ContractWithDeclaration>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        // The SQL text is assembled piece by piece because the length of the IN list depends on
        // how many ids are passed.
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT * FROM ContractEntity")
        _stringBuilder.append("\n")
        _stringBuilder.append("        WHERE (autoDeclarationId is not null")
        _stringBuilder.append("\n")
        _stringBuilder.append("            or houseDeclarationId is not null")
        _stringBuilder.append("\n")
        _stringBuilder.append("            or motorbikeDeclarationId is not null")
        _stringBuilder.append("\n")
        _stringBuilder.append("            or mobileDeclarationId is not null)")
        _stringBuilder.append("\n")
        _stringBuilder.append("        AND id IN (")
        val _inputSize: Int = ids.size
        // Appends one placeholder per id, comma-separated, so three ids give "IN (?,?,?)". An
        // empty list appends no placeholder and binds nothing.
        appendPlaceholders(_stringBuilder, _inputSize)
        val _sql: String = _stringBuilder.append(")").append("\n").append("        ORDER BY number ASC").append("\n").append("    ").toString()
        // The argument count passed to acquire must equal the number of placeholders appended
        // above, one per id.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        // Bind indexes start at 1 and ids are bound in list order. A duplicate id is bound twice,
        // but IN is a membership test, so that contract's row still comes back once.
        var _argIndex: Int = 1
        for (_id in ids) {
            _statement.bindString(_argIndex, _id)
            _argIndex++
        }

        // The flow calls call() again whenever any of these tables changes. Every table read here
        // or by the four loaders has to be listed, or a change to it would leave stale
        // declarations in the emitted list. The true argument tells Room the callable runs inside
        // a transaction.
        return CoroutinesRoom.createFlow(__db, true, arrayOf(
            "TalsaBexEntity",
            "ObvaNixEntity",
            "BeneficiaryEntity",
            "QuaviNixOptionsEntity",
            "CarDeclarationEntity",
            "IxdaFenEntity",
            "HousingDeclarationEntity",
            "MobileDeclarationEntity",
            "MotorbikeDeclarationEntity",
            "ContractEntity"
        ), object : Callable<List<ContractWithDeclaration>> {
            override fun call(): List<ContractWithDeclaration> {
                // The contract rows and the four bulk loads share one transaction so they read the
                // same database state. Otherwise a write between the two passes could pair a
                // contract with a declaration from a later state.
                __db.beginTransaction()
                try {
                    // Each run queries with the same prepared statement and the ids bound once in
                    // observeByIds.
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        // Column indexes are resolved once per run of call().
                        // getColumnIndexOrThrow throws when the result lacks a column, which fails
                        // that emission of the flow.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
                        val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
                        val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
                        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                        val _cursorIndexOfAdnState: Int = getColumnIndexOrThrow(_cursor, "adnState")
                        val _cursorIndexOfIsTerminationInitiated: Int = getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                        val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor, "subscriptionDate")
                        val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor, "validationDate")
                        val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
                        val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
                        val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                        val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                        val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                        val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
                        val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                        val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                        val _cursorIndexOfMotorbikeDeclarationId: Int = getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                        val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
                        var _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
                        val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
                        val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
                        val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
                        val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
                        val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
                        val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                        // These six columns share the subscription_address_ prefix and are
                        // regrouped into one AddressEntity further down.
                        var _cursorIndexOfSubscriptionAddressIdentifier: Int = getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                        var _cursorIndexOfSubscriptionAddressTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                        var _cursorIndexOfSubscriptionAddressZipCode: Int = getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                        var _cursorIndexOfSubscriptionAddressCountry: Int = getColumnIndexOrThrow(_cursor, "subscription_address_country")
                        var _cursorIndexOfSubscriptionAddressAddress: Int = getColumnIndexOrThrow(_cursor, "subscription_address_address")
                        var _cursorIndexOfSubscriptionAddressAdditional: Int = getColumnIndexOrThrow(_cursor, "subscription_address_additional")

                        // Collect every contract id first so the related declarations are loaded in bulk
                        val _collectionAutoDeclarationsId = HashMap<String, CarDeclarationWithDrivers?>()
                        // One map per declaration kind, all keyed by contract id. Every map gets
                        // the same set of keys in the loop below.
                        val _collectionHouseDeclarationsId = HashMap<String,
                                HousingDeclarationWithBeneficiaries?>()
                        val _collectionMobileDeclarationsId = HashMap<String,
                                MobileDeclarationEntity?>()
                        val _collectionMotorbikeDeclarationsId = HashMap<String,
                                MotorbikeDeclarationEntity?>()
                        // First pass: every contract id becomes a key in all four maps, with null
                        // as the value until the loaders run. HashMap keys collapse duplicate ids,
                        // so each contract is asked for once per loader.
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfId)
                            _collectionAutoDeclarationsId[_key] = null
                            val _key_1: String = _cursor.getString(_cursorIndexOfId)
                            _collectionHouseDeclarationsId[_key_1] = null
                            val _key_2: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMobileDeclarationsId[_key_2] = null
                            val _key_3: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMotorbikeDeclarationsId[_key_3] = null
                        }
                        // The first pass left the cursor after the last row. Moving back to
                        // position -1 makes the second loop's first moveToNext land on row 0
                        // again. Without this the second pass reads nothing and the result is
                        // always empty.
                        _cursor.moveToPosition(-1)
                        // The four loaders fill the maps in place, keyed by contract id. They must
                        // run before the second pass, which only reads the maps. A contract with
                        // no matching declaration keeps its null entry.
                        loadDeclarations(_collectionAutoDeclarationsId)
                        __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(_collectionHouseDeclarationsId)
                        __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(_collectionMobileDeclarationsId)
                        __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(_collectionMotorbikeDeclarationsId)

                        // Sized to the cursor's row count, which is the number of contracts this
                        // run returns.
                        val _result = ArrayList<ContractWithDeclaration>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: ContractWithDeclaration
                            val _tmpId: String
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpNumber: String
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                            val _tmpOfferCode: String
                            _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
                            val _tmpOfferName: String
                            _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
                            val _tmpState: String
                            _tmpState = _cursor.getString(_cursorIndexOfState)
                            val _tmpAdnState: AdnState
                            val _tmp: String
                            _tmp = _cursor.getString(_cursorIndexOfAdnState)
                            // adnState is stored as a text label and turned back into an
                            // AdnState through fromLabel on the state converter.
                            _tmpAdnState = stateConverter.fromLabel(_tmp)
                            val _tmpIsTerminationInitiated: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
                            // Booleans are stored as integers: 0 reads as false and any other
                            // value reads as true.
                            _tmpIsTerminationInitiated = _tmp_1 != 0
                            // getLong cannot report SQL NULL, so each nullable column is tested
                            // with isNull first. A NULL becomes a Kotlin null rather than a
                            // number.
                            val _tmpSubscriptionDate: Long?
                            if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
                                _tmpSubscriptionDate = null
                            } else {
                                _tmpSubscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate)
                            }
                            val _tmpValidationDate: Long?
                            if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                                _tmpValidationDate = null
                            } else {
                                _tmpValidationDate = _cursor.getLong(_cursorIndexOfValidationDate)
                            }
                            val _tmpValidityEndDate: Long?
                            if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
                                _tmpValidityEndDate = null
                            } else {
                                _tmpValidityEndDate = _cursor.getLong(_cursorIndexOfValidityEndDate)
                            }
                            val _tmpEffectDate: Long?
                            if (_cursor.isNull(_cursorIndexOfEffectDate)) {
                                _tmpEffectDate = null
                            } else {
                                _tmpEffectDate = _cursor.getLong(_cursorIndexOfEffectDate)
                            }
                            val _tmpAmendmentEffectDate: String?
                            if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate)) {
                                _tmpAmendmentEffectDate = null
                            } else {
                                _tmpAmendmentEffectDate = _cursor.getString(_cursorIndexOfAmendmentEffectDate)
                            }
                            val _tmpIsPaidMonthly: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidMonthly)
                            _tmpIsPaidMonthly = _tmp_2 != 0
                            val _tmpCertificateUnlocked: Boolean
                            val _tmp_3: Int
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCertificateUnlocked)
                            _tmpCertificateUnlocked = _tmp_3 != 0
                            val _tmpInsurerName: String?
                            if (_cursor.isNull(_cursorIndexOfInsurerName)) {
                                _tmpInsurerName = null
                            } else {
                                _tmpInsurerName = _cursor.getString(_cursorIndexOfInsurerName)
                            }
                            val _tmpAutoDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfAutoDeclarationId)) {
                                _tmpAutoDeclarationId = null
                            } else {
                                _tmpAutoDeclarationId = _cursor.getString(_cursorIndexOfAutoDeclarationId)
                            }
                            val _tmpHouseDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfHouseDeclarationId)) {
                                _tmpHouseDeclarationId = null
                            } else {
                                _tmpHouseDeclarationId = _cursor.getString(_cursorIndexOfHouseDeclarationId)
                            }
                            val _tmpMotorbikeDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfMotorbikeDeclarationId)) {
                                _tmpMotorbikeDeclarationId = null
                            } else {
                                _tmpMotorbikeDeclarationId = _cursor.getString(_cursorIndexOfMotorbikeDeclarationId)
                            }
                            val _tmpMobileDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfMobileDeclarationId)) {
                                _tmpMobileDeclarationId = null
                            } else {
                                _tmpMobileDeclarationId = _cursor.getString(_cursorIndexOfMobileDeclarationId)
                            }
                            val _tmpCreationDate: LocalDateTime
                            val _tmp_4: String
                            _tmp_4 = _cursor.getString(_cursorIndexOfCreationDate)
                            // creationDate is stored as text and parsed into a LocalDateTime by
                            // the date converter.
                            _tmpCreationDate = dateConverter.parseDateTime(_tmp_4)
                            val _tmpIsOwner: Boolean
                            val _tmp_5: Int
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
                            _tmpIsOwner = _tmp_5 != 0
                            val _tmpMonthly: Double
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
                            val _tmpFees_1: PricesEntity
                            // The six price columns are stored flat and regrouped here into one
                            // PricesEntity. The arguments are positional, so their order must
                            // follow the constructor: monthly, initialMonthly, yearly,
                            // initialYearly, fees, yearlyCostSavingPercentage. Only the last one
                            // may be null.
                            _tmpFees_1 = PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlyCostSavingPercentage)
                            val _tmpSubscriptionAddress: AddressEntity?
                            val _tmpSubscriptionAddressIdentifier: String?
                            if(_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier) &&
                                _cursor.isNull(_cursorIndexOfSubscriptionAddressTown) &&
                                _cursor.isNull(_cursorIndexOfSubscriptionAddressZipCode) && _cursor.isNull(_cursorIndexOfSubscriptionAddressCountry) && _cursor.isNull(_cursorIndexOfSubscriptionAddressAddress) && _cursor.isNull(_cursorIndexOfSubscriptionAddressAdditional)) {
                                _tmpSubscriptionAddress = null
                            } else {
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier)) {
                                    _tmpSubscriptionAddressIdentifier = null
                                } else {
                                    _tmpSubscriptionAddressIdentifier = _cursor.getString(_cursorIndexOfSubscriptionAddressIdentifier)
                                }
                                val _tmpTown: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressTown)) {
                                    _tmpTown = null
                                } else {
                                    _tmpTown = _cursor.getString(_cursorIndexOfSubscriptionAddressTown)
                                }
                                val _tmpZipCode: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressZipCode)) {
                                    _tmpZipCode = null
                                } else {
                                    _tmpZipCode = _cursor.getString(_cursorIndexOfSubscriptionAddressZipCode)
                                }
                                val _tmpCountry: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressCountry)) {
                                    _tmpCountry = null
                                } else {
                                    _tmpCountry = _cursor.getString(_cursorIndexOfSubscriptionAddressCountry)
                                }
                                val _tmpAddress: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressAddress)) {
                                    _tmpAddress = null
                                } else {
                                    _tmpAddress = _cursor.getString(_cursorIndexOfSubscriptionAddressAddress)
                                }
                                val _tmpAdditional: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressAdditional)) {
                                    _tmpAdditional = null
                                } else {
                                    _tmpAdditional = _cursor.getString(_cursorIndexOfSubscriptionAddressAdditional)
                                }
                                _tmpSubscriptionAddress = AddressEntity(_tmpSubscriptionAddressIdentifier,
                                    _tmpTown, _tmpZipCode, _tmpCountry, _tmpAddress, _tmpAdditional)
                            }

                            // Each declaration is looked up by the contract id, the same key used
                            // in the first pass. The value stays null when the matching loader
                            // found nothing for that contract.
                            val _tmpAutoDeclaration: CarDeclarationWithDrivers? = _collectionAutoDeclarationsId[_cursor.getString(_cursorIndexOfId)]
                            val _tmpHouseDeclaration: HousingDeclarationWithBeneficiaries? = _collectionHouseDeclarationsId[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMobileDeclaration: MobileDeclarationEntity? = _collectionMobileDeclarationsId[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMotorbikeDeclaration: MotorbikeDeclarationEntity? = _collectionMotorbikeDeclarationsId[_cursor.getString(_cursorIndexOfId)]
                            // ContractEntity is built from positional arguments. Many neighbours
                            // share a type (String, String? or Long?), so swapping two of them
                            // still compiles but stores values in the wrong fields. Reordering the
                            // constructor means changing this list in step.
                            _item = ContractWithDeclaration(ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpFees_1,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpSubscriptionAddress,_tmpIsOwner,),_tmpAutoDeclaration,_tmpHouseDeclaration,_tmpMobileDeclaration,_tmpMotorbikeDeclaration)
                            _result.add(_item)
                        }
                        // Marked successful only after every row has been built. If a read or
                        // conversion throws first, endTransaction runs without this mark and the
                        // exception leaves call().
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // The cursor is closed before endTransaction runs in the outer finally,
                        // also when an exception is thrown.
                        _cursor.close()
                    }
                } finally {
                    // Runs on every path, exceptions included, so the transaction begun above
                    // never stays open. It runs after the cursor is closed in the inner finally.
                    __db.endTransaction()
                }
            }

            // The statement and its bound ids are reused by every re-run of call() while the flow
            // is collected. For that reason it cannot be released at the end of call(). It goes
            // back to Room's pool only when this callable is finalized.
            @Suppress("DEPRECATED_MODIFIER_OVERRIDE")
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits the contract with this id paired with its declarations, or null when no row matches.
     * Unlike observeByIds, the query does not require any declaration id to be set. It re-emits on
     * changes to the same tables.
     */
    override fun observeById(id: String): Flow<ContractWithDeclaration?> {
        val _sql: String = "SELECT * FROM ContractEntity WHERE id = ?"
        // Takes one bound argument, the id. The statement is kept for every re-run of the flow and
        // released in finalize below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, id)
        return CoroutinesRoom.createFlow(__db, true, arrayOf(
            "TalsaBexEntity",
            "ObvaNixEntity",
            "BeneficiaryEntity",
            "QuaviNixOptionsEntity",
            "CarDeclarationEntity",
            "IxdaFenEntity",
            "HousingDeclarationEntity",
            "MobileDeclarationEntity",
            "MotorbikeDeclarationEntity",
            "ContractEntity"
        ), object : Callable<ContractWithDeclaration?> {
            override fun call(): ContractWithDeclaration? {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
                        val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
                        val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
                        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                        val _cursorIndexOfAdnState: Int = getColumnIndexOrThrow(_cursor, "adnState")
                        val _cursorIndexOfIsTerminationInitiated: Int = getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                        val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor, "subscriptionDate")
                        val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor, "validationDate")
                        val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
                        val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
                        val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                        val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                        val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                        val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
                        val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                        val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                        val _cursorIndexOfMotorbikeDeclarationId: Int = getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                        val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
                        var _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
                        val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
                        val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
                        val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
                        val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
                        val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
                        val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                        var _cursorIndexOfSubscriptionAddressIdentifier: Int = getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                        var _cursorIndexOfSubscriptionAddressTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                        var _cursorIndexOfSubscriptionAddressZipCode: Int = getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                        var _cursorIndexOfSubscriptionAddressCountry: Int = getColumnIndexOrThrow(_cursor, "subscription_address_country")
                        var _cursorIndexOfSubscriptionAddressAddress: Int = getColumnIndexOrThrow(_cursor, "subscription_address_address")
                        var _cursorIndexOfSubscriptionAddressAdditional: Int = getColumnIndexOrThrow(_cursor, "subscription_address_additional")

                        // Collect every contract id first so the related declarations are loaded in bulk
                        val _collectionAutoDeclarationsId = HashMap<String, CarDeclarationWithDrivers?>()
                        val _collectionHouseDeclarationsId = HashMap<String,
                                HousingDeclarationWithBeneficiaries?>()
                        val _collectionMobileDeclarationsId = HashMap<String,
                                MobileDeclarationEntity?>()
                        val _collectionMotorbikeDeclarationsId = HashMap<String,
                                MotorbikeDeclarationEntity?>()
                        // Same first pass as in observeByIds: every returned contract id is
                        // registered in the four maps before the loaders run.
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfId)
                            _collectionAutoDeclarationsId[_key] = null
                            val _key_1: String = _cursor.getString(_cursorIndexOfId)
                            _collectionHouseDeclarationsId[_key_1] = null
                            val _key_2: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMobileDeclarationsId[_key_2] = null
                            val _key_3: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMotorbikeDeclarationsId[_key_3] = null
                        }
                        // Rewinds after the first pass so the declarations can be loaded before
                        // any row is read back.
                        _cursor.moveToPosition(-1)
                        loadDeclarations(_collectionAutoDeclarationsId)
                        __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(_collectionHouseDeclarationsId)
                        __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(_collectionMobileDeclarationsId)
                        __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(_collectionMotorbikeDeclarationsId)

                        val _result: ContractWithDeclaration?
                        if (_cursor.moveToFirst()) {

                            val _tmp_6: ContractEntity
                            val _tmpId: String
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpNumber: String
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                            val _tmpOfferCode: String
                            _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
                            val _tmpOfferName: String
                            _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
                            val _tmpState: String
                            _tmpState = _cursor.getString(_cursorIndexOfState)
                            val _tmpAdnState: AdnState
                            val _tmp: String
                            _tmp = _cursor.getString(_cursorIndexOfAdnState)
                            _tmpAdnState = stateConverter.fromLabel(_tmp)
                            val _tmpIsTerminationInitiated: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
                            _tmpIsTerminationInitiated = _tmp_1 != 0
                            val _tmpSubscriptionDate: Long?
                            if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
                                _tmpSubscriptionDate = null
                            } else {
                                _tmpSubscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate)
                            }
                            val _tmpValidationDate: Long?
                            if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                                _tmpValidationDate = null
                            } else {
                                _tmpValidationDate = _cursor.getLong(_cursorIndexOfValidationDate)
                            }
                            val _tmpValidityEndDate: Long?
                            if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
                                _tmpValidityEndDate = null
                            } else {
                                _tmpValidityEndDate = _cursor.getLong(_cursorIndexOfValidityEndDate)
                            }
                            val _tmpEffectDate: Long?
                            if (_cursor.isNull(_cursorIndexOfEffectDate)) {
                                _tmpEffectDate = null
                            } else {
                                _tmpEffectDate = _cursor.getLong(_cursorIndexOfEffectDate)
                            }
                            val _tmpAmendmentEffectDate: String?
                            if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate)) {
                                _tmpAmendmentEffectDate = null
                            } else {
                                _tmpAmendmentEffectDate = _cursor.getString(_cursorIndexOfAmendmentEffectDate)
                            }
                            val _tmpIsPaidMonthly: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidMonthly)
                            _tmpIsPaidMonthly = _tmp_2 != 0
                            val _tmpCertificateUnlocked: Boolean
                            val _tmp_3: Int
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCertificateUnlocked)
                            _tmpCertificateUnlocked = _tmp_3 != 0
                            val _tmpInsurerName: String?
                            if (_cursor.isNull(_cursorIndexOfInsurerName)) {
                                _tmpInsurerName = null
                            } else {
                                _tmpInsurerName = _cursor.getString(_cursorIndexOfInsurerName)
                            }
                            val _tmpAutoDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfAutoDeclarationId)) {
                                _tmpAutoDeclarationId = null
                            } else {
                                _tmpAutoDeclarationId = _cursor.getString(_cursorIndexOfAutoDeclarationId)
                            }
                            val _tmpHouseDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfHouseDeclarationId)) {
                                _tmpHouseDeclarationId = null
                            } else {
                                _tmpHouseDeclarationId = _cursor.getString(_cursorIndexOfHouseDeclarationId)
                            }
                            val _tmpMotorbikeDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfMotorbikeDeclarationId)) {
                                _tmpMotorbikeDeclarationId = null
                            } else {
                                _tmpMotorbikeDeclarationId = _cursor.getString(_cursorIndexOfMotorbikeDeclarationId)
                            }
                            val _tmpMobileDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfMobileDeclarationId)) {
                                _tmpMobileDeclarationId = null
                            } else {
                                _tmpMobileDeclarationId = _cursor.getString(_cursorIndexOfMobileDeclarationId)
                            }
                            val _tmpCreationDate: LocalDateTime
                            val _tmp_4: String
                            _tmp_4 = _cursor.getString(_cursorIndexOfCreationDate)
                            _tmpCreationDate = dateConverter.parseDateTime(_tmp_4)
                            val _tmpIsOwner: Boolean
                            val _tmp_5: Int
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
                            _tmpIsOwner = _tmp_5 != 0
                            val _tmpMonthly: Double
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
                            val _tmpFees_1: PricesEntity
                            _tmpFees_1 = PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlyCostSavingPercentage)
                            val _tmpSubscriptionAddress: AddressEntity?
                            val _tmpSubscriptionAddressIdentifier: String?
                            if(_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier) &&
                                _cursor.isNull(_cursorIndexOfSubscriptionAddressTown) &&
                                _cursor.isNull(_cursorIndexOfSubscriptionAddressZipCode) && _cursor.isNull(_cursorIndexOfSubscriptionAddressCountry) && _cursor.isNull(_cursorIndexOfSubscriptionAddressAddress) && _cursor.isNull(_cursorIndexOfSubscriptionAddressAdditional)) {
                                _tmpSubscriptionAddress = null
                            } else {
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier)) {
                                    _tmpSubscriptionAddressIdentifier = null
                                } else {
                                    _tmpSubscriptionAddressIdentifier = _cursor.getString(_cursorIndexOfSubscriptionAddressIdentifier)
                                }
                                val _tmpTown: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressTown)) {
                                    _tmpTown = null
                                } else {
                                    _tmpTown = _cursor.getString(_cursorIndexOfSubscriptionAddressTown)
                                }
                                val _tmpZipCode: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressZipCode)) {
                                    _tmpZipCode = null
                                } else {
                                    _tmpZipCode = _cursor.getString(_cursorIndexOfSubscriptionAddressZipCode)
                                }
                                val _tmpCountry: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressCountry)) {
                                    _tmpCountry = null
                                } else {
                                    _tmpCountry = _cursor.getString(_cursorIndexOfSubscriptionAddressCountry)
                                }
                                val _tmpAddress: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressAddress)) {
                                    _tmpAddress = null
                                } else {
                                    _tmpAddress = _cursor.getString(_cursorIndexOfSubscriptionAddressAddress)
                                }
                                val _tmpAdditional: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressAdditional)) {
                                    _tmpAdditional = null
                                } else {
                                    _tmpAdditional = _cursor.getString(_cursorIndexOfSubscriptionAddressAdditional)
                                }
                                _tmpSubscriptionAddress = AddressEntity(_tmpSubscriptionAddressIdentifier,
                                    _tmpTown, _tmpZipCode, _tmpCountry, _tmpAddress, _tmpAdditional)
                            }

                            // Same positional argument order as the ContractEntity built in
                            // observeByIds. Both call sites must change together when the
                            // constructor changes.
                            _tmp_6 = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpFees_1,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpSubscriptionAddress,_tmpIsOwner,)

                            // Looked up with the id of the row just read, which is a key the first
                            // pass registered. The value is null when that contract has no
                            // declaration of this kind.
                            val _tmpAutoDeclaration: CarDeclarationWithDrivers? = _collectionAutoDeclarationsId[_cursor.getString(_cursorIndexOfId)]
                            val _tmpHouseDeclaration: HousingDeclarationWithBeneficiaries? = _collectionHouseDeclarationsId[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMobileDeclaration: MobileDeclarationEntity? = _collectionMobileDeclarationsId[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMotorbikeDeclaration: MotorbikeDeclarationEntity? = _collectionMotorbikeDeclarationsId[_cursor.getString(_cursorIndexOfId)]
                            // The contract and its four possibly-null declarations are combined in
                            // the same order as in observeByIds: auto, house, mobile, motorbike.
                            _result = ContractWithDeclaration(_tmp_6,_tmpAutoDeclaration,_tmpHouseDeclaration,_tmpMobileDeclaration,_tmpMotorbikeDeclaration)
                        } else {
                            _result = null
                        }
                        // Marked successful only once the single result, or null, is ready. An
                        // exception above skips this line and the transaction ends unmarked.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // Releasing the statement inside call() would break the next re-run of the flow, which
            // binds nothing new and reuses it. Release is left to finalization of this callable.
            @Suppress("DEPRECATED_MODIFIER_OVERRIDE")
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits the contracts that have at least one of the four declaration ids set and whose
     * adnState label is not in the excluded list. A contract with all four ids null never appears,
     * whatever its state. The list is queried again each time one of the watched tables changes.
     */
    override fun observeExcludingStates(excludedStates: List<AdnState>): Flow<List<ContractWithDeclaration>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT * FROM ContractEntity")
        _stringBuilder.append("\n")
        _stringBuilder.append("        WHERE (autoDeclarationId is not null")
        _stringBuilder.append("\n")
        _stringBuilder.append("            or houseDeclarationId is not null")
        _stringBuilder.append("\n")
        _stringBuilder.append("            or motorbikeDeclarationId is not null")
        _stringBuilder.append("\n")
        _stringBuilder.append("            or mobileDeclarationId is not null) ")
        _stringBuilder.append("\n")
        // One placeholder is written here for each excluded state. The number written has to match
        // the number of values bound below, because the statement is sized with _inputSize.
        _stringBuilder.append("            and adnState NOT IN (")
        val _inputSize: Int = excludedStates.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        // number is read as a String, so the order is by text, not by numeric value. For example
        // "10" sorts before "9" and "100" sorts before "20".
        _stringBuilder.append("        ORDER BY number ASC")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ")
        val _sql: String = _stringBuilder.toString()
        // The statement is sized to exactly _inputSize arguments. The loop below binds one
        // argument per excluded state, so both counts come from the same list.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        // Argument positions start at 1, not 0. With three excluded states the labels go to
        // positions 1, 2 and 3, in list order.
        var _argIndex: Int = 1
        for (_item: AdnState in excludedStates) {
            // Each state is bound by its label, the same text stored in the adnState column. A
            // state whose label is in the list is filtered out.
            _statement.bindString(_argIndex, stateConverter.toLabel(_item))
            _argIndex++
        }
        // Every table whose rows feed the result is watched, including the driver and beneficiary
        // tables behind the nested relations. If one is left out of this list, a change there
        // would not trigger a new emission, and the flow would keep showing old declarations. The
        // true flag runs each query inside a transaction.
        return CoroutinesRoom.createFlow(__db, true, arrayOf("TalsaBexEntity", "ObvaNixEntity", "BeneficiaryEntity", "QuaviNixOptionsEntity", "CarDeclarationEntity", "IxdaFenEntity", "HousingDeclarationEntity", "MobileDeclarationEntity", "MotorbikeDeclarationEntity", "ContractEntity"), object : Callable<List<ContractWithDeclaration>> {
            public override fun call(): List<ContractWithDeclaration> {
                // setTransactionSuccessful is reached only after the whole result list is built. endTransaction sits in the outer
                // finally, so it runs on every exit, including when a row fails to map.
                __db.beginTransaction()
                try {
                    // The cursor is closed in the inner finally, so it is always closed before endTransaction
                    // runs.
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        // Column positions are looked up by name once per query, not once per row.
                        // This means the physical column order of ContractEntity does not matter
                        // here.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
                        val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
                        val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
                        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                        val _cursorIndexOfAdnState: Int = getColumnIndexOrThrow(_cursor, "adnState")
                        val
                                _cursorIndexOfIsTerminationInitiated: Int =
                                getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                        val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor, "subscriptionDate")
                        val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor, "validationDate")
                        val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
                        val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
                        val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                        val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                        val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                        val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
                        val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                        val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                        val _cursorIndexOfMotorbikeDeclarationId: Int =
                                getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                        val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
                        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
                        val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
                        val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
                        val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
                        val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
                        val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
                        val _cursorIndexOfYearlyCostSavingPercentage: Int =
                                getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                        val _cursorIndexOfSubscriptionAddressIdentifier: Int =
                                getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                        val _cursorIndexOfSubscriptionAddressTown: Int = getColumnIndexOrThrow(_cursor,
                                "subscription_address_town")
                        val _cursorIndexOfSubscriptionAddressZipCode: Int =
                                getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                        val _cursorIndexOfSubscriptionAddressCountry: Int =
                                getColumnIndexOrThrow(_cursor, "subscription_address_country")
                        val _cursorIndexOfSubscriptionAddressAddress: Int =
                                getColumnIndexOrThrow(_cursor, "subscription_address_address")
                        val _cursorIndexOfSubscriptionAddressAdditional: Int = getColumnIndexOrThrow(_cursor,
                                "subscription_address_additional")
                        // These maps are keyed by the contract id column, not by the declaration
                        // id columns. Each contract gets an entry set to null first, so a contract
                        // whose loader finds nothing still maps to null.
                        val _collectionAutoDeclaration: HashMap<String, CarDeclarationWithDrivers?> = HashMap()
                        val _collectionHouseDeclaration: HashMap<String, HousingDeclarationWithBeneficiaries?> =
                                HashMap()
                        val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> = HashMap()
                        val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> = HashMap()
                        // The first pass only collects keys. If the same id appears on two rows,
                        // both rows share one map entry.
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfId)
                            _collectionAutoDeclaration.put(_key, null)
                            val _key_1: String = _cursor.getString(_cursorIndexOfId)
                            _collectionHouseDeclaration.put(_key_1, null)
                            val _key_2: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMobileDeclaration.put(_key_2, null)
                            val _key_3: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMotorbikeDeclaration.put(_key_3, null)
                        }
                        // Rewinds to before the first row. Without this the second moveToNext loop
                        // would start past the end and return an empty list.
                        _cursor.moveToPosition(-1)
                        // The four loaders run between the two passes, so the maps are filled
                        // before any row is built. They also run inside the same setTransactionSuccessful/endTransaction bracket as
                        // the main read, so the declarations match the contract rows.
                        loadDeclarations(_collectionAutoDeclaration)
                        __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(_collectionHouseDeclaration)
                        __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(_collectionMobileDeclaration)
                        __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(_collectionMotorbikeDeclaration)
                        // Capacity is the row count, since the second pass adds exactly one item
                        // per row.
                        val _result: MutableList<ContractWithDeclaration> = ArrayList(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _tmpId: String
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpNumber: String
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                            val _tmpOfferCode: String
                            _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
                            val _tmpOfferName: String
                            _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
                            val _tmpState: String
                            _tmpState = _cursor.getString(_cursorIndexOfState)
                            val _tmpAdnState: AdnState
                            val _tmp: String
                            _tmp = _cursor.getString(_cursorIndexOfAdnState)
                            // The stored label is turned back into an AdnState. The column is read
                            // as a non-null String, so a row without a label cannot be mapped.
                            _tmpAdnState = stateConverter.fromLabel(_tmp)
                            val _tmpIsTerminationInitiated: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
                            // Any non-zero stored value counts as true. For example 2 reads as
                            // true, and only 0 reads as false.
                            _tmpIsTerminationInitiated = _tmp_1 != 0
                            // The four date columns are kept as null when absent instead of being
                            // read as 0, so "no date" stays distinct from epoch 0.
                            val _tmpSubscriptionDate: Long?
                            if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
                                _tmpSubscriptionDate = null
                            } else {
                                _tmpSubscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate)
                            }
                            val _tmpValidationDate: Long?
                            if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                                _tmpValidationDate = null
                            } else {
                                _tmpValidationDate = _cursor.getLong(_cursorIndexOfValidationDate)
                            }
                            val _tmpValidityEndDate: Long?
                            if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
                                _tmpValidityEndDate = null
                            } else {
                                _tmpValidityEndDate = _cursor.getLong(_cursorIndexOfValidityEndDate)
                            }
                            val _tmpEffectDate: Long?
                            if (_cursor.isNull(_cursorIndexOfEffectDate)) {
                                _tmpEffectDate = null
                            } else {
                                _tmpEffectDate = _cursor.getLong(_cursorIndexOfEffectDate)
                            }
                            // Unlike the other dates, amendmentEffectDate is stored and returned
                            // as text.
                            val _tmpAmendmentEffectDate: String?
                            if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate)) {
                                _tmpAmendmentEffectDate = null
                            } else {
                                _tmpAmendmentEffectDate = _cursor.getString(_cursorIndexOfAmendmentEffectDate)
                            }
                            val _tmpIsPaidMonthly: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidMonthly)
                            _tmpIsPaidMonthly = _tmp_2 != 0
                            val _tmpCertificateUnlocked: Boolean
                            val _tmp_3: Int
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCertificateUnlocked)
                            _tmpCertificateUnlocked = _tmp_3 != 0
                            val _tmpInsurerName: String?
                            if (_cursor.isNull(_cursorIndexOfInsurerName)) {
                                _tmpInsurerName = null
                            } else {
                                _tmpInsurerName = _cursor.getString(_cursorIndexOfInsurerName)
                            }
                            val _tmpAutoDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfAutoDeclarationId)) {
                                _tmpAutoDeclarationId = null
                            } else {
                                _tmpAutoDeclarationId = _cursor.getString(_cursorIndexOfAutoDeclarationId)
                            }
                            val _tmpHouseDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfHouseDeclarationId)) {
                                _tmpHouseDeclarationId = null
                            } else {
                                _tmpHouseDeclarationId = _cursor.getString(_cursorIndexOfHouseDeclarationId)
                            }
                            val _tmpMotorbikeDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfMotorbikeDeclarationId)) {
                                _tmpMotorbikeDeclarationId = null
                            } else {
                                _tmpMotorbikeDeclarationId = _cursor.getString(_cursorIndexOfMotorbikeDeclarationId)
                            }
                            val _tmpMobileDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfMobileDeclarationId)) {
                                _tmpMobileDeclarationId = null
                            } else {
                                _tmpMobileDeclarationId = _cursor.getString(_cursorIndexOfMobileDeclarationId)
                            }
                            // creationDate is read as non-null text and parsed into a
                            // LocalDateTime. A stored value the parser rejects makes the whole
                            // query fail, not just this row.
                            val _tmpCreationDate: LocalDateTime
                            val _tmp_4: String
                            _tmp_4 = _cursor.getString(_cursorIndexOfCreationDate)
                            _tmpCreationDate = dateConverter.parseDateTime(_tmp_4)
                            val _tmpIsOwner: Boolean
                            val _tmp_5: Int
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
                            _tmpIsOwner = _tmp_5 != 0
                            val _tmpMonthly: Double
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
                            // Prices are always built. Only the saving percentage may be null; the
                            // other five amounts are read as plain doubles.
                            val _tmpPrices: PricesEntity
                            _tmpPrices = PricesEntity(_tmpMonthly,_tmpInitialMonthly,
                                    _tmpYearly,_tmpInitialYearly,
                                    _tmpFees,
                                    _tmpYearlyCostSavingPercentage)
                            // The embedded address becomes null only when all six address columns
                            // are null. If just the town is set, an AddressEntity is still built,
                            // with the other five fields null.
                            val _tmpAddresses: AddressEntity?
                            if ((_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier) &&
                                       _cursor.isNull(_cursorIndexOfSubscriptionAddressTown))
                                    &&
                                    _cursor.isNull(_cursorIndexOfSubscriptionAddressZipCode)
                                    &&
                                    _cursor.isNull(_cursorIndexOfSubscriptionAddressCountry)
                                    &&
                                    _cursor.isNull(_cursorIndexOfSubscriptionAddressAddress)
                                    &&
                                        _cursor.isNull(_cursorIndexOfSubscriptionAddressAdditional)) {
                                _tmpAddresses = null
                            } else {
                                val _tmpIdentifier: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier)) {
                                    _tmpIdentifier = null
                                } else {
                                    _tmpIdentifier = _cursor.getString(_cursorIndexOfSubscriptionAddressIdentifier)
                                }
                                val _tmpTown: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressTown)) {
                                    _tmpTown = null
                                } else {
                                    _tmpTown = _cursor.getString(_cursorIndexOfSubscriptionAddressTown)
                                }
                                val _tmpZipCode: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressZipCode)) {
                                    _tmpZipCode = null
                                } else {
                                    _tmpZipCode = _cursor.getString(_cursorIndexOfSubscriptionAddressZipCode)
                                }
                                val _tmpCountry: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressCountry)) {
                                    _tmpCountry = null
                                } else {
                                    _tmpCountry = _cursor.getString(_cursorIndexOfSubscriptionAddressCountry)
                                }
                                val _tmpAddress: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressAddress)) {
                                    _tmpAddress = null
                                } else {
                                    _tmpAddress = _cursor.getString(_cursorIndexOfSubscriptionAddressAddress)
                                }
                                val _tmpAdditional: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressAdditional)) {
                                    _tmpAdditional = null
                                } else {
                                    _tmpAdditional = _cursor.getString(_cursorIndexOfSubscriptionAddressAdditional)
                                }
                                _tmpAddresses = AddressEntity(_tmpIdentifier,_tmpTown,
                                        _tmpZipCode,_tmpCountry,
                                        _tmpAddress, _tmpAdditional)
                            }
                            val _item: ContractEntity
                            _item = ContractEntity(_tmpId,_tmpNumber,
                                    _tmpOfferCode,_tmpOfferName,
                                    _tmpPrices, _tmpState,
                                    _tmpAdnState,_tmpIsTerminationInitiated,
                                    _tmpSubscriptionDate,_tmpValidationDate,
                                    _tmpValidityEndDate,_tmpEffectDate,
                                    _tmpAmendmentEffectDate,_tmpIsPaidMonthly,
                                    _tmpCertificateUnlocked,_tmpInsurerName,
                                    _tmpAutoDeclarationId,_tmpHouseDeclarationId,
                                    _tmpMotorbikeDeclarationId, _tmpMobileDeclarationId,
                                    _tmpCreationDate, _tmpAddresses, _tmpIsOwner)
                            // Each declaration is looked up by the contract id again, the same key
                            // used to fill the maps. A contract with no loaded declaration of a
                            // kind gets null for it.
                            val _tmpAutoDeclarationCollection: CarDeclarationWithDrivers?
                            val
                                    _tmpKey: String = _cursor.getString(_cursorIndexOfId)
                            _tmpAutoDeclarationCollection =
                                    _collectionAutoDeclaration.get(_tmpKey)
                            val _tmpHouseDeclarationCollection:
                                    HousingDeclarationWithBeneficiaries?
                            val
                                    _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
                            _tmpHouseDeclarationCollection =
                                    _collectionHouseDeclaration.get(_tmpKey_1)
                            val _tmpMobileDeclarationCollection: MobileDeclarationEntity?
                            val
                                    _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
                            _tmpMobileDeclarationCollection =
                                    _collectionMobileDeclaration.get(_tmpKey_2)
                            val _tmpMotorbikeDeclarationCollection:
                                    MotorbikeDeclarationEntity?
                            val
                                    _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
                            _tmpMotorbikeDeclarationCollection =
                                    _collectionMotorbikeDeclaration.get(_tmpKey_3)
                            val _tmpItem: ContractWithDeclaration
                            _tmpItem = ContractWithDeclaration(_item,_tmpAutoDeclarationCollection,
                                    _tmpHouseDeclarationCollection, _tmpMobileDeclarationCollection,
                                    _tmpMotorbikeDeclarationCollection)
                            _result.add(_tmpItem)
                        }
                        // This is skipped if any row throws. The outer finally still runs endTransaction.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // The statement is shared by every emission of the flow, so it is released only when the callable is collected
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Deletes, in one statement, every contract whose id is in the list. Ids that match no row
     * change nothing, and a repeated id simply matches the same row again.
     */
    override fun deleteByIds(ids: List<String>) {
        __db.assertNotMainThread()
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM ContractEntity WHERE id IN (")
        // One placeholder is written per id. The loop below binds ids.size values, so the two
        // counts must come from the same list.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        // Positions start at 1. The first id goes to position 1 and the last to ids.size.
        var _argIndex: Int = 1
        for (_item: String in ids) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // executeUpdateDelete runs between beginTransaction and endTransaction. setTransactionSuccessful is reached only if executeUpdateDelete returns normally, and endTransaction runs either way.
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * The same contract query as the flow, without the state filter, run once per call. Contracts
     * with none of the four declaration ids are excluded here too.
     */
    override suspend fun loadAll(): List<ContractWithDeclaration> {
        // This query has no placeholders, so the statement is sized with 0 arguments and nothing
        // is bound.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT * FROM ContractEntity\n        WHERE (autoDeclarationId is not null\n            or houseDeclarationId is not null\n            or motorbikeDeclarationId is not null\n            or mobileDeclarationId is not null) \n        ORDER BY number ASC\n    ", 0)
        // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine
        // can interrupt a query that is already running.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The true flag runs the read inside a transaction, like the flow.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal,  object :
                Callable<List<ContractWithDeclaration>> {
            public override fun call(): List<ContractWithDeclaration> {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
                        val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
                        val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
                        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                        val _cursorIndexOfAdnState: Int = getColumnIndexOrThrow(_cursor, "adnState")
                        val
                                _cursorIndexOfIsTerminationInitiated: Int =
                                getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                        val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor, "subscriptionDate")
                        val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor, "validationDate")
                        val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
                        val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
                        val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                        val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                        val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                        val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
                        val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                        val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                        val _cursorIndexOfMotorbikeDeclarationId: Int =
                                getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                        val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
                        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
                        val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
                        val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
                        val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
                        val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
                        val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
                        val _cursorIndexOfYearlyCostSavingPercentage: Int =
                                getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                        val _cursorIndexOfSubscriptionAddressIdentifier: Int =
                                getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                        val _cursorIndexOfSubscriptionAddressTown: Int = getColumnIndexOrThrow(_cursor,
                                "subscription_address_town")
                        val _cursorIndexOfSubscriptionAddressZipCode: Int =
                                getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                        val _cursorIndexOfSubscriptionAddressCountry: Int =
                                getColumnIndexOrThrow(_cursor, "subscription_address_country")
                        val _cursorIndexOfSubscriptionAddressAddress: Int =
                                getColumnIndexOrThrow(_cursor, "subscription_address_address")
                        val _cursorIndexOfSubscriptionAddressAdditional: Int = getColumnIndexOrThrow(_cursor,
                                "subscription_address_additional")
                        val _collectionAutoDeclaration: HashMap<String, CarDeclarationWithDrivers?> = HashMap()
                        val _collectionHouseDeclaration: HashMap<String, HousingDeclarationWithBeneficiaries?> =
                                HashMap()
                        val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> = HashMap()
                        val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> = HashMap()
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfId)
                            _collectionAutoDeclaration.put(_key, null)
                            val _key_1: String = _cursor.getString(_cursorIndexOfId)
                            _collectionHouseDeclaration.put(_key_1, null)
                            val _key_2: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMobileDeclaration.put(_key_2, null)
                            val _key_3: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMotorbikeDeclaration.put(_key_3, null)
                        }
                        // Rewinds to before the first row, so the second pass sees every row again
                        // after the keys have been collected.
                        _cursor.moveToPosition(-1)
                        // The maps are filled here, before any row is built. The second pass only
                        // reads from them.
                        loadDeclarations(_collectionAutoDeclaration)
                        __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(_collectionHouseDeclaration)
                        __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(_collectionMobileDeclaration)
                        __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(_collectionMotorbikeDeclaration)
                        val _result: MutableList<ContractWithDeclaration> = ArrayList(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _tmpId: String
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpNumber: String
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                            val _tmpOfferCode: String
                            _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
                            val _tmpOfferName: String
                            _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
                            val _tmpState: String
                            _tmpState = _cursor.getString(_cursorIndexOfState)
                            val _tmpAdnState: AdnState
                            val _tmp: String
                            _tmp = _cursor.getString(_cursorIndexOfAdnState)
                            _tmpAdnState = stateConverter.fromLabel(_tmp)
                            val _tmpIsTerminationInitiated: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
                            _tmpIsTerminationInitiated = _tmp_1 != 0
                            val _tmpSubscriptionDate: Long?
                            if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
                                _tmpSubscriptionDate = null
                            } else {
                                _tmpSubscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate)
                            }
                            val _tmpValidationDate: Long?
                            if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                                _tmpValidationDate = null
                            } else {
                                _tmpValidationDate = _cursor.getLong(_cursorIndexOfValidationDate)
                            }
                            val _tmpValidityEndDate: Long?
                            if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
                                _tmpValidityEndDate = null
                            } else {
                                _tmpValidityEndDate = _cursor.getLong(_cursorIndexOfValidityEndDate)
                            }
                            val _tmpEffectDate: Long?
                            if (_cursor.isNull(_cursorIndexOfEffectDate)) {
                                _tmpEffectDate = null
                            } else {
                                _tmpEffectDate = _cursor.getLong(_cursorIndexOfEffectDate)
                            }
                            val _tmpAmendmentEffectDate: String?
                            if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate)) {
                                _tmpAmendmentEffectDate = null
                            } else {
                                _tmpAmendmentEffectDate = _cursor.getString(_cursorIndexOfAmendmentEffectDate)
                            }
                            val _tmpIsPaidMonthly: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidMonthly)
                            _tmpIsPaidMonthly = _tmp_2 != 0
                            val _tmpCertificateUnlocked: Boolean
                            val _tmp_3: Int
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCertificateUnlocked)
                            _tmpCertificateUnlocked = _tmp_3 != 0
                            val _tmpInsurerName: String?
                            if (_cursor.isNull(_cursorIndexOfInsurerName)) {
                                _tmpInsurerName = null
                            } else {
                                _tmpInsurerName = _cursor.getString(_cursorIndexOfInsurerName)
                            }
                            val _tmpAutoDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfAutoDeclarationId)) {
                                _tmpAutoDeclarationId = null
                            } else {
                                _tmpAutoDeclarationId = _cursor.getString(_cursorIndexOfAutoDeclarationId)
                            }
                            val _tmpHouseDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfHouseDeclarationId)) {
                                _tmpHouseDeclarationId = null
                            } else {
                                _tmpHouseDeclarationId = _cursor.getString(_cursorIndexOfHouseDeclarationId)
                            }
                            val _tmpMotorbikeDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfMotorbikeDeclarationId)) {
                                _tmpMotorbikeDeclarationId = null
                            } else {
                                _tmpMotorbikeDeclarationId = _cursor.getString(_cursorIndexOfMotorbikeDeclarationId)
                            }
                            val _tmpMobileDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfMobileDeclarationId)) {
                                _tmpMobileDeclarationId = null
                            } else {
                                _tmpMobileDeclarationId = _cursor.getString(_cursorIndexOfMobileDeclarationId)
                            }
                            val _tmpCreationDate: LocalDateTime
                            val _tmp_4: String
                            _tmp_4 = _cursor.getString(_cursorIndexOfCreationDate)
                            _tmpCreationDate = dateConverter.parseDateTime(_tmp_4)
                            val _tmpIsOwner: Boolean
                            val _tmp_5: Int
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
                            _tmpIsOwner = _tmp_5 != 0
                            val _tmpMonthly: Double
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
                            _tmpPrices = PricesEntity(_tmpMonthly,_tmpInitialMonthly,
                                    _tmpYearly,_tmpInitialYearly,
                                    _tmpFees,
                                    _tmpYearlyCostSavingPercentage)
                            val _tmpAddresses: AddressEntity?
                            if ((_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier) &&
                                       _cursor.isNull(_cursorIndexOfSubscriptionAddressTown))
                                    &&
                                    _cursor.isNull(_cursorIndexOfSubscriptionAddressZipCode)
                                    &&
                                    _cursor.isNull(_cursorIndexOfSubscriptionAddressCountry)
                                    &&
                                    _cursor.isNull(_cursorIndexOfSubscriptionAddressAddress)
                                    &&
                                        _cursor.isNull(_cursorIndexOfSubscriptionAddressAdditional)) {
                                _tmpAddresses = null
                            } else {
                                val _tmpIdentifier: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier)) {
                                    _tmpIdentifier = null
                                } else {
                                    _tmpIdentifier = _cursor.getString(_cursorIndexOfSubscriptionAddressIdentifier)
                                }
                                val _tmpTown: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressTown)) {
                                    _tmpTown = null
                                } else {
                                    _tmpTown = _cursor.getString(_cursorIndexOfSubscriptionAddressTown)
                                }
                                val _tmpZipCode: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressZipCode)) {
                                    _tmpZipCode = null
                                } else {
                                    _tmpZipCode = _cursor.getString(_cursorIndexOfSubscriptionAddressZipCode)
                                }
                                val _tmpCountry: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressCountry)) {
                                    _tmpCountry = null
                                } else {
                                    _tmpCountry = _cursor.getString(_cursorIndexOfSubscriptionAddressCountry)
                                }
                                val _tmpAddress: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressAddress)) {
                                    _tmpAddress = null
                                } else {
                                    _tmpAddress = _cursor.getString(_cursorIndexOfSubscriptionAddressAddress)
                                }
                                val _tmpAdditional: String?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressAdditional)) {
                                    _tmpAdditional = null
                                } else {
                                    _tmpAdditional = _cursor.getString(_cursorIndexOfSubscriptionAddressAdditional)
                                }
                                _tmpAddresses = AddressEntity(_tmpIdentifier,_tmpTown,
                                        _tmpZipCode,_tmpCountry,
                                        _tmpAddress, _tmpAdditional)
                            }
                            val _item: ContractEntity
                            _item = ContractEntity(_tmpId,_tmpNumber,
                                    _tmpOfferCode,_tmpOfferName,
                                    _tmpPrices, _tmpState,
                                    _tmpAdnState,_tmpIsTerminationInitiated,
                                    _tmpSubscriptionDate,_tmpValidationDate,
                                    _tmpValidityEndDate,_tmpEffectDate,
                                    _tmpAmendmentEffectDate,_tmpIsPaidMonthly,
                                    _tmpCertificateUnlocked,_tmpInsurerName,
                                    _tmpAutoDeclarationId,_tmpHouseDeclarationId,
                                    _tmpMotorbikeDeclarationId, _tmpMobileDeclarationId,
                                    _tmpCreationDate, _tmpAddresses, _tmpIsOwner)
                            val _tmpAutoDeclarationCollection: CarDeclarationWithDrivers?
                            val
                                    _tmpKey: String = _cursor.getString(_cursorIndexOfId)
                            _tmpAutoDeclarationCollection =
                                    _collectionAutoDeclaration.get(_tmpKey)
                            val _tmpHouseDeclarationCollection:
                                    HousingDeclarationWithBeneficiaries?
                            val
                                    _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
                            _tmpHouseDeclarationCollection =
                                    _collectionHouseDeclaration.get(_tmpKey_1)
                            val _tmpMobileDeclarationCollection: MobileDeclarationEntity?
                            val
                                    _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
                            _tmpMobileDeclarationCollection =
                                    _collectionMobileDeclaration.get(_tmpKey_2)
                            val _tmpMotorbikeDeclarationCollection:
                                    MotorbikeDeclarationEntity?
                            val
                                    _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
                            _tmpMotorbikeDeclarationCollection =
                                    _collectionMotorbikeDeclaration.get(_tmpKey_3)
                            val _tmpItem: ContractWithDeclaration
                            _tmpItem = ContractWithDeclaration(_item,_tmpAutoDeclarationCollection,
                                    _tmpHouseDeclarationCollection, _tmpMobileDeclarationCollection,
                                    _tmpMotorbikeDeclarationCollection)
                            _result.add(_tmpItem)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        // This statement is used for a single run, so it is released as soon as
                        // the cursor is closed. The flow keeps its statement alive across
                        // emissions instead.
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Emits true when the contract has a mandatory proof whose attachment type starts with
     * proofTypePrefix and whose status is in the given list, and no mandatory proof of that same
     * attachment type has a status outside the list. Emits false otherwise. It emits again after
     * each change to ContractProofEntity.
     */
    override fun observeMissingProofOfType(contractId: String, proofTypePrefix: String, waitForUploadOrReuploadStatuses: List<ProofStatus>): Flow<Boolean> {
        val _stmtBuilder = newStringBuilder()
        _stmtBuilder.append("\n")
        _stmtBuilder.append("        SELECT CASE WHEN EXISTS (")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("            SELECT * FROM ContractProofEntity")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("                WHERE contractId =")
        _stmtBuilder.append("?")
        _stmtBuilder.append("                \n")
        // LIKE with ? || '%' is a prefix match: the prefix "ID" matches "ID", "ID_FRONT" and
        // "IDX". A '%' or '_' inside proofTypePrefix acts as a wildcard, and SQLite's default LIKE
        // ignores ASCII case.
        _stmtBuilder.append("                AND attachmentType LIKE ")
        _stmtBuilder.append("?")
        _stmtBuilder.append(" || '%'")
        _stmtBuilder.append("\n")
        // With an empty status list SQLite accepts IN () and it matches nothing, so the flow can
        // then only emit false.
        _stmtBuilder.append("                AND status IN (")
        // Both IN lists come from the same list, so _inputSize and _inputSize_1 are always equal.
        val _inputSize: Int = waitForUploadOrReuploadStatuses.size
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("                AND isMandatory = 1")
        _stmtBuilder.append("\n")
        // A type is excluded as soon as any mandatory row of that type has a status outside the
        // list. With the list [A], rows (T, A) and (T, B) for type T give 0 for T. If the
        // sub-select returns a NULL attachmentType, NOT IN is NULL for every row and the result is
        // 0.
        _stmtBuilder.append("                AND attachmentType NOT IN (")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("                    SELECT attachmentType FROM ContractProofEntity")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("                    WHERE contractId =")
        _stmtBuilder.append("?")
        _stmtBuilder.append("\n")
        // This is the same list as the outer IN, bound a second time. Both placeholder groups must
        // keep the same length, because _statementArgsCount and the bind offsets below assume it.
        _stmtBuilder.append("                    AND NOT (status IN (")
        val _inputSize_1: Int = waitForUploadOrReuploadStatuses.size
        appendPlaceholders(_stmtBuilder, _inputSize_1)
        _stmtBuilder.append("))")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("                    AND isMandatory = 1")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("                )")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("            )")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("        THEN 1")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("        ELSE 0 END")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("            ")
        val _sql: String = _stmtBuilder.toString()
        var _argIndex: Int
        // Placeholders in text order are contractId, prefix, n statuses, contractId, n statuses.
        // With two statuses this is 1+1+2+1+2 = 7.
        val _statementArgsCount = 1 + 1 + _inputSize + 1 + _inputSize_1
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _statementArgsCount)
        // Bind indexes start at 1, as SQLite binding does.
        _argIndex = 1
        _stmt.bindString(_argIndex, contractId)
        _argIndex = 2
        _stmt.bindString(_argIndex, proofTypePrefix)
        // The first status group takes indexes 3 through 2+n; with n = 2 that is 3 and 4.
        _argIndex = 3
        for (item: ProofStatus in waitForUploadOrReuploadStatuses) {
            // Statuses are bound as the string from fromDocumentStatus, so that mapping has to
            // give exactly what the status column stores.
            val _tmp: String = __ProofStatus_enumToString(item)
            _stmt.bindString(_argIndex, _tmp)
            _argIndex++
        }
        // The index is reset from the layout instead of trusting the loop counter. With n = 2 the
        // second contractId goes to 5 and the second status group to 6 and 7.
        _argIndex = 3 + _inputSize
        _stmt.bindString(_argIndex, contractId)
        _argIndex = 3 + _inputSize + 1
        for (item_1: ProofStatus in waitForUploadOrReuploadStatuses) {
            val _tmp_1: String = __ProofStatus_enumToString(item_1)
            _stmt.bindString(_argIndex, _tmp_1)
            _argIndex++
        }
        // The second argument false runs the query outside a transaction. Only ContractProofEntity
        // is observed, so changes to other tables never trigger a new emission.
        return CoroutinesRoom.createFlow(this.__db, false, arrayOf("ContractProofEntity"),
            object : Callable<Boolean> {
                // Runs once per emission on the same _stmt, so the statement cannot be released
                // after a single call.
                public override fun call(): Boolean {
                    val _cursor: Cursor = query(__db, _stmt, false, null)
                    try {
                        val _result: Boolean
                        // CASE always yields one row. The empty-cursor branch maps a missing row
                        // to false instead of throwing.
                        if (_cursor.moveToFirst()) {
                            val _tmp_2: Int
                            // The query has a single column, 0 or 1; any non-zero value reads as
                            // true.
                            _tmp_2 = _cursor.getInt(0)
                            _result = _tmp_2 != 0
                        } else {
                            _result = false
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // Returns the shared statement to Room's pool only when the Callable is collected,
                // since the flow may run it any number of times before then.
                protected fun finalize() {
                    _stmt.release()
                }
            })
    }

    /**
     * Loads contracts whose id is in ids and that reference at least one declaration, each with
     * its four declarations attached. Rows come back sorted by number, not in the order of ids.
     * Duplicate ids give one row and unknown ids are skipped. An empty list binds nothing, and IN
     * () matches no row, so the result is empty.
     */
    public override suspend fun loadByIds(ids: List<String>): List<ContractWithDeclaration> {
        val _stmtBuilder = newStringBuilder()
        _stmtBuilder.append("\n")
        _stmtBuilder.append("        SELECT * FROM ContractEntity")
        _stmtBuilder.append("\n")
        // Contracts with all four declaration ids NULL are never returned, even when their id is
        // requested.
        _stmtBuilder.append("        WHERE (autoDeclarationId is not null")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("            or houseDeclarationId is not null")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("            or motorbikeDeclarationId is not null")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("            or mobileDeclarationId is not null)")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("        AND id IN (")
        val _inputSize = ids.size
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        _stmtBuilder.append("\n")
        // number is read as a String. If it is stored as text the sort is character-wise, so "10"
        // comes before "9".
        _stmtBuilder.append("        ORDER BY number ASC")
        _stmtBuilder.append("\n")
        _stmtBuilder.append("    ")
        val _sql: String = _stmtBuilder.toString()
        // One placeholder per id and nothing else: three ids give IN (?,?,?), bound at 1..3.
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        // Binding follows the order of ids, but this order has no effect on the order of the
        // result.
        for (_item: String in ids) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<List<ContractWithDeclaration>> {
                public override fun call(): List<ContractWithDeclaration> {
                    val _cursorIndexOfId: Int
                    val _cursorIndexOfNumber: Int
                    val _cursorIndexOfOfferCode: Int
                    val _cursorIndexOfOfferName: Int
                    val _cursorIndexOfState: Int
                    val _cursorIndexOfAdnState: Int
                    val _cursorIndexOfIsTerminationInitiated: Int
                    val _cursorIndexOfSubscriptionDate: Int
                    val _cursorIndexOfValidationDate: Int
                    val _cursorIndexOfValidityEndDate: Int
                    val _cursorIndexOfEffectDate: Int
                    val _cursorIndexOfAmendmentEffectDate: Int
                    val _cursorIndexOfIsPaidMonthly: Int
                    val _cursorIndexOfCertificateUnlocked: Int
                    val _cursorIndexOfInsurerName: Int
                    val _cursorIndexOfAutoDeclarationId: Int
                    val _cursorIndexOfHouseDeclarationId: Int
                    val _cursorIndexOfMotorbikeDeclarationId: Int
                    val _cursorIndexOfMobileDeclarationId: Int
                    val _cursorIndexOfCreationDate: Int
                    val _cursorIndexOfIsOwner: Int
                    val _cursorIndexOfMonthly: Int
                    val _cursorIndexOfInitialMonthly: Int
                    val _cursorIndexOfYearly: Int
                    val _cursorIndexOfInitialYearly: Int
                    val _cursorIndexOfFees: Int
                    val _cursorIndexOfYearlyCostSavingPercentage: Int
                    val _cursorIndexOfIdentifier: Int
                    val _cursorIndexOfTown: Int
                    val _cursorIndexOfZipCode: Int
                    val _cursorIndexOfCountry: Int
                    val _cursorIndexOfAddress: Int
                    val _cursorIndexOfAdditional: Int
                    // One map per relation, keyed by contract id. Each key is first put with null.
                    // Any value a loader leaves null stays null in the returned item.
                    val _collectionAutoDeclaration = HashMap<String, CarDeclarationWithDrivers?>()
                    val _collectionHouseDeclaration:
                            HashMap<String, HousingDeclarationWithBeneficiaries?> = HashMap()
                    val _collectionMotorbikeDeclaration:
                            HashMap<String, MotorbikeDeclarationEntity?> = HashMap()
                    val _collectionMobileDeclaration:
                            HashMap<String, MobileDeclarationEntity?> = HashMap()
                    // The main query and the four loaders run in one transaction, so a write
                    // between them cannot pair a contract with declarations read from a different
                    // state.
                    this@ContractDaoImpl2.__db.beginTransaction()
                    try {
                        val _cursor: Cursor = query(__db, _statement, true, null)
                        try {
                            // Column indexes are resolved once by name. Because the query is
                            // SELECT *, a column missing from the current schema throws here
                            // instead of reading the wrong column on every row.
                            _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                            _cursorIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
                            _cursorIndexOfOfferCode = getColumnIndexOrThrow(_cursor, "offerCode")
                            _cursorIndexOfOfferName = getColumnIndexOrThrow(_cursor, "offerName")
                            _cursorIndexOfState = getColumnIndexOrThrow(_cursor, "state")
                            _cursorIndexOfAdnState = getColumnIndexOrThrow(_cursor, "adnState")
                            _cursorIndexOfIsTerminationInitiated =
                                getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                            _cursorIndexOfSubscriptionDate =
                                getColumnIndexOrThrow(_cursor, "subscriptionDate")
                            _cursorIndexOfValidationDate =
                                getColumnIndexOrThrow(_cursor, "validationDate")
                            _cursorIndexOfValidityEndDate =
                                getColumnIndexOrThrow(_cursor, "validityEndDate")
                            _cursorIndexOfEffectDate = getColumnIndexOrThrow(_cursor, "effectDate")
                            _cursorIndexOfAmendmentEffectDate =
                                getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                            _cursorIndexOfIsPaidMonthly =
                                getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                            _cursorIndexOfCertificateUnlocked =
                                getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                            _cursorIndexOfInsurerName = getColumnIndexOrThrow(_cursor, "insurerName")
                            _cursorIndexOfAutoDeclarationId =
                                getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                            _cursorIndexOfHouseDeclarationId =
                                getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                            _cursorIndexOfMotorbikeDeclarationId =
                                getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                            _cursorIndexOfMobileDeclarationId =
                                getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                            _cursorIndexOfCreationDate = getColumnIndexOrThrow(_cursor, "creationDate")
                            _cursorIndexOfIsOwner = getColumnIndexOrThrow(_cursor, "isOwner")
                            _cursorIndexOfMonthly = getColumnIndexOrThrow(_cursor, "monthly")
                            _cursorIndexOfInitialMonthly =
                                getColumnIndexOrThrow(_cursor, "initialMonthly")
                            _cursorIndexOfYearly = getColumnIndexOrThrow(_cursor, "yearly")
                            _cursorIndexOfInitialYearly =
                                getColumnIndexOrThrow(_cursor, "initialYearly")
                            _cursorIndexOfFees = getColumnIndexOrThrow(_cursor, "fees")
                            _cursorIndexOfYearlyCostSavingPercentage =
                                getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                            // The subscription address is an embedded object whose columns carry
                            // the "subscription_address_" prefix.
                            _cursorIndexOfIdentifier =
                                getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                            _cursorIndexOfTown = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                            _cursorIndexOfZipCode =
                                getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                            _cursorIndexOfCountry =
                                getColumnIndexOrThrow(_cursor, "subscription_address_country")
                            _cursorIndexOfAddress =
                                getColumnIndexOrThrow(_cursor, "subscription_address_address")
                            _cursorIndexOfAdditional =
                                getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                            // The first pass only collects ids, so each loader can fetch the
                            // related rows for the whole result set at once instead of querying
                            // once per contract.
                            while (_cursor.moveToNext()) {
                                val _tmpKey: String
                                _tmpKey = _cursor.getString(_cursorIndexOfId)
                                // HashMap keys are unique, so a repeated id still gives one entry
                                // per map.
                                _collectionAutoDeclaration.put(_tmpKey, null)
                                val _tmpKey_1: String
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
                                _collectionHouseDeclaration.put(_tmpKey_1, null)
                                val _tmpKey_2: String
                                _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
                                _collectionMotorbikeDeclaration.put(_tmpKey_2, null)
                                val _tmpKey_3: String
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
                                _collectionMobileDeclaration.put(_tmpKey_3, null)
                            }
                            // Rewinds to before the first row. Without this the second loop's
                            // moveToNext would find no rows.
                            _cursor.moveToPosition(-1)
                            // The loaders must run after the first pass and before the second,
                            // which reads the filled maps.
                            loadDeclarations(_collectionAutoDeclaration)
                            __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(_collectionHouseDeclaration)
                            __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(_collectionMotorbikeDeclaration)
                            __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(_collectionMobileDeclaration)
                            val _result:
                                    ArrayList<ContractWithDeclaration> = ArrayList(_cursor.getCount())
                            while (_cursor.moveToNext()) {
                                val _item: ContractWithDeclaration
                                val _tmpId: String
                                _tmpId = _cursor.getString(_cursorIndexOfId)
                                val _tmpNumber: String
                                _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                                val _tmpOfferCode: String
                                _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
                                val _tmpOfferName: String
                                _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
                                val _tmpState: String
                                _tmpState = _cursor.getString(_cursorIndexOfState)
                                val _tmpAdnState: AdnState
                                val _tmp: String
                                _tmp = _cursor.getString(_cursorIndexOfAdnState)
                                // adnState is stored as a label string and turned back into
                                // AdnState here.
                                _tmpAdnState = stateConverter.fromLabel(_tmp)
                                val _tmpIsTerminationInitiated: Boolean
                                val _tmp_1: Int
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
                                // Booleans are stored as integers; any non-zero value reads as
                                // true.
                                _tmpIsTerminationInitiated = _tmp_1 != 0
                                // isNull is checked first because Cursor.getLong returns 0 for
                                // NULL, which would turn an absent date into 0.
                                val _tmpSubscriptionDate: Long?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
                                    _tmpSubscriptionDate = null
                                } else {
                                    _tmpSubscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate)
                                }
                                val _tmpValidationDate: Long?
                                if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                                    _tmpValidationDate = null
                                } else {
                                    _tmpValidationDate = _cursor.getLong(_cursorIndexOfValidationDate)
                                }
                                val _tmpValidityEndDate: Long?
                                if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
                                    _tmpValidityEndDate = null
                                } else {
                                    _tmpValidityEndDate = _cursor.getLong(_cursorIndexOfValidityEndDate)
                                }
                                val _tmpEffectDate: Long?
                                if (_cursor.isNull(_cursorIndexOfEffectDate)) {
                                    _tmpEffectDate = null
                                } else {
                                    _tmpEffectDate = _cursor.getLong(_cursorIndexOfEffectDate)
                                }
                                // amendmentEffectDate is kept as text, unlike the four dates
                                // above, which are read as Long.
                                val _tmpAmendmentEffectDate: String?
                                if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate)) {
                                    _tmpAmendmentEffectDate = null
                                } else {
                                    _tmpAmendmentEffectDate =
                                        _cursor.getString(_cursorIndexOfAmendmentEffectDate)
                                }
                                val _tmpIsPaidMonthly: Boolean
                                val _tmp_2: Int
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidMonthly)
                                _tmpIsPaidMonthly = _tmp_2 != 0
                                val _tmpCertificateUnlocked: Boolean
                                val _tmp_3: Int
                                _tmp_3 = _cursor.getInt(_cursorIndexOfCertificateUnlocked)
                                _tmpCertificateUnlocked = _tmp_3 != 0
                                val _tmpInsurerName: String?
                                if (_cursor.isNull(_cursorIndexOfInsurerName)) {
                                    _tmpInsurerName = null
                                } else {
                                    _tmpInsurerName = _cursor.getString(_cursorIndexOfInsurerName)
                                }
                                val _tmpAutoDeclarationId: String?
                                if (_cursor.isNull(_cursorIndexOfAutoDeclarationId)) {
                                    _tmpAutoDeclarationId = null
                                } else {
                                    _tmpAutoDeclarationId = _cursor.getString(_cursorIndexOfAutoDeclarationId)
                                }
                                val _tmpHouseDeclarationId: String?
                                if (_cursor.isNull(_cursorIndexOfHouseDeclarationId)) {
                                    _tmpHouseDeclarationId = null
                                } else {
                                    _tmpHouseDeclarationId = _cursor.getString(_cursorIndexOfHouseDeclarationId)
                                }
                                val _tmpMotorbikeDeclarationId: String?
                                if (_cursor.isNull(_cursorIndexOfMotorbikeDeclarationId)) {
                                    _tmpMotorbikeDeclarationId = null
                                } else {
                                    _tmpMotorbikeDeclarationId =
                                        _cursor.getString(_cursorIndexOfMotorbikeDeclarationId)
                                }
                                val _tmpMobileDeclarationId: String?
                                if (_cursor.isNull(_cursorIndexOfMobileDeclarationId)) {
                                    _tmpMobileDeclarationId = null
                                } else {
                                    _tmpMobileDeclarationId = _cursor.getString(_cursorIndexOfMobileDeclarationId)
                                }
                                // creationDate is read without an isNull check and parsed into
                                // LocalDateTime.
                                val _tmpCreationDate: LocalDateTime
                                val _tmp_4: String
                                _tmp_4 = _cursor.getString(_cursorIndexOfCreationDate)
                                _tmpCreationDate = dateConverter.parseDateTime(_tmp_4)
                                val _tmpIsOwner: Boolean
                                val _tmp_5: Int
                                _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
                                _tmpIsOwner = _tmp_5 != 0
                                val _tmpMonthly: Double
                                _tmpMonthly = _cursor.getDouble(_cursorIndexOfMonthly)
                                val _tmpInitialMonthly: Double
                                _tmpInitialMonthly = _cursor.getDouble(_cursorIndexOfInitialMonthly)
                                val _tmpYearly: Double
                                _tmpYearly = _cursor.getDouble(_cursorIndexOfYearly)
                                val _tmpInitialYearly: Double
                                _tmpInitialYearly = _cursor.getDouble(_cursorIndexOfInitialYearly)
                                val _tmpFees: Double
                                _tmpFees = _cursor.getDouble(_cursorIndexOfFees)
                                // Among the price columns only yearlyCostSavingPercentage becomes
                                // null. The other five are read with getDouble, which gives 0.0
                                // for NULL.
                                val _tmpYearlyCostSavingPercentage: Double?
                                if (_cursor.isNull(_cursorIndexOfYearlyCostSavingPercentage)) {
                                    _tmpYearlyCostSavingPercentage = null
                                } else {
                                    _tmpYearlyCostSavingPercentage =
                                        _cursor.getDouble(_cursorIndexOfYearlyCostSavingPercentage)
                                }
                                val _tmpPrices = PricesEntity(
                                    monthly = _tmpMonthly,
                                    initialMonthly = _tmpInitialMonthly,
                                    yearly = _tmpYearly,
                                    initialYearly = _tmpInitialYearly,
                                    fees = _tmpFees,
                                    yearlyCostSavingPercentage = _tmpYearlyCostSavingPercentage
                                )
                                // The address is null only when all six of its columns are NULL. A
                                // row with only town set still gives an AddressEntity with the
                                // other five fields null.
                                val _tmpSubscriptionAddress: AddressEntity?
                                if (!(_cursor.isNull(_cursorIndexOfIdentifier)
                                            && _cursor.isNull(_cursorIndexOfTown)
                                            && _cursor.isNull(_cursorIndexOfZipCode)
                                            && _cursor.isNull(_cursorIndexOfCountry)
                                            && _cursor.isNull(_cursorIndexOfAddress)
                                            && _cursor.isNull(_cursorIndexOfAdditional))) {
                                    val _tmpIdentifier: String?
                                    if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                                        _tmpIdentifier = null
                                    } else {
                                        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier)
                                    }
                                    val _tmpTown: String?
                                    if (_cursor.isNull(_cursorIndexOfTown)) {
                                        _tmpTown = null
                                    } else {
                                        _tmpTown = _cursor.getString(_cursorIndexOfTown)
                                    }
                                    val _tmpZipCode: String?
                                    if (_cursor.isNull(_cursorIndexOfZipCode)) {
                                        _tmpZipCode = null
                                    } else {
                                        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode)
                                    }
                                    val _tmpCountry: String?
                                    if (_cursor.isNull(_cursorIndexOfCountry)) {
                                        _tmpCountry = null
                                    } else {
                                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
                                    }
                                    val _tmpAddress: String?
                                    if (_cursor.isNull(_cursorIndexOfAddress)) {
                                        _tmpAddress = null
                                    } else {
                                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
                                    }
                                    val _tmpAdditional: String?
                                    if (_cursor.isNull(_cursorIndexOfAdditional)) {
                                        _tmpAdditional = null
                                    } else {
                                        _tmpAdditional = _cursor.getString(_cursorIndexOfAdditional)
                                    }
                                    _tmpSubscriptionAddress = AddressEntity(
                                        identifier = _tmpIdentifier,
                                        town = _tmpTown,
                                        zipCode = _tmpZipCode,
                                        country = _tmpCountry,
                                        address = _tmpAddress,
                                        additional = _tmpAdditional
                                    )
                                } else {
                                    _tmpSubscriptionAddress = null
                                }
                                // Arguments are positional and must follow the ContractEntity
                                // constructor, which differs from column order: prices comes fifth
                                // and isOwner last. Each declaration is looked up by the row's id
                                // in the maps the loaders filled.
                                _item = ContractWithDeclaration(
                                    ContractEntity(
                                        _tmpId,
                                        _tmpNumber,
                                        _tmpOfferCode,
                                        _tmpOfferName,
                                        _tmpPrices,
                                        _tmpState,
                                        _tmpAdnState,
                                        _tmpIsTerminationInitiated,
                                        _tmpSubscriptionDate,
                                        _tmpValidationDate,
                                        _tmpValidityEndDate,
                                        _tmpEffectDate,
                                        _tmpAmendmentEffectDate,
                                        _tmpIsPaidMonthly,
                                        _tmpCertificateUnlocked,
                                        _tmpInsurerName,
                                        _tmpAutoDeclarationId,
                                        _tmpHouseDeclarationId,
                                        _tmpMotorbikeDeclarationId,
                                        _tmpMobileDeclarationId,
                                        _tmpCreationDate,
                                        _tmpSubscriptionAddress,
                                        _tmpIsOwner
                                    ),
                                    _collectionAutoDeclaration.get(_cursor.getString(
                                            _cursorIndexOfId
                                        )),
                                    _collectionHouseDeclaration.get(_cursor.getString(
                                            _cursorIndexOfId
                                        )),
                                    _collectionMobileDeclaration.get(_cursor.getString(
                                            _cursorIndexOfId
                                        )),
                                    _collectionMotorbikeDeclaration.get(_cursor.getString(
                                            _cursorIndexOfId
                                        ))
                                )
                                _result.add(_item)
                            }
                            // The transaction is marked successful only after every row is built.
                            // If anything above throws, endTransaction in the outer finally ends
                            // it without this mark.
                            __db.setTransactionSuccessful()
                            return _result
                        } finally {
                            _cursor.close()
                            // The statement is released here because this query runs once, unlike
                            // the flow above.
                            _statement.release()
                        }
                    } finally {
                        // Always ends the transaction begun before the query, including when the
                        // cursor could not be created.
                        __db.endTransaction()
                    }
                }
            })
    }

    /**
     * Same shape as loadByIds, but selects contracts with at least one declaration whose adnState
     * is not among terminatedStates. An empty list gives NOT IN (), which SQLite treats as true
     * for every row, so every contract with a declaration is returned.
     */
    override suspend fun loadByTerminatedStates(terminatedStates: List<AdnState>): List<ContractWithDeclaration> {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT * FROM ContractEntity")
        _stringBuilder.append("\n")
        _stringBuilder.append("        WHERE (autoDeclarationId is not null")
        _stringBuilder.append("\n")
        _stringBuilder.append("            or houseDeclarationId is not null")
        _stringBuilder.append("\n")
        _stringBuilder.append("            or motorbikeDeclarationId is not null")
        _stringBuilder.append("\n")
        _stringBuilder.append("            or mobileDeclarationId is not null) ")
        _stringBuilder.append("\n")
        // A NULL adnState makes NOT IN evaluate to NULL, so such a row is left out.
        _stringBuilder.append("            and adnState NOT IN (")
        val _inputSize: Int = terminatedStates.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ORDER BY number ASC")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ")
        val _sql: String = _stringBuilder.toString()
        // One placeholder per state: two states give NOT IN (?,?), bound at 1 and 2.
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item: AdnState in terminatedStates) {
            // States are bound as labels from toLabel. This must be the same form that fromLabel
            // reads back below.
            val _tmp: String = stateConverter.toLabel(_item)
            _statement.bindString(_argIndex, _tmp)
            _argIndex++
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<List<ContractWithDeclaration>> {
                public override fun call(): List<ContractWithDeclaration> {
                    val _cursorIndexOfId: Int
                    val _cursorIndexOfNumber: Int
                    val _cursorIndexOfOfferCode: Int
                    val _cursorIndexOfOfferName: Int
                    val _cursorIndexOfState: Int
                    val _cursorIndexOfAdnState: Int
                    val _cursorIndexOfIsTerminationInitiated: Int
                    val _cursorIndexOfSubscriptionDate: Int
                    val _cursorIndexOfValidationDate: Int
                    val _cursorIndexOfValidityEndDate: Int
                    val _cursorIndexOfEffectDate: Int
                    val _cursorIndexOfAmendmentEffectDate: Int
                    val _cursorIndexOfIsPaidMonthly: Int
                    val _cursorIndexOfCertificateUnlocked: Int
                    val _cursorIndexOfInsurerName: Int
                    val _cursorIndexOfAutoDeclarationId: Int
                    val _cursorIndexOfHouseDeclarationId: Int
                    val _cursorIndexOfMotorbikeDeclarationId: Int
                    val _cursorIndexOfMobileDeclarationId: Int
                    val _cursorIndexOfCreationDate: Int
                    val _cursorIndexOfIsOwner: Int
                    val _cursorIndexOfMonthly: Int
                    val _cursorIndexOfInitialMonthly: Int
                    val _cursorIndexOfYearly: Int
                    val _cursorIndexOfInitialYearly: Int
                    val _cursorIndexOfFees: Int
                    val _cursorIndexOfYearlyCostSavingPercentage: Int
                    val _cursorIndexOfIdentifier: Int
                    val _cursorIndexOfTown: Int
                    val _cursorIndexOfZipCode: Int
                    val _cursorIndexOfCountry: Int
                    val _cursorIndexOfAddress: Int
                    val _cursorIndexOfAdditional: Int
                    val _collectionAutoDeclaration = HashMap<String, CarDeclarationWithDrivers?>()
                    val _collectionHouseDeclaration = HashMap<String, HousingDeclarationWithBeneficiaries?>()
                    val _collectionMotorbikeDeclaration = HashMap<String, MotorbikeDeclarationEntity?>()
                    val _collectionMobileDeclaration = HashMap<String, MobileDeclarationEntity?>()
                    // One transaction spans the main query and the four relation loads, as in
                    // loadByIds.
                    __db.beginTransaction()
                    try {
                        val _cursor: Cursor = query(__db, _statement, true, null)
                        try {
                            _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                            _cursorIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
                            _cursorIndexOfOfferCode = getColumnIndexOrThrow(_cursor, "offerCode")
                            _cursorIndexOfOfferName = getColumnIndexOrThrow(_cursor, "offerName")
                            _cursorIndexOfState = getColumnIndexOrThrow(_cursor, "state")
                            _cursorIndexOfAdnState = getColumnIndexOrThrow(_cursor, "adnState")
                            _cursorIndexOfIsTerminationInitiated =
                                getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                            _cursorIndexOfSubscriptionDate =
                                getColumnIndexOrThrow(_cursor, "subscriptionDate")
                            _cursorIndexOfValidationDate =
                                getColumnIndexOrThrow(_cursor, "validationDate")
                            _cursorIndexOfValidityEndDate =
                                getColumnIndexOrThrow(_cursor, "validityEndDate")
                            _cursorIndexOfEffectDate = getColumnIndexOrThrow(_cursor, "effectDate")
                            _cursorIndexOfAmendmentEffectDate =
                                getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                            _cursorIndexOfIsPaidMonthly =
                                getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                            _cursorIndexOfCertificateUnlocked =
                                getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                            _cursorIndexOfInsurerName = getColumnIndexOrThrow(_cursor, "insurerName")
                            _cursorIndexOfAutoDeclarationId =
                                getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                            _cursorIndexOfHouseDeclarationId =
                                getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                            _cursorIndexOfMotorbikeDeclarationId =
                                getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                            _cursorIndexOfMobileDeclarationId =
                                getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                            _cursorIndexOfCreationDate = getColumnIndexOrThrow(_cursor, "creationDate")
                            _cursorIndexOfIsOwner = getColumnIndexOrThrow(_cursor, "isOwner")
                            _cursorIndexOfMonthly = getColumnIndexOrThrow(_cursor, "monthly")
                            _cursorIndexOfInitialMonthly =
                                getColumnIndexOrThrow(_cursor, "initialMonthly")
                            _cursorIndexOfYearly = getColumnIndexOrThrow(_cursor, "yearly")
                            _cursorIndexOfInitialYearly =
                                getColumnIndexOrThrow(_cursor, "initialYearly")
                            _cursorIndexOfFees = getColumnIndexOrThrow(_cursor, "fees")
                            _cursorIndexOfYearlyCostSavingPercentage =
                                getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                            _cursorIndexOfIdentifier =
                                getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                            _cursorIndexOfTown = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                            _cursorIndexOfZipCode =
                                getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                            _cursorIndexOfCountry =
                                getColumnIndexOrThrow(_cursor, "subscription_address_country")
                            _cursorIndexOfAddress =
                                getColumnIndexOrThrow(_cursor, "subscription_address_address")
                            _cursorIndexOfAdditional =
                                getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                            // The first pass registers every id in all four maps so the loaders
                            // know which contracts to fetch.
                            while (_cursor.moveToNext()) {
                                val _tmpKey: String
                                _tmpKey = _cursor.getString(_cursorIndexOfId)
                                _collectionAutoDeclaration.put(_tmpKey, null)
                                val _tmpKey_1: String
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
                                _collectionHouseDeclaration.put(_tmpKey_1, null)
                                val _tmpKey_2: String
                                _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
                                _collectionMotorbikeDeclaration.put(_tmpKey_2, null)
                                val _tmpKey_3: String
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
                                _collectionMobileDeclaration.put(_tmpKey_3, null)
                            }
                            // Rewinds before the second pass; the maps are filled in between.
                            _cursor.moveToPosition(-1)
                            loadDeclarations(_collectionAutoDeclaration)
                            __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(_collectionHouseDeclaration)
                            __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(_collectionMotorbikeDeclaration)
                            __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(_collectionMobileDeclaration)
                            // Presized to the row count.
                            val _result: MutableList<ContractWithDeclaration> =
                                ArrayList(_cursor.count)
                            while (_cursor.moveToNext()) {
                                val _item: ContractWithDeclaration
                                val _tmpId: String
                                _tmpId = _cursor.getString(_cursorIndexOfId)
                                val _tmpNumber: String
                                _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                                val _tmpOfferCode: String
                                _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
                                val _tmpOfferName: String
                                _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
                                val _tmpState: String
                                _tmpState = _cursor.getString(_cursorIndexOfState)
                                val _tmpAdnState: AdnState
                                val _tmp: String
                                _tmp = _cursor.getString(_cursorIndexOfAdnState)
                                _tmpAdnState = stateConverter.fromLabel(_tmp)
                                val _tmpIsTerminationInitiated: Boolean
                                val _tmp_1: Int
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
                                // Any non-zero stored integer reads as true.
                                _tmpIsTerminationInitiated = _tmp_1 != 0
                                // isNull is checked first because getLong would give 0 for NULL.
                                val _tmpSubscriptionDate: Long?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
                                    _tmpSubscriptionDate = null
                                } else {
                                    _tmpSubscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate)
                                }
                                val _tmpValidationDate: Long?
                                if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                                    _tmpValidationDate = null
                                } else {
                                    _tmpValidationDate = _cursor.getLong(_cursorIndexOfValidationDate)
                                }
                                val _tmpValidityEndDate: Long?
                                if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
                                    _tmpValidityEndDate = null
                                } else {
                                    _tmpValidityEndDate = _cursor.getLong(_cursorIndexOfValidityEndDate)
                                }
                                val _tmpEffectDate: Long?
                                if (_cursor.isNull(_cursorIndexOfEffectDate)) {
                                    _tmpEffectDate = null
                                } else {
                                    _tmpEffectDate = _cursor.getLong(_cursorIndexOfEffectDate)
                                }
                                val _tmpAmendmentEffectDate: String?
                                if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate)) {
                                    _tmpAmendmentEffectDate = null
                                } else {
                                    _tmpAmendmentEffectDate =
                                        _cursor.getString(_cursorIndexOfAmendmentEffectDate)
                                }
                                val _tmpIsPaidMonthly: Boolean
                                val _tmp_2: Int
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidMonthly)
                                _tmpIsPaidMonthly = _tmp_2 != 0
                                val _tmpCertificateUnlocked: Boolean
                                val _tmp_3: Int
                                _tmp_3 = _cursor.getInt(_cursorIndexOfCertificateUnlocked)
                                _tmpCertificateUnlocked = _tmp_3 != 0
                                val _tmpInsurerName: String?
                                if (_cursor.isNull(_cursorIndexOfInsurerName)) {
                                    _tmpInsurerName = null
                                } else {
                                    _tmpInsurerName = _cursor.getString(_cursorIndexOfInsurerName)
                                }
                                val _tmpAutoDeclarationId: String?
                                if (_cursor.isNull(_cursorIndexOfAutoDeclarationId)) {
                                    _tmpAutoDeclarationId = null
                                } else {
                                    _tmpAutoDeclarationId = _cursor.getString(_cursorIndexOfAutoDeclarationId)
                                }
                                val _tmpHouseDeclarationId: String?
                                if (_cursor.isNull(_cursorIndexOfHouseDeclarationId)) {
                                    _tmpHouseDeclarationId = null
                                } else {
                                    _tmpHouseDeclarationId = _cursor.getString(_cursorIndexOfHouseDeclarationId)
                                }
                                val _tmpMotorbikeDeclarationId: String?
                                if (_cursor.isNull(_cursorIndexOfMotorbikeDeclarationId)) {
                                    _tmpMotorbikeDeclarationId = null
                                } else {
                                    _tmpMotorbikeDeclarationId =
                                        _cursor.getString(_cursorIndexOfMotorbikeDeclarationId)
                                }
                                val _tmpMobileDeclarationId: String?
                                if (_cursor.isNull(_cursorIndexOfMobileDeclarationId)) {
                                    _tmpMobileDeclarationId = null
                                } else {
                                    _tmpMobileDeclarationId = _cursor.getString(_cursorIndexOfMobileDeclarationId)
                                }
                                val _tmpCreationDate: LocalDateTime
                                val _tmp_4: String
                                _tmp_4 = _cursor.getString(_cursorIndexOfCreationDate)
                                _tmpCreationDate = dateConverter.parseDateTime(_tmp_4)
                                val _tmpIsOwner: Boolean
                                val _tmp_5: Int
                                _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
                                _tmpIsOwner = _tmp_5 != 0
                                val _tmpMonthly: Double
                                _tmpMonthly = _cursor.getDouble(_cursorIndexOfMonthly)
                                val _tmpInitialMonthly: Double
                                _tmpInitialMonthly = _cursor.getDouble(_cursorIndexOfInitialMonthly)
                                val _tmpYearly: Double
                                _tmpYearly = _cursor.getDouble(_cursorIndexOfYearly)
                                val _tmpInitialYearly: Double
                                _tmpInitialYearly = _cursor.getDouble(_cursorIndexOfInitialYearly)
                                val _tmpFees: Double
                                _tmpFees = _cursor.getDouble(_cursorIndexOfFees)
                                // Only this price column may become null; the other five read 0.0
                                // for NULL.
                                val _tmpYearlyCostSavingPercentage: Double?
                                if (_cursor.isNull(_cursorIndexOfYearlyCostSavingPercentage)) {
                                    _tmpYearlyCostSavingPercentage = null
                                } else {
                                    _tmpYearlyCostSavingPercentage =
                                        _cursor.getDouble(_cursorIndexOfYearlyCostSavingPercentage)
                                }
                                val _tmpPrices = PricesEntity(
                                    monthly = _tmpMonthly,
                                    initialMonthly = _tmpInitialMonthly,
                                    yearly = _tmpYearly,
                                    initialYearly = _tmpInitialYearly,
                                    fees = _tmpFees,
                                    yearlyCostSavingPercentage = _tmpYearlyCostSavingPercentage
                                )
                                // The address is null only when all six subscription_address_
                                // columns are NULL.
                                val _tmpSubscriptionAddress: AddressEntity?
                                if (!(_cursor.isNull(_cursorIndexOfIdentifier)
                                            && _cursor.isNull(_cursorIndexOfTown)
                                            && _cursor.isNull(_cursorIndexOfZipCode)
                                            && _cursor.isNull(_cursorIndexOfCountry)
                                            && _cursor.isNull(_cursorIndexOfAddress)
                                            && _cursor.isNull(_cursorIndexOfAdditional))) {
                                    val _tmpIdentifier: String?
                                    if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                                        _tmpIdentifier = null
                                    } else {
                                        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier)
                                    }
                                    val _tmpTown: String?
                                    if (_cursor.isNull(_cursorIndexOfTown)) {
                                        _tmpTown = null
                                    } else {
                                        _tmpTown = _cursor.getString(_cursorIndexOfTown)
                                    }
                                    val _tmpZipCode: String?
                                    if (_cursor.isNull(_cursorIndexOfZipCode)) {
                                        _tmpZipCode = null
                                    } else {
                                        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode)
                                    }
                                    val _tmpCountry: String?
                                    if (_cursor.isNull(_cursorIndexOfCountry)) {
                                        _tmpCountry = null
                                    } else {
                                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
                                    }
                                    val _tmpAddress: String?
                                    if (_cursor.isNull(_cursorIndexOfAddress)) {
                                        _tmpAddress = null
                                    } else {
                                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
                                    }
                                    val _tmpAdditional: String?
                                    if (_cursor.isNull(_cursorIndexOfAdditional)) {
                                        _tmpAdditional = null
                                    } else {
                                        _tmpAdditional = _cursor.getString(_cursorIndexOfAdditional)
                                    }
                                    _tmpSubscriptionAddress = AddressEntity(
                                        identifier = _tmpIdentifier,
                                        town = _tmpTown,
                                        zipCode = _tmpZipCode,
                                        country = _tmpCountry,
                                        address = _tmpAddress,
                                        additional = _tmpAdditional
                                    )
                                } else {
                                    _tmpSubscriptionAddress = null
                                }
                                // Positional constructor whose order must match ContractEntity.
                                // Declarations come from the maps filled by the loaders.
                                _item = ContractWithDeclaration(
                                    ContractEntity(
                                        _tmpId,
                                        _tmpNumber,
                                        _tmpOfferCode,
                                        _tmpOfferName,
                                        _tmpPrices,
                                        _tmpState,
                                        _tmpAdnState,
                                        _tmpIsTerminationInitiated,
                                        _tmpSubscriptionDate,
                                        _tmpValidationDate,
                                        _tmpValidityEndDate,
                                        _tmpEffectDate,
                                        _tmpAmendmentEffectDate,
                                        _tmpIsPaidMonthly,
                                        _tmpCertificateUnlocked,
                                        _tmpInsurerName,
                                        _tmpAutoDeclarationId,
                                        _tmpHouseDeclarationId,
                                        _tmpMotorbikeDeclarationId,
                                        _tmpMobileDeclarationId,
                                        _tmpCreationDate,
                                        _tmpSubscriptionAddress,
                                        _tmpIsOwner
                                    ),
                                    _collectionAutoDeclaration.get(_cursor.getString(
                                            _cursorIndexOfId
                                        )),
                                    _collectionHouseDeclaration.get(_cursor.getString(
                                            _cursorIndexOfId
                                        )),
                                    _collectionMobileDeclaration.get(_cursor.getString(
                                            _cursorIndexOfId
                                        )),
                                    _collectionMotorbikeDeclaration.get(_cursor.getString(
                                            _cursorIndexOfId
                                        ))
                                )
                                _result.add(_item)
                            }
                            // Marked successful only once all rows are built.
                            __db.setTransactionSuccessful()
                            return _result
                        } finally {
                            _cursor.close()
                            // Released here because this statement serves a single call.
                            _statement.release()
                        }
                    } finally {
                        __db.endTransaction()
                    }
                }
            })
    }

  /**
   * Emits true while the contract has a mandatory proof whose status is in
   * waitForHumanValidationStatuses and whose attachmentType has no mandatory proof of the same
   * contract with a status outside both lists. The flow re-runs the query whenever
   * ContractProofEntity changes.
   */
  public override fun observeHasPendingMandatoryProof(
    contractId: String,
    waitForHumanValidationStatuses: List<ProofStatus>,
    waitForReUploadStatuses: List<ProofStatus>,
  ): Flow<Boolean> {
    val _stringBuilder_sql: StringBuilder = newStringBuilder()
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("        SELECT CASE WHEN EXISTS (")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("            SELECT * FROM ContractProofEntity")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                WHERE contractId = ")
    _stringBuilder_sql.append("?")
    _stringBuilder_sql.append("\n")
    // With an empty list this renders as "IN ()", which SQLite evaluates to false. An empty
    // waitForHumanValidationStatuses therefore makes the flow emit only false.
    _stringBuilder_sql.append("                AND status IN (")
    val _inputSize: Int = waitForHumanValidationStatuses.size
    appendPlaceholders(_stringBuilder_sql, _inputSize)
    _stringBuilder_sql.append(")")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                AND isMandatory = 1")
    _stringBuilder_sql.append("\n")
    // NOT IN over a subquery that yields any NULL attachmentType is never true. One such mandatory
    // row outside both status lists hides every pending proof of that contract.
    _stringBuilder_sql.append("                AND attachmentType NOT IN (")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    SELECT attachmentType FROM ContractProofEntity")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    WHERE contractId = ")
    _stringBuilder_sql.append("?")
    _stringBuilder_sql.append("\n")
    // A row whose status is NULL makes "NOT (status IN ...)" NULL, so that row never lands in the
    // excluded set. An empty list here makes the NOT(...) true for every non-NULL status.
    _stringBuilder_sql.append("                    AND NOT (status IN (")
    val _inputSize_1: Int = waitForHumanValidationStatuses.size
    appendPlaceholders(_stringBuilder_sql, _inputSize_1)
    _stringBuilder_sql.append("))")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    AND NOT (status IN (")
    val _inputSize_2: Int = waitForReUploadStatuses.size
    appendPlaceholders(_stringBuilder_sql, _inputSize_2)
    _stringBuilder_sql.append("))")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    AND isMandatory = 1")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                )")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("            )")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("        THEN 1")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("        ELSE 0 END")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("            ")
    val _sql: String = _stringBuilder_sql.toString()
    // Placeholder count in query order: contractId, human statuses, contractId again, human
    // statuses again, re-upload statuses. Example with 2 human and 1 re-upload status: 1 + 2 + 1 +
    // 2 + 1 = 7.
    val _argCount: Int = 1 + _inputSize + 1 + _inputSize_1 + _inputSize_2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // Bind positions must follow placeholder order. With 2 human and 1 re-upload status: 1 =
    // contractId, 2-3 = human, 4 = contractId, 5-6 = human, 7 = re-upload.
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, contractId)
    _argIndex = 2
    for (_item: ProofStatus in waitForHumanValidationStatuses) {
      val _tmp: String = __ProofStatus_enumToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    // Each block's start index is recomputed from the sizes, not taken from the loop counter.
    // Reordering the lists in the SQL means changing these offsets too.
    _argIndex = 2 + _inputSize
    _statement.bindString(_argIndex, contractId)
    _argIndex = 3 + _inputSize
    for (_item_1: ProofStatus in waitForHumanValidationStatuses) {
      val _tmp_1: String = __ProofStatus_enumToString(_item_1)
      _statement.bindString(_argIndex, _tmp_1)
      _argIndex++
    }
    _argIndex = 3 + _inputSize + _inputSize_1
    for (_item_2: ProofStatus in waitForReUploadStatuses) {
      val _tmp_2: String = __ProofStatus_enumToString(_item_2)
      _statement.bindString(_argIndex, _tmp_2)
      _argIndex++
    }
    // The statement is bound once here and reused by every emission. The callable must not rebind
    // it, or later emissions would run with different arguments.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // CASE ... END always yields exactly one row. The false branch only covers a cursor that
          // unexpectedly comes back empty.
          val _result: Boolean = if (_cursor.moveToFirst()) {
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(0)
            (_tmp_3 != 0)
          } else {
            false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement lives as long as this callable, so it is handed to f() only when the
      // callable is finalized, not after each query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the contract with this id and its four declaration slots, or null when no row matches.
   * The cursor is walked twice: once to collect keys for the declaration loaders, then again to
   * build the result.
   */
  public override fun getById(id: String): ContractWithDeclaration? {
    val _sql: String = "SELECT * FROM ContractEntity WHERE id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    // assertNotMainThread() and beginTransaction() run before the try. setTransactionSuccessful() runs only after the result is fully built, and endTransaction() runs
    // on every exit, so any throw while reading skips setTransactionSuccessful().
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, true, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
        val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
        val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
        val _cursorIndexOfAdnState: Int = getColumnIndexOrThrow(_cursor, "adnState")
        val _cursorIndexOfIsTerminationInitiated: Int = getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
        val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor, "subscriptionDate")
        val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor, "validationDate")
        val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
        val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
        val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
        val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
        val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor, "certificateUnlocked")
        val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
        val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor, "autoDeclarationId")
        val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor, "houseDeclarationId")
        val _cursorIndexOfMotorbikeDeclarationId: Int = getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
        val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
        val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
        val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
        val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
        val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "subscription_address_country")
        val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "subscription_address_address")
        val _cursorIndexOfAdditional: Int = getColumnIndexOrThrow(_cursor, "subscription_address_additional")
        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
        val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
        val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
        val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
        val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
        val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
        val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor,
            "yearlyCostSavingPercentage")
        // Each map starts with every contract id mapped to null. The fill calls below receive
        // these maps, and a key they leave at null becomes a null declaration in the result.
        val _collectionCarDeclaration: HashMap<String, CarDeclarationWithDrivers?> =
            HashMap<String, CarDeclarationWithDrivers?>()
        val _collectionHouseDeclaration: HashMap<String, HousingDeclarationWithBeneficiaries?> =
            HashMap<String, HousingDeclarationWithBeneficiaries?>()
        val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> =
            HashMap<String, MobileDeclarationEntity?>()
        val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> =
            HashMap<String, MotorbikeDeclarationEntity?>()
        // All four maps are keyed by this row's id column, not by the per-type declaration id
        // columns.
        while (_cursor.moveToNext()) {
          val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
          _collectionCarDeclaration.put(_tmpKey, null)
          val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
          _collectionHouseDeclaration.put(_tmpKey_1, null)
          val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
          _collectionMobileDeclaration.put(_tmpKey_2, null)
          val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
          _collectionMotorbikeDeclaration.put(_tmpKey_3, null)
        }
        // The key loop leaves the cursor past the last row, so it is rewound before the second
        // pass.
        _cursor.moveToPosition(-1)
        // Declarations are loaded before any contract row is materialised, because the lookups
        // below read these maps.
        loadDeclarations(_collectionCarDeclaration)
        __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(_collectionHouseDeclaration)
        __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(_collectionMobileDeclaration)
        __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(_collectionMotorbikeDeclaration)
        var _result: ContractWithDeclaration?
        if (_cursor.moveToFirst()) {
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
          val _tmpOfferCode: String
          _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
          val _tmpOfferName: String
          _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
          val _tmpState: String
          _tmpState = _cursor.getString(_cursorIndexOfState)
          val _tmpAdnState: AdnState?
          val _tmp_1: String?
          _tmp_1 = _cursor.getString(_cursorIndexOfAdnState)
          // A NULL adnState column is passed to the mapper as null; the mapper decides what that
          // becomes.
          _tmpAdnState = stateConverter.fromLabel(_tmp_1)
          val _tmpIsTerminationInitiated: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
          _tmpIsTerminationInitiated = (_tmp_2 != 0)
          val _tmpSubscriptionDate: Long?
          if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
            _tmpSubscriptionDate = null
          } else {
            _tmpSubscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate)
          }
          val _tmpValidationDate: Long?
          if (_cursor.isNull(_cursorIndexOfValidationDate)) {
            _tmpValidationDate = null
          } else {
            _tmpValidationDate = _cursor.getLong(_cursorIndexOfValidationDate)
          }
          val _tmpValidityEndDate: Long?
          if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
            _tmpValidityEndDate = null
          } else {
            _tmpValidityEndDate = _cursor.getLong(_cursorIndexOfValidityEndDate)
          }
          val _tmpEffectDate: Long?
          if (_cursor.isNull(_cursorIndexOfEffectDate)) {
            _tmpEffectDate = null
          } else {
            _tmpEffectDate = _cursor.getLong(_cursorIndexOfEffectDate)
          }
          val _tmpAmendmentEffectDate: String?
          if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate)) {
            _tmpAmendmentEffectDate = null
          } else {
            _tmpAmendmentEffectDate = _cursor.getString(_cursorIndexOfAmendmentEffectDate)
          }
          val _tmpIsPaidMonthly: Boolean
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaidMonthly)
          _tmpIsPaidMonthly = (_tmp_3 != 0)
          val _tmpCertificateUnlocked: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfCertificateUnlocked)
          _tmpCertificateUnlocked = (_tmp_4 != 0)
          val _tmpInsurerName: String?
          if (_cursor.isNull(_cursorIndexOfInsurerName)) {
            _tmpInsurerName = null
          } else {
            _tmpInsurerName = _cursor.getString(_cursorIndexOfInsurerName)
          }
          val _tmpAutoDeclarationId: String?
          if (_cursor.isNull(_cursorIndexOfAutoDeclarationId)) {
            _tmpAutoDeclarationId = null
          } else {
            _tmpAutoDeclarationId = _cursor.getString(_cursorIndexOfAutoDeclarationId)
          }
          val _tmpHouseDeclarationId: String?
          if (_cursor.isNull(_cursorIndexOfHouseDeclarationId)) {
            _tmpHouseDeclarationId = null
          } else {
            _tmpHouseDeclarationId = _cursor.getString(_cursorIndexOfHouseDeclarationId)
          }
          val _tmpMotorbikeDeclarationId: String?
          if (_cursor.isNull(_cursorIndexOfMotorbikeDeclarationId)) {
            _tmpMotorbikeDeclarationId = null
          } else {
            _tmpMotorbikeDeclarationId = _cursor.getString(_cursorIndexOfMotorbikeDeclarationId)
          }
          val _tmpMobileDeclarationId: String?
          if (_cursor.isNull(_cursorIndexOfMobileDeclarationId)) {
            _tmpMobileDeclarationId = null
          } else {
            _tmpMobileDeclarationId = _cursor.getString(_cursorIndexOfMobileDeclarationId)
          }
          val _tmpCreationDate: LocalDateTime
          val _tmp_5: String
          // creationDate is read as a non-null string and handed to the converter, unlike the
          // other date columns which are checked for NULL.
          _tmp_5 = _cursor.getString(_cursorIndexOfCreationDate)
          _tmpCreationDate = dateConverter.parseDateTime(_tmp_5)
          // The address comes back as null only when all six subscription_address_* columns are
          // NULL. If only town is set, an AddressEntity is built with the other five fields null.
          val _tmpAddress: AddressEntity?
          if (_cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfTown) &&
              _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfCountry) &&
              _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAdditional)) {
            _tmpAddress = null
          } else {
            val _tmpIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier)
            }
            val _tmpTown: String?
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown)
            }
            val _tmpZipCode: String?
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode)
            }
            val _tmpCountry: String?
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
            }
            val _tmpAddress_1: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress_1 = null
            } else {
              _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpAdditional: String?
            if (_cursor.isNull(_cursorIndexOfAdditional)) {
              _tmpAdditional = null
            } else {
              _tmpAdditional = _cursor.getString(_cursorIndexOfAdditional)
            }
            _tmpAddress = AddressEntity(_tmpIdentifier, _tmpTown, _tmpZipCode, _tmpCountry,
                _tmpAddress_1, _tmpAdditional)
          }
          val _tmpIsOwner: Boolean
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsOwner)
          _tmpIsOwner = (_tmp_6 != 0)
          // Prices are read with getDouble without NULL checks, and a PricesEntity is always
          // built. Only yearlyCostSavingPercentage keeps a NULL as null.
          val _tmpMonthly: Double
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
            _tmpYearlyCostSavingPercentage =
                _cursor.getDouble(_cursorIndexOfYearlyCostSavingPercentage)
          }
          val _tmpPrices: PricesEntity = PricesEntity(_tmpMonthly, _tmpInitialMonthly, _tmpYearly,
              _tmpInitialYearly, _tmpFees, _tmpYearlyCostSavingPercentage)
          // Constructor order differs from column order: prices come fifth and state sixth, and
          // address and isOwner come last. Match the constructor, not the SQL, when adding fields.
          val _tmpContract: ContractEntity = ContractEntity(_tmpId, _tmpNumber, _tmpOfferCode,
              _tmpOfferName, _tmpPrices, _tmpState, _tmpAdnState, _tmpIsTerminationInitiated,
              _tmpSubscriptionDate, _tmpValidationDate, _tmpValidityEndDate, _tmpEffectDate,
              _tmpAmendmentEffectDate, _tmpIsPaidMonthly, _tmpCertificateUnlocked, _tmpInsurerName,
              _tmpAutoDeclarationId, _tmpHouseDeclarationId, _tmpMotorbikeDeclarationId,
              _tmpMobileDeclarationId, _tmpCreationDate, _tmpAddress, _tmpIsOwner)
          // A missing key or a loader that left the slot empty both yield null here.
          val _tmpCarDeclarationId_1: String = _cursor.getString(_cursorIndexOfId)
          val _tmpCarDeclarationId: CarDeclarationWithDrivers? = _collectionCarDeclaration.get(_tmpCarDeclarationId_1)
          val _tmpHousingDeclarationId_1: String = _cursor.getString(_cursorIndexOfId)
          val _tmpHousingDeclarationId: HousingDeclarationWithBeneficiaries? =
              _collectionHouseDeclaration.get(_tmpHousingDeclarationId_1)
          val _tmpMobilePhoneDeclarationId_1: String = _cursor.getString(_cursorIndexOfId)
          val _tmpMobilePhoneDeclarationId: MobileDeclarationEntity? =
              _collectionMobileDeclaration.get(_tmpMobilePhoneDeclarationId_1)
          val _tmpMotorbikeDeclarationId_1: String = _cursor.getString(_cursorIndexOfId)
          val _tmpMotorbikeDeclarationId_2: MotorbikeDeclarationEntity? =
              _collectionMotorbikeDeclaration.get(_tmpMotorbikeDeclarationId_1)
          _result = ContractWithDeclaration(_tmpContract, _tmpCarDeclarationId,
              _tmpHousingDeclarationId, _tmpMobilePhoneDeclarationId, _tmpMotorbikeDeclarationId_2)
        } else {
          _result = null
        }
        // Reached only when the read succeeded, including when no row matched and the result is
        // null.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed before the statement is passed to f(), and both happen even when
        // building the result throws.
        _cursor.close()
        _statement.release()
      }
    } finally {
      // Runs whether setTransactionSuccessful() was reached or not.
      __db.endTransaction()
    }
  }

  /**
   * Emits true while the contract has a mandatory proof in one of waitForUploadOrReuploadStatuses
   * whose attachmentType has no mandatory proof of the same contract with a status outside that
   * list. An empty list renders "IN ()" and yields false.
   */
  public override fun observeHasMissingMandatoryProof(
    contractId: String,
    waitForUploadOrReuploadStatuses: List<ProofStatus>,
  ): Flow<Boolean> {
    val _stringBuilder_sql: StringBuilder = newStringBuilder()
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("        SELECT CASE WHEN EXISTS (")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("            SELECT * FROM ContractProofEntity")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                WHERE contractId =")
    _stringBuilder_sql.append("?")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                AND status IN (")
    val _inputSize: Int = waitForUploadOrReuploadStatuses.size
    appendPlaceholders(_stringBuilder_sql, _inputSize)
    _stringBuilder_sql.append(")")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                AND isMandatory = 1")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                AND attachmentType NOT IN (")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    SELECT attachmentType FROM ContractProofEntity")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    WHERE contractId = ")
    _stringBuilder_sql.append("?")
    _stringBuilder_sql.append("\n")
    // The same list appears in both the outer filter and this exclusion, so a type counts as
    // missing only when none of its mandatory rows has moved past these statuses.
    _stringBuilder_sql.append("                    AND NOT (status IN (")
    val _inputSize_1: Int = waitForUploadOrReuploadStatuses.size
    appendPlaceholders(_stringBuilder_sql, _inputSize_1)
    _stringBuilder_sql.append("))")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    AND isMandatory = 1")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                )")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("            )")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("        THEN 1")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("        ELSE 0 END")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("            ")
    val _sql: String = _stringBuilder_sql.toString()
    // Placeholder count: contractId, statuses, contractId, statuses. Example with 2 statuses: 1 +
    // 2 + 1 + 2 = 6, bound as 1 = id, 2-3, 4 = id, 5-6.
    val _argCount: Int = 1 + _inputSize + 1 + _inputSize_1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, contractId)
    _argIndex = 2
    for (_item: ProofStatus in waitForUploadOrReuploadStatuses) {
      val _tmp: String = __ProofStatus_enumToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    _argIndex = 2 + _inputSize
    _statement.bindString(_argIndex, contractId)
    _argIndex = 3 + _inputSize
    for (_item_1: ProofStatus in waitForUploadOrReuploadStatuses) {
      val _tmp_1: String = __ProofStatus_enumToString(_item_1)
      _statement.bindString(_argIndex, _tmp_1)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean = if (_cursor.moveToFirst()) {
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(0)
            (_tmp_2 != 0)
          } else {
            false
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

  /**
   * Same rule as observeHasPendingMandatoryProof, but only proofs whose attachmentType starts with
   * proofTypePrefix are considered.
   */
  public override fun observeHasPendingMandatoryProofOfType(
    contractId: String,
    proofTypePrefix: String,
    waitForHumanValidationStatuses: List<ProofStatus>,
    waitForReUploadStatuses: List<ProofStatus>,
  ): Flow<Boolean> {
    val _stringBuilder_sql: StringBuilder = newStringBuilder()
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("        SELECT CASE WHEN EXISTS (")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("            SELECT * FROM ContractProofEntity")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                WHERE contractId =")
    _stringBuilder_sql.append("?")
    _stringBuilder_sql.append("\n")
    // The prefix goes through LIKE, so any % or _ inside proofTypePrefix still act as wildcards.
    // SQLite LIKE also ignores ASCII case by default. An empty prefix matches every non-NULL
    // attachmentType.
    _stringBuilder_sql.append("                AND attachmentType LIKE ")
    _stringBuilder_sql.append("?")
    _stringBuilder_sql.append(" || '%'")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                AND status IN (")
    val _inputSize: Int = waitForHumanValidationStatuses.size
    appendPlaceholders(_stringBuilder_sql, _inputSize)
    _stringBuilder_sql.append(")")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                AND isMandatory = 1")
    _stringBuilder_sql.append("\n")
    // The prefix filter is applied to the outer row only. The exclusion compares exact
    // attachmentType values, so rows of other types cannot cancel a match.
    _stringBuilder_sql.append("                AND attachmentType NOT IN (")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    SELECT attachmentType FROM ContractProofEntity")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    WHERE contractId =")
    _stringBuilder_sql.append("?")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    AND NOT (status IN (")
    val _inputSize_1: Int = waitForHumanValidationStatuses.size
    appendPlaceholders(_stringBuilder_sql, _inputSize_1)
    _stringBuilder_sql.append("))")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    AND NOT (status IN (")
    val _inputSize_2: Int = waitForReUploadStatuses.size
    appendPlaceholders(_stringBuilder_sql, _inputSize_2)
    _stringBuilder_sql.append("))")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    AND isMandatory = 1")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                )")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("            )")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("        THEN 1")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("        ELSE 0 END")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("            ")
    val _sql: String = _stringBuilder_sql.toString()
    // Placeholder count: contractId, prefix, human statuses, contractId, human statuses, re-upload
    // statuses. Example with 2 human and 1 re-upload status: 1 + 1 + 2 + 1 + 2 + 1 = 8.
    val _argCount: Int = 1 + 1 + _inputSize + 1 + _inputSize_1 + _inputSize_2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // With 2 human and 1 re-upload status: 1 = contractId, 2 = prefix, 3-4 = human, 5 =
    // contractId, 6-7 = human, 8 = re-upload.
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, contractId)
    _argIndex = 2
    _statement.bindString(_argIndex, proofTypePrefix)
    _argIndex = 3
    for (_item: ProofStatus in waitForHumanValidationStatuses) {
      val _tmp: String = __ProofStatus_enumToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    _argIndex = 3 + _inputSize
    _statement.bindString(_argIndex, contractId)
    _argIndex = 4 + _inputSize
    for (_item_1: ProofStatus in waitForHumanValidationStatuses) {
      val _tmp_1: String = __ProofStatus_enumToString(_item_1)
      _statement.bindString(_argIndex, _tmp_1)
      _argIndex++
    }
    _argIndex = 4 + _inputSize + _inputSize_1
    for (_item_2: ProofStatus in waitForReUploadStatuses) {
      val _tmp_2: String = __ProofStatus_enumToString(_item_2)
      _statement.bindString(_argIndex, _tmp_2)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean = if (_cursor.moveToFirst()) {
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(0)
            (_tmp_3 != 0)
          } else {
            false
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

  /**
   * Delegates to the interface's own implementation; no query of this class is involved.
   */
  public override fun observeEntities(): Flow<List<ContractWithDeclaration>> =
      super.observeEntities()

  /**
   * Writes through the update adapter only. A contract whose id has no row is not inserted, and
   * the handle() count is not checked.
   */
  public override fun save(contractEntity: ContractEntity) {
    // setTransactionSuccessful() follows a successful update only, and endTransaction() runs on every exit. A failed update therefore
    // never reaches setTransactionSuccessful().
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      contractUpdateAdapter.handle(contractEntity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

    /**
     * Maps the stored adnState label back to an AdnState for each row.
     */
    private val __contractStateConverter: ContractStateConverter = ContractStateConverter()

    /**
     * Parses the creationDate text column into a LocalDateTime for each row.
     */
    private val __localDateTimeConverter: DateTimeConverter = DateTimeConverter()

    private val __localDateConverter: LocalDateConverter = LocalDateConverter()

    private val __housingConverters: HousingConverters = HousingConverters()

    /**
     * Returns only contracts that carry at least one declaration id, ordered by number ascending.
     * A contract whose four declaration ids are all null is never returned. Each item pairs the
     * contract with whatever the fill calls left under its id.
     */
    override fun getAll(): List<ContractWithDeclaration> {
        // A row qualifies as soon as any one declaration id is set. For example, a row with only
        // mobileDeclarationId set is included.
        val _sql: String = "\n        SELECT * FROM ContractEntity\n        WHERE autoDeclarationId is not null\n            or houseDeclarationId is not null\n            or motorbikeDeclarationId is not null\n            or mobileDeclarationId is not null\n        ORDER BY number ASC\n    "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            val _cursor: Cursor = query(__db, _statement, true, null)
            try {
                // Column positions are looked up by name once, before iterating, and every row
                // read below uses these indices. A renamed column has to be renamed here too.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
                val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
                val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
                val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                val _cursorIndexOfAdnState: Int = getColumnIndexOrThrow(_cursor, "adnState")
                val _cursorIndexOfIsTerminationInitiated: Int = getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor, "subscriptionDate")
                val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor, "validationDate")
                val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
                val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
                val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
                val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                val _cursorIndexOfMotorbikeDeclarationId: Int = getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
                val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
                val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
                val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
                val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
                val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
                val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
                val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                // The embedded address columns carry the subscription_address_ prefix, so they are
                // looked up under names that differ from the AddressEntity field names.
                val _cursorIndexOfAddressIdentifier: Int = getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                val _cursorIndexOfAddressTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                val _cursorIndexOfAddressZipCode: Int = getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                val _cursorIndexOfAddressCountry: Int = getColumnIndexOrThrow(_cursor, "subscription_address_country")
                val _cursorIndexOfAddressAddress: Int = getColumnIndexOrThrow(_cursor, "subscription_address_address")
                val _cursorIndexOfAddressAdditional: Int = getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                // Each map is keyed by contract id, not by declaration id, and every key starts
                // with a null value. Each map ends up with one entry per distinct contract id in
                // the result.
                val carDeclarations: HashMap<String, CarDeclarationWithDrivers?> = HashMap<String, CarDeclarationWithDrivers?>()
                val housingDeclarations: HashMap<String, HousingDeclarationWithBeneficiaries?> = HashMap<String, HousingDeclarationWithBeneficiaries?>()
                val mobileDeclarations: HashMap<String, MobileDeclarationEntity?> = HashMap<String, MobileDeclarationEntity?>()
                val motorbikeDeclarations: HashMap<String, MotorbikeDeclarationEntity?> = HashMap<String, MotorbikeDeclarationEntity?>()
                // Collect the contract ids first so the related declarations can be loaded in one pass.
                while (true) {
                    // Reads to the end of the rows. On an empty result the maps stay empty, and
                    // the second loop adds nothing.
                    if (!_cursor.moveToNext()) {break}
                    // put on a HashMap keeps a contract id that appears twice only once, so both
                    // rows later read the same map entry.
                    carDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                    housingDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                    mobileDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                    motorbikeDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                }
                // Rewinds to before the first row. Without this, the second loop's first
                // moveToNext would fail at once and the result would be empty.
                _cursor.moveToPosition(-1)
                // All four maps are filled before any ContractWithDeclaration is built, so the
                // second pass only does map lookups.
                loadDeclarations(carDeclarations)
                __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(housingDeclarations)
                __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(mobileDeclarations)
                __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(motorbikeDeclarations)
                // The capacity is the row count, which matches the final size because every row
                // yields exactly one item.
                val _result: ArrayList<ContractWithDeclaration> = ArrayList<ContractWithDeclaration>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: ContractEntity
                    val _tmpId: String
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                    val _tmpNumber: String
                    _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                    val _tmpOfferCode: String
                    _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
                    val _tmpOfferName: String
                    _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
                    val _tmpState: String
                    _tmpState = _cursor.getString(_cursorIndexOfState)
                    val _tmp: String
                    _tmp = _cursor.getString(_cursorIndexOfAdnState)
                    val _tmpAdnState: AdnState
                    // The column is read as a non-null String label and mapped through the
                    // converter, not read as a number.
                    _tmpAdnState = __contractStateConverter.fromLabel(_tmp)
                    val _tmpIsTerminationInitiated: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
                    // Booleans are stored as integers: 0 is false and any other value, such as 1
                    // or 2, is true.
                    _tmpIsTerminationInitiated = _tmp_1 != 0
                    val _tmpSubscriptionDate: Long?
                    if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
                        _tmpSubscriptionDate = null
                    } else {
                        _tmpSubscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate)
                    }
                    val _tmpValidationDate: Long?
                    if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                        _tmpValidationDate = null
                    } else {
                        _tmpValidationDate = _cursor.getLong(_cursorIndexOfValidationDate)
                    }
                    val _tmpValidityEndDate: Long?
                    if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
                        _tmpValidityEndDate = null
                    } else {
                        _tmpValidityEndDate = _cursor.getLong(_cursorIndexOfValidityEndDate)
                    }
                    val _tmpEffectDate: Long?
                    if (_cursor.isNull(_cursorIndexOfEffectDate)) {
                        _tmpEffectDate = null
                    } else {
                        _tmpEffectDate = _cursor.getLong(_cursorIndexOfEffectDate)
                    }
                    // Unlike the four other dates, amendmentEffectDate is kept as the raw String
                    // and not read as a Long.
                    val _tmpAmendmentEffectDate: String?
                    if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate)) {
                        _tmpAmendmentEffectDate = null
                    } else {
                        _tmpAmendmentEffectDate = _cursor.getString(_cursorIndexOfAmendmentEffectDate)
                    }
                    val _tmpIsPaidMonthly: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidMonthly)
                    _tmpIsPaidMonthly = _tmp_2 != 0
                    val _tmpCertificateUnlocked: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(_cursorIndexOfCertificateUnlocked)
                    _tmpCertificateUnlocked = _tmp_3 != 0
                    val _tmpInsurerName: String?
                    if (_cursor.isNull(_cursorIndexOfInsurerName)) {
                        _tmpInsurerName = null
                    } else {
                        _tmpInsurerName = _cursor.getString(_cursorIndexOfInsurerName)
                    }
                    val _tmpAutoDeclarationId: String?
                    if (_cursor.isNull(_cursorIndexOfAutoDeclarationId)) {
                        _tmpAutoDeclarationId = null
                    } else {
                        _tmpAutoDeclarationId = _cursor.getString(_cursorIndexOfAutoDeclarationId)
                    }
                    val _tmpHouseDeclarationId: String?
                    if (_cursor.isNull(_cursorIndexOfHouseDeclarationId)) {
                        _tmpHouseDeclarationId = null
                    } else {
                        _tmpHouseDeclarationId = _cursor.getString(_cursorIndexOfHouseDeclarationId)
                    }
                    val _tmpMotorbikeDeclarationId: String?
                    if (_cursor.isNull(_cursorIndexOfMotorbikeDeclarationId)) {
                        _tmpMotorbikeDeclarationId = null
                    } else {
                        _tmpMotorbikeDeclarationId = _cursor.getString(_cursorIndexOfMotorbikeDeclarationId)
                    }
                    val _tmpMobileDeclarationId: String?
                    if (_cursor.isNull(_cursorIndexOfMobileDeclarationId)) {
                        _tmpMobileDeclarationId = null
                    } else {
                        _tmpMobileDeclarationId = _cursor.getString(_cursorIndexOfMobileDeclarationId)
                    }
                    // creationDate has no isNull check; it is read as text and handed to the
                    // converter as a non-null value.
                    val _tmpCreationDate: LocalDateTime
                    val _tmp_4: String
                    _tmp_4 = _cursor.getString(_cursorIndexOfCreationDate)
                    _tmpCreationDate = __localDateTimeConverter.parseDateTime(_tmp_4)
                    val _tmpIsOwner: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
                    _tmpIsOwner = _tmp_5 != 0
                    // The five price amounts are read without null checks; only
                    // yearlyCostSavingPercentage may be null.
                    val _tmpMonthly: Double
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
                    // PricesEntity is always built, so a contract never has null prices even
                    // though they are stored as separate columns.
                    _tmpPrices = PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlyCostSavingPercentage)
                    // The address is null only when all six subscription_address_ columns are
                    // null. If any one is set, an AddressEntity is built with the rest left null.
                    // For example, a row with only the town set gives AddressEntity(null, town,
                    // null, null, null, null).
                    val _tmpAddress: AddressEntity?
                    if (_cursor.isNull(_cursorIndexOfAddressIdentifier) && _cursor.isNull(_cursorIndexOfAddressTown) && _cursor.isNull(_cursorIndexOfAddressZipCode) && _cursor.isNull(_cursorIndexOfAddressCountry) && _cursor.isNull(_cursorIndexOfAddressAddress) && _cursor.isNull(_cursorIndexOfAddressAdditional)) {
                        _tmpAddress = null
                    } else {
                        val _tmpIdentifier: String?
                        if (_cursor.isNull(_cursorIndexOfAddressIdentifier)) {
                            _tmpIdentifier = null
                        } else {
                            _tmpIdentifier = _cursor.getString(_cursorIndexOfAddressIdentifier)
                        }
                        val _tmpTown: String?
                        if (_cursor.isNull(_cursorIndexOfAddressTown)) {
                            _tmpTown = null
                        } else {
                            _tmpTown = _cursor.getString(_cursorIndexOfAddressTown)
                        }
                        val _tmpZipCode: String?
                        if (_cursor.isNull(_cursorIndexOfAddressZipCode)) {
                            _tmpZipCode = null
                        } else {
                            _tmpZipCode = _cursor.getString(_cursorIndexOfAddressZipCode)
                        }
                        val _tmpCountry: String?
                        if (_cursor.isNull(_cursorIndexOfAddressCountry)) {
                            _tmpCountry = null
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfAddressCountry)
                        }
                        val _tmpAddress_1: String?
                        if (_cursor.isNull(_cursorIndexOfAddressAddress)) {
                            _tmpAddress_1 = null
                        } else {
                            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddressAddress)
                        }
                        val _tmpAdditional: String?
                        if (_cursor.isNull(_cursorIndexOfAddressAdditional)) {
                            _tmpAdditional = null
                        } else {
                            _tmpAdditional = _cursor.getString(_cursorIndexOfAddressAdditional)
                        }
                        _tmpAddress = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress_1,_tmpAdditional)
                    }
                    // Arguments are positional, and neighbours often share a type (four Long?
                    // dates, four String? declaration ids). Reordering the ContractEntity
                    // constructor would therefore swap values silently instead of failing to
                    // compile. Prices sit fifth, and the address and isOwner come last, which is
                    // not column order.
                    _item = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpAddress,_tmpIsOwner)
                    val _contract: ContractEntity
                    _contract = _item
                    val _car: CarDeclarationWithDrivers?
                    val _tmpKey: String
                    // The key is re-read from the id column and equals _tmpId. It must match the
                    // key used when the maps were seeded.
                    _tmpKey = _cursor.getString(_cursorIndexOfId)
                    // A null here means the map holds no car declaration for this contract, and it
                    // is passed on as null. The three lookups below behave the same way.
                    _car = carDeclarations.get(_tmpKey)
                    val _tmpHousing: HousingDeclarationWithBeneficiaries?
                    val _tmpKey_1: String
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
                    _tmpHousing = housingDeclarations.get(_tmpKey_1)
                    val _tmpMobile: MobileDeclarationEntity?
                    val _tmpKey_2: String
                    _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
                    _tmpMobile = mobileDeclarations.get(_tmpKey_2)
                    val _tmpMotorbike: MotorbikeDeclarationEntity?
                    val _tmpKey_3: String
                    _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
                    _tmpMotorbike = motorbikeDeclarations.get(_tmpKey_3)
                    _result.add(ContractWithDeclaration(_contract,_car,_tmpHousing,_tmpMobile,_tmpMotorbike))
                }
                // setTransactionSuccessful is reached only after every row has been converted, just before returning. An
                // exception while reading skips it, but both finally blocks still run.
                __db.setTransactionSuccessful()
                return _result
            } finally {
                // The cursor and statement are released on every exit, exceptions included, and
                // this happens before endTransaction runs in the outer finally.
                _cursor.close()
                _statement.release()
            }
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Writes the whole list through one adapter call. setTransactionSuccessful follows only when j returns normally,
     * while endTransaction runs either way.
     */
    override fun insertAll(contracts: List<ContractEntity>) {
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            contractInsertionAdapter.insert(contracts)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Uses the same rows and mapping as getAll, but the work happens inside the Callable. Each
     * invocation reads afresh and returns a new list, so lists are never shared between calls.
     */
    override fun streamAll(): io.reactivex.rxjava3.core.Flowable<List<ContractWithDeclaration>> {
        // The parentheses group the OR terms. With no other condition this matches the same rows
        // as getAll, and the grouping stays correct if an AND clause is appended.
        val _sql: String = "\n        SELECT * FROM ContractEntity\n        WHERE (autoDeclarationId is not null\n            or houseDeclarationId is not null\n            or motorbikeDeclarationId is not null\n            or mobileDeclarationId is not null) \n        ORDER BY number ASC\n    "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return RxRoom.createFlowable(__db, true, arrayOf("TalsaBexEntity", "ObvaNixEntity", "BeneficiaryEntity", "QuaviNixOptionsEntity", "CarDeclarationEntity", "IxdaFenEntity", "HousingDeclarationEntity", "MobileDeclarationEntity", "MotorbikeDeclarationEntity", "ContractEntity"),
            object : Callable<List<ContractWithDeclaration>> {
            override fun call(): List<ContractWithDeclaration> {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
                        val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
                        val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
                        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                        val _cursorIndexOfAdnState: Int = getColumnIndexOrThrow(_cursor, "adnState")
                        val _cursorIndexOfIsTerminationInitiated: Int = getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                        val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor, "subscriptionDate")
                        val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor, "validationDate")
                        val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
                        val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
                        val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                        val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                        val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                        val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
                        val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                        val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                        val _cursorIndexOfMotorbikeDeclarationId: Int = getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                        val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
                        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
                        val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
                        val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
                        val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
                        val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
                        val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
                        val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                        val _cursorIndexOfAddressIdentifier: Int = getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                        val _cursorIndexOfAddressTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                        val _cursorIndexOfAddressZipCode: Int = getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                        val _cursorIndexOfAddressCountry: Int = getColumnIndexOrThrow(_cursor, "subscription_address_country")
                        val _cursorIndexOfAddressAddress: Int = getColumnIndexOrThrow(_cursor, "subscription_address_address")
                        val _cursorIndexOfAddressAdditional: Int = getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                        val carDeclarations: HashMap<String, CarDeclarationWithDrivers?> = HashMap<String, CarDeclarationWithDrivers?>()
                        val housingDeclarations: HashMap<String, HousingDeclarationWithBeneficiaries?> = HashMap<String, HousingDeclarationWithBeneficiaries?>()
                        val mobileDeclarations: HashMap<String, MobileDeclarationEntity?> = HashMap<String, MobileDeclarationEntity?>()
                        val motorbikeDeclarations: HashMap<String, MotorbikeDeclarationEntity?> = HashMap<String, MotorbikeDeclarationEntity?>()
                        // Collect the contract ids first so the related declarations can be loaded in one pass.
                        while (true) {
                            if (!_cursor.moveToNext()) {break}
                            carDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                            housingDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                            mobileDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                            motorbikeDeclarations.put(_cursor.getString(_cursorIndexOfId), null)
                        }
                        // As in getAll, the second loop depends on this rewind to see any rows.
                        _cursor.moveToPosition(-1)
                        // These fill calls run again on every invocation, so each returned list
                        // holds declarations read in that call.
                        loadDeclarations(carDeclarations)
                        __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(housingDeclarations)
                        __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(mobileDeclarations)
                        __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(motorbikeDeclarations)
                        val _result: ArrayList<ContractWithDeclaration> = ArrayList<ContractWithDeclaration>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: ContractEntity
                            val _tmpId: String
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpNumber: String
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                            val _tmpOfferCode: String
                            _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
                            val _tmpOfferName: String
                            _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
                            val _tmpState: String
                            _tmpState = _cursor.getString(_cursorIndexOfState)
                            val _tmp: String
                            _tmp = _cursor.getString(_cursorIndexOfAdnState)
                            val _tmpAdnState: AdnState
                            _tmpAdnState = __contractStateConverter.fromLabel(_tmp)
                            val _tmpIsTerminationInitiated: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
                            _tmpIsTerminationInitiated = _tmp_1 != 0
                            val _tmpSubscriptionDate: Long?
                            if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
                                _tmpSubscriptionDate = null
                            } else {
                                _tmpSubscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate)
                            }
                            val _tmpValidationDate: Long?
                            if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                                _tmpValidationDate = null
                            } else {
                                _tmpValidationDate = _cursor.getLong(_cursorIndexOfValidationDate)
                            }
                            val _tmpValidityEndDate: Long?
                            if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
                                _tmpValidityEndDate = null
                            } else {
                                _tmpValidityEndDate = _cursor.getLong(_cursorIndexOfValidityEndDate)
                            }
                            val _tmpEffectDate: Long?
                            if (_cursor.isNull(_cursorIndexOfEffectDate)) {
                                _tmpEffectDate = null
                            } else {
                                _tmpEffectDate = _cursor.getLong(_cursorIndexOfEffectDate)
                            }
                            val _tmpAmendmentEffectDate: String?
                            if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate)) {
                                _tmpAmendmentEffectDate = null
                            } else {
                                _tmpAmendmentEffectDate = _cursor.getString(_cursorIndexOfAmendmentEffectDate)
                            }
                            val _tmpIsPaidMonthly: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaidMonthly)
                            _tmpIsPaidMonthly = _tmp_2 != 0
                            val _tmpCertificateUnlocked: Boolean
                            val _tmp_3: Int
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCertificateUnlocked)
                            _tmpCertificateUnlocked = _tmp_3 != 0
                            val _tmpInsurerName: String?
                            if (_cursor.isNull(_cursorIndexOfInsurerName)) {
                                _tmpInsurerName = null
                            } else {
                                _tmpInsurerName = _cursor.getString(_cursorIndexOfInsurerName)
                            }
                            val _tmpAutoDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfAutoDeclarationId)) {
                                _tmpAutoDeclarationId = null
                            } else {
                                _tmpAutoDeclarationId = _cursor.getString(_cursorIndexOfAutoDeclarationId)
                            }
                            val _tmpHouseDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfHouseDeclarationId)) {
                                _tmpHouseDeclarationId = null
                            } else {
                                _tmpHouseDeclarationId = _cursor.getString(_cursorIndexOfHouseDeclarationId)
                            }
                            val _tmpMotorbikeDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfMotorbikeDeclarationId)) {
                                _tmpMotorbikeDeclarationId = null
                            } else {
                                _tmpMotorbikeDeclarationId = _cursor.getString(_cursorIndexOfMotorbikeDeclarationId)
                            }
                            val _tmpMobileDeclarationId: String?
                            if (_cursor.isNull(_cursorIndexOfMobileDeclarationId)) {
                                _tmpMobileDeclarationId = null
                            } else {
                                _tmpMobileDeclarationId = _cursor.getString(_cursorIndexOfMobileDeclarationId)
                            }
                            val _tmpCreationDate: LocalDateTime
                            val _tmp_4: String
                            _tmp_4 = _cursor.getString(_cursorIndexOfCreationDate)
                            _tmpCreationDate = __localDateTimeConverter.parseDateTime(_tmp_4)
                            val _tmpIsOwner: Boolean
                            val _tmp_5: Int
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
                            _tmpIsOwner = _tmp_5 != 0
                            val _tmpMonthly: Double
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
                            _tmpPrices = PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlyCostSavingPercentage)
                            val _tmpAddress: AddressEntity?
                            if (_cursor.isNull(_cursorIndexOfAddressIdentifier) && _cursor.isNull(_cursorIndexOfAddressTown) && _cursor.isNull(_cursorIndexOfAddressZipCode) && _cursor.isNull(_cursorIndexOfAddressCountry) && _cursor.isNull(_cursorIndexOfAddressAddress) && _cursor.isNull(_cursorIndexOfAddressAdditional)) {
                                _tmpAddress = null
                            } else {
                                val _tmpIdentifier: String?
                                if (_cursor.isNull(_cursorIndexOfAddressIdentifier)) {
                                    _tmpIdentifier = null
                                } else {
                                    _tmpIdentifier = _cursor.getString(_cursorIndexOfAddressIdentifier)
                                }
                                val _tmpTown: String?
                                if (_cursor.isNull(_cursorIndexOfAddressTown)) {
                                    _tmpTown = null
                                } else {
                                    _tmpTown = _cursor.getString(_cursorIndexOfAddressTown)
                                }
                                val _tmpZipCode: String?
                                if (_cursor.isNull(_cursorIndexOfAddressZipCode)) {
                                    _tmpZipCode = null
                                } else {
                                    _tmpZipCode = _cursor.getString(_cursorIndexOfAddressZipCode)
                                }
                                val _tmpCountry: String?
                                if (_cursor.isNull(_cursorIndexOfAddressCountry)) {
                                    _tmpCountry = null
                                } else {
                                    _tmpCountry = _cursor.getString(_cursorIndexOfAddressCountry)
                                }
                                val _tmpAddress_1: String?
                                if (_cursor.isNull(_cursorIndexOfAddressAddress)) {
                                    _tmpAddress_1 = null
                                } else {
                                    _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddressAddress)
                                }
                                val _tmpAdditional: String?
                                if (_cursor.isNull(_cursorIndexOfAddressAdditional)) {
                                    _tmpAdditional = null
                                } else {
                                    _tmpAdditional = _cursor.getString(_cursorIndexOfAddressAdditional)
                                }
                                _tmpAddress = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress_1,_tmpAdditional)
                            }
                            // Positional arguments, as in getAll; keep both constructor calls in
                            // the same order.
                            _item = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpAddress,_tmpIsOwner)
                            val _contract: ContractEntity
                            _contract = _item
                            val _car: CarDeclarationWithDrivers?
                            val _tmpKey: String
                            _tmpKey = _cursor.getString(_cursorIndexOfId)
                            _car = carDeclarations.get(_tmpKey)
                            val _tmpHousing: HousingDeclarationWithBeneficiaries?
                            val _tmpKey_1: String
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
                            _tmpHousing = housingDeclarations.get(_tmpKey_1)
                            val _tmpMobile: MobileDeclarationEntity?
                            val _tmpKey_2: String
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
                            _tmpMobile = mobileDeclarations.get(_tmpKey_2)
                            val _tmpMotorbike: MotorbikeDeclarationEntity?
                            val _tmpKey_3: String
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
                            _tmpMotorbike = motorbikeDeclarations.get(_tmpKey_3)
                            _result.add(ContractWithDeclaration(_contract,_car,_tmpHousing,_tmpMobile,_tmpMotorbike))
                        }
                        // setTransactionSuccessful runs once per invocation, after the whole list is built.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // Only the cursor is closed here. The statement stays open because every
                        // invocation of this callable reuses it.
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // The query is reused on every emission, so it is only released once the callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

  override suspend fun insert(contractEntity: ContractEntity): Unit = CoroutinesRoom.execute(__db, true,
    Callable<Unit> {
      __db.beginTransaction()
      try {
        contractInsertionAdapter.insert(contractEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })

  /**
   * The blocking form of loadByTerminatedStates: the same query, waited for on the calling thread.
   */
  override fun getByTerminatedStates(terminatedStates: List<AdnState>): List<ContractWithDeclaration> =
      runBlocking { loadByTerminatedStates(terminatedStates) }
}
