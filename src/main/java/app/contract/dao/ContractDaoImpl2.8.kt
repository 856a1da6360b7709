package app.contract.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.contract18.AdnState
import app.contract18.AdnStateMapper
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import app.contract8.ProofStatus
import app.housing3.HousingConverters
import app.housing3.HousingDeclarationWithBeneficiaries
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import app.serial.IsoDateTimeConverter
import car.declaration.CarDeclarationWithDrivers
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import java.time.LocalDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class ContractDaoImpl2(
  __db: RoomDatabase,
) : BaseContractDao {
  private val __db: RoomDatabase

  /**
   * One converter instance per DAO, shared by all reads and writes of this instance.
   */
  private val __adnStateMapper: AdnStateMapper = AdnStateMapper()

  private val __isoDateTimeConverter: IsoDateTimeConverter = IsoDateTimeConverter()

  private val __housingConverters: HousingConverters = HousingConverters()

  /**
   * Field order in ContractEntity's getters must line up with the column list of createQuery().
   */
  private val __insertionAdapterOfContractEntity: EntityInsertionAdapter<ContractEntity>

  private val __updateAdapterOfContractEntity: EntityDeletionOrUpdateAdapter<ContractEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfContractEntity = object : EntityInsertionAdapter<ContractEntity>(__db) {
      // Column order here fixes the bind indices 1-33 below. Inserting or moving a column means
      // renumbering every later bind. OR REPLACE makes a row that conflicts on a unique column be
      // replaced instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ContractEntity` (`id`,`number`,`offerCode`,`offerName`,`state`,`adnState`,`isTerminationInitiated`,`subscriptionDate`,`validationDate`,`validityEndDate`,`effectDate`,`amendmentEffectDate`,`isPaidMonthly`,`certificateUnlocked`,`insurerName`,`autoDeclarationId`,`houseDeclarationId`,`motorbikeDeclarationId`,`mobileDeclarationId`,`creationDate`,`subscription_address_identifier`,`subscription_address_town`,`subscription_address_zipCode`,`subscription_address_country`,`subscription_address_address`,`subscription_address_additional`,`isOwner`,`monthly`,`initialMonthly`,`yearly`,`initialYearly`,`fees`,`yearlyCostSavingPercentage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Every index 1-33 is bound on every path, including the null branches. No placeholder is
      // left holding a value from a previous use of the statement.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
        statement.bindString(1, entity.getId())
        statement.bindString(2, entity.getNumber())
        statement.bindString(3, entity.getOfferCode())
        statement.bindString(4, entity.getOfferName())
        statement.bindString(5, entity.getState())
        val _tmp: String? = __adnStateMapper.fromAdnState(entity.getAdnState())
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        // Booleans are stored as 1 or 0. The read side treats any non-zero integer as true.
        val _tmp_1: Int = if (entity.isTerminationInitiated()) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Long? = entity.getSubscriptionDate()
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        val _tmp_3: Long? = entity.getValidationDate()
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_3)
        }
        val _tmp_4: Long? = entity.getValidityEndDate()
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_4)
        }
        val _tmp_5: Long? = entity.getEffectDate()
        if (_tmp_5 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_5)
        }
        val _tmp_6: String? = entity.getAmendmentEffectDate()
        if (_tmp_6 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_6)
        }
        val _tmp_7: Int = if (entity.isPaidMonthly()) 1 else 0
        statement.bindLong(13, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isCertificateUnlocked()) 1 else 0
        statement.bindLong(14, _tmp_8.toLong())
        val _tmp_9: String? = entity.getInsurerName()
        if (_tmp_9 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_9)
        }
        val _tmp_10: String? = entity.getAutoDeclarationId()
        if (_tmp_10 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_10)
        }
        val _tmp_11: String? = entity.getHouseDeclarationId()
        if (_tmp_11 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_11)
        }
        val _tmp_12: String? = entity.getMotorbikeDeclarationId()
        if (_tmp_12 == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmp_12)
        }
        val _tmp_13: String? = entity.getMobileDeclarationId()
        if (_tmp_13 == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmp_13)
        }
        // creationDate is stored as the converter's string, while the other dates are stored as
        // raw Long values.
        val _tmp_14: String? = __isoDateTimeConverter.fromDateTime(entity.getCreationDate())
        if (_tmp_14 == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmp_14)
        }
        // The address is flattened into the six subscription_address_* columns (21-26). A null
        // address writes six NULLs, which the read side turns back into a null address.
        val _tmp_15: AddressEntity? = entity.getAddress()
        if (_tmp_15 != null) {
          val _tmp_16: String? = _tmp_15.getIdentifier()
          if (_tmp_16 == null) {
            statement.bindNull(21)
          } else {
            statement.bindString(21, _tmp_16)
          }
          val _tmp_17: String? = _tmp_15.getTown()
          if (_tmp_17 == null) {
            statement.bindNull(22)
          } else {
            statement.bindString(22, _tmp_17)
          }
          val _tmp_18: String? = _tmp_15.getZipCode()
          if (_tmp_18 == null) {
            statement.bindNull(23)
          } else {
            statement.bindString(23, _tmp_18)
          }
          val _tmp_19: String? = _tmp_15.getCountry()
          if (_tmp_19 == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmp_19)
          }
          val _tmp_20: String? = _tmp_15.getAddress()
          if (_tmp_20 == null) {
            statement.bindNull(25)
          } else {
            statement.bindString(25, _tmp_20)
          }
          val _tmp_21: String? = _tmp_15.getAdditional()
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
        val _tmp_22: Int = if (entity.isOwner()) 1 else 0
        statement.bindLong(27, _tmp_22.toLong())
        // Prices are flattened into columns 28-33. A null PricesEntity writes six NULLs, but the
        // read side still builds a PricesEntity from those columns.
        val _tmp_23: PricesEntity? = entity.getPrices()
        if (_tmp_23 != null) {
          statement.bindDouble(28, _tmp_23.getMonthly())
          statement.bindDouble(29, _tmp_23.getInitialMonthly())
          statement.bindDouble(30, _tmp_23.getYearly())
          statement.bindDouble(31, _tmp_23.getInitialYearly())
          statement.bindDouble(32, _tmp_23.getFees())
          val _tmp_24: Double? = _tmp_23.getYearlyCostSavingPercentage()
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
    this.__updateAdapterOfContractEntity = object : EntityDeletionOrUpdateAdapter<ContractEntity>(__db) {
      // 34 placeholders: 1-33 set every column, and 34 is the WHERE id. The row is found by the
      // entity's id, and OR ABORT makes a constraint conflict fail the statement.
      protected override fun createQuery(): String = "UPDATE OR ABORT `ContractEntity` SET `id` = ?,`number` = ?,`offerCode` = ?,`offerName` = ?,`state` = ?,`adnState` = ?,`isTerminationInitiated` = ?,`subscriptionDate` = ?,`validationDate` = ?,`validityEndDate` = ?,`effectDate` = ?,`amendmentEffectDate` = ?,`isPaidMonthly` = ?,`certificateUnlocked` = ?,`insurerName` = ?,`autoDeclarationId` = ?,`houseDeclarationId` = ?,`motorbikeDeclarationId` = ?,`mobileDeclarationId` = ?,`creationDate` = ?,`subscription_address_identifier` = ?,`subscription_address_town` = ?,`subscription_address_zipCode` = ?,`subscription_address_country` = ?,`subscription_address_address` = ?,`subscription_address_additional` = ?,`isOwner` = ?,`monthly` = ?,`initialMonthly` = ?,`yearly` = ?,`initialYearly` = ?,`fees` = ?,`yearlyCostSavingPercentage` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
        statement.bindString(1, entity.getId())
        statement.bindString(2, entity.getNumber())
        statement.bindString(3, entity.getOfferCode())
        statement.bindString(4, entity.getOfferName())
        statement.bindString(5, entity.getState())
        val _tmp: String? = __adnStateMapper.fromAdnState(entity.getAdnState())
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        val _tmp_1: Int = if (entity.isTerminationInitiated()) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Long? = entity.getSubscriptionDate()
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        val _tmp_3: Long? = entity.getValidationDate()
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_3)
        }
        val _tmp_4: Long? = entity.getValidityEndDate()
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_4)
        }
        val _tmp_5: Long? = entity.getEffectDate()
        if (_tmp_5 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_5)
        }
        val _tmp_6: String? = entity.getAmendmentEffectDate()
        if (_tmp_6 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_6)
        }
        val _tmp_7: Int = if (entity.isPaidMonthly()) 1 else 0
        statement.bindLong(13, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isCertificateUnlocked()) 1 else 0
        statement.bindLong(14, _tmp_8.toLong())
        val _tmp_9: String? = entity.getInsurerName()
        if (_tmp_9 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_9)
        }
        val _tmp_10: String? = entity.getAutoDeclarationId()
        if (_tmp_10 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_10)
        }
        val _tmp_11: String? = entity.getHouseDeclarationId()
        if (_tmp_11 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_11)
        }
        val _tmp_12: String? = entity.getMotorbikeDeclarationId()
        if (_tmp_12 == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmp_12)
        }
        val _tmp_13: String? = entity.getMobileDeclarationId()
        if (_tmp_13 == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmp_13)
        }
        val _tmp_14: String? = __isoDateTimeConverter.fromDateTime(entity.getCreationDate())
        if (_tmp_14 == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmp_14)
        }
        val _tmp_15: AddressEntity? = entity.getAddress()
        if (_tmp_15 != null) {
          val _tmp_16: String? = _tmp_15.getIdentifier()
          if (_tmp_16 == null) {
            statement.bindNull(21)
          } else {
            statement.bindString(21, _tmp_16)
          }
          val _tmp_17: String? = _tmp_15.getTown()
          if (_tmp_17 == null) {
            statement.bindNull(22)
          } else {
            statement.bindString(22, _tmp_17)
          }
          val _tmp_18: String? = _tmp_15.getZipCode()
          if (_tmp_18 == null) {
            statement.bindNull(23)
          } else {
            statement.bindString(23, _tmp_18)
          }
          val _tmp_19: String? = _tmp_15.getCountry()
          if (_tmp_19 == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmp_19)
          }
          val _tmp_20: String? = _tmp_15.getAddress()
          if (_tmp_20 == null) {
            statement.bindNull(25)
          } else {
            statement.bindString(25, _tmp_20)
          }
          val _tmp_21: String? = _tmp_15.getAdditional()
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
        val _tmp_22: Int = if (entity.isOwner()) 1 else 0
        statement.bindLong(27, _tmp_22.toLong())
        val _tmp_23: PricesEntity? = entity.getPrices()
        if (_tmp_23 != null) {
          statement.bindDouble(28, _tmp_23.getMonthly())
          statement.bindDouble(29, _tmp_23.getInitialMonthly())
          statement.bindDouble(30, _tmp_23.getYearly())
          statement.bindDouble(31, _tmp_23.getInitialYearly())
          statement.bindDouble(32, _tmp_23.getFees())
          val _tmp_24: Double? = _tmp_23.getYearlyCostSavingPercentage()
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
        statement.bindString(34, entity.getId())
      }
    }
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
    val _stringBuilder_sql: StringBuilder = StringUtil.newStringBuilder()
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
    StringUtil.appendPlaceholders(_stringBuilder_sql, _inputSize)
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
    StringUtil.appendPlaceholders(_stringBuilder_sql, _inputSize_1)
    _stringBuilder_sql.append("))")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    AND NOT (status IN (")
    val _inputSize_2: Int = waitForReUploadStatuses.size
    StringUtil.appendPlaceholders(_stringBuilder_sql, _inputSize_2)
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
      val _tmp: String = fromDocumentStatus(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    // Each block's start index is recomputed from the sizes, not taken from the loop counter.
    // Reordering the lists in the SQL means changing these offsets too.
    _argIndex = 2 + _inputSize
    _statement.bindString(_argIndex, contractId)
    _argIndex = 3 + _inputSize
    for (_item_1: ProofStatus in waitForHumanValidationStatuses) {
      val _tmp_1: String = fromDocumentStatus(_item_1)
      _statement.bindString(_argIndex, _tmp_1)
      _argIndex++
    }
    _argIndex = 3 + _inputSize + _inputSize_1
    for (_item_2: ProofStatus in waitForReUploadStatuses) {
      val _tmp_2: String = fromDocumentStatus(_item_2)
      _statement.bindString(_argIndex, _tmp_2)
      _argIndex++
    }
    // The statement is bound once here and reused by every emission. The callable must not rebind
    // it, or later emissions would run with different arguments.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
        _statement.f()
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
    // E() and F() run before the try. f0() runs only after the result is fully built, and J() runs
    // on every exit, so any throw while reading skips f0().
    __db.E()
    __db.F()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement, true, null)
      try {
        val _cursorIndexOfId: Int = CursorUtil.e(_cursor, "id")
        val _cursorIndexOfNumber: Int = CursorUtil.e(_cursor, "number")
        val _cursorIndexOfOfferCode: Int = CursorUtil.e(_cursor, "offerCode")
        val _cursorIndexOfOfferName: Int = CursorUtil.e(_cursor, "offerName")
        val _cursorIndexOfState: Int = CursorUtil.e(_cursor, "state")
        val _cursorIndexOfAdnState: Int = CursorUtil.e(_cursor, "adnState")
        val _cursorIndexOfIsTerminationInitiated: Int = CursorUtil.e(_cursor, "isTerminationInitiated")
        val _cursorIndexOfSubscriptionDate: Int = CursorUtil.e(_cursor, "subscriptionDate")
        val _cursorIndexOfValidationDate: Int = CursorUtil.e(_cursor, "validationDate")
        val _cursorIndexOfValidityEndDate: Int = CursorUtil.e(_cursor, "validityEndDate")
        val _cursorIndexOfEffectDate: Int = CursorUtil.e(_cursor, "effectDate")
        val _cursorIndexOfAmendmentEffectDate: Int = CursorUtil.e(_cursor, "amendmentEffectDate")
        val _cursorIndexOfIsPaidMonthly: Int = CursorUtil.e(_cursor, "isPaidMonthly")
        val _cursorIndexOfCertificateUnlocked: Int = CursorUtil.e(_cursor, "certificateUnlocked")
        val _cursorIndexOfInsurerName: Int = CursorUtil.e(_cursor, "insurerName")
        val _cursorIndexOfAutoDeclarationId: Int = CursorUtil.e(_cursor, "autoDeclarationId")
        val _cursorIndexOfHouseDeclarationId: Int = CursorUtil.e(_cursor, "houseDeclarationId")
        val _cursorIndexOfMotorbikeDeclarationId: Int = CursorUtil.e(_cursor, "motorbikeDeclarationId")
        val _cursorIndexOfMobileDeclarationId: Int = CursorUtil.e(_cursor, "mobileDeclarationId")
        val _cursorIndexOfCreationDate: Int = CursorUtil.e(_cursor, "creationDate")
        val _cursorIndexOfIdentifier: Int = CursorUtil.e(_cursor, "subscription_address_identifier")
        val _cursorIndexOfTown: Int = CursorUtil.e(_cursor, "subscription_address_town")
        val _cursorIndexOfZipCode: Int = CursorUtil.e(_cursor, "subscription_address_zipCode")
        val _cursorIndexOfCountry: Int = CursorUtil.e(_cursor, "subscription_address_country")
        val _cursorIndexOfAddress: Int = CursorUtil.e(_cursor, "subscription_address_address")
        val _cursorIndexOfAdditional: Int = CursorUtil.e(_cursor, "subscription_address_additional")
        val _cursorIndexOfIsOwner: Int = CursorUtil.e(_cursor, "isOwner")
        val _cursorIndexOfMonthly: Int = CursorUtil.e(_cursor, "monthly")
        val _cursorIndexOfInitialMonthly: Int = CursorUtil.e(_cursor, "initialMonthly")
        val _cursorIndexOfYearly: Int = CursorUtil.e(_cursor, "yearly")
        val _cursorIndexOfInitialYearly: Int = CursorUtil.e(_cursor, "initialYearly")
        val _cursorIndexOfFees: Int = CursorUtil.e(_cursor, "fees")
        val _cursorIndexOfYearlyCostSavingPercentage: Int = CursorUtil.e(_cursor,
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
        fillHousings(_collectionHouseDeclaration)
        fillMobiles(_collectionMobileDeclaration)
        fillMotorbikes(_collectionMotorbikeDeclaration)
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
          _tmpAdnState = __adnStateMapper.toAdnState(_tmp_1)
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
          _tmpCreationDate = __isoDateTimeConverter.toDateTime(_tmp_5)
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
        __db.f0()
        return _result
      } finally {
        // The cursor is closed before the statement is passed to f(), and both happen even when
        // building the result throws.
        _cursor.close()
        _statement.f()
      }
    } finally {
      // Runs whether f0() was reached or not.
      __db.J()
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
    val _stringBuilder_sql: StringBuilder = StringUtil.newStringBuilder()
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
    StringUtil.appendPlaceholders(_stringBuilder_sql, _inputSize)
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
    StringUtil.appendPlaceholders(_stringBuilder_sql, _inputSize_1)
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
      val _tmp: String = fromDocumentStatus(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    _argIndex = 2 + _inputSize
    _statement.bindString(_argIndex, contractId)
    _argIndex = 3 + _inputSize
    for (_item_1: ProofStatus in waitForUploadOrReuploadStatuses) {
      val _tmp_1: String = fromDocumentStatus(_item_1)
      _statement.bindString(_argIndex, _tmp_1)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
        _statement.f()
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
    val _stringBuilder_sql: StringBuilder = StringUtil.newStringBuilder()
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
    StringUtil.appendPlaceholders(_stringBuilder_sql, _inputSize)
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
    StringUtil.appendPlaceholders(_stringBuilder_sql, _inputSize_1)
    _stringBuilder_sql.append("))")
    _stringBuilder_sql.append("\n")
    _stringBuilder_sql.append("                    AND NOT (status IN (")
    val _inputSize_2: Int = waitForReUploadStatuses.size
    StringUtil.appendPlaceholders(_stringBuilder_sql, _inputSize_2)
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
      val _tmp: String = fromDocumentStatus(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    _argIndex = 3 + _inputSize
    _statement.bindString(_argIndex, contractId)
    _argIndex = 4 + _inputSize
    for (_item_1: ProofStatus in waitForHumanValidationStatuses) {
      val _tmp_1: String = fromDocumentStatus(_item_1)
      _statement.bindString(_argIndex, _tmp_1)
      _argIndex++
    }
    _argIndex = 4 + _inputSize + _inputSize_1
    for (_item_2: ProofStatus in waitForReUploadStatuses) {
      val _tmp_2: String = fromDocumentStatus(_item_2)
      _statement.bindString(_argIndex, _tmp_2)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
        _statement.f()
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
    // f0() follows a successful update only, and J() runs on every exit. A failed update therefore
    // never reaches f0().
    __db.E()
    __db.F()
    try {
      __updateAdapterOfContractEntity.handle(contractEntity)
      __db.f0()
    } finally {
      __db.J()
    }
  }

  public companion object {
    /**
     * Returns an empty list; this DAO declares no dependencies.
     */
    public fun getDependencies(): List<Class<*>> = emptyList()
  }
}
