package app.contract.dao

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
import app.contract18.AdnState
import app.contract18.AdnStateMapper
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import app.driver.dao.TalsaBexEntity
import app.driver.dao.TalsaBexPrice
import app.driver.dao.TalsaBexStatus
import app.housing3.HousingConverters
import app.housing3.HousingDeclarationWithBeneficiaries
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import app.serial.IsoDateConverter
import app.serial.IsoDateTimeConverter
import car.claims.CarClaimsEntity
import car.declaration.CarDeclarationWithDrivers
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import guaranty.GuarantyEntity
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ContractDaoImpl2(
    private val database: RoomDatabase,
) : BaseContractDao {
    /**
     * Each DAO instance has its own converter and mapper instances, shared by all queries in this
     * class.
     */
    private val adnStateMapper: AdnStateMapper = AdnStateMapper()

    private val dateTimeConverter: IsoDateTimeConverter = IsoDateTimeConverter()

    private val contractConverter: IsoDateConverter = IsoDateConverter()

    private val housingConverters: HousingConverters = HousingConverters()

    private lateinit var contractInsertionAdapter: EntityInsertionAdapter<ContractEntity>

    private lateinit var guarantyInsertionAdapter: EntityInsertionAdapter<GuarantyEntity>

    private lateinit var contractUpdateAdapter: EntityDeletionOrUpdateAdapter<ContractEntity>

    companion object {
        // No converter instances have to be supplied from outside. The converters used here are
        // created in this class.
        fun getRequiredConverters(): List<Class<*>> = emptyList()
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
            database, _stmt,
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
                        disastersMaterialResponsible = _tmpDisastersMaterialResponsible,
                        disastersCorporalResponsible = _tmpDisastersCorporalResponsible,
                        disastersMaterialNotResponsible = _tmpDisastersMaterialNotResponsible,
                        disastersCorporalNotResponsible = _tmpDisastersCorporalNotResponsible,
                        disastersBrokenGlass = _tmpDisastersBrokenGlass,
                        disastersTheft = _tmpDisastersTheft,
                        disastersFire = _tmpDisastersFire,
                        disastersOtherDamage = _tmpDisastersOtherDamage,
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
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(
            database, _statement,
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

    override fun observeAll(): Flow<List<ContractWithDeclaration?>> {
        // This delegates to the default implementation in BaseContractDao.
        return super.observeAll()
    }

    override suspend fun findById(id: String): ContractWithDeclaration? {
        val _sql = "SELECT * FROM ContractEntity WHERE id = ?"
        // One argument, bound at index 1 on the next line.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, id)
        val _cancellationSignal: CancellationSignal = createCancellationSignal()
        // The `true` runs the callable as a transaction. The cancellation signal lets a cancelled
        // coroutine stop the query in progress.
        return CoroutinesRoom.execute(database, true, _cancellationSignal, object : Callable<ContractWithDeclaration?> {
            override fun call(): ContractWithDeclaration? {
                // The contract row and the related declaration queries run in one transaction, so
                // they all read the same database state.
                database.beginTransaction()
                try {
                    val _cursor: Cursor = query(database, _statement, true, null)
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
                        fillHousings(_houseDeclarations)
                        fillMobiles(_mobileDeclarations)
                        fillMotorbikes(_motorbikeDeclarations)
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
                            val _tmpAdnState: AdnState = adnStateMapper.toAdnState(_tmpAdnStateValue)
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
                            val _tmpCreationDate: LocalDateTime = dateTimeConverter.parseDateTime(_tmpCreationDateValue)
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
                        database.setTransactionSuccessful()
                        return _result
                    } finally {
                        // The cursor is closed and the statement released before the transaction
                        // ends in the outer finally.
                        _cursor.close()
                        _statement.release()
                    }
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

}
