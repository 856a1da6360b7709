/*
 * Loads contracts from Room with every related record, exposes Boolean flows about a contract's
 * mandatory proofs, and offers plain inserts, an update and a delete. Each list query runs its
 * main SELECT in a transaction and walks the cursor once to seed one map per relation with the
 * contract ids. A fill method then loads each map with a batched IN query, and a second walk over
 * the rewound cursor builds ContractWithEverything values from the filled maps. Car and housing
 * fills nest further fills for their own children. Private when-mappers and the converter fields
 * decode stored text, and unknown enum text aborts the load.
 */
package app.contract.dao

import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchHashMap
import app.beneficiary.Beneficiary
import app.beneficiary.BeneficiaryType
import app.quavinix.options.QuaviNixOptionsEntity
import app.contract18.AdnState
import app.contract18.AdnStateMapper
import app.contract18.ContractEntity
import app.contract18.ContractWithEverything
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import app.contracts.entity.ContractDocumentEntity
import app.contracts.entity.ContractDocumentType
import app.driver.dao.TalsaBexEntity
import app.driver.dao.TalsaBexPrice
import app.driver.dao.TalsaBexStatus
import app.fileupload.serializers.EnumStateMapper
import app.fileupload.serializers.FileUploadInfoSerializer
import app.fileupload.serializers.LinkSerializer
import app.housing3.AlarmType
import app.housing3.HousingClaimsEntity as HousingClaims
import app.housing3.HousingConverters
import app.housing3.HousingDeclarationEntity
import app.housing3.HousingDeclarationWithBeneficiaries
import app.housing3.HousingOption
import app.mobile.entity.MobileDeclarationEntity
import app.mobile.entity.MobileInclusiveEntity
import app.motorbike.MotorbikeDeclarationEntity
import app.numberscale.ComparisonOperator
import app.numberscale.NumberScaleEntity
import app.numberscale.ScaleUnit
import app.price.PricesConverter
import app.serial.IsoDateConverter
import app.serial.IsoDateTimeConverter
import app.upload2.FileUploadEntity
import app.vehicle.MotorbikeTechnicalSpecificationEntity
import app.vehicle.MotorbikeVehicleEntity
import app.vehicle14.CarTechnicalSpecificationEntity
import app.vehicle14.CarVehicleEntity
import app.venue.HousingType
import app.venue.Venue
import car.claims.CarClaimsEntity
import car.declaration.CarDeclarationEntity
import car.declaration.CarDeclarationWithDrivers
import car.declaration.CarParkingTypeEntity
import car.declaration.ParkingLocation
import car.declaration.LormeRixCategory
import car.declaration.LormeRixCategory2
import car.declaration.Usage
import ixdafen.IxdaFenEntity
import date.converters.Converters
import driver.training.storage.ObvaNixEntity
import driver.training.storage.TrainingType
import guaranty.GuarantyEntity
import housing.options.HousingOptionsEntity
import floor.Floor
import app.housinginfo.HousingInfo
import app.contract9.HousingKind
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import app.claims.ClaimsHistory
import vehicle6.VehicleSraEntity
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import fr.melrovik.database.business.fileUpload.entity.Link
import fr.melrovik.database.business.price.entity.PricesEntity

/**
 * Implements ContractDao on one RoomDatabase. The converters and adapters below are created once
 * per instance and shared by every query. Beyond them the class keeps no state between calls: each
 * fill method works only on the maps it is handed, and each query builds its own SQL, statement
 * and cursor.
 */
@Suppress("NAME_SHADOWING", "RedundantNullableReturnType", "USELESS_CAST", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments", "ConvertSecondaryConstructorToPrimary", "ClassName", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName", "RemoveRedundantQualifierName", "UNUSED_PARAMETER")
public class ContractDaoImpl3(
    __db: RoomDatabase,
) : ContractDao {
  /**
   * Every query, transaction, flow and adapter in this class runs against this database. It is
   * assigned once in init from the constructor parameter of the same name, which this property
   * shadows.
   */
  private val __db: RoomDatabase

  /**
   * Maps AdnState to the label stored in ContractEntity.adnState and back. toLabel binds each
   * entry of an excluded-state list, and fromLabel decodes the column on every contract row, so
   * the two must stay inverse for filtering and reading to agree. It is internal rather than
   * private, and the contract adapters built in init receive this DAO.
   */
  internal val __stateConverter: AdnStateMapper = AdnStateMapper()

  /**
   * Parses the creationDate text of each contract row into a LocalDateTime with parseDateTime. The
   * column is read as a required string, so a contract row needs a creation date to load.
   * Internal, like __stateConverter.
   */
  internal val __dateTimeConverter: IsoDateTimeConverter = IsoDateTimeConverter()

  /**
   * Parses the text date columns into LocalDate: ObvaNix createdAt, beneficiary and child birth
   * dates, drivingElnoLio, the vehicle acquisition date, and the TalsaBex licence, birth and
   * status dates. Its result is nullable; the call sites that need a date, such as
   * Beneficiary.birthDate and drivingLicenceAcquisitionDate, check it and throw.
   */
  private val __dateConverter: IsoDateConverter = IsoDateConverter()

  /**
   * Decodes the stored mobile_prices text into a PricesEntity for the embedded inclusive mobile of
   * car and housing declarations. A null result there stops the whole load with
   * IllegalStateException, since MobileInclusiveEntity takes a non-null PricesEntity.
   */
  private val __pricesConverter: PricesConverter = PricesConverter()

  /**
   * Turns the type_amenities text of a housing declaration into a list of HousingOption through
   * fromCommaSeparated. The column is handed over as is, NULL included, and the declared result is
   * a nullable list.
   */
  private val __amenitiesConverter: HousingConverters = HousingConverters()

  /**
   * Decodes the link column of file_upload into a Link. fillFileUploads treats a null result as
   * fatal for the whole load.
   */
  private val __linkConverter: LinkSerializer = LinkSerializer()

  /**
   * Looks up FileUploadEntity.UploadState by its stored name with findByName. It is a different
   * type from __stateConverter despite the similar name. When it returns null, fillFileUploads
   * stops the load.
   */
  private val __stateConverter_1: EnumStateMapper = EnumStateMapper()

  /**
   * Decodes the optional file_info column into FileUploadInfo; unlike link and state, a null
   * result is kept as null.
   */
  private val __fileUploadInfoConverter: FileUploadInfoSerializer = FileUploadInfoSerializer()

  /**
   * Writes ContractEntity rows for insertAll and insert. It is built in init with this DAO as its
   * second argument.
   */
  private val __insertionAdapterOfContractEntity: EntityInsertionAdapter<ContractEntity>

  private val __insertionAdapterOfGuarantyEntity: EntityInsertionAdapter<GuarantyEntity>

  /**
   * Applies ContractEntity updates for save. It is built in init with this DAO as its second
   * argument.
   */
  private val __updateAdapterOfContractEntity: EntityDeletionOrUpdateAdapter<ContractEntity>

  /**
   * Kotlin runs property initializers and init blocks in source order, so the converters declared
   * above are already set when this DAO is handed to the contract adapters. Moving those
   * declarations below this block would hand over an object whose converter fields are still null.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfContractEntity = ContractInsertAdapterAlt(__db, this)
    this.__insertionAdapterOfGuarantyEntity = GuarantyInsertAdapterAlt(__db)
    this.__updateAdapterOfContractEntity = ContractUpdateAdapterAlt(__db, this)
  }

  /**
   * Appends file_upload rows to the list of the contract they belong to, matched on contract_id.
   * The caller seeds every contract id with an empty list first. One SELECT serves all keys; ids
   * with no rows keep their empty list, and rows whose contract_id is not a key are dropped. The
   * map is filled in place and nothing is returned.
   */
  private fun fillFileUploads(_map: HashMap<String, ArrayList<FileUploadEntity>>) {
    val _keySet: Set<String> = _map.keys
    // With no keys there is nothing to fetch, and returning here also avoids sending an empty IN
    // list to SQLite.
    if (_keySet.isEmpty()) {
      return
    }
    // Each key takes one bound argument, so a map above 999 keys is split into batches of at most
    // 999 and this method runs once per batch. With true, each batch map holds the caller's own
    // list objects, so appends made in a batch already show in the caller's map and nothing is
    // copied back. Example: 2,100 contract ids run as batches of 999, 999 and 102.
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) {
          _tmpMap ->
        fillFileUploads(_tmpMap)
      }
      return
    }
    // The columns are named one by one in a fixed order rather than with *, so their positions are
    // known in advance. The hard-coded indices 0 to 12 further down depend on this order, and
    // adding or moving a column means changing both places together.
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`user_key`")
    _stringBuilder.append(",")
    _stringBuilder.append("`contract_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`file_name`")
    _stringBuilder.append(",")
    _stringBuilder.append("`content_type`")
    _stringBuilder.append(",")
    _stringBuilder.append("`link_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`link`")
    _stringBuilder.append(",")
    _stringBuilder.append("`path`")
    _stringBuilder.append(",")
    _stringBuilder.append("`upload_percent`")
    _stringBuilder.append(",")
    _stringBuilder.append("`created_time`")
    _stringBuilder.append(",")
    _stringBuilder.append("`state`")
    _stringBuilder.append(",")
    _stringBuilder.append("`file_info`")
    _stringBuilder.append(",")
    _stringBuilder.append("`updated_time`")
    // The IN list gets one ? per key; for three keys appendPlaceholders writes ?,?,? and the
    // closing parenthesis follows.
    _stringBuilder.append(" FROM `file_upload` WHERE `contract_id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement comes from Room's shared query pool, prepared for _inputSize arguments, which
    // must equal the number of placeholders just written.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Arguments are 1-based. The set's iteration order decides which key lands on which ?, which
    // does not matter for an IN test.
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // false: this cursor is read in a single forward pass with no nested queries, so no in-memory
    // copy is asked for. No cancellation signal is passed.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // The key column is looked up by name. If it is absent, the method returns at once and every
      // list stays empty, while the finally block still closes the cursor.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "contract_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions follow the SELECT list above, from id at 0 to updated_time at 12.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfUserId: Int = 1
      val _cursorIndexOfContractId: Int = 2
      val _cursorIndexOfName: Int = 3
      val _cursorIndexOfContentType: Int = 4
      val _cursorIndexOfLinkId: Int = 5
      val _cursorIndexOfLink: Int = 6
      val _cursorIndexOfPath: Int = 7
      val _cursorIndexOfUploadPercentage: Int = 8
      val _cursorIndexOfCreatedTime: Int = 9
      val _cursorIndexOfState: Int = 10
      val _cursorIndexOfFileInfo: Int = 11
      val _cursorIndexOfUpdatedTime: Int = 12
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // Only rows whose contract_id is a key in the map are used; a row with no seeded list is
        // skipped rather than given a new one.
        val _tmpRelation: ArrayList<FileUploadEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: FileUploadEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpUserId: String
          // user_key, contract_id, file_name, link_id and path are read as required strings
          // without null tests, unlike content_type, link, file_info and the two times.
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          val _tmpContractId: String
          _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpContentType: String?
          if (_cursor.isNull(_cursorIndexOfContentType)) {
            // Each nullable column is tested with isNull and only read when it holds a value, so a
            // stored NULL becomes a Kotlin null rather than a default value.
            _tmpContentType = null
          } else {
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
          }
          val _tmpLinkId: String
          _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId)
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfLink)
          }
          // The link text goes through __linkConverter. FileUploadEntity needs a Link, so a null
          // result throws IllegalStateException. Inside the list queries, this ends the enclosing
          // transaction before it is marked successful.
          val _tmp_2: Link? = __linkConverter.deserialize(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'fr.melrovik.database.business.fileUpload.entity.Link', but it was NULL.")
          }
          val _tmpPath: String
          _tmpPath = _cursor.getString(_cursorIndexOfPath)
          val _tmpUploadPercentage: Int
          // upload_percent is read as a plain Int with no null test.
          _tmpUploadPercentage = _cursor.getInt(_cursorIndexOfUploadPercentage)
          val _tmp_3: Long?
          if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime)
          }
          // created_time holds a Long that Converters.toDate turns into a Date. A null result
          // stops the load with IllegalStateException, since the entity needs a creation time.
          val _tmp_4: Date? = Converters.toDate(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          }
          val _tmp_5: String
          _tmp_5 = _cursor.getString(_cursorIndexOfState)
          // The state text is looked up with __stateConverter_1.findByName. When that returns null
          // the load stops, so a new upload state only loads once that mapper knows its name.
          val _tmp_6: FileUploadEntity.UploadState? = __stateConverter_1.findByName(_tmp_5)
          if (_tmp_6 == null) {
            error(
                "Expected NON-NULL 'fr.melrovik.database.business.fileUpload.entity.FileUploadEntity.State', but it was NULL."
                    )
          }
          val _tmpState: FileUploadEntity.UploadState = _tmp_6
          val _tmp_7: String?
          if (_cursor.isNull(_cursorIndexOfFileInfo)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfFileInfo)
          }
          // file_info is optional: both a NULL column and a null decode end as a null
          // FileUploadInfo.
          val _tmpFileInfo: FileUploadInfo? = __fileUploadInfoConverter.deserialize(_tmp_7)
          val _tmpUpdatedTime: Date?
          val _tmp_8: Long?
          if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfUpdatedTime)
          }
          // updated_time is optional and may end as a null Date.
          _tmpUpdatedTime = Converters.toDate(_tmp_8)
          // Arguments are positional and follow FileUploadEntity's parameter order; the decoded
          // Link, Date and state values take the place of their raw columns.
          _item_1 = FileUploadEntity(_tmpId,_tmpUserId,_tmpContractId,_tmpName,_tmpContentType,_tmpLinkId,_tmp_2,_tmpPath,_tmpUploadPercentage,_tmp_4,_tmpState,_tmpFileInfo,_tmpUpdatedTime)
          // The entity is appended to the list object the caller seeded, so the caller sees it
          // through its own map without any copy.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closing in finally frees the cursor even when a decode step above throws.
      _cursor.close()
    }
  }

  /**
   * Decodes BeneficiaryEntity.type by an exact, case-sensitive match on the stored text. For
   * example, HouseChild gives BeneficiaryType.HouseChild, while houseChild or any text not listed
   * throws IllegalArgumentException and aborts the whole load. Each new BeneficiaryType constant
   * needs its own branch before rows holding it can be read.
   */
  private fun __BeneficiaryType_stringToEnum(_value: String): BeneficiaryType = when (_value) {
    "ObvaNix" -> BeneficiaryType.ObvaNix
    "HouseOccupant" -> BeneficiaryType.HouseOccupant
    "HouseChild" -> BeneficiaryType.HouseChild
    "TalsaBex" -> BeneficiaryType.TalsaBex
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Decodes parking_typetype of a car declaration by the same exact-match rule; an unknown text
   * throws IllegalArgumentException.
   */
  private fun __ParkingLocation_stringToEnum(_value: String): ParkingLocation = when (_value) {
    "Collective" -> ParkingLocation.Collective
    "PublicStreet" -> ParkingLocation.PublicStreet
    "PrivateStreet" -> ParkingLocation.PrivateStreet
    "Garage" -> ParkingLocation.Garage
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Decodes csp_value. There is one branch per LormeRixCategory constant, and a constant
   * added to the enum needs its own branch here before rows using it can load.
   */
  private fun __LormeRixCategory_stringToEnum(_value: String): LormeRixCategory =
      when (_value) {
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
   * Decodes the usage column of a car declaration. It is called only when that column is non-null,
   * and the four texts listed are the only ones accepted.
   */
  private fun __Usage_stringToEnum(_value: String): Usage = when (_value) {
    "Business" -> Usage.Business
    "PrivateBusinessWork" -> Usage.PrivateBusinessWork
    "Private" -> Usage.Private
    "PrivateAndWork" -> Usage.PrivateAndWork
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Encodes a ProofStatus as the text bound into the proof queries. The when lists every constant
   * and has no else, so adding a ProofStatus stops compilation here until it gets a string. Each
   * string equals the constant's name, and __ProofStatus_stringToEnum maps it back, so a status
   * round-trips unchanged.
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

  /**
   * Decodes ContractProofEntity.status as the inverse of __ProofStatus_enumToString for all nine
   * constants; any other text throws and aborts the load.
   */
  private fun __ProofStatus_stringToEnum(_value: String): ProofStatus = when (_value) {
    "MISSING" -> ProofStatus.MISSING
    "UPLOADING" -> ProofStatus.UPLOADING
    "PENDING_VALIDATION" -> ProofStatus.PENDING_VALIDATION
    "VALIDATED_AS_REAL_BY_OCR" -> ProofStatus.VALIDATED_AS_REAL_BY_OCR
    "NOT_REAL_FOR_OCR" -> ProofStatus.NOT_REAL_FOR_OCR
    "ERROR" -> ProofStatus.ERROR
    "TEMPORARY_VALIDATED" -> ProofStatus.TEMPORARY_VALIDATED
    "VALIDATED" -> ProofStatus.VALIDATED
    "REJECTED" -> ProofStatus.REJECTED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Decodes ContractDocumentEntity.type by exact text. Any text not listed throws
   * IllegalArgumentException, so documents of a new type fail the whole load until a branch is
   * added.
   */
  private fun __ContractDocumentType_stringToEnum(_value: String): ContractDocumentType = when (_value) {
    "MotorbikeProvisionalInsuranceCertificate" -> ContractDocumentType.MotorbikeProvisionalInsuranceCertificate
    "Report" -> ContractDocumentType.Report
    "AccompaniedDriversCertificate" -> ContractDocumentType.AccompaniedDriversCertificate
    "WaterDamageReport" -> ContractDocumentType.WaterDamageReport
    "ProvisionalInsuranceCard" -> ContractDocumentType.ProvisionalInsuranceCard
    "Contract" -> ContractDocumentType.Contract
    "CivilLiability" -> ContractDocumentType.CivilLiability
    "Memo" -> ContractDocumentType.Memo
    "RalviZoCertificate" -> ContractDocumentType.RalviZoCertificate
    "DefinitiveInsuranceCard" -> ContractDocumentType.DefinitiveInsuranceCard
    "SchoolInsuranceCertificate2" -> ContractDocumentType.MelvaVelCertificate2
    "MelvaVelCertificate" -> ContractDocumentType.MelvaVelCertificate
    "CarInsuranceCertificate" -> ContractDocumentType.CarInsuranceCertificate
    "InsuranceCertificate" -> ContractDocumentType.InsuranceCertificate
    "InformationNotice" -> ContractDocumentType.InformationNotice
    "PaymentSchedule" -> ContractDocumentType.PaymentSchedule
    "SepaMandate" -> ContractDocumentType.SepaMandate
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Returns HousingKind and decodes the type_type column of a housing declaration. The studentType
   * column uses __RoomType_stringToEnum instead, which returns HousingType.
   */
  private fun __HousingType_stringToEnum(_value: String): HousingKind = when (_value) {
    "Apartment" -> HousingKind.Apartment
    "Student" -> HousingKind.Student
    "House" -> HousingKind.House
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Decodes type_floor; TopFloor, GroundFloor and MiddleFloor are the only texts accepted.
   */
  private fun __Floor_stringToEnum(_value: String): Floor = when (_value) {
    "TopFloor" -> Floor.TopFloor
    "GroundFloor" -> Floor.GroundFloor
    "MiddleFloor" -> Floor.MiddleFloor
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Returns Venue and decodes studentRentingType; Campus and WithAHost are the only accepted
   * texts.
   */
  private fun __LocationType_stringToEnum(_value: String): Venue = when (_value) {
    "Campus" -> Venue.Campus
    "WithAHost" -> Venue.WithAHost
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Returns HousingType and decodes studentType. The text Apartment is accepted both here and by
   * __HousingType_stringToEnum, each giving its own enum type, so the column decides which one
   * applies.
   */
  private fun __RoomType_stringToEnum(_value: String): HousingType = when (_value) {
    "Apartment" -> HousingType.Apartment
    "Bedroom" -> HousingType.Bedroom
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Decodes type_surveillanceSystem and is called only when that column is non-null.
   */
  private fun __AlarmType_stringToEnum(_value: String): AlarmType = when (_value) {
    "Remote" -> AlarmType.Remote
    "Video" -> AlarmType.Video
    "SimpleAlarm" -> AlarmType.SimpleAlarm
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Decodes the type column of both number scales, construction date and lorladex size. An
   * unlisted operator text throws.
   */
  private fun __ComparisonOperator_stringToEnum(_value: String): ComparisonOperator = when (_value) {
    "LessThan" -> ComparisonOperator.LessThan
    "GreaterThan" -> ComparisonOperator.GreaterThan
    "Equal" -> ComparisonOperator.Equal
    "Between" -> ComparisonOperator.Between
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Decodes the unit column of both number scales; Year and SquareMeter are the only texts
   * accepted.
   */
  private fun __ScaleUnit_stringToEnum(_value: String): ScaleUnit = when (_value) {
    "Year" -> ScaleUnit.Year
    "SquareMeter" -> ScaleUnit.SquareMeter
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Decodes ObvaNixEntity.trainingType. Unknown is one of the accepted texts, so a row still has
   * to hold one of the four exact values; anything else throws.
   */
  private fun __TrainingType_stringToEnum(_value: String): TrainingType = when (_value) {
    "EarlyLearning" -> TrainingType.EarlyLearning
    "Supervised" -> TrainingType.Supervised
    "Professional" -> TrainingType.Professional
    "Unknown" -> TrainingType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Appends ObvaNixEntity rows to their car declaration's list, matched on
   * carDeclarationId. The contract is the same as fillFileUploads: lists must exist beforehand,
   * and keys without rows keep an empty list.
   */
  private fun fillAccompaniedDrivers(_map: HashMap<String, ArrayList<ObvaNixEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Batched like fillFileUploads: true because the values are lists shared with the caller's
    // map. Example: 1,200 car declaration ids run as batches of 999 and 201.
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) {
          _tmpMap ->
        fillAccompaniedDrivers(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`carDeclarationId`")
    _stringBuilder.append(",")
    _stringBuilder.append("`firstName`")
    _stringBuilder.append(",")
    _stringBuilder.append("`lastName`")
    _stringBuilder.append(",")
    _stringBuilder.append("`trainingType`")
    _stringBuilder.append(",")
    _stringBuilder.append("`createdAt`")
    // Rows come from ObvaNixEntity keyed on carDeclarationId, so the map's keys must be car
    // declaration ids, which is what fillCarDeclarations passes.
    _stringBuilder.append(" FROM `ObvaNixEntity` WHERE `carDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // One forward pass with no nested queries, so no in-memory copy is requested.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "carDeclarationId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions follow the six selected columns, from id at 0 to createdAt at 5.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfCarDeclarationId: Int = 1
      val _cursorIndexOfFirstName: Int = 2
      val _cursorIndexOfLastName: Int = 3
      val _cursorIndexOfTrainingType: Int = 4
      val _cursorIndexOfCreatedAt: Int = 5
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<ObvaNixEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ObvaNixEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpCarDeclarationId: String
          _tmpCarDeclarationId = _cursor.getString(_cursorIndexOfCarDeclarationId)
          val _tmpFirstName: String
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
          val _tmp: TrainingType
          val _tmp_1: String
          // trainingType is required: the text is read without a null test and decoded by
          // __TrainingType_stringToEnum, which throws on any text it does not list.
          _tmp_1 = _cursor.getString(_cursorIndexOfTrainingType)
          _tmp = __TrainingType_stringToEnum(_tmp_1)
          val _tmpTrainingType: TrainingType = _tmp
          val _tmpCreatedAt: LocalDate?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          // createdAt is optional, and whatever parseDate returns, null included, is stored.
          _tmpCreatedAt = __dateConverter.parseDate(_tmp_2)
          _item_1 = ObvaNixEntity(_tmpId,_tmpCarDeclarationId,_tmpFirstName,_tmpLastName,_tmpTrainingType,_tmpCreatedAt)
          // Appended in cursor order. The SQL has no ORDER BY, so the order of drivers within one
          // declaration's list is whatever SQLite returns.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends BeneficiaryEntity rows to the list for each key, matched on the table's contractId
   * column. fillCarDeclarations is the caller here and passes car declaration ids, so a
   * beneficiary is attached to the car declaration whose id equals its contractId. Lists must be
   * seeded beforehand, and keys without rows keep an empty list.
   */
  private fun fillBeneficiaries(_map: HashMap<String, ArrayList<Beneficiary>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Batched with true like the other list fills; the shared list objects make copying back
      // unnecessary.
      recursiveFetchHashMap(_map, true) {
          _tmpMap ->
        fillBeneficiaries(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`memberId`")
    _stringBuilder.append(",")
    _stringBuilder.append("`contractId`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type`")
    _stringBuilder.append(",")
    _stringBuilder.append("`birthDate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`firstName`")
    _stringBuilder.append(",")
    _stringBuilder.append("`lastName`")
    // The six columns are read by the positions 0 to 5 set below, in this order.
    _stringBuilder.append(" FROM `BeneficiaryEntity` WHERE `contractId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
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
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<Beneficiary>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: Beneficiary
          val _tmpMemberId: String
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId)
          val _tmpContractId: String
          _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
          val _tmpType: BeneficiaryType
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfType)
          // type is required and decoded by __BeneficiaryType_stringToEnum; an unknown text
          // throws.
          _tmpType = __BeneficiaryType_stringToEnum(_tmp)
          val _tmpBirthDate: LocalDate
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfBirthDate)
          }
          // birthDate is required for Beneficiary. When parseDate returns null, the load stops
          // with IllegalStateException, whereas IxdaFen and TalsaBex birth dates accept null.
          val _tmp_2: LocalDate? = __dateConverter.parseDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          }
          _tmpBirthDate = _tmp_2
          val _tmpFirstName: String
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
          // Constructor order is memberId, contractId, type, birthDate, firstName, lastName, the
          // same order the columns were read.
          _item_1 = Beneficiary(_tmpMemberId,_tmpContractId,_tmpType,_tmpBirthDate,_tmpFirstName,_tmpLastName)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * One-to-one relation: each key gets at most one QuaviNixOptionsEntity, matched on
   * carDeclarationId. Keys must be present with a null value beforehand, and keys without a row
   * stay null. If several rows share a carDeclarationId, the last one read wins.
   */
  private fun fillQuaviNixOptions(_map: HashMap<String, QuaviNixOptionsEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // false: here values are replaced rather than appended. Each batch writes fresh entities
      // into its own map, and the library copies them back into the caller's map after the batch.
      recursiveFetchHashMap(_map, false) {
          _tmpMap ->
        fillQuaviNixOptions(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`carDeclarationId`")
    _stringBuilder.append(",")
    _stringBuilder.append("`isLowMileageActivated`")
    // Three columns only; positions 0 to 2 are fixed below.
    _stringBuilder.append(" FROM `QuaviNixOptionsEntity` WHERE `carDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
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
      val _cursorIndexOfLowMileageActivated: Int = 2
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // containsKey is the membership test because every key was seeded with null, so a plain
        // lookup could not tell a seeded key from a missing one.
        if (_map.containsKey(_tmpKey)) {
          val _tmpRelation: QuaviNixOptionsEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpCarDeclarationId: String
          _tmpCarDeclarationId = _cursor.getString(_cursorIndexOfCarDeclarationId)
          val _tmpIsLowMileageActivated: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfLowMileageActivated)
          // Stored as an integer and read without a null test: 0 gives false, and any other value,
          // such as 1, gives true.
          _tmpIsLowMileageActivated = _tmp != 0
          _tmpRelation = QuaviNixOptionsEntity(_tmpId,_tmpCarDeclarationId,_tmpIsLowMileageActivated)
          // Writes into the map passed in, which is either the caller's map or a batch map that
          // the library copies back.
          _map[_tmpKey] = _tmpRelation
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Builds a CarDeclarationWithDrivers for each key that matches a CarDeclarationEntity.id,
   * replacing the null the key was seeded with; keys without a row stay null. It walks one cursor
   * twice: the first pass collects the found ids into four child maps and fills them, and the
   * second decodes each row and attaches its children. The list queries pass contract ids, so a
   * car declaration is found when its id equals the contract id.
   */
  private fun fillCarDeclarations(_map: HashMap<String, CarDeclarationWithDrivers?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The flag is false for the same reason as in fillQuaviNixOptions: each batch stores new
      // CarDeclarationWithDrivers values that must reach the caller's map.
      recursiveFetchHashMap(_map, false) {
          _tmpMap ->
        fillCarDeclarations(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`isLoa`")
    _stringBuilder.append(",")
    _stringBuilder.append("`birthDate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`noClaimBonus`")
    _stringBuilder.append(",")
    _stringBuilder.append("`drivingLicenceAge`")
    _stringBuilder.append(",")
    _stringBuilder.append("`drivingElnoLio`")
    _stringBuilder.append(",")
    _stringBuilder.append("`zalraVia`")
    _stringBuilder.append(",")
    _stringBuilder.append("`numberOfYearWithMaxBonus`")
    _stringBuilder.append(",")
    _stringBuilder.append("`usage`")
    _stringBuilder.append(",")
    _stringBuilder.append("`hasRequiredRenvoNix`")
    _stringBuilder.append(",")
    _stringBuilder.append("`hasNoIssuesDuringPastYears`")
    _stringBuilder.append(",")
    _stringBuilder.append("`maxAnnualKilometers`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicleMileage`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_licensePlate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_registrationDate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_salesStartYear`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_acquisitionDate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_sra_sClass`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_sra_sGroup`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_make`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_model`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_version`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_summary`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_identifier`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_town`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_zipCode`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_country`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_address`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_additional`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_materialResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_corporalResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_materialNotResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_corporalNotResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_brokenGlass`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_theft`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_fire`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_otherDamage`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_number`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_offerCode`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_prices`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_model`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_brand`")
    _stringBuilder.append(",")
    _stringBuilder.append("`parking_typetype`")
    _stringBuilder.append(",")
    _stringBuilder.append("`parking_typeisCovered`")
    _stringBuilder.append(",")
    _stringBuilder.append("`parking_typeisClosed`")
    _stringBuilder.append(",")
    _stringBuilder.append("`csp_value`")
    _stringBuilder.append(",")
    _stringBuilder.append("`csp_isSedentary`")
    // Forty-nine columns are listed, from id at position 0 to csp_isSedentary at 48. The embedded
    // vehicle, location, claims, mobile, parking and csp groups are prefixed columns of the same
    // table.
    _stringBuilder.append(" FROM `CarDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // true lets the library copy the rows into memory when it judges it needed, since this cursor
    // is walked twice with the child queries run between the two walks.
    val _cursor: Cursor = query(__db, _stmt, true, null)
    try {
      // The key is the id of CarDeclarationEntity. If the column is absent, the method returns
      // with every key still null.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // One map per child relation, keyed by car declaration id. Unlike _map, these hold only ids
      // that actually have a row, because they are seeded from this cursor.
      val __mapTelroTra: HashMap<String, ArrayList<TalsaBexEntity>> = HashMap<String,
          ArrayList<TalsaBexEntity>>()
      val __mapAccompaniedDrivers: HashMap<String, ArrayList<ObvaNixEntity>> =
          HashMap<String, ArrayList<ObvaNixEntity>>()
      val __mapBeneficiaries: HashMap<String, ArrayList<Beneficiary>> = HashMap<String,
          ArrayList<Beneficiary>>()
      val __mapQuaviNixOptions: HashMap<String, QuaviNixOptionsEntity?> =
          HashMap<String, QuaviNixOptionsEntity?>()
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // The guard makes seeding idempotent: a repeated id keeps its first list, so its children
        // are not split across two list objects.
        if (!__mapTelroTra.containsKey(_tmpKey)) {
          __mapTelroTra.put(_tmpKey, ArrayList<TalsaBexEntity>())
        }
        // The key is read again for each map; every read returns the same id from the current row.
        val _tmpKey_1: String = _cursor.getString(_itemKeyIndex)
        if (!__mapAccompaniedDrivers.containsKey(_tmpKey_1)) {
          __mapAccompaniedDrivers.put(_tmpKey_1, ArrayList<ObvaNixEntity>())
        }
        val _tmpKey_2: String = _cursor.getString(_itemKeyIndex)
        if (!__mapBeneficiaries.containsKey(_tmpKey_2)) {
          __mapBeneficiaries.put(_tmpKey_2, ArrayList<Beneficiary>())
        }
        val _tmpKey_3: String = _cursor.getString(_itemKeyIndex)
        // The options relation is one-to-one, so its map is seeded with null instead of a list,
        // and put is unconditional.
        __mapQuaviNixOptions.put(_tmpKey_3, null)
      }
      // Rewinds to before the first row, so the second loop's first moveToNext lands on row 0;
      // without it the second loop would see no rows.
      _cursor.moveToPosition(-1)
      // All four child maps are filled before any CarDeclarationWithDrivers is built, so the
      // second pass only takes finished values. Each call runs its own query on the same database,
      // inside the caller's transaction when one is open.
      fillTelroTra(__mapTelroTra)
      fillAccompaniedDrivers(__mapAccompaniedDrivers)
      fillBeneficiaries(__mapBeneficiaries)
      fillQuaviNixOptions(__mapQuaviNixOptions)
      // Positions follow the SELECT list above. Index 6, named HasAccompaniedLicence here, reads
      // the zalraVia column.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfIsLoa: Int = 1
      val _cursorIndexOfBirthDate: Int = 2
      val _cursorIndexOfNoClaimBonus: Int = 3
      val _cursorIndexOfDrivingLicenceAge: Int = 4
      val _cursorIndexOfDrivingElnoLio: Int = 5
      val _cursorIndexOfHasAccompaniedLicence: Int = 6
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
      val _cursorIndexOfMobileId: Int = 38
      val _cursorIndexOfMobileNumber: Int = 39
      val _cursorIndexOfMobileOfferCode: Int = 40
      val _cursorIndexOfMobilePrices: Int = 41
      val _cursorIndexOfMobileModel: Int = 42
      val _cursorIndexOfMobileBrand: Int = 43
      val _cursorIndexOfTypeType: Int = 44
      val _cursorIndexOfTypeIsCovered: Int = 45
      val _cursorIndexOfTypeIsClosed: Int = 46
      val _cursorIndexOfValue: Int = 47
      val _cursorIndexOfIsSedentary: Int = 48
      // Second pass: one value is built for each row whose id is a key of _map.
      while (_cursor.moveToNext()) {
        val _tmpKey_4: String = _cursor.getString(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_4)) {
          val _tmpRelation: CarDeclarationWithDrivers
          val _tmpCarDeclaration: CarDeclarationEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          // Nullable Booleans keep three states: NULL gives null, 0 gives false, and any other
          // integer, such as 1, gives true.
          val _tmpIsLoa: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfIsLoa)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsLoa)
          }
          _tmpIsLoa = if (_tmp == null) null else _tmp != 0
          // birthDate is kept as the raw Long from the column, without conversion to a date.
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
          // drivingElnoLio is stored as text and parsed into an optional LocalDate.
          _tmpDrivingElnoLio = __dateConverter.parseDate(_tmp_1)
          val _tmpHasAccompaniedLicence: Boolean?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfHasAccompaniedLicence)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAccompaniedLicence)
          }
          _tmpHasAccompaniedLicence = if (_tmp_2 == null) null else _tmp_2 != 0
          val _tmpNumberOfYearWithMaxBonus: Int?
          if (_cursor.isNull(_cursorIndexOfNumberOfYearWithMaxBonus)) {
            _tmpNumberOfYearWithMaxBonus = null
          } else {
            _tmpNumberOfYearWithMaxBonus =
                _cursor.getInt(_cursorIndexOfNumberOfYearWithMaxBonus)
          }
          // usage is decoded only when non-null; a stored text outside the four Usage names
          // throws.
          val _tmpUsage: Usage?
          if (_cursor.isNull(_cursorIndexOfUsage)) {
            _tmpUsage = null
          } else {
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfUsage)
            _tmpUsage = __Usage_stringToEnum(_tmp_3)
          }
          val _tmpHasRequiredRenvoNix: Boolean?
          val _tmp_4: Int?
          if (_cursor.isNull(_cursorIndexOfHasRequiredRenvoNix)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasRequiredRenvoNix)
          }
          _tmpHasRequiredRenvoNix = if (_tmp_4 == null) null else _tmp_4 != 0
          val _tmpHasNoIssuesDuringPastYears: Boolean?
          val _tmp_5: Int?
          if (_cursor.isNull(_cursorIndexOfHasNoIssuesDuringPastYears)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasNoIssuesDuringPastYears)
          }
          _tmpHasNoIssuesDuringPastYears = if (_tmp_5 == null) null else _tmp_5 != 0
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
          // The embedded vehicle is null only when all eleven vehicle_ columns are NULL. A single
          // non-null column, for example only a licence plate, makes the whole CarVehicleEntity
          // get built.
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
            val _tmpSra: VehicleSraEntity
            val _tmpSClass: String
            // Inside a built vehicle, sra sClass and sGroup are read as required strings, unlike
            // the other vehicle fields.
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
            // A present vehicle always gets its specs, possibly with all four fields null.
            _tmpSpecs = CarTechnicalSpecificationEntity(_tmpMake,_tmpModel,_tmpVersion,_tmpSummary)
            val _tmpAcquisitionDate: LocalDate?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfVehicleAcquisitionDate)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVehicleAcquisitionDate)
            }
            // The acquisition date is parsed into an optional LocalDate, while registrationDate
            // and salesStartYear stay strings.
            _tmpAcquisitionDate = __dateConverter.parseDate(_tmp_6)
            // Argument order differs from the column order: sra and specs come before the
            // registration and acquisition dates.
            _tmpVehicle = CarVehicleEntity(_tmpId_1,_tmpLicensePlate,_tmpSra,_tmpSpecs,_tmpRegistrationDate,_tmpSalesStartYear,_tmpAcquisitionDate)
          }
          // The location follows the same all-NULL rule over its six location_ columns.
          val _tmpLocation: AddressEntity?
          if (_cursor.isNull(_cursorIndexOfLocationIdentifier) &&
              _cursor.isNull(_cursorIndexOfLocationTown) &&
              _cursor.isNull(_cursorIndexOfLocationZipCode) &&
              _cursor.isNull(_cursorIndexOfLocationCountry) &&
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
            _tmpLocation = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
          }
          // Claims are never null: the CarClaimsEntity is built even when all eight counts are
          // NULL, each count then being null.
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
          _tmpClaims = CarClaimsEntity(_tmpMaterialResponsible,_tmpCorporalResponsible,_tmpMaterialNotResponsible,_tmpCorporalNotResponsible,_tmpBrokenGlass,_tmpTheft,_tmpFire,_tmpOtherDamage)
          // The inclusive mobile is null only when all six mobile_ columns are NULL.
          val _tmpInclusiveMobile: MobileInclusiveEntity?
          if (_cursor.isNull(_cursorIndexOfMobileId) &&
              _cursor.isNull(_cursorIndexOfMobileNumber) &&
              _cursor.isNull(_cursorIndexOfMobileOfferCode) &&
              _cursor.isNull(_cursorIndexOfMobilePrices) &&
              _cursor.isNull(_cursorIndexOfMobileModel) &&
              _cursor.isNull(_cursorIndexOfMobileBrand)) {
            _tmpInclusiveMobile = null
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
            // Once the mobile is present, offer code, model and brand are read as required
            // strings, and prices must decode.
            val _tmpOfferCode: String
            _tmpOfferCode = _cursor.getString(_cursorIndexOfMobileOfferCode)
            val _tmpPrices: PricesEntity
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfMobilePrices)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMobilePrices)
            }
            // mobile_prices goes through __pricesConverter. A null result stops the load, so a
            // present mobile always carries prices.
            val _tmp_8: PricesEntity? = __pricesConverter.deserialize(_tmp_7)
            if (_tmp_8 == null) {
              error("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
            }
            _tmpPrices = _tmp_8
            val _tmpModel_1: String
            _tmpModel_1 = _cursor.getString(_cursorIndexOfMobileModel)
            val _tmpBrand: String
            _tmpBrand = _cursor.getString(_cursorIndexOfMobileBrand)
            _tmpInclusiveMobile = MobileInclusiveEntity(_tmpId_2,_tmpNumber,_tmpOfferCode,_tmpPrices,_tmpModel_1,_tmpBrand)
          }
          // Parking type is null only when all three parking_ columns are NULL; otherwise each
          // part is decoded on its own and may be null.
          val _tmpParkingType: CarParkingTypeEntity?
          if (_cursor.isNull(_cursorIndexOfTypeType) &&
              _cursor.isNull(_cursorIndexOfTypeIsCovered) &&
              _cursor.isNull(_cursorIndexOfTypeIsClosed)) {
            _tmpParkingType = null
          } else {
            val _tmpType: ParkingLocation?
            if (_cursor.isNull(_cursorIndexOfTypeType)) {
              _tmpType = null
            } else {
              val _tmp_9: String
              _tmp_9 = _cursor.getString(_cursorIndexOfTypeType)
              // A non-null parking_typetype must be one of the four ParkingLocation texts.
              _tmpType = __ParkingLocation_stringToEnum(_tmp_9)
            }
            val _tmpIsCovered: Boolean?
            val _tmp_10: Int?
            if (_cursor.isNull(_cursorIndexOfTypeIsCovered)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfTypeIsCovered)
            }
            _tmpIsCovered = if (_tmp_10 == null) null else _tmp_10 != 0
            val _tmpIsClosed: Boolean?
            val _tmp_11: Int?
            if (_cursor.isNull(_cursorIndexOfTypeIsClosed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfTypeIsClosed)
            }
            _tmpIsClosed = if (_tmp_11 == null) null else _tmp_11 != 0
            _tmpParkingType = CarParkingTypeEntity(_tmpType,_tmpIsCovered,_tmpIsClosed)
          }
          // The csp group becomes a LormeRixCategory2 unless both csp_value and csp_isSedentary
          // are NULL; a row with only one of them set still gets the object, with the other field
          // null.
          val _tmpLormeRixCategory: LormeRixCategory2?
          if (_cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfIsSedentary)) {
            _tmpLormeRixCategory = null
          } else {
            val _tmpValue: LormeRixCategory?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null
            } else {
              val _tmp_12: String
              _tmp_12 = _cursor.getString(_cursorIndexOfValue)
              // csp_value is decoded by __LormeRixCategory_stringToEnum, which throws on unlisted
              // text.
              _tmpValue = __LormeRixCategory_stringToEnum(_tmp_12)
            }
            val _tmpIsSedentary: Boolean?
            val _tmp_13: Int?
            if (_cursor.isNull(_cursorIndexOfIsSedentary)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsSedentary)
            }
            _tmpIsSedentary = if (_tmp_13 == null) null else _tmp_13 != 0
            _tmpLormeRixCategory =
                LormeRixCategory2(_tmpValue,_tmpIsSedentary)
          }
          // CarDeclarationEntity takes its nineteen values in constructor order, not column order:
          // vehicle and location come right after isLoa, and claims and the mobile come before the
          // licence fields.
          _tmpCarDeclaration = CarDeclarationEntity(_tmpId,_tmpIsLoa,_tmpVehicle,_tmpLocation,_tmpBirthDate,_tmpNoClaimBonus,_tmpClaims,_tmpInclusiveMobile,_tmpDrivingLicenceAge,_tmpDrivingElnoLio,_tmpHasAccompaniedLicence,_tmpParkingType,_tmpNumberOfYearWithMaxBonus,_tmpUsage,_tmpHasRequiredRenvoNix,_tmpHasNoIssuesDuringPastYears,_tmpLormeRixCategory,_tmpMaxAnnualKilometers,_tmpVehicleMileage)
          val _tmpTelroTra: ArrayList<TalsaBexEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _cursor.getString(_itemKeyIndex)
          // getValue cannot throw here, because the first pass seeded every id on this cursor into
          // the child maps and the fills only add to those lists.
          _tmpTelroTra = __mapTelroTra.getValue(_tmpKey_5)
          val _tmpAccompaniedDrivers: ArrayList<ObvaNixEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _cursor.getString(_itemKeyIndex)
          _tmpAccompaniedDrivers = __mapAccompaniedDrivers.getValue(_tmpKey_6)
          val _tmpBeneficiaries: ArrayList<Beneficiary>
          val _tmpKey_7: String
          _tmpKey_7 = _cursor.getString(_itemKeyIndex)
          _tmpBeneficiaries = __mapBeneficiaries.getValue(_tmpKey_7)
          val _tmpQuaviNixOptions: QuaviNixOptionsEntity?
          val _tmpKey_8: String
          _tmpKey_8 = _cursor.getString(_itemKeyIndex)
          // The options lookup uses [] and may give null when no QuaviNixOptionsEntity row has
          // this car declaration id.
          _tmpQuaviNixOptions = __mapQuaviNixOptions[_tmpKey_8]
          // The list objects filled above become the relation's lists as they are, without copies.
          _tmpRelation = CarDeclarationWithDrivers(_tmpCarDeclaration,_tmpTelroTra,_tmpAccompaniedDrivers,_tmpBeneficiaries,_tmpQuaviNixOptions)
          // Replaces the null placeholder for this key. When _map is a batch map, the library
          // copies it back to the caller afterwards.
          _map[_tmpKey_4] = _tmpRelation
        }
      }
    } finally {
      // The cursor is closed in finally, even when a decoder throws mid-row.
      _cursor.close()
    }
  }

  /**
   * Appends IxdaFenEntity rows to their housing declaration's list, matched on
   * housingDeclarationId. The lists must exist beforehand. birthDate is optional here, unlike for
   * Beneficiary.
   */
  private fun fillChildBeneficiaries(_map: HashMap<String, ArrayList<IxdaFenEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) {
          _tmpMap ->
        fillChildBeneficiaries(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`housingDeclarationId`")
    _stringBuilder.append(",")
    _stringBuilder.append("`firstName`")
    _stringBuilder.append(",")
    _stringBuilder.append("`lastName`")
    _stringBuilder.append(",")
    _stringBuilder.append("`birthDate`")
    // Matched on housingDeclarationId, so the keys must be housing declaration ids, as
    // fillHousingDeclarations passes.
    _stringBuilder.append(" FROM `IxdaFenEntity` WHERE `housingDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "housingDeclarationId")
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
        val _tmpRelation: ArrayList<IxdaFenEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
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
          // birthDate goes through parseDate, and any result, null included, is kept.
          _tmpBirthDate = __dateConverter.parseDate(_tmp)
          _item_1 = IxdaFenEntity(_tmpId,_tmpHousingDeclarationId,_tmpFirstName,_tmpLastName,_tmpBirthDate)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends ContractDocumentEntity rows to each contract's seeded list, matched on contractId.
   * Contracts with no documents keep an empty list, and documents whose contractId is not a key
   * are ignored. Within a list, rows keep the order SQLite returns, since the query has no ORDER
   * BY.
   */
  private fun fillContractDocuments(_map: HashMap<String, ArrayList<ContractDocumentEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Batches of at most 999 ids; the lists are shared with the caller, so nothing is copied back.
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) {
          _tmpMap ->
        fillContractDocuments(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`contractId`")
    _stringBuilder.append(",")
    _stringBuilder.append("`url`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type`")
    _stringBuilder.append(",")
    _stringBuilder.append("`contractReference`")
    _stringBuilder.append(" FROM `ContractDocumentEntity` WHERE `contractId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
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
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfContractId: Int = 1
      val _cursorIndexOfUrl: Int = 2
      val _cursorIndexOfType: Int = 3
      // Positions 0 to 4 follow the five selected columns.
      val _cursorIndexOfContractReference: Int = 4
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<ContractDocumentEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ContractDocumentEntity
          val _tmpId: Int
          // The document id is read as an Int, unlike the Long or String ids of the other tables
          // here.
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpContractId: String
          _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
          val _tmpUrl: String
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          val _tmpType: ContractDocumentType
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfType)
          // type is required and decoded by __ContractDocumentType_stringToEnum, so an unknown
          // type text fails the whole load.
          _tmpType = __ContractDocumentType_stringToEnum(_tmp)
          val _tmpContractReference: String
          // contractReference is read as a required string without a null test.
          _tmpContractReference = _cursor.getString(_cursorIndexOfContractReference)
          _item_1 = ContractDocumentEntity(_tmpId,_tmpContractId,_tmpUrl,_tmpType,_tmpContractReference)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends ContractProofEntity rows to each contract's seeded list, matched on contractId,
   * decoding dates, status, the mandatory flag and the tags list. Seventeen columns are read by
   * fixed position, so the SELECT list and the indices below must change together.
   */
  private fun fillContractProofs(_map: HashMap<String, ArrayList<ContractProofEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) {
          _tmpMap ->
        fillContractProofs(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`title`")
    _stringBuilder.append(",")
    _stringBuilder.append("`date`")
    _stringBuilder.append(",")
    _stringBuilder.append("`dueDate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`status`")
    _stringBuilder.append(",")
    _stringBuilder.append("`imagePath`")
    _stringBuilder.append(",")
    _stringBuilder.append("`progressPercent`")
    _stringBuilder.append(",")
    _stringBuilder.append("`contractId`")
    _stringBuilder.append(",")
    _stringBuilder.append("`contractType`")
    _stringBuilder.append(",")
    _stringBuilder.append("`attachmentType`")
    _stringBuilder.append(",")
    _stringBuilder.append("`contentType`")
    _stringBuilder.append(",")
    _stringBuilder.append("`guid`")
    _stringBuilder.append(",")
    _stringBuilder.append("`isMandatory`")
    _stringBuilder.append(",")
    _stringBuilder.append("`rejectionReason`")
    _stringBuilder.append(",")
    _stringBuilder.append("`rejectionMessage`")
    _stringBuilder.append(",")
    _stringBuilder.append("`temporaryValidationReason`")
    _stringBuilder.append(",")
    _stringBuilder.append("`tags`")
    // contractId is seventh in this list, at position 7, not near the front; the key index found
    // by name and _cursorIndexOfContractId both point there.
    _stringBuilder.append(" FROM `ContractProofEntity` WHERE `contractId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // The key column is found by name; if it is missing, the method returns early with all lists
      // left empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "contractId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfTitle: Int = 1
      val _cursorIndexOfDate: Int = 2
      val _cursorIndexOfDueDate: Int = 3
      val _cursorIndexOfStatus: Int = 4
      val _cursorIndexOfImagePath: Int = 5
      val _cursorIndexOfProgressPercent: Int = 6
      val _cursorIndexOfContractId: Int = 7
      val _cursorIndexOfContractType: Int = 8
      val _cursorIndexOfAttachmentType: Int = 9
      val _cursorIndexOfContentType: Int = 10
      val _cursorIndexOfGuid: Int = 11
      val _cursorIndexOfMandatory: Int = 12
      val _cursorIndexOfRejectionReason: Int = 13
      val _cursorIndexOfRejectionMessage: Int = 14
      val _cursorIndexOfTemporaryValidationReason: Int = 15
      val _cursorIndexOfTags: Int = 16
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<ContractProofEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ContractProofEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          val _tmpDate: Date?
          val _tmp: Long?
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfDate)
          }
          // date and dueDate are stored as Longs and turned into optional Dates by
          // Converters.toDate.
          _tmpDate = Converters.toDate(_tmp)
          val _tmpDueDate: Date?
          val _tmp_1: Long?
          if (_cursor.isNull(_cursorIndexOfDueDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfDueDate)
          }
          _tmpDueDate = Converters.toDate(_tmp_1)
          val _tmpStatus: ProofStatus
          val _tmp_2: String
          _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
          // status is required. It is decoded by the inverse of the mapper that binds statuses
          // into the observe queries, so stored and bound texts compare equal.
          _tmpStatus = __ProofStatus_stringToEnum(_tmp_2)
          val _tmpImagePath: String?
          if (_cursor.isNull(_cursorIndexOfImagePath)) {
            _tmpImagePath = null
          } else {
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath)
          }
          val _tmpProgressPercent: Int?
          if (_cursor.isNull(_cursorIndexOfProgressPercent)) {
            _tmpProgressPercent = null
          } else {
            _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent)
          }
          val _tmpContractId: String
          _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
          val _tmpContractType: String
          _tmpContractType = _cursor.getString(_cursorIndexOfContractType)
          val _tmpAttachmentType: String
          // contractType, attachmentType and contentType are required strings. attachmentType is
          // the column the observe queries match by prefix and compare across proofs.
          _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType)
          val _tmpContentType: String
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
          val _tmpGuid: String?
          if (_cursor.isNull(_cursorIndexOfGuid)) {
            _tmpGuid = null
          } else {
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid)
          }
          val _tmpIsMandatory: Boolean
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfMandatory)
          // The observe queries test isMandatory = 1; when read here, any non-zero integer gives
          // true.
          _tmpIsMandatory = _tmp_3 != 0
          val _tmpRejectionReason: String?
          if (_cursor.isNull(_cursorIndexOfRejectionReason)) {
            _tmpRejectionReason = null
          } else {
            _tmpRejectionReason = _cursor.getString(_cursorIndexOfRejectionReason)
          }
          val _tmpRejectionMessage: String?
          if (_cursor.isNull(_cursorIndexOfRejectionMessage)) {
            _tmpRejectionMessage = null
          } else {
            _tmpRejectionMessage = _cursor.getString(_cursorIndexOfRejectionMessage)
          }
          val _tmpTemporaryValidationReason: String?
          if (_cursor.isNull(_cursorIndexOfTemporaryValidationReason)) {
            _tmpTemporaryValidationReason = null
          } else {
            _tmpTemporaryValidationReason =
                _cursor.getString(_cursorIndexOfTemporaryValidationReason)
          }
          val _tmpTags: List<String>?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfTags)
          }
          // tags is one text column decoded into a list of strings by Converters.decodeStrings; a
          // NULL column is passed on to it.
          _tmpTags = Converters.decodeStrings(_tmp_4)
          _item_1 = ContractProofEntity(_tmpId,_tmpTitle,_tmpDate,_tmpDueDate,_tmpStatus,_tmpImagePath,_tmpProgressPercent,_tmpContractId,_tmpContractType,_tmpAttachmentType,_tmpContentType,_tmpGuid,_tmpIsMandatory,_tmpRejectionReason,_tmpRejectionMessage,_tmpTemporaryValidationReason,_tmpTags)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends GuarantyEntity rows to each contract's seeded list, matched on contractId. It is the
   * only fill here that reads its key column as nullable. A guaranty with a NULL contractId is
   * skipped, while the other fills read their key as a required string.
   */
  private fun fillGuaranties(_map: HashMap<String, ArrayList<GuarantyEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) {
          _tmpMap ->
        fillGuaranties(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`adnCode`")
    _stringBuilder.append(",")
    _stringBuilder.append("`quoteId`")
    _stringBuilder.append(",")
    _stringBuilder.append("`contractId`")
    _stringBuilder.append(",")
    _stringBuilder.append("`name`")
    _stringBuilder.append(" FROM `GuarantyEntity` WHERE `contractId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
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
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfAdnCode: Int = 1
      val _cursorIndexOfQuoteId: Int = 2
      val _cursorIndexOfContractId: Int = 3
      val _cursorIndexOfName: Int = 4
      while (_cursor.moveToNext()) {
        // NULL IN (...) is never true in SQL, so such rows are not expected here; the test keeps a
        // NULL key from reaching a non-null String.
        val _tmpKey: String? = if (_cursor.isNull(_itemKeyIndex)) {
          null
        } else {
          _cursor.getString(_itemKeyIndex)
        }
        if (_tmpKey != null) {
          val _tmpRelation: ArrayList<GuarantyEntity>? = _map[_tmpKey]
          if (_tmpRelation != null) {
            val _item_1: GuarantyEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpAdnCode: String
            // adnCode and name are required strings; quoteId and contractId are optional.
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
            _item_1 =
                GuarantyEntity(_tmpId,_tmpAdnCode,_tmpQuoteId,_tmpContractId,_tmpName)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Builds a HousingDeclarationWithBeneficiaries for each key that matches a
   * HousingDeclarationEntity.id, replacing its seeded null; unmatched keys stay null. Like
   * fillCarDeclarations, it walks one cursor twice. The first pass seeds a list per found id and
   * fills it through fillChildBeneficiaries; the second decodes the 45 columns and attaches the
   * children.
   */
  private fun fillHousingDeclarations(_map: HashMap<String, HousingDeclarationWithBeneficiaries?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // false: each batch stores new values in its own map, and the library copies them back into
      // the caller's map.
      recursiveFetchHashMap(_map, false) {
          _tmpMap ->
        fillHousingDeclarations(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`productType`")
    _stringBuilder.append(",")
    _stringBuilder.append("`roomsCount`")
    _stringBuilder.append(",")
    _stringBuilder.append("`numberOfClaims`")
    _stringBuilder.append(",")
    _stringBuilder.append("`studentType`")
    _stringBuilder.append(",")
    _stringBuilder.append("`studentRentingType`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_isPno`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_isOwner`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_type`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_isSecondary`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_amenities`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_isWoodHeatingCertified`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_surveillanceSystem`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_hasLorladex`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_floor`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_isFurnished`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_constructionDate_betweenMin`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_constructionDate_betweenMax`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_constructionDate_type`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_constructionDate_value`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_constructionDate_unit`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_lorladexSize_betweenMin`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_lorladexSize_betweenMax`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_lorladexSize_type`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_lorladexSize_value`")
    _stringBuilder.append(",")
    _stringBuilder.append("`type_lorladexSize_unit`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_identifier`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_town`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_zipCode`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_country`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_address`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_additional`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_numberOfWaterDamage`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_numberOfFire`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_numberOfTheftOrVandalism`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_numberOfClimaticEvent`")
    _stringBuilder.append(",")
    _stringBuilder.append("`claims_numberOfCivilLiability`")
    _stringBuilder.append(",")
    _stringBuilder.append("`options_numberOfChildForMelvaVel`")
    _stringBuilder.append(",")
    _stringBuilder.append("`options_hasBrokenGlassExtension`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_number`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_offerCode`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_prices`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_model`")
    _stringBuilder.append(",")
    _stringBuilder.append("`mobile_brand`")
    // The type_ columns hold the embedded HousingInfo with its two nested number scales; claims,
    // options and mobile are further prefixed groups of the same row.
    _stringBuilder.append(" FROM `HousingDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // true for the same reason as in fillCarDeclarations: the cursor is walked twice around a
    // child query.
    val _cursor: Cursor = query(__db, _stmt, true, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Holds IxdaFenEntity lists keyed by housing declaration id, seeded only with ids found on
      // this cursor.
      val __mapBeneficiaries: HashMap<String, ArrayList<IxdaFenEntity>> = HashMap<String,
          ArrayList<IxdaFenEntity>>()
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        if (!__mapBeneficiaries.containsKey(_tmpKey)) {
          __mapBeneficiaries.put(_tmpKey, ArrayList<IxdaFenEntity>())
        }
      }
      // Rewind, so the second loop starts again at row 0 once the child rows are loaded.
      _cursor.moveToPosition(-1)
      fillChildBeneficiaries(__mapBeneficiaries)
      // These positions follow the SELECT list above, from id at 0 to mobile_brand at 44. The two
      // number scales use adjacent blocks: construction date at 16 to 20 and lorladex size at
      // 21 to 25.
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
      val _cursorIndexOfMobileId: Int = 39
      val _cursorIndexOfMobileNumber: Int = 40
      val _cursorIndexOfMobileOfferCode: Int = 41
      val _cursorIndexOfMobilePrices: Int = 42
      val _cursorIndexOfMobileModel: Int = 43
      val _cursorIndexOfMobileBrand: Int = 44
      while (_cursor.moveToNext()) {
        val _tmpKey_1: String = _cursor.getString(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _tmpRelation: HousingDeclarationWithBeneficiaries
          val _tmpHousingDeclaration: HousingDeclarationEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpProductType: String
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType)
          val _tmpRoomsCount: Int
          // roomsCount and numberOfClaims are plain Ints read without a null test.
          _tmpRoomsCount = _cursor.getInt(_cursorIndexOfRoomsCount)
          val _tmpNumberOfClaims: Int
          _tmpNumberOfClaims = _cursor.getInt(_cursorIndexOfNumberOfClaims)
          val _tmpStudentType: HousingType?
          if (_cursor.isNull(_cursorIndexOfStudentType)) {
            _tmpStudentType = null
          } else {
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfStudentType)
            // studentType decodes to HousingType and studentRentingType to Venue; each stays null
            // when its column is NULL.
            _tmpStudentType = __RoomType_stringToEnum(_tmp)
          }
          val _tmpStudentRentingType: Venue?
          if (_cursor.isNull(_cursorIndexOfStudentRentingType)) {
            _tmpStudentRentingType = null
          } else {
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfStudentRentingType)
            _tmpStudentRentingType = __LocationType_stringToEnum(_tmp_1)
          }
          val _tmpIsPno: Boolean?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfIsPno)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPno)
          }
          _tmpIsPno = if (_tmp_2 == null) null else _tmp_2 != 0
          val _tmpIsOwner: Boolean?
          val _tmp_3: Int?
          if (_cursor.isNull(_cursorIndexOfIsOwner)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner)
          }
          _tmpIsOwner = if (_tmp_3 == null) null else _tmp_3 != 0
          val _tmpType1: HousingKind?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType1 = null
          } else {
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfType)
            // type_type decodes to HousingKind through __HousingType_stringToEnum.
            _tmpType1 = __HousingType_stringToEnum(_tmp_4)
          }
          val _tmpIsSecondary: Boolean?
          val _tmp_5: Int?
          if (_cursor.isNull(_cursorIndexOfIsSecondary)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSecondary)
          }
          _tmpIsSecondary = if (_tmp_5 == null) null else _tmp_5 != 0
          val _tmpAmenities: List<HousingOption>?
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfAmenities)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfAmenities)
          }
          // The amenities text is passed to fromCommaSeparated as is, NULL included.
          _tmpAmenities = __amenitiesConverter.fromCommaSeparated(_tmp_6)
          val _tmpIsWoodHeatingCertified: Boolean?
          val _tmp_7: Int?
          if (_cursor.isNull(_cursorIndexOfIsWoodHeatingCertified)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsWoodHeatingCertified)
          }
          _tmpIsWoodHeatingCertified = if (_tmp_7 == null) null else _tmp_7 != 0
          val _tmpSurveillanceSystem: AlarmType?
          if (_cursor.isNull(_cursorIndexOfSurveillanceSystem)) {
            _tmpSurveillanceSystem = null
          } else {
            val _tmp_8: String
            _tmp_8 = _cursor.getString(_cursorIndexOfSurveillanceSystem)
            _tmpSurveillanceSystem = __AlarmType_stringToEnum(_tmp_8)
          }
          val _tmpHasLorladex: Boolean?
          val _tmp_9: Int?
          if (_cursor.isNull(_cursorIndexOfHasLorladex)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasLorladex)
          }
          _tmpHasLorladex = if (_tmp_9 == null) null else _tmp_9 != 0
          val _tmpFloor: Floor?
          if (_cursor.isNull(_cursorIndexOfFloor)) {
            _tmpFloor = null
          } else {
            val _tmp_10: String
            _tmp_10 = _cursor.getString(_cursorIndexOfFloor)
            _tmpFloor = __Floor_stringToEnum(_tmp_10)
          }
          val _tmpIsFurnished: Boolean?
          val _tmp_11: Int?
          if (_cursor.isNull(_cursorIndexOfIsFurnished)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsFurnished)
          }
          _tmpIsFurnished = if (_tmp_11 == null) null else _tmp_11 != 0
          // A number scale is null only when its five columns are all NULL. Otherwise type and
          // unit are read as required texts, while the bounds and the value stay optional.
          // Example: betweenMin 1950.0, betweenMax 1980.0, type Between, value NULL and unit Year
          // give NumberScaleEntity(1950.0, 1980.0, Between, null, Year).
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
            val _tmp_12: String
            _tmp_12 = _cursor.getString(_cursorIndexOfType_1)
            _tmpType_1 = __ComparisonOperator_stringToEnum(_tmp_12)
            val _tmpValue_1: Double?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue_1 = null
            } else {
              _tmpValue_1 = _cursor.getDouble(_cursorIndexOfValue)
            }
            val _tmpUnit: ScaleUnit
            val _tmp_13: String
            _tmp_13 = _cursor.getString(_cursorIndexOfUnit)
            _tmpUnit = __ScaleUnit_stringToEnum(_tmp_13)
            _tmpConstructionDate =
                NumberScaleEntity(_tmpBetweenMin,_tmpBetweenMax,_tmpType_1,_tmpValue_1,_tmpUnit)
          }
          // The lorladex size scale follows the same rule over its own five columns.
          val _tmpLorladexSize: NumberScaleEntity?
          if (_cursor.isNull(_cursorIndexOfBetweenMin_1) &&
              _cursor.isNull(_cursorIndexOfBetweenMax_1) &&
              _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfValue_1) &&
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
            val _tmp_14: String
            _tmp_14 = _cursor.getString(_cursorIndexOfType_2)
            _tmpType_2 = __ComparisonOperator_stringToEnum(_tmp_14)
            val _tmpValue_2: Double?
            if (_cursor.isNull(_cursorIndexOfValue_1)) {
              _tmpValue_2 = null
            } else {
              _tmpValue_2 = _cursor.getDouble(_cursorIndexOfValue_1)
            }
            val _tmpUnit_1: ScaleUnit
            val _tmp_15: String
            _tmp_15 = _cursor.getString(_cursorIndexOfUnit_1)
            _tmpUnit_1 = __ScaleUnit_stringToEnum(_tmp_15)
            _tmpLorladexSize =
                NumberScaleEntity(_tmpBetweenMin_1,_tmpBetweenMax_1,_tmpType_2,_tmpValue_2,_tmpUnit_1)
          }
          // HousingInfo is always built, even when every type_ column is NULL. Its arguments
          // interleave the two scales with the flags, in constructor order.
          val _tmpType_3: HousingInfo
          _tmpType_3 = HousingInfo(_tmpIsPno,_tmpIsOwner,_tmpType1,_tmpIsSecondary,_tmpAmenities,_tmpIsWoodHeatingCertified,_tmpSurveillanceSystem,_tmpConstructionDate,_tmpHasLorladex,_tmpLorladexSize,_tmpFloor,_tmpIsFurnished)
          // Unlike in car declarations, the housing location is never null: when all location_
          // columns are NULL, an AddressEntity with six null fields is built.
          val _tmpLocation: AddressEntity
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
          _tmpLocation = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
          // Housing claims are null only when all five counts are NULL. Once any count is present,
          // all five are read as plain Ints without null tests.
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
            _tmpNumberOfTheftOrVandalism =
                _cursor.getInt(_cursorIndexOfNumberOfTheftOrVandalism)
            val _tmpNumberOfClimaticEvent: Int
            _tmpNumberOfClimaticEvent = _cursor.getInt(_cursorIndexOfNumberOfClimaticEvent)
            val _tmpNumberOfCivilLiability: Int
            _tmpNumberOfCivilLiability = _cursor.getInt(_cursorIndexOfNumberOfCivilLiability)
            _tmpClaims =
                HousingClaims(_tmpNumberOfWaterDamage,_tmpNumberOfFire,_tmpNumberOfTheftOrVandalism,_tmpNumberOfClimaticEvent,_tmpNumberOfCivilLiability)
          }
          // Options are always built, with each of their two fields nullable.
          val _tmpOptions: HousingOptionsEntity
          val _tmpNumberOfChildForMelvaVel: Int?
          if (_cursor.isNull(_cursorIndexOfNumberOfChildForMelvaVel)) {
            _tmpNumberOfChildForMelvaVel = null
          } else {
            _tmpNumberOfChildForMelvaVel =
                _cursor.getInt(_cursorIndexOfNumberOfChildForMelvaVel)
          }
          val _tmpHasBrokenGlassExtension: Boolean?
          val _tmp_16: Int?
          if (_cursor.isNull(_cursorIndexOfHasBrokenGlassExtension)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _cursor.getInt(_cursorIndexOfHasBrokenGlassExtension)
          }
          _tmpHasBrokenGlassExtension = if (_tmp_16 == null) null else _tmp_16 != 0
          _tmpOptions =
              HousingOptionsEntity(_tmpNumberOfChildForMelvaVel,_tmpHasBrokenGlassExtension)
          // The mobile group follows the same rule as in car declarations: it is null only when
          // all six columns are NULL, and prices must decode once it is present.
          val _tmpMobile: MobileInclusiveEntity?
          if (_cursor.isNull(_cursorIndexOfMobileId) && _cursor.isNull(_cursorIndexOfMobileNumber) &&
              _cursor.isNull(_cursorIndexOfMobileOfferCode) &&
              _cursor.isNull(_cursorIndexOfMobilePrices) &&
              _cursor.isNull(_cursorIndexOfMobileModel) &&
              _cursor.isNull(_cursorIndexOfMobileBrand)) {
            _tmpMobile = null
          } else {
            val _tmpId_1: String?
            if (_cursor.isNull(_cursorIndexOfMobileId)) {
              _tmpId_1 = null
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfMobileId)
            }
            val _tmpNumber: String?
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfMobileNumber)
            }
            val _tmpOfferCode: String
            _tmpOfferCode = _cursor.getString(_cursorIndexOfMobileOfferCode)
            val _tmpPrices: PricesEntity
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfMobilePrices)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfMobilePrices)
            }
            val _tmp_18: PricesEntity? = __pricesConverter.deserialize(_tmp_17)
            if (_tmp_18 == null) {
              error("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
            }
            _tmpPrices = _tmp_18
            val _tmpModel: String
            _tmpModel = _cursor.getString(_cursorIndexOfMobileModel)
            val _tmpBrand: String
            _tmpBrand = _cursor.getString(_cursorIndexOfMobileBrand)
            _tmpMobile = MobileInclusiveEntity(_tmpId_1,_tmpNumber,_tmpOfferCode,_tmpPrices,_tmpModel,_tmpBrand)
          }
          // Constructor order puts HousingInfo third and the two student types last, unlike the
          // column order.
          _tmpHousingDeclaration = HousingDeclarationEntity(_tmpId,_tmpProductType,_tmpType_3,_tmpRoomsCount,_tmpLocation,_tmpNumberOfClaims,_tmpClaims,_tmpOptions,_tmpMobile,_tmpStudentType,_tmpStudentRentingType)
          val _tmpChildren: ArrayList<IxdaFenEntity>
          val _tmpKey_2: String
          // The child list is looked up through the id column. _cursorIndexOfId and _itemKeyIndex
          // both point at position 0, so this is the same key that seeded the list.
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
          // getValue does not throw, because the first pass seeded every id on this cursor.
          _tmpChildren = __mapBeneficiaries.getValue(_tmpKey_2)
          _tmpRelation =
              HousingDeclarationWithBeneficiaries(_tmpHousingDeclaration,_tmpChildren)
          // Overwrites the seeded null for this key, in the caller's map or in a batch map copied
          // back later.
          _map[_tmpKey_1] = _tmpRelation
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Sets the MobileDeclarationEntity whose id matches each key, replacing the seeded null; keys
   * with no row stay null. Only id, model and brand are read, all as required strings, in one pass
   * over the cursor.
   */
  private fun fillMobileDeclarations(_map: HashMap<String, MobileDeclarationEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // false, so the library copies each batch's new values back into the caller's map.
      recursiveFetchHashMap(_map, false) {
          _tmpMap ->
        fillMobileDeclarations(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`model`")
    _stringBuilder.append(",")
    _stringBuilder.append("`brand`")
    // Matched on the declaration's own id, so the keys passed in are compared against
    // MobileDeclarationEntity.id.
    _stringBuilder.append(" FROM `MobileDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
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
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // containsKey is the membership test because every value starts as null.
        if (_map.containsKey(_tmpKey)) {
          val _tmpRelation: MobileDeclarationEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpModel: String
          _tmpModel = _cursor.getString(_cursorIndexOfModel)
          val _tmpBrand: String
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
          // With two rows for one id, the later row overwrites the earlier one.
          _tmpRelation = MobileDeclarationEntity(_tmpId,_tmpModel,_tmpBrand)
          _map[_tmpKey] = _tmpRelation
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Sets the MotorbikeDeclarationEntity whose id matches each key, replacing the seeded null; keys
   * with no row stay null. One pass decodes 41 columns into the declaration, its always-present
   * vehicle and location, and two optional claims histories, one for motorbike and one for car.
   */
  private fun fillMotorbikeDeclarations(_map: HashMap<String, MotorbikeDeclarationEntity?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, false) {
          _tmpMap ->
        fillMotorbikeDeclarations(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`acquisitionMode`")
    _stringBuilder.append(",")
    _stringBuilder.append("`acquisitionDate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`usage`")
    _stringBuilder.append(",")
    _stringBuilder.append("`birthDate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`drivingLicenseType`")
    _stringBuilder.append(",")
    _stringBuilder.append("`drivingLicenseDate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`isParkedOutside`")
    _stringBuilder.append(",")
    _stringBuilder.append("`motoMonthsSeniority`")
    _stringBuilder.append(",")
    _stringBuilder.append("`motoBonus`")
    _stringBuilder.append(",")
    _stringBuilder.append("`carMonthsSeniority`")
    _stringBuilder.append(",")
    _stringBuilder.append("`carBonus`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_licensePlate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_registrationDate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_salesStartYear`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_sra_sClass`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_sra_sGroup`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_brand`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_model`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_category`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_wheels`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_weight`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_realCC`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_commercialCC`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_realPowerCEE`")
    _stringBuilder.append(",")
    _stringBuilder.append("`vehicle_specs_realPowerDIN`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_identifier`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_town`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_zipCode`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_country`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_address`")
    _stringBuilder.append(",")
    _stringBuilder.append("`location_additional`")
    _stringBuilder.append(",")
    _stringBuilder.append("`motoDisasters_corporal`")
    _stringBuilder.append(",")
    _stringBuilder.append("`motoDisasters_materialNotResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`motoDisasters_materialResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`motoDisasters_thefts`")
    _stringBuilder.append(",")
    _stringBuilder.append("`autoDisasters_corporal`")
    _stringBuilder.append(",")
    _stringBuilder.append("`autoDisasters_materialNotResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`autoDisasters_materialResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`autoDisasters_thefts`")
    // The vehicle_, location_, motoDisasters_ and autoDisasters_ groups are prefixed columns of
    // this one table.
    _stringBuilder.append(" FROM `MotorbikeDeclarationEntity` WHERE `id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // One pass and no children, so no in-memory copy is requested.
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
      // Index 12 is vehicle_id, distinct from the declaration's own id at 0. The Brand and Model
      // indices at 18 and 19 read the motorbike specs columns.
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
        if (_map.containsKey(_tmpKey)) {
          val _tmpRelation: MotorbikeDeclarationEntity
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpAcquisitionMode: String
          _tmpAcquisitionMode = _cursor.getString(_cursorIndexOfAcquisitionMode)
          // acquisitionDate, carMonthsSeniority and carBonus are optional; birthDate,
          // drivingLicenseDate, motoMonthsSeniority and motoBonus are read without null tests.
          val _tmpAcquisitionDate: Long?
          if (_cursor.isNull(_cursorIndexOfAcquisitionDate)) {
            _tmpAcquisitionDate = null
          } else {
            _tmpAcquisitionDate = _cursor.getLong(_cursorIndexOfAcquisitionDate)
          }
          val _tmpUsage: String
          _tmpUsage = _cursor.getString(_cursorIndexOfUsage)
          // Dates are kept as the raw Long values of their columns, as birthDate is in car
          // declarations.
          val _tmpBirthDate: Long
          _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate)
          val _tmpDrivingLicenseType: String
          _tmpDrivingLicenseType = _cursor.getString(_cursorIndexOfDrivingLicenseType)
          val _tmpDrivingLicenseDate: Long
          _tmpDrivingLicenseDate = _cursor.getLong(_cursorIndexOfDrivingLicenseDate)
          val _tmpIsParkedOutside: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsParkedOutside)
          // isParkedOutside: 0 gives false, and any other integer gives true.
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
          // The vehicle is always built here, with no all-NULL test as in the car fill. The sra
          // strings and the brand, model and category specs are read as required, and wheels and
          // weight as plain Ints.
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
          val _tmpTechnicalSpecs: MotorbikeTechnicalSpecificationEntity
          val _tmpBrand_1: String
          _tmpBrand_1 = _cursor.getString(_cursorIndexOfBrand)
          val _tmpModel_1: String
          _tmpModel_1 = _cursor.getString(_cursorIndexOfModel)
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
          _tmpTechnicalSpecs = MotorbikeTechnicalSpecificationEntity(_tmpBrand_1,_tmpModel_1,_tmpCategory,_tmpWheels,_tmpWeight,_tmpRealCC,_tmpCommercialCC,_tmpRealPowerCEE,_tmpRealPowerDIN)
          _tmpVehicle =
              MotorbikeVehicleEntity(_tmpId_1,_tmpLicensePlate,_tmpSra,_tmpTechnicalSpecs,_tmpRegistrationDate,_tmpSalesStartYear)
          // The location is always built, possibly with six null fields.
          val _tmpLocation: AddressEntity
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
          _tmpLocation = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
          // Motorbike claims are null only when all four motoDisasters_ columns are NULL;
          // otherwise each count is optional.
          val _tmpMotoClaims: ClaimsHistory?
          if (_cursor.isNull(_cursorIndexOfCorporal) &&
              _cursor.isNull(_cursorIndexOfMaterialNotResponsible) &&
              _cursor.isNull(_cursorIndexOfMaterialResponsible) &&
              _cursor.isNull(_cursorIndexOfThefts)) {
            _tmpMotoClaims = null
          } else {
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
            _tmpMotoClaims =
                ClaimsHistory(_tmpCorporal,_tmpMaterialNotResponsible,_tmpMaterialResponsible,_tmpThefts)
          }
          // Car claims follow the same rule over the four autoDisasters_ columns.
          val _tmpCarClaims: ClaimsHistory?
          if (_cursor.isNull(_cursorIndexOfCorporal_1) &&
              _cursor.isNull(_cursorIndexOfMaterialNotResponsible_1) &&
              _cursor.isNull(_cursorIndexOfMaterialResponsible_1) &&
              _cursor.isNull(_cursorIndexOfThefts_1)) {
            _tmpCarClaims = null
          } else {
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
              _tmpMaterialNotResponsible_1 =
                  _cursor.getInt(_cursorIndexOfMaterialNotResponsible_1)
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
            _tmpCarClaims =
                ClaimsHistory(_tmpCorporal_1,_tmpMaterialNotResponsible_1,_tmpMaterialResponsible_1,_tmpThefts_1)
          }
          // Constructor order puts the vehicle third and the claims after the licence fields, not
          // the column order.
          _tmpRelation =
              MotorbikeDeclarationEntity(_tmpId,_tmpAcquisitionMode,_tmpVehicle,_tmpAcquisitionDate,_tmpUsage,_tmpLocation,_tmpBirthDate,_tmpDrivingLicenseType,_tmpDrivingLicenseDate,_tmpMotoClaims,_tmpCarClaims,_tmpIsParkedOutside,_tmpMotoMonthsSeniority,_tmpMotoBonus,_tmpCarMonthsSeniority,_tmpCarBonus)
          _map[_tmpKey] = _tmpRelation
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends TalsaBexEntity rows to their car declaration's list, matched on
   * carDeclarationId. The lists must exist beforehand.
   */
  private fun fillTelroTra(_map: HashMap<String, ArrayList<TalsaBexEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Batched with true; the lists are shared with the caller.
      recursiveFetchHashMap(_map, true) {
          _tmpMap ->
        fillTelroTra(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`carDeclarationId`")
    _stringBuilder.append(",")
    _stringBuilder.append("`firstName`")
    _stringBuilder.append(",")
    _stringBuilder.append("`lastName`")
    _stringBuilder.append(",")
    _stringBuilder.append("`driverIdentifier`")
    _stringBuilder.append(",")
    _stringBuilder.append("`drivingLicenceAcquisitionDate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`birthdate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`noClaimBonus`")
    _stringBuilder.append(",")
    _stringBuilder.append("`status_isEnable`")
    _stringBuilder.append(",")
    _stringBuilder.append("`status_enabledAt`")
    _stringBuilder.append(",")
    _stringBuilder.append("`status_disableUntilDate`")
    _stringBuilder.append(",")
    _stringBuilder.append("`price_monthlyPrice`")
    _stringBuilder.append(",")
    _stringBuilder.append("`price_yearlyPrice`")
    _stringBuilder.append(",")
    _stringBuilder.append("`disasters_materialResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`disasters_corporalResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`disasters_materialNotResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`disasters_corporalNotResponsible`")
    _stringBuilder.append(",")
    _stringBuilder.append("`disasters_brokenGlass`")
    _stringBuilder.append(",")
    _stringBuilder.append("`disasters_theft`")
    _stringBuilder.append(",")
    _stringBuilder.append("`disasters_fire`")
    _stringBuilder.append(",")
    _stringBuilder.append("`disasters_otherDamage`")
    // The status_, price_ and disasters_ groups are prefixed columns of TalsaBexEntity.
    _stringBuilder.append(" FROM `TalsaBexEntity` WHERE `carDeclarationId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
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
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<TalsaBexEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: TalsaBexEntity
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
          // drivingLicenceAcquisitionDate is required: when parseDate returns null the load stops
          // with IllegalStateException, while birthdate just below may stay null.
          val _tmp_1: LocalDate? = __dateConverter.parseDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
          }
          _tmpDrivingLicenceAcquisitionDate = _tmp_1
          val _tmpBirthDate: LocalDate?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfBirthdate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfBirthdate)
          }
          _tmpBirthDate = __dateConverter.parseDate(_tmp_2)
          val _tmpNoClaimBonus: Double
          // noClaimBonus is a plain Double read without a null test.
          _tmpNoClaimBonus = _cursor.getDouble(_cursorIndexOfNoClaimBonus)
          // Status is null only when all three status_ columns are NULL. Once it is present,
          // isEnable is read as a plain Int, so 0 gives false, and the two dates stay optional.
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
            _tmpStatus = TalsaBexStatus(_tmpIsEnable,_tmpEnabledAt,_tmpDisableUntilDate)
          }
          // Price is null only when both price columns are NULL; otherwise both are read as plain
          // Doubles.
          val _tmpPrice: TalsaBexPrice?
          if (_cursor.isNull(_cursorIndexOfMonthlyPrice) && _cursor.isNull(_cursorIndexOfYearlyPrice)) {
            _tmpPrice = null
          } else {
            val _tmpMonthlyPrice: Double
            _tmpMonthlyPrice = _cursor.getDouble(_cursorIndexOfMonthlyPrice)
            val _tmpYearlyPrice: Double
            _tmpYearlyPrice = _cursor.getDouble(_cursorIndexOfYearlyPrice)
            _tmpPrice = TalsaBexPrice(_tmpMonthlyPrice,_tmpYearlyPrice)
          }
          // Disasters are always built, as claims are for car declarations, each count nullable.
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
            _tmpCorporalNotResponsible =
                _cursor.getInt(_cursorIndexOfCorporalNotResponsible)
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
          // Constructor order puts status and price before the licence date, unlike the column
          // order.
          _item_1 =
              TalsaBexEntity(_tmpId,_tmpCarDeclarationId,_tmpFirstName,_tmpLastName,_tmpDriverIdentifier,_tmpStatus,_tmpPrice,_tmpDrivingLicenceAcquisitionDate,_tmpDisasters,_tmpBirthDate,_tmpNoClaimBonus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns, ordered by contract number, every contract that has at least one of its four
   * declaration ids set and whose adnState is not in terminatedStates, each with all its related
   * records. It blocks the calling thread. The main SELECT and every fill query run in one
   * transaction, so contract rows and relations come from the same state of the database.
   */
  public override fun getByTerminatedStates(terminatedStates: List<AdnState>):
      List<ContractWithEverything> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The SQL keeps its newlines and indentation as text; SQLite reads them as whitespace.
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
    // The list is excluded with NOT IN. An empty list writes NOT IN (), which SQLite accepts and
    // treats as true, so then no state is filtered out.
    _stringBuilder.append("            and adnState NOT IN (")
    val _inputSize: Int = terminatedStates.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY number ASC")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    // One argument per excluded state and none fixed, so three states give 3 arguments.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: AdnState in terminatedStates) {
      // States are bound as their stored labels, so the comparison in SQL is on text.
      val _tmp: String = __stateConverter.toLabel(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    // Fails fast when called inside a suspending transaction, where this blocking read must not
    // run.
    __db.assertNotSuspendingTransaction()
    // The transaction spans the main query and all fills. The outer finally ends it, committing
    // only if setTransactionSuccessful was reached.
    __db.beginTransaction()
    try {
      // true, because this cursor is walked twice with the fill queries run between the walks.
      val _cursor: Cursor = query(__db, _statement, true, null)
      try {
        // Indices are found by name with getColumnIndexOrThrow, since the query uses SELECT *; a
        // missing column throws IllegalArgumentException instead of giving -1.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
        val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
        val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
        val _cursorIndexOfAdnState: Int = getColumnIndexOrThrow(_cursor, "adnState")
        val _cursorIndexOfIsTerminationInitiated: Int = getColumnIndexOrThrow(_cursor,
            "isTerminationInitiated")
        val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor,
            "subscriptionDate")
        val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor, "validationDate")
        val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
        val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
        val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor,
            "amendmentEffectDate")
        val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
        val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor,
            "certificateUnlocked")
        val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
        val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor,
            "autoDeclarationId")
        val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor,
            "houseDeclarationId")
        val _cursorIndexOfMotorbikeDeclarationId: Int = getColumnIndexOrThrow(_cursor,
            "motorbikeDeclarationId")
        val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor,
            "mobileDeclarationId")
        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
        val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
        val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
        val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
        val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
        val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
        val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor,
            "yearlyCostSavingPercentage")
        val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_cursor,
            "subscription_address_identifier")
        val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
        val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor,
            "subscription_address_zipCode")
        val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor,
            "subscription_address_country")
        val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor,
            "subscription_address_address")
        val _cursorIndexOfAdditional: Int = getColumnIndexOrThrow(_cursor,
            "subscription_address_additional")
        // One map per relation, all keyed by contract id. Single relations start at null and list
        // relations at an empty list; the fills replace the nulls and append to the lists.
        val _collectionCarDeclaration:
            HashMap<String, CarDeclarationWithDrivers?> = HashMap<String,
            CarDeclarationWithDrivers?>()
        val _collectionHouseDeclaration:
            HashMap<String, HousingDeclarationWithBeneficiaries?> = HashMap<String,
            HousingDeclarationWithBeneficiaries?>()
        val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> =
            HashMap<String, MobileDeclarationEntity?>()
        val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> =
            HashMap<String, MotorbikeDeclarationEntity?>()
        val _collectionDocuments: HashMap<String, ArrayList<ContractDocumentEntity>> =
            HashMap<String, ArrayList<ContractDocumentEntity>>()
        val _collectionProofs: HashMap<String, ArrayList<ContractProofEntity>> =
            HashMap<String, ArrayList<ContractProofEntity>>()
        val _collectionGuarantees: HashMap<String, ArrayList<GuarantyEntity>> =
            HashMap<String, ArrayList<GuarantyEntity>>()
        val _collectionUploads: HashMap<String, ArrayList<FileUploadEntity>> =
            HashMap<String, ArrayList<FileUploadEntity>>()
        while (_cursor.moveToNext()) {
          val _tmpKey: String
          _tmpKey = _cursor.getString(_cursorIndexOfId)
          // put with null each time, so a repeated id only rewrites null.
          _collectionCarDeclaration.put(_tmpKey, null)
          val _tmpKey_1: String
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
          _collectionHouseDeclaration.put(_tmpKey_1, null)
          val _tmpKey_2: String
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
          _collectionMobileDeclaration.put(_tmpKey_2, null)
          val _tmpKey_3: String
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
          _collectionMotorbikeDeclaration.put(_tmpKey_3, null)
          val _tmpKey_4: String
          _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
          // A list is created only once per id, so a repeated id shares one list.
          if (!_collectionDocuments.containsKey(_tmpKey_4)) {
            _collectionDocuments.put(_tmpKey_4, ArrayList<ContractDocumentEntity>())
          }
          val _tmpKey_5: String
          _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
          if (!_collectionProofs.containsKey(_tmpKey_5)) {
            _collectionProofs.put(_tmpKey_5, ArrayList<ContractProofEntity>())
          }
          val _tmpKey_6: String
          _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
          if (!_collectionGuarantees.containsKey(_tmpKey_6)) {
            _collectionGuarantees.put(_tmpKey_6, ArrayList<GuarantyEntity>())
          }
          val _tmpKey_7: String
          _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
          if (!_collectionUploads.containsKey(_tmpKey_7)) {
            _collectionUploads.put(_tmpKey_7, ArrayList<FileUploadEntity>())
          }
        }
        // Rewind, so the assembling loop below starts at row 0.
        _cursor.moveToPosition(-1)
        // Each fill runs its own query and may nest more. All eight finish before any result is
        // built, so the second pass only does map lookups. The declaration fills compare the
        // contract id with each declaration table's id column.
        fillCarDeclarations(_collectionCarDeclaration)
        fillHousingDeclarations(_collectionHouseDeclaration)
        fillMobileDeclarations(_collectionMobileDeclaration)
        fillMotorbikeDeclarations(_collectionMotorbikeDeclaration)
        fillContractDocuments(_collectionDocuments)
        fillContractProofs(_collectionProofs)
        fillGuaranties(_collectionGuarantees)
        fillFileUploads(_collectionUploads)
        // Sized by the cursor's row count, since every row yields exactly one result.
        val _result: MutableList<ContractWithEverything> = ArrayList<ContractWithEverything>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item_1: ContractWithEverything
          val _tmpContract: ContractEntity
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
          val _tmp_1: String
          _tmp_1 = _cursor.getString(_cursorIndexOfAdnState)
          // adnState is decoded with fromLabel, the inverse of the toLabel used for binding.
          _tmpAdnState = __stateConverter.fromLabel(_tmp_1)
          val _tmpIsTerminationInitiated: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
          _tmpIsTerminationInitiated = _tmp_2 != 0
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
          // amendmentEffectDate stays a String, while the other contract dates are optional Longs.
          val _tmpAmendmentEffectDate: String?
          if (_cursor.isNull(_cursorIndexOfAmendmentEffectDate)) {
            _tmpAmendmentEffectDate = null
          } else {
            _tmpAmendmentEffectDate = _cursor.getString(_cursorIndexOfAmendmentEffectDate)
          }
          val _tmpIsPaidMonthly: Boolean
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaidMonthly)
          _tmpIsPaidMonthly = _tmp_3 != 0
          val _tmpCertificateUnlocked: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfCertificateUnlocked)
          _tmpCertificateUnlocked = _tmp_4 != 0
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
          val _result_1: String
          _result_1 = _cursor.getString(_cursorIndexOfCreationDate)
          // creationDate is required text parsed into a LocalDateTime.
          _tmpCreationDate = __dateTimeConverter.parseDateTime(_result_1)
          val _tmpIsOwner: Boolean
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsOwner)
          _tmpIsOwner = _tmp_6 != 0
          // Prices are an embedded group built from five Doubles read without null tests and one
          // optional percentage, so every contract has a PricesEntity.
          val _tmpPrices: PricesEntity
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
          _tmpPrices =
              PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlyCostSavingPercentage)
          // The subscription address is null only when all six subscription_address_ columns are
          // NULL.
          val _tmpSubscriptionAddress: AddressEntity?
          if (_cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfTown) &&
              _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfCountry) &&
              _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAdditional)) {
            _tmpSubscriptionAddress = null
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
            _tmpSubscriptionAddress = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
          }
          // Twenty-three values in ContractEntity's constructor order; prices come fifth, before
          // state.
          _tmpContract = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpSubscriptionAddress,_tmpIsOwner)
          val _tmpCarDeclaration: CarDeclarationWithDrivers?
          val _tmpKey_8: String
          _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
          // Declaration lookups use [] and give null when no declaration row has this contract's
          // id.
          _tmpCarDeclaration = _collectionCarDeclaration[_tmpKey_8]
          val _tmpHousingDeclaration: HousingDeclarationWithBeneficiaries?
          val _tmpKey_9: String
          _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
          _tmpHousingDeclaration = _collectionHouseDeclaration[_tmpKey_9]
          val _tmpMobileDeclaration: MobileDeclarationEntity?
          val _tmpKey_10: String
          _tmpKey_10 = _cursor.getString(_cursorIndexOfId)
          _tmpMobileDeclaration = _collectionMobileDeclaration[_tmpKey_10]
          val _tmpMotorbikeDeclaration: MotorbikeDeclarationEntity?
          val _tmpKey_11: String
          _tmpKey_11 = _cursor.getString(_cursorIndexOfId)
          _tmpMotorbikeDeclaration = _collectionMotorbikeDeclaration[_tmpKey_11]
          val _tmpDocuments: ArrayList<ContractDocumentEntity>
          val _tmpKey_12: String
          _tmpKey_12 = _cursor.getString(_cursorIndexOfId)
          // List relations use getValue, which cannot throw here because the first pass seeded
          // every id.
          _tmpDocuments = _collectionDocuments.getValue(_tmpKey_12)
          val _tmpProofs: ArrayList<ContractProofEntity>
          val _tmpKey_13: String
          _tmpKey_13 = _cursor.getString(_cursorIndexOfId)
          _tmpProofs = _collectionProofs.getValue(_tmpKey_13)
          val _tmpGuarantees: ArrayList<GuarantyEntity>
          val _tmpKey_14: String
          _tmpKey_14 = _cursor.getString(_cursorIndexOfId)
          _tmpGuarantees = _collectionGuarantees.getValue(_tmpKey_14)
          val _tmpFileUploads: ArrayList<FileUploadEntity>
          val _tmpKey_15: String
          _tmpKey_15 = _cursor.getString(_cursorIndexOfId)
          _tmpFileUploads = _collectionUploads.getValue(_tmpKey_15)
          // One ContractWithEverything per contract row, in cursor order, which here is number
          // order.
          _item_1 = ContractWithEverything(_tmpContract,_tmpCarDeclaration,_tmpHousingDeclaration,_tmpMobileDeclaration,_tmpMotorbikeDeclaration,_tmpDocuments,_tmpProofs,_tmpGuarantees,_tmpFileUploads)
          _result.add(_item_1)
        }
        // Marked successful only after every row is built; a throw before this leaves the
        // transaction to end without success.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // The statement goes back to the pool after this single use, whereas the flow version
        // keeps its statement until the flow's Callable is collected.
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns a Flow that emits the same list getByTerminatedStates would give for these excluded
   * states, rerunning the whole load whenever any listed table changes. The SQL and bindings are
   * built once here; each emission runs call, which reuses the bound statement.
   */
  public override fun observeExcludingStates(excludedStates: List<AdnState>):
      Flow<List<ContractWithEverything>> {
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
    _stringBuilder.append("            and adnState NOT IN (")
    val _inputSize: Int = excludedStates.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY number ASC")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    // Acquired once for the life of the flow; finalize below releases it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Bound once, so every emission reuses these arguments and the excluded set is fixed for the
    // life of the flow.
    for (_item: AdnState in excludedStates) {
      val _tmp: String = __stateConverter.toLabel(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    // Every table read by this query or by its nested fills is listed here, including child tables
    // such as TalsaBexEntity and file_upload. A relation added to the fills needs its table
    // added to this list, or changes to that table will not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("TalsaBexEntity",
        "ObvaNixEntity", "BeneficiaryEntity", "QuaviNixOptionsEntity",
        "CarDeclarationEntity", "IxdaFenEntity", "HousingDeclarationEntity",
        "MobileDeclarationEntity", "MotorbikeDeclarationEntity", "ContractDocumentEntity",
        "ContractProofEntity", "GuarantyEntity", "file_upload",
        "ContractEntity"), object : Callable<List<ContractWithEverything>> {
      // Runs on each emission and opens its own transaction, so the contract rows and all fills
      // come from one consistent read.
      public override fun call(): List<ContractWithEverything> {
        __db.beginTransaction()
        try {
          // true, for the two walks over this cursor.
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
            val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offerCode")
            val _cursorIndexOfOfferName: Int = getColumnIndexOrThrow(_cursor, "offerName")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfAdnState: Int = getColumnIndexOrThrow(_cursor, "adnState")
            val _cursorIndexOfIsTerminationInitiated: Int = getColumnIndexOrThrow(_cursor,
                "isTerminationInitiated")
            val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor,
                "subscriptionDate")
            val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor,
                "validationDate")
            val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor,
                "validityEndDate")
            val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
            val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor,
                "amendmentEffectDate")
            val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
            val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor,
                "certificateUnlocked")
            val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
            val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor,
                "autoDeclarationId")
            val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor,
                "houseDeclarationId")
            val _cursorIndexOfMotorbikeDeclarationId: Int = getColumnIndexOrThrow(_cursor,
                "motorbikeDeclarationId")
            val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor,
                "mobileDeclarationId")
            val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
            val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
            val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
            val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
            val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
            val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
            val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
            val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor,
                "yearlyCostSavingPercentage")
            val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_cursor,
                "subscription_address_identifier")
            val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor,
                "subscription_address_town")
            val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor,
                "subscription_address_zipCode")
            val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor,
                "subscription_address_country")
            val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor,
                "subscription_address_address")
            val _cursorIndexOfAdditional: Int = getColumnIndexOrThrow(_cursor,
                "subscription_address_additional")
            val _collectionCarDeclaration:
                HashMap<String, CarDeclarationWithDrivers?> = HashMap<String,
                CarDeclarationWithDrivers?>()
            val _collectionHouseDeclaration:
                HashMap<String, HousingDeclarationWithBeneficiaries?> = HashMap<String,
                HousingDeclarationWithBeneficiaries?>()
            val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> =
                HashMap<String, MobileDeclarationEntity?>()
            val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> =
                HashMap<String, MotorbikeDeclarationEntity?>()
            val _collectionDocuments: HashMap<String, ArrayList<ContractDocumentEntity>> =
                HashMap<String, ArrayList<ContractDocumentEntity>>()
            val _collectionProofs: HashMap<String, ArrayList<ContractProofEntity>> =
                HashMap<String, ArrayList<ContractProofEntity>>()
            val _collectionGuarantees: HashMap<String, ArrayList<GuarantyEntity>> = HashMap<String,
                ArrayList<GuarantyEntity>>()
            val _collectionUploads: HashMap<String, ArrayList<FileUploadEntity>> = HashMap<String,
                ArrayList<FileUploadEntity>>()
            // First pass: seeds each relation map with every contract id found.
            while (_cursor.moveToNext()) {
              val _tmpKey: String
              _tmpKey = _cursor.getString(_cursorIndexOfId)
              _collectionCarDeclaration.put(_tmpKey, null)
              val _tmpKey_1: String
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
              _collectionHouseDeclaration.put(_tmpKey_1, null)
              val _tmpKey_2: String
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
              _collectionMobileDeclaration.put(_tmpKey_2, null)
              val _tmpKey_3: String
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
              _collectionMotorbikeDeclaration.put(_tmpKey_3, null)
              val _tmpKey_4: String
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
              if (!_collectionDocuments.containsKey(_tmpKey_4)) {
                _collectionDocuments.put(_tmpKey_4, ArrayList<ContractDocumentEntity>())
              }
              val _tmpKey_5: String
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
              if (!_collectionProofs.containsKey(_tmpKey_5)) {
                _collectionProofs.put(_tmpKey_5, ArrayList<ContractProofEntity>())
              }
              val _tmpKey_6: String
              _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
              if (!_collectionGuarantees.containsKey(_tmpKey_6)) {
                _collectionGuarantees.put(_tmpKey_6, ArrayList<GuarantyEntity>())
              }
              val _tmpKey_7: String
              _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
              if (!_collectionUploads.containsKey(_tmpKey_7)) {
                _collectionUploads.put(_tmpKey_7, ArrayList<FileUploadEntity>())
              }
            }
            _cursor.moveToPosition(-1)
            // The same eight fills as in getByTerminatedStates, each reading one of the tables the
            // flow watches.
            fillCarDeclarations(_collectionCarDeclaration)
            fillHousingDeclarations(_collectionHouseDeclaration)
            fillMobileDeclarations(_collectionMobileDeclaration)
            fillMotorbikeDeclarations(_collectionMotorbikeDeclaration)
            fillContractDocuments(_collectionDocuments)
            fillContractProofs(_collectionProofs)
            fillGuaranties(_collectionGuarantees)
            fillFileUploads(_collectionUploads)
            val _result: MutableList<ContractWithEverything> =
                ArrayList<ContractWithEverything>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item_1: ContractWithEverything
              val _tmpContract: ContractEntity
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
              // Decodes the stored label back to AdnState, the inverse of the binding above.
              _tmpAdnState = __stateConverter.fromLabel(_tmp)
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
              val _result_1: String
              _result_1 = _cursor.getString(_cursorIndexOfCreationDate)
              // A contract row without a creationDate fails here, as in the blocking loads.
              _tmpCreationDate = __dateTimeConverter.parseDateTime(_result_1)
              val _tmpIsOwner: Boolean
              val _tmp_5: Int
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
              _tmpIsOwner = _tmp_5 != 0
              val _tmpPrices: PricesEntity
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
              _tmpPrices =
                  PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlyCostSavingPercentage)
              // Null only when all six subscription address columns are NULL.
              val _tmpSubscriptionAddress: AddressEntity?
              if (_cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfTown) &&
                  _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfCountry) &&
                  _cursor.isNull(_cursorIndexOfAddress) &&
                  _cursor.isNull(_cursorIndexOfAdditional)) {
                _tmpSubscriptionAddress = null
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
                _tmpSubscriptionAddress = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
              }
              // The same twenty-three-value construction as in getByTerminatedStates.
              _tmpContract = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpSubscriptionAddress,_tmpIsOwner)
              val _tmpCarDeclaration: CarDeclarationWithDrivers?
              val _tmpKey_8: String
              _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
              // May be null when no car declaration has this contract's id.
              _tmpCarDeclaration = _collectionCarDeclaration[_tmpKey_8]
              val _tmpHousingDeclaration: HousingDeclarationWithBeneficiaries?
              val _tmpKey_9: String
              _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
              _tmpHousingDeclaration = _collectionHouseDeclaration[_tmpKey_9]
              val _tmpMobileDeclaration: MobileDeclarationEntity?
              val _tmpKey_10: String
              _tmpKey_10 = _cursor.getString(_cursorIndexOfId)
              _tmpMobileDeclaration = _collectionMobileDeclaration[_tmpKey_10]
              val _tmpMotorbikeDeclaration: MotorbikeDeclarationEntity?
              val _tmpKey_11: String
              _tmpKey_11 = _cursor.getString(_cursorIndexOfId)
              _tmpMotorbikeDeclaration = _collectionMotorbikeDeclaration[_tmpKey_11]
              val _tmpDocuments: ArrayList<ContractDocumentEntity>
              val _tmpKey_12: String
              _tmpKey_12 = _cursor.getString(_cursorIndexOfId)
              // getValue is backed by the first-pass seeding, so every id has a list.
              _tmpDocuments = _collectionDocuments.getValue(_tmpKey_12)
              val _tmpProofs: ArrayList<ContractProofEntity>
              val _tmpKey_13: String
              _tmpKey_13 = _cursor.getString(_cursorIndexOfId)
              _tmpProofs = _collectionProofs.getValue(_tmpKey_13)
              val _tmpGuarantees: ArrayList<GuarantyEntity>
              val _tmpKey_14: String
              _tmpKey_14 = _cursor.getString(_cursorIndexOfId)
              _tmpGuarantees = _collectionGuarantees.getValue(_tmpKey_14)
              val _tmpFileUploads: ArrayList<FileUploadEntity>
              val _tmpKey_15: String
              _tmpKey_15 = _cursor.getString(_cursorIndexOfId)
              _tmpFileUploads = _collectionUploads.getValue(_tmpKey_15)
              _item_1 = ContractWithEverything(_tmpContract,_tmpCarDeclaration,_tmpHousingDeclaration,_tmpMobileDeclaration,_tmpMotorbikeDeclaration,_tmpDocuments,_tmpProofs,_tmpGuarantees,_tmpFileUploads)
              _result.add(_item_1)
            }
            // Committed only once the full list is built.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // Only the cursor is closed; the statement must outlive this call, because later
            // emissions run it again.
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Returns the statement to the pool once this Callable is garbage collected, when no further
      // emission can run it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits true while the contract has a mandatory proof whose attachmentType starts with
   * proofTypePrefix and whose status is in waitForUploadOrReuploadStatuses, provided no mandatory
   * proof of that same attachmentType has a status outside that list. It reruns on every change to
   * ContractProofEntity.
   */
  public override fun observeMissingProofOfType(
    contractId: String,
    proofTypePrefix: String,
    waitForUploadOrReuploadStatuses: List<ProofStatus>,
  ): Flow<Boolean> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT CASE WHEN EXISTS (")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT * FROM ContractProofEntity")
    _stringBuilder.append("\n")
    _stringBuilder.append("                WHERE contractId =")
    _stringBuilder.append("?")
    _stringBuilder.append("                ")
    _stringBuilder.append("\n")
    // LIKE with ? || '%' makes the bound prefix match the start of attachmentType. SQLite's LIKE
    // ignores ASCII case, and a % or _ inside the prefix acts as a wildcard, since the text is
    // bound as is.
    _stringBuilder.append("                AND attachmentType LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%'")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND status IN (")
    val _inputSize: Int = waitForUploadOrReuploadStatuses.size
    // An empty status list writes IN (), which SQLite treats as false, so the flow then always
    // emits false.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND isMandatory = 1")
    _stringBuilder.append("\n")
    // The subquery collects attachment types with a mandatory proof outside the status list, and a
    // type found there is excluded from the outer match. Example: with proofs ID_FRONT MISSING and
    // ID_FRONT VALIDATED and the list [MISSING], ID_FRONT is excluded and the result is 0; without
    // the VALIDATED row it is 1.
    _stringBuilder.append("                AND attachmentType NOT IN (")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    SELECT attachmentType FROM ContractProofEntity")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    WHERE contractId =")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    AND NOT (status IN (")
    val _inputSize_1: Int = waitForUploadOrReuploadStatuses.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    AND isMandatory = 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("                )")
    _stringBuilder.append("\n")
    _stringBuilder.append("            )")
    _stringBuilder.append("\n")
    _stringBuilder.append("        THEN 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ELSE 0 END")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ")
    val _sql: String = _stringBuilder.toString()
    // Arguments: contractId, prefix, n statuses, contractId again, n statuses. With two statuses
    // that is 2 + 2 + 1 + 2 = 7.
    val _argCount: Int = 2 + _inputSize + 1 + _inputSize_1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Positions are set explicitly: contractId at 1, prefix at 2, and the first status list from
    // 3.
    _statement.bindString(_argIndex, contractId)
    _argIndex = 2
    _statement.bindString(_argIndex, proofTypePrefix)
    _argIndex = 3
    for (_item: ProofStatus in waitForUploadOrReuploadStatuses) {
      val _tmp: String = __ProofStatus_enumToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    // With n statuses, the second contractId lands at 3 + n, which is 5 for n = 2, and the second
    // status list starts at 6.
    _argIndex = 3 + _inputSize
    _statement.bindString(_argIndex, contractId)
    _argIndex = 3 + _inputSize + 1
    for (_item_1: ProofStatus in waitForUploadOrReuploadStatuses) {
      val _tmp_1: String = __ProofStatus_enumToString(_item_1)
      _statement.bindString(_argIndex, _tmp_1)
      _argIndex++
    }
    // Only ContractProofEntity is watched, the one table this query reads. false: the single
    // SELECT needs no transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object :
        Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // The CASE always yields one row; the empty-cursor branch falls back to false.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the pooled statement once this Callable is collected, since every emission reuses
      // it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Suspending form of getByTerminatedStates, with the same SQL, bindings, fills and result. The
   * work runs through CoroutinesRoom.execute instead of on the caller's thread, and still sits
   * inside one transaction.
   */
  public override suspend fun loadByTerminatedStates(terminatedStates: List<AdnState>):
      List<ContractWithEverything> {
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
    _stringBuilder.append("            and adnState NOT IN (")
    val _inputSize: Int = terminatedStates.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY number ASC")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: AdnState in terminatedStates) {
      val _tmp: String = __stateConverter.toLabel(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    // A CancellationSignal made for this call is handed to CoroutinesRoom.execute, which cancels
    // it if the coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // true asks for the transaction dispatcher; the block still begins its own transaction around
    // the reads.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, Callable<List<ContractWithEverything>> {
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
          val _cursorIndexOfIsTerminationInitiated: Int = getColumnIndexOrThrow(_cursor,
              "isTerminationInitiated")
          val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor,
              "subscriptionDate")
          val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor, "validationDate")
          val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor,
              "validityEndDate")
          val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
          val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor,
              "amendmentEffectDate")
          val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
          val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor,
              "certificateUnlocked")
          val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
          val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor,
              "autoDeclarationId")
          val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor,
              "houseDeclarationId")
          val _cursorIndexOfMotorbikeDeclarationId: Int = getColumnIndexOrThrow(_cursor,
              "motorbikeDeclarationId")
          val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor,
              "mobileDeclarationId")
          val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
          val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
          val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
          val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
          val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
          val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
          val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
          val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor,
              "yearlyCostSavingPercentage")
          val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_cursor,
              "subscription_address_identifier")
          val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor,
              "subscription_address_town")
          val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor,
              "subscription_address_zipCode")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor,
              "subscription_address_country")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor,
              "subscription_address_address")
          val _cursorIndexOfAdditional: Int = getColumnIndexOrThrow(_cursor,
              "subscription_address_additional")
          val _collectionCarDeclaration: HashMap<String, CarDeclarationWithDrivers?> = HashMap<String,
              CarDeclarationWithDrivers?>()
          val _collectionHouseDeclaration: HashMap<String,
              HousingDeclarationWithBeneficiaries?> = HashMap<String,
              HousingDeclarationWithBeneficiaries?>()
          val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> =
              HashMap<String, MobileDeclarationEntity?>()
          val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> =
              HashMap<String, MotorbikeDeclarationEntity?>()
          val _collectionDocuments: HashMap<String, ArrayList<ContractDocumentEntity>> =
              HashMap<String, ArrayList<ContractDocumentEntity>>()
          val _collectionProofs: HashMap<String, ArrayList<ContractProofEntity>> =
              HashMap<String, ArrayList<ContractProofEntity>>()
          val _collectionGuarantees: HashMap<String, ArrayList<GuarantyEntity>> = HashMap<String,
              ArrayList<GuarantyEntity>>()
          val _collectionUploads: HashMap<String, ArrayList<FileUploadEntity>> = HashMap<String,
              ArrayList<FileUploadEntity>>()
          // First pass over the contract rows, seeding all eight relation maps.
          while (_cursor.moveToNext()) {
            val _tmpKey: String
            _tmpKey = _cursor.getString(_cursorIndexOfId)
            _collectionCarDeclaration.put(_tmpKey, null)
            val _tmpKey_1: String
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
            _collectionHouseDeclaration.put(_tmpKey_1, null)
            val _tmpKey_2: String
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
            _collectionMobileDeclaration.put(_tmpKey_2, null)
            val _tmpKey_3: String
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
            _collectionMotorbikeDeclaration.put(_tmpKey_3, null)
            val _tmpKey_4: String
            _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
            if (!_collectionDocuments.containsKey(_tmpKey_4)) {
              _collectionDocuments.put(_tmpKey_4, ArrayList<ContractDocumentEntity>())
            }
            val _tmpKey_5: String
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
            if (!_collectionProofs.containsKey(_tmpKey_5)) {
              _collectionProofs.put(_tmpKey_5, ArrayList<ContractProofEntity>())
            }
            val _tmpKey_6: String
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
            if (!_collectionGuarantees.containsKey(_tmpKey_6)) {
              _collectionGuarantees.put(_tmpKey_6, ArrayList<GuarantyEntity>())
            }
            val _tmpKey_7: String
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
            if (!_collectionUploads.containsKey(_tmpKey_7)) {
              _collectionUploads.put(_tmpKey_7, ArrayList<FileUploadEntity>())
            }
          }
          _cursor.moveToPosition(-1)
          // Fills run in the same order as in the blocking version.
          fillCarDeclarations(_collectionCarDeclaration)
          fillHousingDeclarations(_collectionHouseDeclaration)
          fillMobileDeclarations(_collectionMobileDeclaration)
          fillMotorbikeDeclarations(_collectionMotorbikeDeclaration)
          fillContractDocuments(_collectionDocuments)
          fillContractProofs(_collectionProofs)
          fillGuaranties(_collectionGuarantees)
          fillFileUploads(_collectionUploads)
          val _result: MutableList<ContractWithEverything> = ArrayList<ContractWithEverything>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: ContractWithEverything
            val _tmpContract: ContractEntity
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
            // fromLabel decodes the stored label, as in the other loads.
            _tmpAdnState = __stateConverter.fromLabel(_tmp)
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
            val _result_1: String
            _result_1 = _cursor.getString(_cursorIndexOfCreationDate)
            _tmpCreationDate = __dateTimeConverter.parseDateTime(_result_1)
            val _tmpIsOwner: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
            _tmpIsOwner = _tmp_5 != 0
            val _tmpPrices: PricesEntity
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
            _tmpPrices =
                PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlyCostSavingPercentage)
            val _tmpSubscriptionAddress: AddressEntity?
            if (_cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfTown) &&
                _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfCountry) &&
                _cursor.isNull(_cursorIndexOfAddress) &&
                _cursor.isNull(_cursorIndexOfAdditional)) {
              _tmpSubscriptionAddress = null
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
              _tmpSubscriptionAddress = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
            }
            _tmpContract = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpSubscriptionAddress,_tmpIsOwner)
            val _tmpCarDeclaration: CarDeclarationWithDrivers?
            val _tmpKey_8: String
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
            _tmpCarDeclaration = _collectionCarDeclaration[_tmpKey_8]
            val _tmpHousingDeclaration: HousingDeclarationWithBeneficiaries?
            val _tmpKey_9: String
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
            _tmpHousingDeclaration = _collectionHouseDeclaration[_tmpKey_9]
            val _tmpMobileDeclaration: MobileDeclarationEntity?
            val _tmpKey_10: String
            _tmpKey_10 = _cursor.getString(_cursorIndexOfId)
            _tmpMobileDeclaration = _collectionMobileDeclaration[_tmpKey_10]
            val _tmpMotorbikeDeclaration: MotorbikeDeclarationEntity?
            val _tmpKey_11: String
            _tmpKey_11 = _cursor.getString(_cursorIndexOfId)
            _tmpMotorbikeDeclaration = _collectionMotorbikeDeclaration[_tmpKey_11]
            val _tmpDocuments: ArrayList<ContractDocumentEntity>
            val _tmpKey_12: String
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId)
            _tmpDocuments = _collectionDocuments.getValue(_tmpKey_12)
            val _tmpProofs: ArrayList<ContractProofEntity>
            val _tmpKey_13: String
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId)
            _tmpProofs = _collectionProofs.getValue(_tmpKey_13)
            val _tmpGuarantees: ArrayList<GuarantyEntity>
            val _tmpKey_14: String
            _tmpKey_14 = _cursor.getString(_cursorIndexOfId)
            _tmpGuarantees = _collectionGuarantees.getValue(_tmpKey_14)
            val _tmpFileUploads: ArrayList<FileUploadEntity>
            val _tmpKey_15: String
            _tmpKey_15 = _cursor.getString(_cursorIndexOfId)
            _tmpFileUploads = _collectionUploads.getValue(_tmpKey_15)
            _item_1 = ContractWithEverything(_tmpContract,_tmpCarDeclaration,_tmpHousingDeclaration,_tmpMobileDeclaration,_tmpMotorbikeDeclaration,_tmpDocuments,_tmpProofs,_tmpGuarantees,_tmpFileUploads)
            _result.add(_item_1)
          }
          __db.setTransactionSuccessful()
          // return@Callable leaves the lambda with the list; a bare return cannot be used inside
          // this lambda.
          return@Callable _result
        } finally {
          _cursor.close()
          // Released here because, unlike the flow's statement, this one runs only once.
          _statement.release()
        }
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Blocking load of every contract whose mobileDeclarationId is NULL, with all related records.
   * Unlike getByTerminatedStates, it has no state filter and no ORDER BY, and it also returns
   * contracts with no declaration id at all; the row order is whatever SQLite yields.
   */
  public override fun getAllCurrent(): List<ContractWithEverything> {
    // Fixed SQL with no placeholders, so it is used as a plain string.
    val _sql: String = "SELECT * FROM ContractEntity WHERE mobileDeclarationId is null"
    // No placeholders, so the statement takes zero arguments.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Same guard and transaction as getByTerminatedStates, for one consistent read across the main
    // query and the fills.
    __db.assertNotSuspendingTransaction()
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
        val _cursorIndexOfIsTerminationInitiated: Int = getColumnIndexOrThrow(_cursor,
            "isTerminationInitiated")
        val _cursorIndexOfSubscriptionDate: Int = getColumnIndexOrThrow(_cursor,
            "subscriptionDate")
        val _cursorIndexOfValidationDate: Int = getColumnIndexOrThrow(_cursor, "validationDate")
        val _cursorIndexOfValidityEndDate: Int = getColumnIndexOrThrow(_cursor, "validityEndDate")
        val _cursorIndexOfEffectDate: Int = getColumnIndexOrThrow(_cursor, "effectDate")
        val _cursorIndexOfAmendmentEffectDate: Int = getColumnIndexOrThrow(_cursor,
            "amendmentEffectDate")
        val _cursorIndexOfIsPaidMonthly: Int = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
        val _cursorIndexOfCertificateUnlocked: Int = getColumnIndexOrThrow(_cursor,
            "certificateUnlocked")
        val _cursorIndexOfInsurerName: Int = getColumnIndexOrThrow(_cursor, "insurerName")
        val _cursorIndexOfAutoDeclarationId: Int = getColumnIndexOrThrow(_cursor,
            "autoDeclarationId")
        val _cursorIndexOfHouseDeclarationId: Int = getColumnIndexOrThrow(_cursor,
            "houseDeclarationId")
        val _cursorIndexOfMotorbikeDeclarationId: Int = getColumnIndexOrThrow(_cursor,
            "motorbikeDeclarationId")
        val _cursorIndexOfMobileDeclarationId: Int = getColumnIndexOrThrow(_cursor,
            "mobileDeclarationId")
        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
        val _cursorIndexOfMonthly: Int = getColumnIndexOrThrow(_cursor, "monthly")
        val _cursorIndexOfInitialMonthly: Int = getColumnIndexOrThrow(_cursor, "initialMonthly")
        val _cursorIndexOfYearly: Int = getColumnIndexOrThrow(_cursor, "yearly")
        val _cursorIndexOfInitialYearly: Int = getColumnIndexOrThrow(_cursor, "initialYearly")
        val _cursorIndexOfFees: Int = getColumnIndexOrThrow(_cursor, "fees")
        val _cursorIndexOfYearlyCostSavingPercentage: Int = getColumnIndexOrThrow(_cursor,
            "yearlyCostSavingPercentage")
        val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_cursor,
            "subscription_address_identifier")
        val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor,
            "subscription_address_town")
        val _cursorIndexOfZipCode: Int = getColumnIndexOrThrow(_cursor,
            "subscription_address_zipCode")
        val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor,
            "subscription_address_country")
        val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor,
            "subscription_address_address")
        val _cursorIndexOfAdditional: Int = getColumnIndexOrThrow(_cursor,
            "subscription_address_additional")
        val _collectionCarDeclaration:
            HashMap<String, CarDeclarationWithDrivers?> = HashMap<String,
            CarDeclarationWithDrivers?>()
        val _collectionHouseDeclaration: HashMap<String, HousingDeclarationWithBeneficiaries?> =
            HashMap<String, HousingDeclarationWithBeneficiaries?>()
        val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> =
            HashMap<String, MobileDeclarationEntity?>()
        val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> =
            HashMap<String, MotorbikeDeclarationEntity?>()
        val _collectionDocuments: HashMap<String, ArrayList<ContractDocumentEntity>> =
            HashMap<String, ArrayList<ContractDocumentEntity>>()
        val _collectionProofs: HashMap<String, ArrayList<ContractProofEntity>> =
            HashMap<String, ArrayList<ContractProofEntity>>()
        val _collectionGuarantees: HashMap<String, ArrayList<GuarantyEntity>> =
            HashMap<String, ArrayList<GuarantyEntity>>()
        val _collectionUploads: HashMap<String, ArrayList<FileUploadEntity>> =
            HashMap<String, ArrayList<FileUploadEntity>>()
        // First pass: every contract id is seeded into all eight maps.
        while (_cursor.moveToNext()) {
          val _tmpKey: String
          _tmpKey = _cursor.getString(_cursorIndexOfId)
          _collectionCarDeclaration.put(_tmpKey, null)
          val _tmpKey_1: String
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
          _collectionHouseDeclaration.put(_tmpKey_1, null)
          val _tmpKey_2: String
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
          _collectionMobileDeclaration.put(_tmpKey_2, null)
          val _tmpKey_3: String
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
          _collectionMotorbikeDeclaration.put(_tmpKey_3, null)
          val _tmpKey_4: String
          _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
          if (!_collectionDocuments.containsKey(_tmpKey_4)) {
            _collectionDocuments.put(_tmpKey_4, ArrayList<ContractDocumentEntity>())
          }
          val _tmpKey_5: String
          _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
          if (!_collectionProofs.containsKey(_tmpKey_5)) {
            _collectionProofs.put(_tmpKey_5, ArrayList<ContractProofEntity>())
          }
          val _tmpKey_6: String
          _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
          if (!_collectionGuarantees.containsKey(_tmpKey_6)) {
            _collectionGuarantees.put(_tmpKey_6, ArrayList<GuarantyEntity>())
          }
          val _tmpKey_7: String
          _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
          if (!_collectionUploads.containsKey(_tmpKey_7)) {
            _collectionUploads.put(_tmpKey_7, ArrayList<FileUploadEntity>())
          }
        }
        _cursor.moveToPosition(-1)
        // Fills run in the same order as in the other list loads, and each touches only its own
        // map.
        fillCarDeclarations(_collectionCarDeclaration)
        fillHousingDeclarations(_collectionHouseDeclaration)
        fillMobileDeclarations(_collectionMobileDeclaration)
        fillMotorbikeDeclarations(_collectionMotorbikeDeclaration)
        fillContractDocuments(_collectionDocuments)
        fillContractProofs(_collectionProofs)
        fillGuaranties(_collectionGuarantees)
        fillFileUploads(_collectionUploads)
        // Capacity from the row count, one result per contract row.
        val _result: MutableList<ContractWithEverything> = ArrayList<ContractWithEverything>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: ContractWithEverything
          val _tmpContract: ContractEntity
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
          _tmpAdnState = __stateConverter.fromLabel(_tmp)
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
          val _result_1: String
          _result_1 = _cursor.getString(_cursorIndexOfCreationDate)
          _tmpCreationDate = __dateTimeConverter.parseDateTime(_result_1)
          val _tmpIsOwner: Boolean
          val _tmp_5: Int
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
          _tmpIsOwner = _tmp_5 != 0
          val _tmpPrices: PricesEntity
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
          _tmpPrices =
              PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlyCostSavingPercentage)
          val _tmpSubscriptionAddress: AddressEntity?
          if (_cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfTown) &&
              _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfCountry) &&
              _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAdditional)) {
            _tmpSubscriptionAddress = null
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
            _tmpSubscriptionAddress = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
          }
          // Built in ContractEntity's constructor order, as in the other loads.
          _tmpContract = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpSubscriptionAddress,_tmpIsOwner)
          val _tmpCarDeclaration: CarDeclarationWithDrivers?
          val _tmpKey_8: String
          _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
          // Null when no car declaration has this contract's id.
          _tmpCarDeclaration = _collectionCarDeclaration[_tmpKey_8]
          val _tmpHousingDeclaration: HousingDeclarationWithBeneficiaries?
          val _tmpKey_9: String
          _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
          _tmpHousingDeclaration = _collectionHouseDeclaration[_tmpKey_9]
          val _tmpMobileDeclaration: MobileDeclarationEntity?
          val _tmpKey_10: String
          _tmpKey_10 = _cursor.getString(_cursorIndexOfId)
          _tmpMobileDeclaration = _collectionMobileDeclaration[_tmpKey_10]
          val _tmpMotorbikeDeclaration: MotorbikeDeclarationEntity?
          val _tmpKey_11: String
          _tmpKey_11 = _cursor.getString(_cursorIndexOfId)
          _tmpMotorbikeDeclaration = _collectionMotorbikeDeclaration[_tmpKey_11]
          val _tmpDocuments: ArrayList<ContractDocumentEntity>
          val _tmpKey_12: String
          _tmpKey_12 = _cursor.getString(_cursorIndexOfId)
          // getValue relies on the first pass having seeded this id.
          _tmpDocuments = _collectionDocuments.getValue(_tmpKey_12)
          val _tmpProofs: ArrayList<ContractProofEntity>
          val _tmpKey_13: String
          _tmpKey_13 = _cursor.getString(_cursorIndexOfId)
          _tmpProofs = _collectionProofs.getValue(_tmpKey_13)
          val _tmpGuarantees: ArrayList<GuarantyEntity>
          val _tmpKey_14: String
          _tmpKey_14 = _cursor.getString(_cursorIndexOfId)
          _tmpGuarantees = _collectionGuarantees.getValue(_tmpKey_14)
          val _tmpFileUploads: ArrayList<FileUploadEntity>
          val _tmpKey_15: String
          _tmpKey_15 = _cursor.getString(_cursorIndexOfId)
          _tmpFileUploads = _collectionUploads.getValue(_tmpKey_15)
          _item = ContractWithEverything(_tmpContract,_tmpCarDeclaration,_tmpHousingDeclaration,_tmpMobileDeclaration,_tmpMotorbikeDeclaration,_tmpDocuments,_tmpProofs,_tmpGuarantees,_tmpFileUploads)
          _result.add(_item)
        }
        // Committed only after all rows are assembled.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Emits true while the contract has a mandatory proof in one of waitForHumanValidationStatuses
   * whose attachmentType has no mandatory proof in a status outside both lists. A type that also
   * has, for example, a validated mandatory proof is ignored, while a type whose other proofs all
   * wait for human validation or re-upload still counts.
   */
  public override fun observeHasPendingMandatoryProof(
    contractId: String,
    waitForHumanValidationStatuses: List<ProofStatus>,
    waitForReUploadStatuses: List<ProofStatus>,
  ): Flow<Boolean> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT CASE WHEN EXISTS (")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT * FROM ContractProofEntity")
    _stringBuilder.append("\n")
    _stringBuilder.append("                WHERE contractId = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND status IN (")
    val _inputSize: Int = waitForHumanValidationStatuses.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND isMandatory = 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND attachmentType NOT IN (")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    SELECT attachmentType FROM ContractProofEntity")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    WHERE contractId = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    // The subquery keeps types with a mandatory proof whose status is in neither list; the two NOT
    // IN tests are joined by AND.
    _stringBuilder.append("                    AND NOT (status IN (")
    val _inputSize_1: Int = waitForHumanValidationStatuses.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    // With an empty re-upload list, NOT (status IN ()) is true, and only the human-validation list
    // narrows the subquery.
    _stringBuilder.append("                    AND NOT (status IN (")
    val _inputSize_2: Int = waitForReUploadStatuses.size
    appendPlaceholders(_stringBuilder, _inputSize_2)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    AND isMandatory = 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("                )")
    _stringBuilder.append("\n")
    _stringBuilder.append("            )")
    _stringBuilder.append("\n")
    _stringBuilder.append("        THEN 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ELSE 0 END")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ")
    val _sql: String = _stringBuilder.toString()
    // Arguments: contractId, n human-validation statuses, contractId, the same n again, then m
    // re-upload statuses. With n = 1 and m = 2 that is 1 + 1 + 1 + 1 + 2 = 6.
    val _argCount: Int = 1 + _inputSize + 1 + _inputSize_1 + _inputSize_2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, contractId)
    _argIndex = 2
    for (_item: ProofStatus in waitForHumanValidationStatuses) {
      val _tmp: String = __ProofStatus_enumToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    // For n = 1, the second contractId goes to 3, the repeated list to 4, and the re-upload list
    // starts at 5.
    _argIndex = 2 + _inputSize
    _statement.bindString(_argIndex, contractId)
    _argIndex = 2 + _inputSize + 1
    for (_item_1: ProofStatus in waitForHumanValidationStatuses) {
      val _tmp_1: String = __ProofStatus_enumToString(_item_1)
      _statement.bindString(_argIndex, _tmp_1)
      _argIndex++
    }
    _argIndex = 2 + _inputSize + 1 + _inputSize_1
    for (_item_2: ProofStatus in waitForReUploadStatuses) {
      val _tmp_2: String = __ProofStatus_enumToString(_item_2)
      _statement.bindString(_argIndex, _tmp_2)
      _argIndex++
    }
    // Watches ContractProofEntity only, so changes to other tables do not rerun this check.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object :
        Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the statement when this Callable is collected; emissions keep reusing it until
      // then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits true while the contract has a mandatory proof in a status of
   * waitForUploadOrReuploadStatuses whose attachmentType has no mandatory proof in any other
   * status. It is observeMissingProofOfType without the attachmentType prefix filter.
   */
  public override fun observeHasMissingMandatoryProof(contractId: String,
      waitForUploadOrReuploadStatuses: List<ProofStatus>): Flow<Boolean> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT CASE WHEN EXISTS (")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT * FROM ContractProofEntity")
    _stringBuilder.append("\n")
    _stringBuilder.append("                WHERE contractId =")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND status IN (")
    val _inputSize: Int = waitForUploadOrReuploadStatuses.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND isMandatory = 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND attachmentType NOT IN (")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    SELECT attachmentType FROM ContractProofEntity")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    WHERE contractId = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    AND NOT (status IN (")
    val _inputSize_1: Int = waitForUploadOrReuploadStatuses.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    AND isMandatory = 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("                )")
    _stringBuilder.append("\n")
    _stringBuilder.append("            )")
    _stringBuilder.append("\n")
    _stringBuilder.append("        THEN 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ELSE 0 END")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ")
    val _sql: String = _stringBuilder.toString()
    // Arguments: contractId, n statuses, contractId, n statuses; two statuses give 1 + 2 + 1 + 2 =
    // 6.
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
    // For n = 2, the second contractId lands at 4 and the second list starts at 5.
    _argIndex = 2 + _inputSize
    _statement.bindString(_argIndex, contractId)
    _argIndex = 2 + _inputSize + 1
    for (_item_1: ProofStatus in waitForUploadOrReuploadStatuses) {
      val _tmp_1: String = __ProofStatus_enumToString(_item_1)
      _statement.bindString(_argIndex, _tmp_1)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object :
        Callable<Boolean> {
      public override fun call(): Boolean {
        // Runs without an explicit transaction; the whole check is one SELECT statement.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the reused statement to the pool once the Callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Combines the two tests above: emits true while a mandatory proof whose attachmentType starts
   * with proofTypePrefix is in a human-validation status and no mandatory proof of the same type
   * is in a status outside both lists. The prefix narrows only the outer match; the subquery looks
   * at all of the contract's attachment types.
   */
  public override fun observeHasPendingMandatoryProofOfType(
    contractId: String,
    proofTypePrefix: String,
    waitForHumanValidationStatuses: List<ProofStatus>,
    waitForReUploadStatuses: List<ProofStatus>,
  ): Flow<Boolean> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT CASE WHEN EXISTS (")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT * FROM ContractProofEntity")
    _stringBuilder.append("\n")
    _stringBuilder.append("                WHERE contractId =")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND attachmentType LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%'")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND status IN (")
    val _inputSize: Int = waitForHumanValidationStatuses.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND isMandatory = 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND attachmentType NOT IN (")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    SELECT attachmentType FROM ContractProofEntity")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    WHERE contractId =")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    AND NOT (status IN (")
    val _inputSize_1: Int = waitForHumanValidationStatuses.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    AND NOT (status IN (")
    val _inputSize_2: Int = waitForReUploadStatuses.size
    appendPlaceholders(_stringBuilder, _inputSize_2)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    AND isMandatory = 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("                )")
    _stringBuilder.append("\n")
    _stringBuilder.append("            )")
    _stringBuilder.append("\n")
    _stringBuilder.append("        THEN 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ELSE 0 END")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ")
    val _sql: String = _stringBuilder.toString()
    // Arguments: contractId, prefix, n human-validation statuses, contractId, the same n, m
    // re-upload statuses. With n = 2 and m = 1 that is 2 + 2 + 1 + 2 + 1 = 8.
    val _argCount: Int = 2 + _inputSize + 1 + _inputSize_1 + _inputSize_2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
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
    _argIndex = 3 + _inputSize + 1
    for (_item_1: ProofStatus in waitForHumanValidationStatuses) {
      val _tmp_1: String = __ProofStatus_enumToString(_item_1)
      _statement.bindString(_argIndex, _tmp_1)
      _argIndex++
    }
    // For n = 2, the second contractId is at 5, the repeated list at 6 and 7, and the re-upload
    // list starts at 8.
    _argIndex = 3 + _inputSize + 1 + _inputSize_1
    for (_item_2: ProofStatus in waitForReUploadStatuses) {
      val _tmp_2: String = __ProofStatus_enumToString(_item_2)
      _statement.bindString(_argIndex, _tmp_2)
      _argIndex++
    }
    // Watches only ContractProofEntity, the table both the outer query and the subquery read.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object :
        Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the statement once this Callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * Reports no converters to be supplied from outside, since every converter this class uses is
     * created here as a field.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }

  /**
   * Rewrites the stored row of this contract; a contract with no row is not inserted.
   */
  override fun save(contractEntity: ContractEntity) {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      // handle runs the update adapter for this entity; the transaction commits only if it returns
      // normally.
      __updateAdapterOfContractEntity.handle(contractEntity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts all contracts in one transaction, so a throw from the adapter partway leaves none of
   * the rows written.
   */
  override fun insertAll(contracts: List<ContractEntity>) {
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      // The adapter writes the whole list within the transaction opened just above.
      __insertionAdapterOfContractEntity.insert(contracts)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Suspending single insert: CoroutinesRoom.execute runs the block with inTransaction true, and
   * the block also opens its own transaction around the adapter call.
   */
  override suspend fun insert(contractEntity: ContractEntity): Unit = CoroutinesRoom.execute(__db, true,
    Callable<Unit> {
      // The transaction commits only if the insert returns normally.
      __db.beginTransaction()
      try {
        __insertionAdapterOfContractEntity.insert(contractEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })

  /**
   * Deletes the ContractEntity rows whose id is in ids; the statement names only ContractEntity.
   * An empty list writes IN (), which matches nothing, so nothing is deleted.
   */
  override fun deleteByIds(ids: List<String>) {
    __db.assertNotMainThread()
    val _stringBuilder: StringBuilder = newStringBuilder()
    // One placeholder per id, so the list size sets the argument count.
    _stringBuilder.append("DELETE FROM ContractEntity WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    // Compiled directly on the database, not taken from the query pool; ids are bound 1-based in
    // list order.
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in ids) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // The transaction opens after binding. If executeUpdateDelete throws, the transaction ends
    // without success and the delete is rolled back.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}
