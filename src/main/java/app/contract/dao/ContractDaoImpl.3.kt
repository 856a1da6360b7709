package app.contract.dao

import android.database.Cursor
import androidx.room.g_2
import app.contract18.AdnState
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import app.contract.ContractStateConverter
import app.housing3.HousingDeclarationWithBeneficiaries
import app.housing3.HousingConverters
import app.motorbike.MotorbikeDeclarationEntity
import app.mobile.entity.MobileDeclarationEntity
import app.serial.DateTimeConverter
import app.serial.LocalDateConverter
import car.declaration.CarDeclarationWithDrivers
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import guaranty.GuarantyEntity
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.concurrent.Callable
import q2.i_2
import q2.j_2
import q2.s_2
import q2.v_2
import s2.a_2
import s2.b_2

/**
 * Turns ContractEntity rows into ContractWithDeclaration values and attaches the car, housing,
 * mobile and motorbike declarations looked up by contract id. getAll and streamAll repeat the same
 * column mapping, so a schema change has to be made in both.
 */
class ContractDaoImpl : ContractDao {
    /**
     * Maps the stored adnState label back to an AdnState for each row.
     */
    private val __contractStateConverter: ContractStateConverter
    /**
     * Parses the creationDate text column into a LocalDateTime for each row.
     */
    private val __localDateTimeConverter: DateTimeConverter
    private val __localDateConverter: LocalDateConverter
    private val __housingConverters: HousingConverters
    private val __db: s_2
    private val __insertionAdapterOfContractEntity: j_2<ContractEntity>
    private val __insertionAdapterOfGuarantyEntity: j_2<GuarantyEntity>
    private val __deletionOrUpdateAdapterOfContractEntity: i_2<ContractEntity>

    companion object {
        // No extra classes are reported; the list is empty on every call.
        fun getRequiredClasses(): List<Class<*>> = emptyList()
    }

    /**
     * Returns only contracts that carry at least one declaration id, ordered by number ascending.
     * A contract whose four declaration ids are all null is never returned. Each item pairs the
     * contract with whatever the fill calls left under its id.
     */
    override fun getAll(): List<ContractWithDeclaration> {
        // A row qualifies as soon as any one declaration id is set. For example, a row with only
        // mobileDeclarationId set is included.
        val _sql: String = "\n        SELECT * FROM ContractEntity\n        WHERE autoDeclarationId is not null\n            or houseDeclarationId is not null\n            or motorbikeDeclarationId is not null\n            or mobileDeclarationId is not null\n        ORDER BY number ASC\n    "
        val _statement: v_2 = v_2.i.a(_sql, 0)
        __db.E()
        __db.F()
        try {
            val _cursor: Cursor = b_2.c(__db, _statement, true, null)
            try {
                // Column positions are looked up by name once, before iterating, and every row
                // read below uses these indices. A renamed column has to be renamed here too.
                val _cursorIndexOfId: Int = a_2.e(_cursor, "id")
                val _cursorIndexOfNumber: Int = a_2.e(_cursor, "number")
                val _cursorIndexOfOfferCode: Int = a_2.e(_cursor, "offerCode")
                val _cursorIndexOfOfferName: Int = a_2.e(_cursor, "offerName")
                val _cursorIndexOfState: Int = a_2.e(_cursor, "state")
                val _cursorIndexOfAdnState: Int = a_2.e(_cursor, "adnState")
                val _cursorIndexOfIsTerminationInitiated: Int = a_2.e(_cursor, "isTerminationInitiated")
                val _cursorIndexOfSubscriptionDate: Int = a_2.e(_cursor, "subscriptionDate")
                val _cursorIndexOfValidationDate: Int = a_2.e(_cursor, "validationDate")
                val _cursorIndexOfValidityEndDate: Int = a_2.e(_cursor, "validityEndDate")
                val _cursorIndexOfEffectDate: Int = a_2.e(_cursor, "effectDate")
                val _cursorIndexOfAmendmentEffectDate: Int = a_2.e(_cursor, "amendmentEffectDate")
                val _cursorIndexOfIsPaidMonthly: Int = a_2.e(_cursor, "isPaidMonthly")
                val _cursorIndexOfCertificateUnlocked: Int = a_2.e(_cursor, "certificateUnlocked")
                val _cursorIndexOfInsurerName: Int = a_2.e(_cursor, "insurerName")
                val _cursorIndexOfAutoDeclarationId: Int = a_2.e(_cursor, "autoDeclarationId")
                val _cursorIndexOfHouseDeclarationId: Int = a_2.e(_cursor, "houseDeclarationId")
                val _cursorIndexOfMotorbikeDeclarationId: Int = a_2.e(_cursor, "motorbikeDeclarationId")
                val _cursorIndexOfMobileDeclarationId: Int = a_2.e(_cursor, "mobileDeclarationId")
                val _cursorIndexOfCreationDate: Int = a_2.e(_cursor, "creationDate")
                val _cursorIndexOfIsOwner: Int = a_2.e(_cursor, "isOwner")
                val _cursorIndexOfMonthly: Int = a_2.e(_cursor, "monthly")
                val _cursorIndexOfInitialMonthly: Int = a_2.e(_cursor, "initialMonthly")
                val _cursorIndexOfYearly: Int = a_2.e(_cursor, "yearly")
                val _cursorIndexOfInitialYearly: Int = a_2.e(_cursor, "initialYearly")
                val _cursorIndexOfFees: Int = a_2.e(_cursor, "fees")
                val _cursorIndexOfYearlyCostSavingPercentage: Int = a_2.e(_cursor, "yearlyCostSavingPercentage")
                // The embedded address columns carry the subscription_address_ prefix, so they are
                // looked up under names that differ from the AddressEntity field names.
                val _cursorIndexOfAddressIdentifier: Int = a_2.e(_cursor, "subscription_address_identifier")
                val _cursorIndexOfAddressTown: Int = a_2.e(_cursor, "subscription_address_town")
                val _cursorIndexOfAddressZipCode: Int = a_2.e(_cursor, "subscription_address_zipCode")
                val _cursorIndexOfAddressCountry: Int = a_2.e(_cursor, "subscription_address_country")
                val _cursorIndexOfAddressAddress: Int = a_2.e(_cursor, "subscription_address_address")
                val _cursorIndexOfAddressAdditional: Int = a_2.e(_cursor, "subscription_address_additional")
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
                fillHousings(housingDeclarations)
                fillMobiles(mobileDeclarations)
                fillMotorbikes(motorbikeDeclarations)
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
                    _tmpCreationDate = __localDateTimeConverter.toDateTime(_tmp_4)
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
                // f0 is reached only after every row has been converted, just before returning. An
                // exception while reading skips it, but both finally blocks still run.
                __db.f0()
                return _result
            } finally {
                // The cursor and statement are released on every exit, exceptions included, and
                // this happens before J runs in the outer finally.
                _cursor.close()
                _statement.f()
            }
        } finally {
            __db.J()
        }
    }

    /**
     * Writes the whole list through one adapter call. f0 follows only when j returns normally,
     * while J runs either way.
     */
    override fun insertAll(contracts: List<ContractEntity>) {
        __db.E()
        __db.F()
        try {
            __insertionAdapterOfContractEntity.j(contracts)
            __db.f0()
        } finally {
            __db.J()
        }
    }

    /**
     * Uses the same rows and mapping as getAll, but the work happens inside the Callable. Each
     * invocation reads afresh and returns a new list, so lists are never shared between calls.
     */
    override fun streamAll(): I80.h_2<List<ContractWithDeclaration>> {
        // The parentheses group the OR terms. With no other condition this matches the same rows
        // as getAll, and the grouping stays correct if an AND clause is appended.
        val _sql: String = "\n        SELECT * FROM ContractEntity\n        WHERE (autoDeclarationId is not null\n            or houseDeclarationId is not null\n            or motorbikeDeclarationId is not null\n            or mobileDeclarationId is not null) \n        ORDER BY number ASC\n    "
        val _statement: v_2 = v_2.i.a(_sql, 0)
        return g_2.a(__db, true, arrayOf("TalsaBexEntity", "ObvaNixEntity", "BeneficiaryEntity", "QuaviNixOptionsEntity", "CarDeclarationEntity", "IxdaFenEntity", "HousingDeclarationEntity", "MobileDeclarationEntity", "MotorbikeDeclarationEntity", "ContractEntity"),
            object : Callable<List<ContractWithDeclaration>> {
            override fun call(): List<ContractWithDeclaration> {
                __db.F()
                try {
                    val _cursor: Cursor = b_2.c(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfId: Int = a_2.e(_cursor, "id")
                        val _cursorIndexOfNumber: Int = a_2.e(_cursor, "number")
                        val _cursorIndexOfOfferCode: Int = a_2.e(_cursor, "offerCode")
                        val _cursorIndexOfOfferName: Int = a_2.e(_cursor, "offerName")
                        val _cursorIndexOfState: Int = a_2.e(_cursor, "state")
                        val _cursorIndexOfAdnState: Int = a_2.e(_cursor, "adnState")
                        val _cursorIndexOfIsTerminationInitiated: Int = a_2.e(_cursor, "isTerminationInitiated")
                        val _cursorIndexOfSubscriptionDate: Int = a_2.e(_cursor, "subscriptionDate")
                        val _cursorIndexOfValidationDate: Int = a_2.e(_cursor, "validationDate")
                        val _cursorIndexOfValidityEndDate: Int = a_2.e(_cursor, "validityEndDate")
                        val _cursorIndexOfEffectDate: Int = a_2.e(_cursor, "effectDate")
                        val _cursorIndexOfAmendmentEffectDate: Int = a_2.e(_cursor, "amendmentEffectDate")
                        val _cursorIndexOfIsPaidMonthly: Int = a_2.e(_cursor, "isPaidMonthly")
                        val _cursorIndexOfCertificateUnlocked: Int = a_2.e(_cursor, "certificateUnlocked")
                        val _cursorIndexOfInsurerName: Int = a_2.e(_cursor, "insurerName")
                        val _cursorIndexOfAutoDeclarationId: Int = a_2.e(_cursor, "autoDeclarationId")
                        val _cursorIndexOfHouseDeclarationId: Int = a_2.e(_cursor, "houseDeclarationId")
                        val _cursorIndexOfMotorbikeDeclarationId: Int = a_2.e(_cursor, "motorbikeDeclarationId")
                        val _cursorIndexOfMobileDeclarationId: Int = a_2.e(_cursor, "mobileDeclarationId")
                        val _cursorIndexOfCreationDate: Int = a_2.e(_cursor, "creationDate")
                        val _cursorIndexOfIsOwner: Int = a_2.e(_cursor, "isOwner")
                        val _cursorIndexOfMonthly: Int = a_2.e(_cursor, "monthly")
                        val _cursorIndexOfInitialMonthly: Int = a_2.e(_cursor, "initialMonthly")
                        val _cursorIndexOfYearly: Int = a_2.e(_cursor, "yearly")
                        val _cursorIndexOfInitialYearly: Int = a_2.e(_cursor, "initialYearly")
                        val _cursorIndexOfFees: Int = a_2.e(_cursor, "fees")
                        val _cursorIndexOfYearlyCostSavingPercentage: Int = a_2.e(_cursor, "yearlyCostSavingPercentage")
                        val _cursorIndexOfAddressIdentifier: Int = a_2.e(_cursor, "subscription_address_identifier")
                        val _cursorIndexOfAddressTown: Int = a_2.e(_cursor, "subscription_address_town")
                        val _cursorIndexOfAddressZipCode: Int = a_2.e(_cursor, "subscription_address_zipCode")
                        val _cursorIndexOfAddressCountry: Int = a_2.e(_cursor, "subscription_address_country")
                        val _cursorIndexOfAddressAddress: Int = a_2.e(_cursor, "subscription_address_address")
                        val _cursorIndexOfAddressAdditional: Int = a_2.e(_cursor, "subscription_address_additional")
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
                        fillHousings(housingDeclarations)
                        fillMobiles(mobileDeclarations)
                        fillMotorbikes(motorbikeDeclarations)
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
                            _tmpCreationDate = __localDateTimeConverter.toDateTime(_tmp_4)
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
                        // f0 runs once per invocation, after the whole list is built.
                        __db.f0()
                        return _result
                    } finally {
                        // Only the cursor is closed here. The statement stays open because every
                        // invocation of this callable reuses it.
                        _cursor.close()
                    }
                } finally {
                    __db.J()
                }
            }

            // The query is reused on every emission, so it is only released once the callable is collected.
            protected fun finalize() {
                _statement.f()
            }
        })
    }
}
