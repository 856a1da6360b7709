package app.contract.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import car.declaration.CarDeclarationWithDrivers
import contract.AdnContractState
import app.contract18.AdnStateMapper
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import guaranty.GuarantyEntity
import app.housing3.HousingConverters
import app.housing3.HousingDeclarationWithBeneficiaries
import java.time.LocalDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import pricing.PricesConverter
import q2.i_2
import q2.j_2

/**
 * Room DAO for ContractEntity. It reads contracts together with their car, housing, mobile and
 * motorbike declarations, as flows that query again when any related table changes.
 */
class ContractDaoImpl2 : ContractDao {

    private val adnStateMapper: AdnStateMapper
    private val pricesConverter: PricesConverter
    private val housingConverters: HousingConverters
    private val database: RoomDatabase
    private val contractInsertionAdapter: j_2<ContractEntity>
    private val contractOptionsInsertionAdapter: j_2<GuarantyEntity>
    private val contractUpdateAdapter: i_2<ContractEntity>

    companion object {
        // This DAO declares no type converters, so the list is empty.
        fun getRequiredConverters(): List<Class<*>> = emptyList()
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
        return CoroutinesRoom.createFlow(database, true, arrayOf(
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
                getDatabase(this@ContractDaoImpl2).beginTransaction()
                try {
                    // Each run queries with the same prepared statement and the ids bound once in
                    // observeByIds.
                    val _cursor: Cursor = query(getDatabase(this@ContractDaoImpl2), _statement, true, null)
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
                        loadAutoDeclarations(this@ContractDaoImpl2, _collectionAutoDeclarationsId)
                        loadHouseDeclarations(this@ContractDaoImpl2, _collectionHouseDeclarationsId)
                        loadMobileDeclarations(this@ContractDaoImpl2, _collectionMobileDeclarationsId)
                        loadMotorbikeDeclarations(this@ContractDaoImpl2, _collectionMotorbikeDeclarationsId)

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
                            val _tmpAdnState: AdnContractState
                            val _tmp: String
                            _tmp = _cursor.getString(_cursorIndexOfAdnState)
                            // adnState is stored as a text label and turned back into an
                            // AdnContractState through fromLabel on the state converter.
                            _tmpAdnState = getStateConverter(this@ContractDaoImpl2).fromLabel(_tmp)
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
                            _tmpCreationDate = getDateConverter(this@ContractDaoImpl2).parseDateTime(_tmp_4)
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
                        getDatabase(this@ContractDaoImpl2).setTransactionSuccessful()
                        return _result
                    } finally {
                        // The cursor is closed before endTransaction runs in the outer finally,
                        // also when an exception is thrown.
                        _cursor.close()
                    }
                } finally {
                    // Runs on every path, exceptions included, so the transaction begun above
                    // never stays open. It runs after the cursor is closed in the inner finally.
                    getDatabase(this@ContractDaoImpl2).endTransaction()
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
        return CoroutinesRoom.createFlow(database, true, arrayOf(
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
                getDatabase(this@ContractDaoImpl2).beginTransaction()
                try {
                    val _cursor: Cursor = query(getDatabase(this@ContractDaoImpl2), _statement, true, null)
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
                        loadAutoDeclarations(this@ContractDaoImpl2, _collectionAutoDeclarationsId)
                        loadHouseDeclarations(this@ContractDaoImpl2, _collectionHouseDeclarationsId)
                        loadMobileDeclarations(this@ContractDaoImpl2, _collectionMobileDeclarationsId)
                        loadMotorbikeDeclarations(this@ContractDaoImpl2, _collectionMotorbikeDeclarationsId)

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
                            val _tmpAdnState: AdnContractState
                            val _tmp: String
                            _tmp = _cursor.getString(_cursorIndexOfAdnState)
                            _tmpAdnState = getStateConverter(this@ContractDaoImpl2).fromLabel(_tmp)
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
                            _tmpCreationDate = getDateConverter(this@ContractDaoImpl2).parseDateTime(_tmp_4)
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
                        getDatabase(this@ContractDaoImpl2).setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    getDatabase(this@ContractDaoImpl2).endTransaction()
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

}
