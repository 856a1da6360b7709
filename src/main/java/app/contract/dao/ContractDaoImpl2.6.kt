package app.contract.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.contract18.AdnState
import app.contract18.AdnStateMapper
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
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
import q2.i_2
import q2.j_2
import q2.s_2
import q2.v_2
import u2.k_2

/**
 * Room DAO that reads contracts together with their declarations and deletes contracts by id. The
 * flow reader and loadAll map rows the same way, so a column added to ContractEntity has to be
 * handled in both row loops.
 */
class ContractDaoImpl_Impl : ContractDaoImpl {
    /**
     * The same mapper turns states into labels when binding the exclusion list and turns labels
     * back into states when reading rows. Both directions have to stay in step, or the NOT IN
     * filter would compare text that is never stored.
     */
    private val __adnStateConverter: AdnStateMapper
    private val __housingConverters: HousingConverters
    private val __db: s_2
    private val __insertionAdapterOfContractEntity: j_2<ContractEntity>
    private val __insertionAdapterOfGuarantyEntity: j_2<GuarantyEntity>
    private val __deletionOrUpdateAdapterOfContractEntity: i_2<ContractEntity>

    companion object {
        // This list is empty, so no converter type has to be supplied from outside when the DAO is
        // built.
        fun requiredConverters(): List<Class<*>> {
            return emptyList()
        }
    }

    /**
     * Emits the contracts that have at least one of the four declaration ids set and whose
     * adnState label is not in the excluded list. A contract with all four ids null never appears,
     * whatever its state. The list is queried again each time one of the watched tables changes.
     */
    override fun observeExcludingStates(excludedStates: List<AdnState>): C90.f_2<List<ContractWithDeclaration>> {
        val _stringBuilder: StringBuilder = s2.e_2.b()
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
        s2.e_2.a(_stringBuilder, _inputSize)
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
        val _statement: v_2 = v_2.i.a(_sql, _inputSize)
        // Argument positions start at 1, not 0. With three excluded states the labels go to
        // positions 1, 2 and 3, in list order.
        var _argIndex: Int = 1
        for (_item: AdnState in excludedStates) {
            // Each state is bound by its label, the same text stored in the adnState column. A
            // state whose label is in the list is filtered out.
            _statement.W0(_argIndex, __adnStateConverter.toLabel(_item))
            _argIndex++
        }
        // Every table whose rows feed the result is watched, including the driver and beneficiary
        // tables behind the nested relations. If one is left out of this list, a change there
        // would not trigger a new emission, and the flow would keep showing old declarations. The
        // true flag runs each query inside a transaction.
        return CoroutinesRoom.createFlow(__db, true, arrayOf("TalsaBexEntity", "ObvaNixEntity", "BeneficiaryEntity", "QuaviNixOptionsEntity", "CarDeclarationEntity", "IxdaFenEntity", "HousingDeclarationEntity", "MobileDeclarationEntity", "MotorbikeDeclarationEntity", "ContractEntity"), object : Callable<List<ContractWithDeclaration>> {
            public override fun call(): List<ContractWithDeclaration> {
                // f0 is reached only after the whole result list is built. J sits in the outer
                // finally, so it runs on every exit, including when a row fails to map.
                __db.F()
                try {
                    // The cursor is closed in the inner finally, so it is always closed before J
                    // runs.
                    val _cursor: Cursor = s2.b_2.c(__db, _statement, true, null)
                    try {
                        // Column positions are looked up by name once per query, not once per row.
                        // This means the physical column order of ContractEntity does not matter
                        // here.
                        val _cursorIndexOfId: Int = s2.a_2.e(_cursor, "id")
                        val _cursorIndexOfNumber: Int = s2.a_2.e(_cursor, "number")
                        val _cursorIndexOfOfferCode: Int = s2.a_2.e(_cursor, "offerCode")
                        val _cursorIndexOfOfferName: Int = s2.a_2.e(_cursor, "offerName")
                        val _cursorIndexOfState: Int = s2.a_2.e(_cursor, "state")
                        val _cursorIndexOfAdnState: Int = s2.a_2.e(_cursor, "adnState")
                        val
                                _cursorIndexOfIsTerminationInitiated: Int =
                                s2.a_2.e(_cursor, "isTerminationInitiated")
                        val _cursorIndexOfSubscriptionDate: Int = s2.a_2.e(_cursor, "subscriptionDate")
                        val _cursorIndexOfValidationDate: Int = s2.a_2.e(_cursor, "validationDate")
                        val _cursorIndexOfValidityEndDate: Int = s2.a_2.e(_cursor, "validityEndDate")
                        val _cursorIndexOfEffectDate: Int = s2.a_2.e(_cursor, "effectDate")
                        val _cursorIndexOfAmendmentEffectDate: Int = s2.a_2.e(_cursor, "amendmentEffectDate")
                        val _cursorIndexOfIsPaidMonthly: Int = s2.a_2.e(_cursor, "isPaidMonthly")
                        val _cursorIndexOfCertificateUnlocked: Int = s2.a_2.e(_cursor, "certificateUnlocked")
                        val _cursorIndexOfInsurerName: Int = s2.a_2.e(_cursor, "insurerName")
                        val _cursorIndexOfAutoDeclarationId: Int = s2.a_2.e(_cursor, "autoDeclarationId")
                        val _cursorIndexOfHouseDeclarationId: Int = s2.a_2.e(_cursor, "houseDeclarationId")
                        val _cursorIndexOfMotorbikeDeclarationId: Int =
                                s2.a_2.e(_cursor, "motorbikeDeclarationId")
                        val _cursorIndexOfMobileDeclarationId: Int = s2.a_2.e(_cursor, "mobileDeclarationId")
                        val _cursorIndexOfCreationDate: Int = s2.a_2.e(_cursor, "creationDate")
                        val _cursorIndexOfIsOwner: Int = s2.a_2.e(_cursor, "isOwner")
                        val _cursorIndexOfMonthly: Int = s2.a_2.e(_cursor, "monthly")
                        val _cursorIndexOfInitialMonthly: Int = s2.a_2.e(_cursor, "initialMonthly")
                        val _cursorIndexOfYearly: Int = s2.a_2.e(_cursor, "yearly")
                        val _cursorIndexOfInitialYearly: Int = s2.a_2.e(_cursor, "initialYearly")
                        val _cursorIndexOfFees: Int = s2.a_2.e(_cursor, "fees")
                        val _cursorIndexOfYearlyCostSavingPercentage: Int =
                                s2.a_2.e(_cursor, "yearlyCostSavingPercentage")
                        val _cursorIndexOfSubscriptionAddressIdentifier: Int =
                                s2.a_2.e(_cursor, "subscription_address_identifier")
                        val _cursorIndexOfSubscriptionAddressTown: Int = s2.a_2.e(_cursor,
                                "subscription_address_town")
                        val _cursorIndexOfSubscriptionAddressZipCode: Int =
                                s2.a_2.e(_cursor, "subscription_address_zipCode")
                        val _cursorIndexOfSubscriptionAddressCountry: Int =
                                s2.a_2.e(_cursor, "subscription_address_country")
                        val _cursorIndexOfSubscriptionAddressAddress: Int =
                                s2.a_2.e(_cursor, "subscription_address_address")
                        val _cursorIndexOfSubscriptionAddressAdditional: Int = s2.a_2.e(_cursor,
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
                        // before any row is built. They also run inside the same f0/J bracket as
                        // the main read, so the declarations match the contract rows.
                        loadAutoDeclarations(_collectionAutoDeclaration)
                        loadHouseDeclarations(_collectionHouseDeclaration)
                        loadMobileDeclarations(_collectionMobileDeclaration)
                        loadMotorbikeDeclarations(_collectionMotorbikeDeclaration)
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
                            _tmpAdnState = __adnStateConverter.fromLabel(_tmp)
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
                        // This is skipped if any row throws. The outer finally still runs J.
                        __db.f0()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    __db.J()
                }
            }

            // The statement is shared by every emission of the flow, so it is released only when the callable is collected
            protected fun finalize() {
                _statement.f()
            }
        })
    }

    /**
     * Deletes, in one statement, every contract whose id is in the list. Ids that match no row
     * change nothing, and a repeated id simply matches the same row again.
     */
    override fun deleteByIds(ids: List<String>) {
        __db.E()
        val _stringBuilder: StringBuilder = s2.e_2.b()
        _stringBuilder.append("DELETE FROM ContractEntity WHERE id IN (")
        // One placeholder is written per id. The loop below binds ids.size values, so the two
        // counts must come from the same list.
        s2.e_2.a(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: k_2 = __db.G(_sql)
        // Positions start at 1. The first id goes to position 1 and the last to ids.size.
        var _argIndex: Int = 1
        for (_item: String in ids) {
            _stmt.W0(_argIndex, _item)
            _argIndex++
        }
        // X runs between F and J. f0 is reached only if X returns normally, and J runs either way.
        __db.F()
        try {
            _stmt.X()
            __db.f0()
        } finally {
            __db.J()
        }
    }

    /**
     * The same contract query as the flow, without the state filter, run once per call. Contracts
     * with none of the four declaration ids are excluded here too.
     */
    override suspend fun loadAll(): List<ContractWithDeclaration> {
        // This query has no placeholders, so the statement is sized with 0 arguments and nothing
        // is bound.
        val _statement: v_2 = v_2.i.a("\n        SELECT * FROM ContractEntity\n        WHERE (autoDeclarationId is not null\n            or houseDeclarationId is not null\n            or motorbikeDeclarationId is not null\n            or mobileDeclarationId is not null) \n        ORDER BY number ASC\n    ", 0)
        // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine
        // can interrupt a query that is already running.
        val _cancellationSignal: CancellationSignal? = s2.b_2.a()
        // The true flag runs the read inside a transaction, like the flow.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal,  object :
                Callable<List<ContractWithDeclaration>> {
            public override fun call(): List<ContractWithDeclaration> {
                __db.F()
                try {
                    val _cursor: Cursor = s2.b_2.c(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfId: Int = s2.a_2.e(_cursor, "id")
                        val _cursorIndexOfNumber: Int = s2.a_2.e(_cursor, "number")
                        val _cursorIndexOfOfferCode: Int = s2.a_2.e(_cursor, "offerCode")
                        val _cursorIndexOfOfferName: Int = s2.a_2.e(_cursor, "offerName")
                        val _cursorIndexOfState: Int = s2.a_2.e(_cursor, "state")
                        val _cursorIndexOfAdnState: Int = s2.a_2.e(_cursor, "adnState")
                        val
                                _cursorIndexOfIsTerminationInitiated: Int =
                                s2.a_2.e(_cursor, "isTerminationInitiated")
                        val _cursorIndexOfSubscriptionDate: Int = s2.a_2.e(_cursor, "subscriptionDate")
                        val _cursorIndexOfValidationDate: Int = s2.a_2.e(_cursor, "validationDate")
                        val _cursorIndexOfValidityEndDate: Int = s2.a_2.e(_cursor, "validityEndDate")
                        val _cursorIndexOfEffectDate: Int = s2.a_2.e(_cursor, "effectDate")
                        val _cursorIndexOfAmendmentEffectDate: Int = s2.a_2.e(_cursor, "amendmentEffectDate")
                        val _cursorIndexOfIsPaidMonthly: Int = s2.a_2.e(_cursor, "isPaidMonthly")
                        val _cursorIndexOfCertificateUnlocked: Int = s2.a_2.e(_cursor, "certificateUnlocked")
                        val _cursorIndexOfInsurerName: Int = s2.a_2.e(_cursor, "insurerName")
                        val _cursorIndexOfAutoDeclarationId: Int = s2.a_2.e(_cursor, "autoDeclarationId")
                        val _cursorIndexOfHouseDeclarationId: Int = s2.a_2.e(_cursor, "houseDeclarationId")
                        val _cursorIndexOfMotorbikeDeclarationId: Int =
                                s2.a_2.e(_cursor, "motorbikeDeclarationId")
                        val _cursorIndexOfMobileDeclarationId: Int = s2.a_2.e(_cursor, "mobileDeclarationId")
                        val _cursorIndexOfCreationDate: Int = s2.a_2.e(_cursor, "creationDate")
                        val _cursorIndexOfIsOwner: Int = s2.a_2.e(_cursor, "isOwner")
                        val _cursorIndexOfMonthly: Int = s2.a_2.e(_cursor, "monthly")
                        val _cursorIndexOfInitialMonthly: Int = s2.a_2.e(_cursor, "initialMonthly")
                        val _cursorIndexOfYearly: Int = s2.a_2.e(_cursor, "yearly")
                        val _cursorIndexOfInitialYearly: Int = s2.a_2.e(_cursor, "initialYearly")
                        val _cursorIndexOfFees: Int = s2.a_2.e(_cursor, "fees")
                        val _cursorIndexOfYearlyCostSavingPercentage: Int =
                                s2.a_2.e(_cursor, "yearlyCostSavingPercentage")
                        val _cursorIndexOfSubscriptionAddressIdentifier: Int =
                                s2.a_2.e(_cursor, "subscription_address_identifier")
                        val _cursorIndexOfSubscriptionAddressTown: Int = s2.a_2.e(_cursor,
                                "subscription_address_town")
                        val _cursorIndexOfSubscriptionAddressZipCode: Int =
                                s2.a_2.e(_cursor, "subscription_address_zipCode")
                        val _cursorIndexOfSubscriptionAddressCountry: Int =
                                s2.a_2.e(_cursor, "subscription_address_country")
                        val _cursorIndexOfSubscriptionAddressAddress: Int =
                                s2.a_2.e(_cursor, "subscription_address_address")
                        val _cursorIndexOfSubscriptionAddressAdditional: Int = s2.a_2.e(_cursor,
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
                        loadAutoDeclarations(_collectionAutoDeclaration)
                        loadHouseDeclarations(_collectionHouseDeclaration)
                        loadMobileDeclarations(_collectionMobileDeclaration)
                        loadMotorbikeDeclarations(_collectionMotorbikeDeclaration)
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
                            _tmpAdnState = __adnStateConverter.fromLabel(_tmp)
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
                        __db.f0()
                        return _result
                    } finally {
                        _cursor.close()
                        // This statement is used for a single run, so it is released as soon as
                        // the cursor is closed. The flow keeps its statement alive across
                        // emissions instead.
                        _statement.f()
                    }
                } finally {
                    __db.J()
                }
            }
        })
    }
}
