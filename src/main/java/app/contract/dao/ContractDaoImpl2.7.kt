package app.contract.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.contract18.AdnState
import app.contract18.AdnStateMapper
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import app.contract8.ProofStatus
import app.housing3.HousingConverters
import app.housing3.HousingDeclarationWithBeneficiaries
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import car.declaration.CarDeclarationWithDrivers
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import guaranty.GuarantyEntity
import java.time.LocalDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * DAO over RoomDatabase. Each query builds its SQL at call time, because an IN list needs one
 * placeholder per element, so the statement text depends on the sizes of the arguments.
 */
class ContractDaoImpl2(
    private val __db: RoomDatabase,
) : CData {
    /**
     * Maps AdnState to and from the label stored in the adnState column. loadByTerminatedStates
     * binds with toLabel and both loaders read with fromLabel, so the two directions must stay
     * inverse or filtered states will not match stored rows.
     */
    private val stateConverter: AdnStateMapper

    private val alarmMapper: HousingConverters

    private val __insertionAdapterOfContractEntity: EntityInsertionAdapter<ContractEntity>

    private val __insertionAdapterOfGuarantyEntity: EntityInsertionAdapter<GuarantyEntity>

    private val __deletionOrUpdateAdapterOfContractEntity:
            EntityDeletionOrUpdateAdapter<ContractEntity>

    /**
     * Emits true when the contract has a mandatory proof whose attachment type starts with
     * proofTypePrefix and whose status is in the given list, and no mandatory proof of that same
     * attachment type has a status outside the list. Emits false otherwise. It emits again after
     * each change to ContractProofEntity.
     */
    override fun observeMissingProofOfType(contractId: String, proofTypePrefix: String, waitForUploadOrReuploadStatuses: List<ProofStatus>): Flow<Boolean> {
        val _stmtBuilder = StringUtil.newStringBuilder()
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
        StringUtil.appendPlaceholders(_stmtBuilder, _inputSize)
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
        StringUtil.appendPlaceholders(_stmtBuilder, _inputSize_1)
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
            val _tmp: String = fromDocumentStatus(item)
            _stmt.bindString(_argIndex, _tmp)
            _argIndex++
        }
        // The index is reset from the layout instead of trusting the loop counter. With n = 2 the
        // second contractId goes to 5 and the second status group to 6 and 7.
        _argIndex = 3 + _inputSize
        _stmt.bindString(_argIndex, contractId)
        _argIndex = 3 + _inputSize + 1
        for (item_1: ProofStatus in waitForUploadOrReuploadStatuses) {
            val _tmp_1: String = fromDocumentStatus(item_1)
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
                    val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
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
        val _stmtBuilder = StringUtil.newStringBuilder()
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
        StringUtil.appendPlaceholders(_stmtBuilder, _inputSize)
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
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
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
                        val _cursor: Cursor = DBUtil.query(__db, _statement, true, null)
                        try {
                            // Column indexes are resolved once by name. Because the query is
                            // SELECT *, a column missing from the current schema throws here
                            // instead of reading the wrong column on every row.
                            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                            _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number")
                            _cursorIndexOfOfferCode = CursorUtil.getColumnIndexOrThrow(_cursor, "offerCode")
                            _cursorIndexOfOfferName = CursorUtil.getColumnIndexOrThrow(_cursor, "offerName")
                            _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
                            _cursorIndexOfAdnState = CursorUtil.getColumnIndexOrThrow(_cursor, "adnState")
                            _cursorIndexOfIsTerminationInitiated =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                            _cursorIndexOfSubscriptionDate =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionDate")
                            _cursorIndexOfValidationDate =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "validationDate")
                            _cursorIndexOfValidityEndDate =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "validityEndDate")
                            _cursorIndexOfEffectDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effectDate")
                            _cursorIndexOfAmendmentEffectDate =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                            _cursorIndexOfIsPaidMonthly =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                            _cursorIndexOfCertificateUnlocked =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                            _cursorIndexOfInsurerName = CursorUtil.getColumnIndexOrThrow(_cursor, "insurerName")
                            _cursorIndexOfAutoDeclarationId =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                            _cursorIndexOfHouseDeclarationId =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                            _cursorIndexOfMotorbikeDeclarationId =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                            _cursorIndexOfMobileDeclarationId =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                            _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate")
                            _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner")
                            _cursorIndexOfMonthly = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly")
                            _cursorIndexOfInitialMonthly =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "initialMonthly")
                            _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "yearly")
                            _cursorIndexOfInitialYearly =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "initialYearly")
                            _cursorIndexOfFees = CursorUtil.getColumnIndexOrThrow(_cursor, "fees")
                            _cursorIndexOfYearlyCostSavingPercentage =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                            // The subscription address is an embedded object whose columns carry
                            // the "subscription_address_" prefix.
                            _cursorIndexOfIdentifier =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                            _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_town")
                            _cursorIndexOfZipCode =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                            _cursorIndexOfCountry =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_country")
                            _cursorIndexOfAddress =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_address")
                            _cursorIndexOfAdditional =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_additional")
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
                            loadAutoDeclarations(_collectionAutoDeclaration)
                            loadHouseDeclarations(_collectionHouseDeclaration)
                            loadMotorbikeDeclarations(_collectionMotorbikeDeclaration)
                            loadMobileDeclarations(_collectionMobileDeclaration)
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
                                    _collectionMotorbikeDeclaration.get(_cursor.getString(
                                            _cursorIndexOfId
                                        )),
                                    _collectionMobileDeclaration.get(_cursor.getString(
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
        val _stringBuilder = StringUtil.newStringBuilder()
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
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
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
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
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
                        val _cursor: Cursor = DBUtil.query(__db, _statement, true, null)
                        try {
                            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                            _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number")
                            _cursorIndexOfOfferCode = CursorUtil.getColumnIndexOrThrow(_cursor, "offerCode")
                            _cursorIndexOfOfferName = CursorUtil.getColumnIndexOrThrow(_cursor, "offerName")
                            _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
                            _cursorIndexOfAdnState = CursorUtil.getColumnIndexOrThrow(_cursor, "adnState")
                            _cursorIndexOfIsTerminationInitiated =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                            _cursorIndexOfSubscriptionDate =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionDate")
                            _cursorIndexOfValidationDate =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "validationDate")
                            _cursorIndexOfValidityEndDate =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "validityEndDate")
                            _cursorIndexOfEffectDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effectDate")
                            _cursorIndexOfAmendmentEffectDate =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                            _cursorIndexOfIsPaidMonthly =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                            _cursorIndexOfCertificateUnlocked =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                            _cursorIndexOfInsurerName = CursorUtil.getColumnIndexOrThrow(_cursor, "insurerName")
                            _cursorIndexOfAutoDeclarationId =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                            _cursorIndexOfHouseDeclarationId =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                            _cursorIndexOfMotorbikeDeclarationId =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                            _cursorIndexOfMobileDeclarationId =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                            _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate")
                            _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner")
                            _cursorIndexOfMonthly = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly")
                            _cursorIndexOfInitialMonthly =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "initialMonthly")
                            _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "yearly")
                            _cursorIndexOfInitialYearly =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "initialYearly")
                            _cursorIndexOfFees = CursorUtil.getColumnIndexOrThrow(_cursor, "fees")
                            _cursorIndexOfYearlyCostSavingPercentage =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                            _cursorIndexOfIdentifier =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                            _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_town")
                            _cursorIndexOfZipCode =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                            _cursorIndexOfCountry =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_country")
                            _cursorIndexOfAddress =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_address")
                            _cursorIndexOfAdditional =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_address_additional")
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
                            loadAutoDeclarations(_collectionAutoDeclaration)
                            loadHouseDeclarations(_collectionHouseDeclaration)
                            loadMotorbikeDeclarations(_collectionMotorbikeDeclaration)
                            loadMobileDeclarations(_collectionMobileDeclaration)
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
                                    _collectionMotorbikeDeclaration.get(_cursor.getString(
                                            _cursorIndexOfId
                                        )),
                                    _collectionMobileDeclaration.get(_cursor.getString(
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
     * Returns an empty list, so no extra classes are reported as dependencies of this DAO.
     */
    companion object {
        fun getDependencies(): List<Class<*>> = emptyList()
    }
}
