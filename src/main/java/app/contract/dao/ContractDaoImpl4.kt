/*
 * Maps contract rows and their related rows between SQLite and Kotlin objects through Room's
 * runtime helpers. The three contract readers build SQL with one placeholder per list element and
 * seed maps keyed by contract id in a first cursor pass. The private __fetchRelationship helpers
 * then fill those maps with batched IN queries, and the car and housing helpers recurse into their
 * own child tables. Each reader then rewinds and builds one result per row. Four flag flows each
 * evaluate one CASE WHEN EXISTS query over ContractProofEntity. Enum converters translate stored
 * names both ways, and the write methods run inside transactions.
 */
package app.contract.dao

import androidx.sqlite.db.SupportSQLiteStatement
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchHashMap
import app.quavinix.options.QuaviNixOptionsEntity
import app.contract18.AdnState
import app.contract18.AdnStateMapper
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclarationAndProofsAndUpload
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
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
import app.mobile.entity.MobileDeclarationEntity
import app.mobile.entity.MobileInclusiveEntity
import app.motorbike.MotorbikeDeclarationEntity
import app.claims.ClaimsHistory
import app.numberscale.ComparisonOperator
import app.numberscale.NumberScaleEntity
import app.numberscale.ScaleUnit
import app.serial.IsoDateConverter
import app.serial.IsoDateTimeConverter
import app.upload2.FileUploadEntity
import app.vehicle.MotorbikeTechnicalSpecificationEntity
import app.vehicle.MotorbikeVehicleEntity
import app.vehicle14.CarTechnicalSpecificationEntity
import app.vehicle14.CarVehicleEntity
import app.venue.HousingType
import app.venue.Venue
import app.beneficiary.Beneficiary
import app.beneficiary.BeneficiaryType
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
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import fr.melrovik.database.business.fileUpload.entity.Link
import fr.melrovik.database.business.price.entity.PricesEntity
import floor.Floor
import app.housinginfo.HousingInfo
import app.contract9.HousingKind
import housing.options.HousingOptionsEntity
import java.time.LocalDateTime
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import app.price.PricesConverter
import vehicle6.VehicleSraEntity

/**
 * Implements ContractDao2 on one RoomDatabase that every statement below goes through. All fields
 * are vals created once at construction, so calls share converters and adapters but no per-call
 * state.
 */
class ContractDaoImpl4(
    private val database: RoomDatabase
) : ContractDao2 {

    /**
     * Turns an AdnState into the text stored in the adnState column (toLabel) and turns that text
     * back (fromLabel). The NOT IN arguments and the row mapping both go through it, so changing a
     * label changes which rows the readers exclude. It is internal rather than private, as is
     * dateTimeConverter, so other code in the module can reach both.
     */
    internal val stateConverter = AdnStateMapper()
    /**
     * Parses the creationDate text of every contract row read by the three list readers into a
     * LocalDateTime.
     */
    internal val dateTimeConverter = IsoDateTimeConverter()
    /**
     * Parses date text for car declarations, TalsaBex drivers, ObvaNix rows, beneficiaries and
     * IxdaFen rows. It is handed null for a NULL column, and its result is either stored as
     * returned or checked non-null where the entity needs a date.
     */
    private val dateConverter = IsoDateConverter()
    /**
     * Deserializes the mobile_prices text found inside car and housing declarations. When a mobile
     * block is present, a null result aborts the read with IllegalStateException.
     */
    private val priceConverter = PricesConverter()
    /**
     * Splits the comma separated amenities column of a housing declaration into the value
     * HousingInfo expects.
     */
    private val listConverter = HousingConverters()
    /**
     * The next three converters are used only by the file upload helper: links, upload state names
     * and serialized file info.
     */
    private val linkConverter = LinkSerializer()
    private val uploadStateConverter = EnumStateMapper()
    private val fileUploadInfoConverter = FileUploadInfoSerializer()

    /**
     * Insert and update adapters receive both the database and this DAO; they are built once and
     * reused by insert, insertAll and save.
     */
    private val contractInsertionAdapter = ContractInsertAdapter(database, this)
    private val proofInsertionAdapter = GuarantyInsertAdapter(database)
    private val contractUpdateAdapter = ContractUpdateAdapter(database, this)

    /**
     * Blocking read of every contract that has at least one of its four declaration ids set and
     * whose adnState is outside terminatedStates, ordered by number ascending. Each contract comes
     * with its declarations, proofs and uploads. One transaction spans the contract query and
     * every relation query, so all of them read the same database state.
     */
    override fun getByTerminatedStates(terminatedStates: List<AdnState>): List<ContractWithDeclarationAndProofsAndUpload> {
        // The SQL is assembled per call because the NOT IN list needs one ? per state. For two
        // states the clause reads adnState NOT IN (?,?).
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
        _stringBuilder.append("            and adnState NOT IN (")
        // _inputSize sets both the number of placeholders and the number of bound arguments, which
        // keeps the two equal. An empty list appends no placeholder at all.
        val _inputSize = terminatedStates.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ORDER BY number ASC")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ")
        val _sql = _stringBuilder.toString()
        // The leading 0 is the count of fixed arguments; this query has none besides the state
        // list.
        val _argCount = 0 + _inputSize
        // acquire hands out a pooled RoomSQLiteQuery sized for _argCount arguments. This method
        // gives it back in the inner finally, after the cursor is closed.
        val _statement = RoomSQLiteQuery.acquire(_sql, _argCount)
        // Binding is 1-based and follows list order, so terminatedStates[0] fills the first
        // placeholder.
        var _argIndex = 1
        for (_item in terminatedStates) {
            // Each state is bound as its label text, the same form fromLabel reads back below, so
            // matching is plain string comparison in SQL.
            _statement.bindString(_argIndex, stateConverter.toLabel(_item))
            _argIndex++
        }
        // Room guard that throws when this blocking read runs on a thread already holding a
        // suspending Room transaction.
        database.assertNotSuspendingTransaction()
        // The explicit transaction keeps the contract rows and the six relation queries consistent
        // with one another. It is ended in the outer finally whether or not the read succeeds.
        database.beginTransaction()
        try {
            // No cancellation signal is passed. The true flag is used where a cursor is walked
            // twice around nested queries, as here; the helpers without nested relations pass
            // false.
            val _cursor = query(database, _statement, true, null)
            try {
                // Column indexes are resolved by name once per query. getColumnIndexOrThrow fails
                // at once when a column is missing, unlike getColumnIndex in the helpers, which
                // returns -1.
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
                val _cursorIndexOfOfferCode = getColumnIndexOrThrow(_cursor, "offerCode")
                val _cursorIndexOfOfferName = getColumnIndexOrThrow(_cursor, "offerName")
                val _cursorIndexOfState = getColumnIndexOrThrow(_cursor, "state")
                val _cursorIndexOfAdnState = getColumnIndexOrThrow(_cursor, "adnState")
                val _cursorIndexOfIsTerminationInitiated =
                    getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                val _cursorIndexOfSubscriptionDate = getColumnIndexOrThrow(_cursor, "subscriptionDate")
                val _cursorIndexOfValidationDate = getColumnIndexOrThrow(_cursor, "validationDate")
                val _cursorIndexOfValidityEndDate = getColumnIndexOrThrow(_cursor, "validityEndDate")
                val _cursorIndexOfEffectDate = getColumnIndexOrThrow(_cursor, "effectDate")
                val _cursorIndexOfAmendmentEffectDate =
                    getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                val _cursorIndexOfIsPaidMonthly = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                val _cursorIndexOfCertificateUnlocked =
                    getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                val _cursorIndexOfInsurerName = getColumnIndexOrThrow(_cursor, "insurerName")
                val _cursorIndexOfAutoDeclarationId = getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                val _cursorIndexOfHouseDeclarationId = getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                val _cursorIndexOfMotorbikeDeclarationId =
                    getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                val _cursorIndexOfMobileDeclarationId = getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                val _cursorIndexOfCreationDate = getColumnIndexOrThrow(_cursor, "creationDate")
                val _cursorIndexOfIsOwner = getColumnIndexOrThrow(_cursor, "isOwner")
                val _cursorIndexOfMonthly = getColumnIndexOrThrow(_cursor, "monthly")
                val _cursorIndexOfInitialMonthly = getColumnIndexOrThrow(_cursor, "initialMonthly")
                val _cursorIndexOfYearly = getColumnIndexOrThrow(_cursor, "yearly")
                val _cursorIndexOfInitialYearly = getColumnIndexOrThrow(_cursor, "initialYearly")
                val _cursorIndexOfFees = getColumnIndexOrThrow(_cursor, "fees")
                val _cursorIndexOfYearlyCostSavingPercentage =
                    getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                // The six subscription_address_ columns belong to an embedded AddressEntity and
                // are regrouped into one object further down.
                val _cursorIndexOfSubscriptionAddressIdentifier =
                    getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                val _cursorIndexOfSubscriptionAddressTown =
                    getColumnIndexOrThrow(_cursor, "subscription_address_town")
                val _cursorIndexOfSubscriptionAddressZipCode =
                    getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                val _cursorIndexOfSubscriptionAddressCountry =
                    getColumnIndexOrThrow(_cursor, "subscription_address_country")
                val _cursorIndexOfSubscriptionAddressAddress =
                    getColumnIndexOrThrow(_cursor, "subscription_address_address")
                val _cursorIndexOfSubscriptionAddressAdditional =
                    getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                // Six maps keyed by contract id. The four single-valued maps start at null and
                // keep it when no declaration row matches. The two list-valued maps start with an
                // empty list that the helpers append to.
                val _collectionCarDeclaration =
                    HashMap<String, CarDeclarationWithDrivers?>()
                val _collectionHousingDeclaration =
                    HashMap<String, HousingDeclarationWithBeneficiaries?>()
                val _collectionMobileDeclaration =
                    HashMap<String, MobileDeclarationEntity?>()
                val _collectionMotorbikeDeclaration =
                    HashMap<String, MotorbikeDeclarationEntity?>()
                val _collectionContractProof =
                    HashMap<String, ArrayList<ContractProofEntity>>()
                val _collectionFileUpload = HashMap<String, ArrayList<FileUploadEntity>>()
                // First pass: only keys are collected, one map entry per distinct contract id. A
                // repeated id therefore shares one entry and is bound once in each relation query.
                while (_cursor.moveToNext()) {
                    // Each map receives the raw id string; all relation lookups below use the
                    // contract id, not the four declaration id columns.
                    val _tmpKey = _cursor.getString(_cursorIndexOfId)
                    _collectionCarDeclaration.put(_tmpKey, null)
                    val _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
                    _collectionHousingDeclaration.put(_tmpKey_1, null)
                    val _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
                    _collectionMobileDeclaration.put(_tmpKey_2, null)
                    val _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
                    _collectionMotorbikeDeclaration.put(_tmpKey_3, null)
                    val _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
                    // The containsKey guard keeps the first list object, so every row with that id
                    // is later handed the same list instance.
                    if (!_collectionContractProof.containsKey(_tmpKey_4)) {
                        _collectionContractProof.put(_tmpKey_4, ArrayList<ContractProofEntity>())
                    }
                    val _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
                    if (!_collectionFileUpload.containsKey(_tmpKey_5)) {
                        _collectionFileUpload.put(_tmpKey_5, ArrayList<FileUploadEntity>())
                    }
                }
                // Rewinds to before the first row. Without it the second while loop would start
                // past the end and the method would return an empty list.
                _cursor.moveToPosition(-1)
                // Each helper runs its own IN query over the collected ids and fills its map in
                // place. The six calls share no map, so their order does not change the result.
                __fetchRelationshipCarDeclarationAsCarDeclarationWithDrivers(
                    _collectionCarDeclaration
                )
                // Housing declarations are looked up by HousingDeclarationEntity.id equal to the
                // contract id, and their IxdaFen rows are fetched inside that helper.
                __fetchRelationshipHousingDeclarationAsHousingDeclarationWithBeneficiaries(
                    _collectionHousingDeclaration
                )
                __fetchRelationshipMobileDeclarationAsMobileDeclarationEntity(
                    _collectionMobileDeclaration
                )
                __fetchRelationshipMotorbikeDeclarationAsMotorbikeDeclarationEntity(
                    _collectionMotorbikeDeclaration
                )
                // Proofs are matched on ContractProofEntity.contractId, so this relation uses the
                // contract id as the child's foreign key.
                __fetchRelationshipContractProofEntityAsContractProofEntity(
                    _collectionContractProof
                )
                // Uploads are matched on file_upload.contract_id in the same way.
                __fetchRelationshipFileUploadAsFileUploadEntity(
                    _collectionFileUpload
                )
                // Capacity is the row count because each cursor row yields exactly one result
                // element.
                val _result = ArrayList<ContractWithDeclarationAndProofsAndUpload>(_cursor.getCount())
                // Second pass: each row becomes a ContractEntity and is then joined with whatever
                // the helpers placed in the maps.
                while (_cursor.moveToNext()) {
                    val _item_1: ContractEntity
                    val _tmpId = _cursor.getString(_cursorIndexOfId)
                    val _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                    val _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
                    val _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
                    val _tmpPrices: PricesEntity
                    val _tmpState = _cursor.getString(_cursorIndexOfState)
                    val _tmpAdnState: AdnState
                    val _tmp = _cursor.getString(_cursorIndexOfAdnState)
                    // The stored label is turned back into AdnState. Only rows whose label is not
                    // among the bound labels reach this point.
                    _tmpAdnState = stateConverter.fromLabel(_tmp)
                    val _tmpIsTerminationInitiated: Boolean
                    val _tmp_1: Int
                    // Booleans are stored as integers: any non-zero value reads as true, so 1 and
                    // 2 both give true and only 0 gives false.
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
                    _tmpIsTerminationInitiated = _tmp_1 != 0
                    // The four date columns are nullable Longs and are checked with isNull first,
                    // because getLong alone cannot express a missing value.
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
                    // amendmentEffectDate is kept as text, unlike the other four dates, which are
                    // read as Long.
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
                        _tmpMotorbikeDeclarationId =
                            _cursor.getString(_cursorIndexOfMotorbikeDeclarationId)
                    }
                    val _tmpMobileDeclarationId: String?
                    if (_cursor.isNull(_cursorIndexOfMobileDeclarationId)) {
                        _tmpMobileDeclarationId = null
                    } else {
                        _tmpMobileDeclarationId = _cursor.getString(_cursorIndexOfMobileDeclarationId)
                    }
                    // creationDate is required. checkNotNull throws IllegalStateException on a
                    // NULL column, which aborts the whole read and ends the transaction without
                    // marking it successful.
                    val _tmpCreationDate: LocalDateTime?
                    val _tmp_4: String? = _cursor.getString(_cursorIndexOfCreationDate)
                    _tmpCreationDate = dateTimeConverter.parseDateTime(checkNotNull(_tmp_4))
                    val _tmpIsOwner: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwner)
                    _tmpIsOwner = _tmp_5 != 0
                    // The five price amounts are non-null Doubles read with no isNull check; only
                    // yearlyCostSavingPercentage below may be null.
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
                    // The flat price columns are regrouped into one PricesEntity that every
                    // contract carries.
                    _tmpPrices = PricesEntity(
                        monthly = _tmpMonthly, initialMonthly = _tmpInitialMonthly,
                        yearly = _tmpYearly,
                        initialYearly = _tmpInitialYearly,
                        fees = _tmpFees,
                        yearlyCostSavingPercentage = _tmpYearlyCostSavingPercentage
                    )
                    // The address is null only when all six columns are NULL. If just one is set,
                    // for example town, an AddressEntity is built with the other five fields null.
                    val _tmpSubscriptionAddress: AddressEntity?
                    if (_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier) &&
                        _cursor.isNull(_cursorIndexOfSubscriptionAddressTown) &&
                        _cursor.isNull(_cursorIndexOfSubscriptionAddressZipCode) &&
                        _cursor.isNull(_cursorIndexOfSubscriptionAddressCountry) &&
                        _cursor.isNull(_cursorIndexOfSubscriptionAddressAddress) &&
                        _cursor.isNull(_cursorIndexOfSubscriptionAddressAdditional)
                    ) {
                        _tmpSubscriptionAddress = null
                    } else {
                        val _tmpIdentifier: String?
                        if (_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier)) {
                            _tmpIdentifier = null
                        } else {
                            _tmpIdentifier =
                                _cursor.getString(_cursorIndexOfSubscriptionAddressIdentifier)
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
                            _tmpAdditional =
                                _cursor.getString(_cursorIndexOfSubscriptionAddressAdditional)
                        }
                        _tmpSubscriptionAddress = AddressEntity(
                            identifier = _tmpIdentifier,
                            town = _tmpTown,
                            zipCode = _tmpZipCode, country = _tmpCountry, address = _tmpAddress,
                            additional = _tmpAdditional
                        )
                    }
                    // Constructor names differ from column names: number becomes contractNumber,
                    // autoDeclarationId becomes carDeclarationId, houseDeclarationId becomes
                    // housingDeclarationId, and certificateUnlocked becomes isCertificateUnlocked.
                    _item_1 = ContractEntity(
                        contractId = _tmpId,
                        contractNumber = _tmpNumber,
                        offerCode = _tmpOfferCode,
                        offerName = _tmpOfferName,
                        prices = _tmpPrices,
                        state = _tmpState,
                        adnState = _tmpAdnState,
                        isTerminationInitiated = _tmpIsTerminationInitiated,
                        subscriptionDate = _tmpSubscriptionDate,
                        validationDate = _tmpValidationDate, validityEndDate = _tmpValidityEndDate,
                        effectDate = _tmpEffectDate, amendmentEffectDate = _tmpAmendmentEffectDate,
                        isPaidMonthly = _tmpIsPaidMonthly,
                        isCertificateUnlocked = _tmpCertificateUnlocked,
                        insurerName = _tmpInsurerName, carDeclarationId = _tmpAutoDeclarationId,
                        housingDeclarationId = _tmpHouseDeclarationId,
                        motorbikeDeclarationId = _tmpMotorbikeDeclarationId,
                        mobileDeclarationId = _tmpMobileDeclarationId,
                        creationDate = _tmpCreationDate,
                        subscriptionAddress = _tmpSubscriptionAddress, isOwner = _tmpIsOwner
                    )
                    // The declaration lookups use the contract id as key. A declaration is
                    // therefore attached only when its own id equals the contract id, whatever the
                    // declaration id columns hold.
                    val _tmpCarDeclaration_1: CarDeclarationWithDrivers?
                    val _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
                    // get returns null for a contract whose car declaration row was not found, and
                    // the result carries that null.
                    _tmpCarDeclaration_1 = _collectionCarDeclaration.get(_tmpKey_6)
                    val _tmpHousingDeclaration_1: HousingDeclarationWithBeneficiaries?
                    val _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
                    _tmpHousingDeclaration_1 = _collectionHousingDeclaration.get(_tmpKey_7)
                    val _tmpMobileDeclaration_1: MobileDeclarationEntity?
                    val _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
                    _tmpMobileDeclaration_1 = _collectionMobileDeclaration.get(_tmpKey_8)
                    val _tmpMotorbikeDeclaration_1: MotorbikeDeclarationEntity?
                    val _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
                    _tmpMotorbikeDeclaration_1 = _collectionMotorbikeDeclaration.get(_tmpKey_9)
                    // The proof and upload lists use getValue instead of get because their values
                    // are never null.
                    val _collectionContractProofEntity: ArrayList<ContractProofEntity>
                    val _tmpKey_10 = _cursor.getString(_cursorIndexOfId)
                    // getValue cannot throw here: the first pass put a list under every contract
                    // id. The list is empty when the contract has no proof rows.
                    _collectionContractProofEntity = _collectionContractProof.getValue(_tmpKey_10)
                    val _collectionFileUploadEntity: ArrayList<FileUploadEntity>
                    val _tmpKey_11 = _cursor.getString(_cursorIndexOfId)
                    _collectionFileUploadEntity = _collectionFileUpload.getValue(_tmpKey_11)
                    val _item = ContractWithDeclarationAndProofsAndUpload(
                        _item_1,
                        _tmpCarDeclaration_1,
                        _tmpHousingDeclaration_1,
                        _tmpMobileDeclaration_1,
                        _tmpMotorbikeDeclaration_1,
                        _collectionContractProofEntity,
                        _collectionFileUploadEntity
                    )
                    // Rows are appended in cursor order, which is number ascending as set by ORDER
                    // BY.
                    _result.add(_item)
                }
                // Marking success before returning lets endTransaction commit. Any exception above
                // skips this line and the transaction is rolled back.
                database.setTransactionSuccessful()
                return _result
            } finally {
                // Cursor and pooled statement are freed on every path, including the checkNotNull
                // and converter failures above.
                _cursor.close()
                _statement.release()
            }
        } finally {
            // Runs after the inner finally, so the cursor is already closed when the transaction
            // ends.
            database.endTransaction()
        }
    }

    /**
     * Same selection, order and row mapping as getByTerminatedStates, delivered as a Flow. The
     * Flow re-runs the whole read, relations included, whenever a listed table changes. The
     * statement is built and bound once here and reused by every emission.
     */
    override fun observeExcludingStates(excludedStates: List<AdnState>): Flow<List<ContractWithDeclarationAndProofsAndUpload>> {
        // The SQL text is character for character the one used by getByTerminatedStates and
        // loadByTerminatedStates. A change to the filter has to be made in all three.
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
        _stringBuilder.append("            and adnState NOT IN (")
        // One placeholder per excluded state; two states give adnState NOT IN (?,?).
        val _inputSize = excludedStates.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ORDER BY number ASC")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ")
        val _sql = _stringBuilder.toString()
        // No fixed arguments precede the state list.
        val _argCount = 0 + _inputSize
        // This statement outlives the method call: it is released only by finalize below, not
        // after each query.
        val _statement = RoomSQLiteQuery.acquire(_sql, _argCount)
        // Arguments bind once, so the excluded states are fixed for as long as the flow exists. A
        // new list needs a new call.
        var _argIndex = 1
        for (_item in excludedStates) {
            // Bound as the label from toLabel, the same text the mapping reads back with
            // fromLabel.
            _statement.bindString(_argIndex, stateConverter.toLabel(_item))
            _argIndex++
        }
        // Every table read by this query or by the nested helpers is listed. If one were missing,
        // a change to only that table would not make the flow emit again. The true flag asks Room
        // to run the callable in a transaction.
        return CoroutinesRoom.createFlow(
            database, true, arrayOf("TalsaBexEntity", "ObvaNixEntity",
            "BeneficiaryEntity", "QuaviNixOptionsEntity", "CarDeclarationEntity",
            "IxdaFenEntity", "HousingDeclarationEntity",
            "MobileDeclarationEntity", "MotorbikeDeclarationEntity",
            "ContractProofEntity", "file_upload", "ContractEntity"),
            object : Callable<List<ContractWithDeclarationAndProofsAndUpload>> {
                // Called once per emission; each call reads the current table contents through the
                // same bound statement.
                override fun call(): List<ContractWithDeclarationAndProofsAndUpload> {
                    // The callable also opens its own transaction, so contract rows and relation
                    // rows of one emission come from the same database state.
                    database.beginTransaction()
                    try {
                        // Same query flags as the blocking reader; the cursor is walked twice with
                        // nested relation queries in between.
                        val _cursor = query(database, _statement, true, null)
                        try {
                            // Indexes are looked up again on each emission because every call
                            // opens a fresh cursor.
                            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                            val _cursorIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
                            val _cursorIndexOfOfferCode = getColumnIndexOrThrow(_cursor, "offerCode")
                            val _cursorIndexOfOfferName = getColumnIndexOrThrow(_cursor, "offerName")
                            val _cursorIndexOfState = getColumnIndexOrThrow(_cursor, "state")
                            val _cursorIndexOfAdnState = getColumnIndexOrThrow(_cursor, "adnState")
                            val _cursorIndexOfIsTerminationInitiated =
                                getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                            val _cursorIndexOfSubscriptionDate =
                                getColumnIndexOrThrow(_cursor, "subscriptionDate")
                            val _cursorIndexOfValidationDate =
                                getColumnIndexOrThrow(_cursor, "validationDate")
                            val _cursorIndexOfValidityEndDate =
                                getColumnIndexOrThrow(_cursor, "validityEndDate")
                            val _cursorIndexOfEffectDate = getColumnIndexOrThrow(_cursor, "effectDate")
                            val _cursorIndexOfAmendmentEffectDate =
                                getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                            val _cursorIndexOfIsPaidMonthly = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                            val _cursorIndexOfCertificateUnlocked =
                                getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                            val _cursorIndexOfInsurerName = getColumnIndexOrThrow(_cursor, "insurerName")
                            val _cursorIndexOfAutoDeclarationId =
                                getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                            val _cursorIndexOfHouseDeclarationId =
                                getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                            val _cursorIndexOfMotorbikeDeclarationId =
                                getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                            val _cursorIndexOfMobileDeclarationId =
                                getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                            val _cursorIndexOfCreationDate = getColumnIndexOrThrow(_cursor, "creationDate")
                            val _cursorIndexOfIsOwner = getColumnIndexOrThrow(_cursor, "isOwner")
                            val _cursorIndexOfMonthly = getColumnIndexOrThrow(_cursor, "monthly")
                            val _cursorIndexOfInitialMonthly = getColumnIndexOrThrow(_cursor, "initialMonthly")
                            val _cursorIndexOfYearly = getColumnIndexOrThrow(_cursor, "yearly")
                            val _cursorIndexOfInitialYearly = getColumnIndexOrThrow(_cursor, "initialYearly")
                            val _cursorIndexOfFees = getColumnIndexOrThrow(_cursor, "fees")
                            val _cursorIndexOfYearlyCostSavingPercentage =
                                getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                            val _cursorIndexOfSubscriptionAddressIdentifier =
                                getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                            val _cursorIndexOfSubscriptionAddressTown =
                                getColumnIndexOrThrow(_cursor, "subscription_address_town")
                            val _cursorIndexOfSubscriptionAddressZipCode =
                                getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                            val _cursorIndexOfSubscriptionAddressCountry =
                                getColumnIndexOrThrow(_cursor, "subscription_address_country")
                            val _cursorIndexOfSubscriptionAddressAddress =
                                getColumnIndexOrThrow(_cursor, "subscription_address_address")
                            val _cursorIndexOfSubscriptionAddressAdditional =
                                getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                            // Fresh maps per emission, so results from an earlier emission never
                            // leak into a later one.
                            val _collectionCarDeclaration =
                                HashMap<String, CarDeclarationWithDrivers?>()
                            val _collectionHousingDeclaration =
                                HashMap<String, HousingDeclarationWithBeneficiaries?>()
                            val _collectionMobileDeclaration =
                                HashMap<String, MobileDeclarationEntity?>()
                            val _collectionMotorbikeDeclaration =
                                HashMap<String, MotorbikeDeclarationEntity?>()
                            val _collectionContractProof =
                                HashMap<String, ArrayList<ContractProofEntity>>()
                            val _collectionFileUpload =
                                HashMap<String, ArrayList<FileUploadEntity>>()
                            // First pass collects contract ids only; duplicates collapse into one
                            // map entry.
                            while (_cursor.moveToNext()) {
                                val _tmpKey = _cursor.getString(_cursorIndexOfId)
                                _collectionCarDeclaration.put(_tmpKey, null)
                                val _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
                                _collectionHousingDeclaration.put(_tmpKey_1, null)
                                val _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
                                _collectionMobileDeclaration.put(_tmpKey_2, null)
                                val _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
                                _collectionMotorbikeDeclaration.put(_tmpKey_3, null)
                                // The containsKey check keeps one list instance per id across
                                // repeated rows.
                                val _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
                                if (!_collectionContractProof.containsKey(_tmpKey_4)) {
                                    _collectionContractProof.put(_tmpKey_4, ArrayList())
                                }
                                val _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
                                if (!_collectionFileUpload.containsKey(_tmpKey_5)) {
                                    _collectionFileUpload.put(_tmpKey_5, ArrayList())
                                }
                            }
                            // Without this rewind the building loop below would see no rows and
                            // emit an empty list.
                            _cursor.moveToPosition(-1)
                            // The six helper calls are independent and fill their maps in place
                            // before any result is built.
                            __fetchRelationshipCarDeclarationAsCarDeclarationWithDrivers(
                                _collectionCarDeclaration
                            )
                            __fetchRelationshipHousingDeclarationAsHousingDeclarationWithBeneficiaries(
                                _collectionHousingDeclaration
                            )
                            __fetchRelationshipMobileDeclarationAsMobileDeclarationEntity(
                                _collectionMobileDeclaration
                            )
                            __fetchRelationshipMotorbikeDeclarationAsMotorbikeDeclarationEntity(
                                _collectionMotorbikeDeclaration
                            )
                            __fetchRelationshipContractProofEntityAsContractProofEntity(
                                _collectionContractProof
                            )
                            __fetchRelationshipFileUploadAsFileUploadEntity(
                                _collectionFileUpload
                            )
                            // Sized to the row count, one result per contract row.
                            val _result =
                                ArrayList<ContractWithDeclarationAndProofsAndUpload>(_cursor.getCount())
                            // Builds one ContractWithDeclarationAndProofsAndUpload per row, in
                            // number order.
                            while (_cursor.moveToNext()) {
                                val _item_1: ContractEntity
                                val _tmpId = _cursor.getString(_cursorIndexOfId)
                                val _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                                val _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
                                val _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
                                val _tmpPrices: PricesEntity
                                val _tmpState = _cursor.getString(_cursorIndexOfState)
                                val _tmpAdnState: AdnState
                                val _tmp = _cursor.getString(_cursorIndexOfAdnState)
                                // Turns the stored label back into AdnState; the NOT IN filter
                                // already removed the excluded labels.
                                _tmpAdnState = stateConverter.fromLabel(_tmp)
                                val _tmpIsTerminationInitiated: Boolean
                                val _tmp_1: Int
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTerminationInitiated)
                                // Any non-zero integer reads as true.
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
                                val _tmpCreationDate: LocalDateTime?
                                val _tmp_4: String? = _cursor.getString(_cursorIndexOfCreationDate)
                                // A NULL creationDate makes checkNotNull throw, which fails this
                                // emission of the flow.
                                _tmpCreationDate = dateTimeConverter.parseDateTime(checkNotNull(_tmp_4))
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
                                // Prices are always present; only the saving percentage can be
                                // null.
                                _tmpPrices = PricesEntity(monthly = _tmpMonthly,
                                    initialMonthly =_tmpInitialMonthly, yearly = _tmpYearly, initialYearly= _tmpInitialYearly, fees = _tmpFees, yearlyCostSavingPercentage = _tmpYearlyCostSavingPercentage, )
                                // Null address only when all six subscription_address_ columns are
                                // NULL.
                                val _tmpSubscriptionAddress: AddressEntity?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier) && _cursor.isNull(_cursorIndexOfSubscriptionAddressTown) && _cursor.isNull(_cursorIndexOfSubscriptionAddressZipCode) && _cursor.isNull(_cursorIndexOfSubscriptionAddressCountry) && _cursor.isNull(_cursorIndexOfSubscriptionAddressAddress) && _cursor.isNull(_cursorIndexOfSubscriptionAddressAdditional)) {
                                    _tmpSubscriptionAddress = null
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
                                    // Built whenever at least one address column has a value; the
                                    // NULL ones stay null fields.
                                    _tmpSubscriptionAddress = AddressEntity(
                                        identifier = _tmpIdentifier,
                                        town = _tmpTown, zipCode= _tmpZipCode,
                                        country = _tmpCountry, address = _tmpAddress,
                                        additional = _tmpAdditional
                                    )
                                }
                                // Same column-to-field renames as in getByTerminatedStates.
                                _item_1 = ContractEntity(
                                    contractId = _tmpId, contractNumber = _tmpNumber, offerCode = _tmpOfferCode,
                                    offerName = _tmpOfferName, prices = _tmpPrices,
                                    state= _tmpState, adnState= _tmpAdnState,
                                    isTerminationInitiated = _tmpIsTerminationInitiated,
                                    subscriptionDate = _tmpSubscriptionDate,
                                    validationDate= _tmpValidationDate,
                                    validityEndDate = _tmpValidityEndDate,
                                    effectDate = _tmpEffectDate,
                                    amendmentEffectDate = _tmpAmendmentEffectDate,
                                    isPaidMonthly = _tmpIsPaidMonthly,
                                    isCertificateUnlocked = _tmpCertificateUnlocked,
                                    insurerName = _tmpInsurerName,
                                    carDeclarationId = _tmpAutoDeclarationId,
                                    housingDeclarationId = _tmpHouseDeclarationId,
                                    motorbikeDeclarationId = _tmpMotorbikeDeclarationId,
                                    mobileDeclarationId = _tmpMobileDeclarationId,
                                    creationDate= _tmpCreationDate,
                                    subscriptionAddress = _tmpSubscriptionAddress,
                                    isOwner = _tmpIsOwner
                                    )
                                // Declarations are matched by contract id; a missing one leaves
                                // null in the result.
                                val _tmpCarDeclaration_1: CarDeclarationWithDrivers?
                                val _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
                                _tmpCarDeclaration_1 = _collectionCarDeclaration.get(_tmpKey_6)
                                val _tmpHousingDeclaration_1: HousingDeclarationWithBeneficiaries?
                                val _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
                                _tmpHousingDeclaration_1 =
                                    _collectionHousingDeclaration.get(_tmpKey_7)
                                val _tmpMobileDeclaration_1: MobileDeclarationEntity?
                                val _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
                                _tmpMobileDeclaration_1 =
                                    _collectionMobileDeclaration.get(_tmpKey_8)
                                val _tmpMotorbikeDeclaration_1: MotorbikeDeclarationEntity?
                                val _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
                                _tmpMotorbikeDeclaration_1 =
                                    _collectionMotorbikeDeclaration.get(_tmpKey_9)
                                val _collectionContractProofEntity: ArrayList<ContractProofEntity>
                                val _tmpKey_10 = _cursor.getString(_cursorIndexOfId)
                                // The first pass guarantees a list for every id, so getValue finds
                                // one.
                                _collectionContractProofEntity =
                                    _collectionContractProof.getValue(_tmpKey_10)
                                val _collectionFileUploadEntity: ArrayList<FileUploadEntity>
                                val _tmpKey_11 = _cursor.getString(_cursorIndexOfId)
                                _collectionFileUploadEntity =
                                    _collectionFileUpload.getValue(_tmpKey_11)
                                val _item = ContractWithDeclarationAndProofsAndUpload(
                                    _item_1,
                                    _tmpCarDeclaration_1,
                                    _tmpHousingDeclaration_1,
                                    _tmpMobileDeclaration_1,
                                    _tmpMotorbikeDeclaration_1,
                                    _collectionContractProofEntity,
                                    _collectionFileUploadEntity
                                )
                                _result.add(_item)
                            }
                            // Commits the read transaction for this emission.
                            database.setTransactionSuccessful()
                            return _result
                        } finally {
                            // Only the cursor is closed here; the statement must stay usable for
                            // the next emission.
                            _cursor.close()
                        }
                    } finally {
                        // Ends the read transaction even when mapping throws.
                        database.endTransaction()
                    }
                }

                // Releases the pooled statement only when this callable is garbage collected,
                // because every emission reuses it.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Emits true while the contract has a mandatory proof whose attachmentType starts with
     * proofTypePrefix and whose status is in waitForUploadOrReuploadStatuses. The exception is
     * when another mandatory proof of the same contract with that same attachmentType has a status
     * outside that list. It re-evaluates whenever ContractProofEntity changes.
     */
    override fun observeMissingProofOfType(
        contractId: String,
        proofTypePrefix: String,
        waitForUploadOrReuploadStatuses: List<ProofStatus>
    ): Flow<Boolean> {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        // CASE WHEN EXISTS with no FROM always yields exactly one row holding 1 or 0.
        _stringBuilder.append("        SELECT CASE WHEN EXISTS (")
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT * FROM ContractProofEntity")
        _stringBuilder.append("\n")
        _stringBuilder.append("                WHERE contractId =")
        _stringBuilder.append("?")
        _stringBuilder.append("                ")
        _stringBuilder.append("\n")
        // The bound prefix is joined with '%' inside SQL, so a prefix id matches id_front and
        // idcard. SQLite's LIKE treats % and _ inside the prefix as wildcards and compares ASCII
        // letters without regard to case.
        _stringBuilder.append("                AND attachmentType LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" || '%'")
        _stringBuilder.append("\n")
        _stringBuilder.append("                AND status IN (")
        val _inputSize = waitForUploadOrReuploadStatuses.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("                AND isMandatory = 1")
        _stringBuilder.append("\n")
        // The subquery collects attachment types of mandatory proofs that have left the waiting
        // statuses. Take rows A (type X, MISSING) and B (type X, VALIDATED) with MISSING in the
        // list: B puts X in the subquery, A is excluded and the flag is 0.
        _stringBuilder.append("                AND attachmentType NOT IN (")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    SELECT attachmentType FROM ContractProofEntity")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    WHERE contractId =")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    AND NOT (status IN (")
        // The same list is expanded a second time for the subquery, so its placeholders appear
        // twice in the statement.
        val _inputSize_1 = waitForUploadOrReuploadStatuses.size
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
        val _sql = _stringBuilder.toString()
        // With two statuses the slots are contractId 1, prefix 2, statuses 3 and 4, contractId
        // again 5, statuses again 6 and 7, so _argCount = 3 + 2 + 2 = 7.
        val _argCount = 3 + _inputSize + _inputSize_1
        val _statement = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        _statement.bindString(_argIndex, contractId)
        // The prefix always takes slot 2, right after the contract id.
        _argIndex = 2
        _statement.bindString(_argIndex, proofTypePrefix)
        // The first status run starts at slot 3.
        _argIndex = 3
        for (_item in waitForUploadOrReuploadStatuses) {
            // Statuses are bound by their exact constant names from toProofStatusName, the same
            // text toProofStatus reads back from the status column.
            _statement.bindString(_argIndex, toProofStatusName(_item))
            _argIndex++
        }
        // 3 + _inputSize is the slot right after the first status run; with two statuses that is
        // 5.
        _argIndex = 3 + _inputSize
        _statement.bindString(_argIndex, contractId)
        // 4 + _inputSize skips past the repeated contractId; with two statuses the second run
        // starts at 6.
        _argIndex = 4 + _inputSize
        for (_item_1 in waitForUploadOrReuploadStatuses) {
            _statement.bindString(_argIndex, toProofStatusName(_item_1))
            _argIndex++
        }
        // false: no transaction, since one statement reads one table. The flow re-runs only when
        // ContractProofEntity changes.
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
                override fun call(): Boolean {
                    // The cursor is not copied (false), since it is read once at its first row.
                    val _cursor = query(database, _statement, false, null)
                    try {
                        val _result: Boolean
                        // moveToFirst fails only if no row came back; the flag then falls back to
                        // false.
                        if (_cursor.moveToFirst()) {
                            val _tmp: Int
                            // Column 0 holds the CASE result; any non-zero value gives true.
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

                // Releases the shared statement only when the callable is collected, since each
                // emission reruns it.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Suspending counterpart of getByTerminatedStates with the same SQL and mapping. Room runs the
     * callable off the caller's thread inside a transaction and can cancel the query through a
     * signal.
     */
    override suspend fun loadByTerminatedStates(terminatedStates: List<AdnState>): List<ContractWithDeclarationAndProofsAndUpload> {
        // The SQL text is identical to the other two contract readers; one placeholder per state
        // follows NOT IN.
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
        _stringBuilder.append("            and adnState NOT IN (")
        // Placeholder count and argument count both come from this size.
        val _inputSize = terminatedStates.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ORDER BY number ASC")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        // One-shot statement, released in the inner finally below.
        val _statement = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in terminatedStates) {
            // Labels from toLabel, compared as text against the adnState column.
            _statement.bindString(_argIndex, stateConverter.toLabel(_item))
            _argIndex++
        }
        // The signal lets Room abort the running query when the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The true flag asks Room to run the callable inside a transaction.
        return CoroutinesRoom.execute(database, true, _cancellationSignal,
            object : Callable<List<ContractWithDeclarationAndProofsAndUpload>> {
                override fun call(): List<ContractWithDeclarationAndProofsAndUpload> {
                    // The callable also opens its own transaction around the contract query and
                    // the six relation queries.
                    database.beginTransaction()
                    try {
                        // The cursor is walked twice with nested queries between the passes, the
                        // same as in the two other readers.
                        val _cursor = query(database, _statement, true, null)
                        try {
                            // Column positions are resolved by name, throwing when a column is
                            // missing.
                            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                            val _cursorIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
                            val _cursorIndexOfOfferCode = getColumnIndexOrThrow(_cursor, "offerCode")
                            val _cursorIndexOfOfferName = getColumnIndexOrThrow(_cursor, "offerName")
                            val _cursorIndexOfState = getColumnIndexOrThrow(_cursor, "state")
                            val _cursorIndexOfAdnState = getColumnIndexOrThrow(_cursor, "adnState")
                            val _cursorIndexOfIsTerminationInitiated =
                                getColumnIndexOrThrow(_cursor, "isTerminationInitiated")
                            val _cursorIndexOfSubscriptionDate =
                                getColumnIndexOrThrow(_cursor, "subscriptionDate")
                            val _cursorIndexOfValidationDate =
                                getColumnIndexOrThrow(_cursor, "validationDate")
                            val _cursorIndexOfValidityEndDate =
                                getColumnIndexOrThrow(_cursor, "validityEndDate")
                            val _cursorIndexOfEffectDate = getColumnIndexOrThrow(_cursor, "effectDate")
                            val _cursorIndexOfAmendmentEffectDate =
                                getColumnIndexOrThrow(_cursor, "amendmentEffectDate")
                            val _cursorIndexOfIsPaidMonthly = getColumnIndexOrThrow(_cursor, "isPaidMonthly")
                            val _cursorIndexOfCertificateUnlocked =
                                getColumnIndexOrThrow(_cursor, "certificateUnlocked")
                            val _cursorIndexOfInsurerName = getColumnIndexOrThrow(_cursor, "insurerName")
                            val _cursorIndexOfAutoDeclarationId =
                                getColumnIndexOrThrow(_cursor, "autoDeclarationId")
                            val _cursorIndexOfHouseDeclarationId =
                                getColumnIndexOrThrow(_cursor, "houseDeclarationId")
                            val _cursorIndexOfMotorbikeDeclarationId =
                                getColumnIndexOrThrow(_cursor, "motorbikeDeclarationId")
                            val _cursorIndexOfMobileDeclarationId =
                                getColumnIndexOrThrow(_cursor, "mobileDeclarationId")
                            val _cursorIndexOfCreationDate = getColumnIndexOrThrow(_cursor, "creationDate")
                            val _cursorIndexOfIsOwner = getColumnIndexOrThrow(_cursor, "isOwner")
                            val _cursorIndexOfMonthly = getColumnIndexOrThrow(_cursor, "monthly")
                            val _cursorIndexOfInitialMonthly = getColumnIndexOrThrow(_cursor, "initialMonthly")
                            val _cursorIndexOfYearly = getColumnIndexOrThrow(_cursor, "yearly")
                            val _cursorIndexOfInitialYearly = getColumnIndexOrThrow(_cursor, "initialYearly")
                            val _cursorIndexOfFees = getColumnIndexOrThrow(_cursor, "fees")
                            val _cursorIndexOfYearlyCostSavingPercentage =
                                getColumnIndexOrThrow(_cursor, "yearlyCostSavingPercentage")
                            val _cursorIndexOfSubscriptionAddressIdentifier =
                                getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                            val _cursorIndexOfSubscriptionAddressTown =
                                getColumnIndexOrThrow(_cursor, "subscription_address_town")
                            val _cursorIndexOfSubscriptionAddressZipCode =
                                getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                            val _cursorIndexOfSubscriptionAddressCountry =
                                getColumnIndexOrThrow(_cursor, "subscription_address_country")
                            val _cursorIndexOfSubscriptionAddressAddress =
                                getColumnIndexOrThrow(_cursor, "subscription_address_address")
                            val _cursorIndexOfSubscriptionAddressAdditional =
                                getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                            // Relation maps keyed by contract id, built fresh for this one call.
                            val _collectionCarDeclaration =
                                HashMap<String, CarDeclarationWithDrivers?>()
                            val _collectionHousingDeclaration =
                                HashMap<String, HousingDeclarationWithBeneficiaries?>()
                            val _collectionMobileDeclaration =
                                HashMap<String, MobileDeclarationEntity?>()
                            val _collectionMotorbikeDeclaration =
                                HashMap<String, MotorbikeDeclarationEntity?>()
                            val _collectionContractProof =
                                HashMap<String, ArrayList<ContractProofEntity>>()
                            val _collectionFileUpload =
                                HashMap<String, ArrayList<FileUploadEntity>>()
                            // Seeds every relation map with one entry per distinct contract id.
                            while (_cursor.moveToNext()) {
                                val _tmpKey = _cursor.getString(_cursorIndexOfId)
                                _collectionCarDeclaration.put(_tmpKey, null)
                                val _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
                                _collectionHousingDeclaration.put(_tmpKey_1, null)
                                val _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
                                _collectionMobileDeclaration.put(_tmpKey_2, null)
                                val _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
                                _collectionMotorbikeDeclaration.put(_tmpKey_3, null)
                                // The proof and upload lists are created once per id; later
                                // duplicates reuse them.
                                val _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
                                if (!_collectionContractProof.containsKey(_tmpKey_4)) {
                                    _collectionContractProof.put(_tmpKey_4, ArrayList())
                                }
                                val _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
                                if (!_collectionFileUpload.containsKey(_tmpKey_5)) {
                                    _collectionFileUpload.put(_tmpKey_5, ArrayList())
                                }
                            }
                            // Rewind so the building loop starts again at the first row.
                            _cursor.moveToPosition(-1)
                            // Each helper fills its own map through a separate IN query; none
                            // depends on another's result.
                            __fetchRelationshipCarDeclarationAsCarDeclarationWithDrivers(
                                _collectionCarDeclaration
                            )
                            __fetchRelationshipHousingDeclarationAsHousingDeclarationWithBeneficiaries(
                                _collectionHousingDeclaration
                            )
                            __fetchRelationshipMobileDeclarationAsMobileDeclarationEntity(
                                _collectionMobileDeclaration
                            )
                            __fetchRelationshipMotorbikeDeclarationAsMotorbikeDeclarationEntity(
                                _collectionMotorbikeDeclaration
                            )
                            __fetchRelationshipContractProofEntityAsContractProofEntity(
                                _collectionContractProof
                            )
                            __fetchRelationshipFileUploadAsFileUploadEntity(
                                _collectionFileUpload
                            )
                            // One result element per contract row.
                            val _result =
                                ArrayList<ContractWithDeclarationAndProofsAndUpload>(_cursor.getCount())
                            // Builds results in number order, joining each row with its filled map
                            // entries.
                            while (_cursor.moveToNext()) {
                                val _item_1: ContractEntity
                                val _tmpId = _cursor.getString(_cursorIndexOfId)
                                val _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                                val _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
                                val _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName)
                                val _tmpPrices: PricesEntity
                                val _tmpState = _cursor.getString(_cursorIndexOfState)
                                val _tmpAdnState: AdnState
                                val _tmp = _cursor.getString(_cursorIndexOfAdnState)
                                // Label back to AdnState; excluded labels were already filtered
                                // out by SQL.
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
                                val _tmpCreationDate: LocalDateTime?
                                val _tmp_4: String? = _cursor.getString(_cursorIndexOfCreationDate)
                                // Throws IllegalStateException for a NULL creationDate, which ends
                                // the call with that exception.
                                _tmpCreationDate = dateTimeConverter.parseDateTime(checkNotNull(_tmp_4))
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
                                // Prices always present; yearlyCostSavingPercentage may be null.
                                _tmpPrices = PricesEntity(monthly = _tmpMonthly, initialMonthly =_tmpInitialMonthly, yearly = _tmpYearly, initialYearly= _tmpInitialYearly, fees = _tmpFees, yearlyCostSavingPercentage = _tmpYearlyCostSavingPercentage, )
                                val _tmpSubscriptionAddress: AddressEntity?
                                if (_cursor.isNull(_cursorIndexOfSubscriptionAddressIdentifier) && _cursor.isNull(_cursorIndexOfSubscriptionAddressTown) && _cursor.isNull(_cursorIndexOfSubscriptionAddressZipCode) && _cursor.isNull(_cursorIndexOfSubscriptionAddressCountry) && _cursor.isNull(_cursorIndexOfSubscriptionAddressAddress) && _cursor.isNull(_cursorIndexOfSubscriptionAddressAdditional)) {
                                    _tmpSubscriptionAddress = null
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
                                    _tmpSubscriptionAddress = AddressEntity(identifier = _tmpIdentifier,
                                        town = _tmpTown, zipCode= _tmpZipCode, country = _tmpCountry, address = _tmpAddress, additional = _tmpAdditional, )
                                }
                                // Same field renames as the other two readers, for example number
                                // to contractNumber.
                                _item_1 = ContractEntity(contractId = _tmpId, contractNumber = _tmpNumber,
                                    offerCode = _tmpOfferCode, offerName = _tmpOfferName, prices = _tmpPrices, state= _tmpState, adnState= _tmpAdnState, isTerminationInitiated = _tmpIsTerminationInitiated, subscriptionDate = _tmpSubscriptionDate, validationDate= _tmpValidationDate, validityEndDate = _tmpValidityEndDate, effectDate = _tmpEffectDate, amendmentEffectDate = _tmpAmendmentEffectDate, isPaidMonthly = _tmpIsPaidMonthly, isCertificateUnlocked = _tmpCertificateUnlocked, insurerName = _tmpInsurerName, carDeclarationId = _tmpAutoDeclarationId, housingDeclarationId = _tmpHouseDeclarationId, motorbikeDeclarationId = _tmpMotorbikeDeclarationId, mobileDeclarationId = _tmpMobileDeclarationId, creationDate= _tmpCreationDate, subscriptionAddress = _tmpSubscriptionAddress, isOwner = _tmpIsOwner)
                                val _tmpCarDeclaration_1: CarDeclarationWithDrivers?
                                val _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
                                // Car declaration looked up by contract id; null when none
                                // matched.
                                _tmpCarDeclaration_1 = _collectionCarDeclaration.get(_tmpKey_6)
                                val _tmpHousingDeclaration_1: HousingDeclarationWithBeneficiaries?
                                val _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
                                _tmpHousingDeclaration_1 =
                                    _collectionHousingDeclaration.get(_tmpKey_7)
                                val _tmpMobileDeclaration_1: MobileDeclarationEntity?
                                val _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
                                _tmpMobileDeclaration_1 =
                                    _collectionMobileDeclaration.get(_tmpKey_8)
                                val _tmpMotorbikeDeclaration_1: MotorbikeDeclarationEntity?
                                val _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
                                _tmpMotorbikeDeclaration_1 =
                                    _collectionMotorbikeDeclaration.get(_tmpKey_9)
                                val _collectionContractProofEntity: ArrayList<ContractProofEntity>
                                val _tmpKey_10 = _cursor.getString(_cursorIndexOfId)
                                // Always present thanks to the first pass; empty when the contract
                                // has no proofs.
                                _collectionContractProofEntity =
                                    _collectionContractProof.getValue(_tmpKey_10)
                                val _collectionFileUploadEntity: ArrayList<FileUploadEntity>
                                val _tmpKey_11 = _cursor.getString(_cursorIndexOfId)
                                _collectionFileUploadEntity =
                                    _collectionFileUpload.getValue(_tmpKey_11)
                                val _item = ContractWithDeclarationAndProofsAndUpload(
                                    _item_1,
                                    _tmpCarDeclaration_1,
                                    _tmpHousingDeclaration_1,
                                    _tmpMobileDeclaration_1,
                                    _tmpMotorbikeDeclaration_1,
                                    _collectionContractProofEntity,
                                    _collectionFileUploadEntity
                                )
                                _result.add(_item)
                            }
                            // Commits the transaction opened at the start of call.
                            database.setTransactionSuccessful()
                            return _result
                        } finally {
                            _cursor.close()
                            // Unlike the flow version, the statement here serves one call and is
                            // released together with the cursor.
                            _statement.release()
                        }
                    } finally {
                        // Ends the transaction even when mapping throws.
                        database.endTransaction()
                    }
                }
            })
    }

    /**
     * Emits true while a mandatory proof of the contract has a status in
     * waitForHumanValidationStatuses and no mandatory proof of the same attachmentType has a
     * status outside both lists. A same-type row waiting in waitForReUploadStatuses therefore does
     * not cancel the pending one.
     */
    override fun observeHasPendingMandatoryProof(
        contractId: String,
        waitForHumanValidationStatuses: List<ProofStatus>,
        waitForReUploadStatuses: List<ProofStatus>
    ): Flow<Boolean> {
        // Same CASE WHEN EXISTS shape as the other flag queries, without an attachmentType prefix
        // filter.
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT CASE WHEN EXISTS (")
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT * FROM ContractProofEntity")
        _stringBuilder.append("\n")
        _stringBuilder.append("                WHERE contractId = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("                AND status IN (")
        // The first list is expanded twice, once in the outer query and once in the subquery.
        val _inputSize = waitForHumanValidationStatuses.size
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
        // A same-type row counts against the pending one only if its status is in neither list.
        // With PENDING_VALIDATION in the first list and REJECTED in the second, rows A (X,
        // PENDING_VALIDATION) and B (X, REJECTED) leave X out of the subquery, so the flag is 1.
        _stringBuilder.append("                    AND NOT (status IN (")
        val _inputSize_1 = waitForHumanValidationStatuses.size
        appendPlaceholders(_stringBuilder, _inputSize_1)
        _stringBuilder.append("))")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    AND NOT (status IN (")
        // The second list only appears inside the subquery, so it is bound once.
        val _inputSize_2 = waitForReUploadStatuses.size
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
        val _sql = _stringBuilder.toString()
        // With two human-validation statuses and one re-upload status the slots are contractId 1,
        // statuses 2 and 3, contractId 4, statuses 5 and 6, re-upload 7, so _argCount = 2 + 2 + 2
        // + 1 = 7.
        val _argCount = 2 + _inputSize + _inputSize_1 + _inputSize_2
        val _statement = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        _statement.bindString(_argIndex, contractId)
        // The first status run starts right after the contract id.
        _argIndex = 2
        for (_item in waitForHumanValidationStatuses) {
            _statement.bindString(_argIndex, toProofStatusName(_item))
            _argIndex++
        }
        // 2 + _inputSize is the slot after the first run; with two statuses that is 4.
        _argIndex = 2 + _inputSize
        _statement.bindString(_argIndex, contractId)
        // The second copy of the first list starts one slot later, at 5 for two statuses.
        _argIndex = 3 + _inputSize
        for (_item_1 in waitForHumanValidationStatuses) {
            _statement.bindString(_argIndex, toProofStatusName(_item_1))
            _argIndex++
        }
        // The re-upload run follows both copies of the first list; with the example sizes it
        // starts at 7.
        _argIndex = 3 + _inputSize + _inputSize_1
        for (_item_2 in waitForReUploadStatuses) {
            _statement.bindString(_argIndex, toProofStatusName(_item_2))
            _argIndex++
        }
        // Re-runs only on ContractProofEntity changes and needs no transaction for its single
        // statement.
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
            override fun call(): Boolean {
                // A single row is read, so no cursor copy is asked for.
                val _cursor = query(database, _statement, false, null)
                try {
                    val _result: Boolean
                    // With no row the flag falls back to false; the CASE expression normally
                    // always returns one.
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

            // The statement stays bound for the flow's lifetime and is released on garbage
            // collection of the callable.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Same rule as observeMissingProofOfType without the attachmentType prefix. The flag is true
     * while some mandatory proof waits in one of the given statuses and no mandatory proof of the
     * same type has a status outside them.
     */
    override fun observeHasMissingMandatoryProof(
        contractId: String,
        waitForUploadOrReuploadStatuses: List<ProofStatus>
    ): Flow<Boolean> {
        // The outer query picks waiting mandatory proofs; the subquery picks types already moved
        // past the waiting statuses.
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT CASE WHEN EXISTS (")
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT * FROM ContractProofEntity")
        _stringBuilder.append("\n")
        _stringBuilder.append("                WHERE contractId =")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("                AND status IN (")
        // The status list is expanded twice, so a list of n statuses uses 2n placeholders.
        val _inputSize = waitForUploadOrReuploadStatuses.size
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
        val _inputSize_1 = waitForUploadOrReuploadStatuses.size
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
        val _sql = _stringBuilder.toString()
        // With three statuses the slots are contractId 1, statuses 2 to 4, contractId 5, statuses
        // 6 to 8, so _argCount = 2 + 3 + 3 = 8.
        val _argCount = 2 + _inputSize + _inputSize_1
        val _statement = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        _statement.bindString(_argIndex, contractId)
        // The first status run starts right after the contract id.
        _argIndex = 2
        for (_item in waitForUploadOrReuploadStatuses) {
            _statement.bindString(_argIndex, toProofStatusName(_item))
            _argIndex++
        }
        // Second contractId slot; 5 for three statuses.
        _argIndex = 2 + _inputSize
        _statement.bindString(_argIndex, contractId)
        // Second copy of the statuses; 6 to 8 for three statuses.
        _argIndex = 3 + _inputSize
        for (_item_1 in waitForUploadOrReuploadStatuses) {
            _statement.bindString(_argIndex, toProofStatusName(_item_1))
            _argIndex++
        }
        // Watches only ContractProofEntity and runs without a transaction.
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
                override fun call(): Boolean {
                    val _cursor = query(database, _statement, false, null)
                    try {
                        val _result: Boolean
                        // Defaults to false if no row comes back; otherwise column 0 decides.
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

                // Released only when the callable is collected, since every emission reuses this
                // statement.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Combines the prefix filter of observeMissingProofOfType with the two-list subquery of
     * observeHasPendingMandatoryProof. Only the outer query is limited to the prefix; the subquery
     * looks at every mandatory attachment type of the contract.
     */
    override fun observeHasPendingMandatoryProofOfType(
        contractId: String,
        proofTypePrefix: String,
        waitForHumanValidationStatuses: List<ProofStatus>,
        waitForReUploadStatuses: List<ProofStatus>
    ): Flow<Boolean> {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT CASE WHEN EXISTS (")
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT * FROM ContractProofEntity")
        _stringBuilder.append("\n")
        _stringBuilder.append("                WHERE contractId =")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        // Prefix match through LIKE ? || '%'; wildcard characters inside proofTypePrefix keep
        // their LIKE meaning.
        _stringBuilder.append("                AND attachmentType LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" || '%'")
        _stringBuilder.append("\n")
        _stringBuilder.append("                AND status IN (")
        val _inputSize = waitForHumanValidationStatuses.size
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
        // The human-validation list is expanded a second time for the subquery.
        val _inputSize_1 = waitForHumanValidationStatuses.size
        appendPlaceholders(_stringBuilder, _inputSize_1)
        _stringBuilder.append("))")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    AND NOT (status IN (")
        // The re-upload list appears once, inside the subquery only.
        val _inputSize_2 = waitForReUploadStatuses.size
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
        val _sql = _stringBuilder.toString()
        // With two human-validation statuses and one re-upload status the slots are contractId 1,
        // prefix 2, statuses 3 and 4, contractId 5, statuses 6 and 7, re-upload 8, so _argCount =
        // 3 + 2 + 2 + 1 = 8.
        val _argCount = 3 + _inputSize + _inputSize_1 + _inputSize_2
        val _statement = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        _statement.bindString(_argIndex, contractId)
        _argIndex = 2
        _statement.bindString(_argIndex, proofTypePrefix)
        // The first status run starts after the contract id and the prefix.
        _argIndex = 3
        for (_item in waitForHumanValidationStatuses) {
            _statement.bindString(_argIndex, toProofStatusName(_item))
            _argIndex++
        }
        // 3 + _inputSize is the second contractId slot, 5 for two statuses.
        _argIndex = 3 + _inputSize
        _statement.bindString(_argIndex, contractId)
        // The second copy of the first list starts at 4 + _inputSize, 6 for two statuses.
        _argIndex = 4 + _inputSize
        for (_item_1 in waitForHumanValidationStatuses) {
            _statement.bindString(_argIndex, toProofStatusName(_item_1))
            _argIndex++
        }
        // The re-upload run comes last, at 8 with the example sizes.
        _argIndex = 4 + _inputSize + _inputSize_1
        for (_item_2 in waitForReUploadStatuses) {
            _statement.bindString(_argIndex, toProofStatusName(_item_2))
            _argIndex++
        }
        // Single-table flow without a transaction, re-run on ContractProofEntity changes.
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
                override fun call(): Boolean {
                    val _cursor = query(database, _statement, false, null)
                    try {
                        val _result: Boolean
                        // Only the first row is read; without it the flag is false.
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

                // Keeps the bound statement until the callable itself is collected.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Replaces each null value of _map with the CarDeclarationWithDrivers whose
     * CarDeclarationEntity.id equals the key. It loads the TalsaBex, ObvaNix, beneficiary and
     * QuaviNix option rows of that declaration on the way. Keys without a matching row keep their
     * null.
     */
    private fun __fetchRelationshipCarDeclarationAsCarDeclarationWithDrivers(
        _map: HashMap<String, CarDeclarationWithDrivers?>
    ) {
        val __mapKeySet = _map.keys
        // An empty map leaves nothing to look up, so no SQL is built or run.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Above 999 keys, recursiveFetchHashMap splits the map into batches of at most 999 and
        // calls this helper back for each, so no IN list here binds more than 999 parameters.
        // Every helper with single-object values passes false; every list-valued one passes true.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) {
                __fetchRelationshipCarDeclarationAsCarDeclarationWithDrivers(
                    it
                )
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        // Columns are read by position below: 0 is id, 1 to 12 plain fields, 13 to 23 the vehicle,
        // 24 to 29 the location, 30 to 37 claims, 38 to 43 the mobile, 44 to 46 parking and 47 to
        // 48 csp. Adding a column anywhere but the end shifts every later index.
        _stringBuilder.append("SELECT `id`,`isLoa`,`birthDate`,`noClaimBonus`,`drivingLicenceAge`,`drivingElnoLio`,`zalraVia`,`numberOfYearWithMaxBonus`,`usage`,`hasRequiredRenvoNix`,`hasNoIssuesDuringPastYears`,`maxAnnualKilometers`,`vehicleMileage`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_acquisitionDate`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_make`,`vehicle_specs_model`,`vehicle_specs_version`,`vehicle_specs_summary`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_materialResponsible`,`claims_corporalResponsible`,`claims_materialNotResponsible`,`claims_corporalNotResponsible`,`claims_brokenGlass`,`claims_theft`,`claims_fire`,`claims_otherDamage`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand`,`parking_typetype`,`parking_typeisCovered`,`parking_typeisClosed`,`csp_value`,`csp_isSedentary` FROM `CarDeclarationEntity` WHERE `id` IN (")
        // One placeholder per key in this batch, at most 999 after the split above.
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        // Keys bind in key-set order; matching back to entries goes through the id column, so that
        // order does not matter.
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // true, as in the housing helper, because this cursor is walked twice around nested
        // relation queries.
        val _cursor = query(database, _stmt, true, null)
        try {
            // getColumnIndex returns -1 instead of throwing. The helper then returns early and
            // every entry keeps its null.
            val _itemKeyIndex = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // The child maps are keyed by the declaration id in column 0, which equals a contract
            // id key of _map.
            val _collectionTalsaBexEntity = HashMap<String, ArrayList<TalsaBexEntity>>()
            val _collectionObvaNixEntity = HashMap<String, ArrayList<ObvaNixEntity>>()
            val _collectionBeneficiary = HashMap<String, ArrayList<Beneficiary>>()
            val _collectionQuaviNixOptionsEntity = HashMap<String, QuaviNixOptionsEntity?>()
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(0)
                if (!_collectionTalsaBexEntity.containsKey(_tmpKey)) {
                    _collectionTalsaBexEntity.put(_tmpKey, ArrayList())
                }
                val _tmpKey_1 = _cursor.getString(0)
                if (!_collectionObvaNixEntity.containsKey(_tmpKey_1)) {
                    _collectionObvaNixEntity.put(_tmpKey_1, ArrayList())
                }
                val _tmpKey_2 = _cursor.getString(0)
                if (!_collectionBeneficiary.containsKey(_tmpKey_2)) {
                    _collectionBeneficiary.put(_tmpKey_2, ArrayList())
                }
                // Options are single-valued, so the key simply starts at null with no containsKey
                // check.
                _collectionQuaviNixOptionsEntity.put(_cursor.getString(0), null)
            }
            // Rewinds so the building loop starts at the first declaration row again.
            _cursor.moveToPosition(-1)
            // TalsaBex and ObvaNix rows are matched on their carDeclarationId column.
            __fetchRelationshipTalsaBexEntityAsTalsaBexEntity(
                _collectionTalsaBexEntity
            )
            __fetchRelationshipObvaNixEntityAsObvaNixEntity(
                _collectionObvaNixEntity
            )
            // Beneficiaries are matched on their contractId column, using these declaration ids as
            // the keys.
            __fetchRelationshipBeneficiaryEntityAsBeneficiary(
                _collectionBeneficiary
            )
            // Options keep null when no QuaviNixOptionsEntity row has this carDeclarationId.
            __fetchRelationshipQuaviNixOptionsEntityAsQuaviNixOptionsEntity(
                _collectionQuaviNixOptionsEntity
            )
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                // The IN clause already limits rows to requested ids; the check keeps the helper
                // from adding keys the caller never asked for.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId = _cursor.getString(0)
                    // Every leading field is nullable and read behind an isNull check; booleans
                    // treat any non-zero integer as true.
                    val _tmpIsLoa: Boolean? = if (_cursor.isNull(1)) null else _cursor.getInt(1) != 0
                    val _tmpBirthDate: Long? = if (_cursor.isNull(2)) null else _cursor.getLong(2)
                    val _tmpNoClaimBonus: Double? = if (_cursor.isNull(3)) null else _cursor.getDouble(3)
                    val _tmpDrivingLicenceAge: Int? = if (_cursor.isNull(4)) null else _cursor.getInt(4)
                    // parseDate receives null for a NULL column, and its result is stored as
                    // returned, so this date may be null.
                    val _tmpDrivingElnoLio =
                        dateConverter.parseDate(if (_cursor.isNull(5)) null else _cursor.getString(5))
                    val _tmpZalraVia: Boolean? = if (_cursor.isNull(6)) null else _cursor.getInt(6) != 0
                    val _tmpNumberOfYearWithMaxBonus: Int? = if (_cursor.isNull(7)) null else _cursor.getInt(7)
                    // Usage text goes through toUsageType, which throws IllegalArgumentException
                    // for any name outside its four cases.
                    val _tmpUsage: Usage? = if (_cursor.isNull(8)) null else toUsageType(_cursor.getString(8))
                    val _tmpHasRequiredRenvoNix: Boolean? =
                        if (_cursor.isNull(9)) null else _cursor.getInt(9) != 0
                    val _tmpHasNoIssuesDuringPastYears: Boolean? =
                        if (_cursor.isNull(10)) null else _cursor.getInt(10) != 0
                    val _tmpMaxAnnualKilometers: Int? = if (_cursor.isNull(11)) null else _cursor.getInt(11)
                    val _tmpVehicleMileage: Int? = if (_cursor.isNull(12)) null else _cursor.getInt(12)
                    // The vehicle is null only when all eleven columns 13 to 23 are NULL.
                    // Otherwise it is built with the missing parts null.
                    val _tmpVehicle: CarVehicleEntity?
                    if (_cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) &&
                        _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) &&
                        _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) &&
                        _cursor.isNull(22) && _cursor.isNull(23)
                    ) {
                        _tmpVehicle = null
                    } else {
                        val _tmpVehicleId: String? = if (_cursor.isNull(13)) null else _cursor.getString(13)
                        val _tmpLicensePlate: String? = if (_cursor.isNull(14)) null else _cursor.getString(14)
                        val _tmpRegistrationDate: String? = if (_cursor.isNull(15)) null else _cursor.getString(15)
                        val _tmpSalesStartYear: String? = if (_cursor.isNull(16)) null else _cursor.getString(16)
                        val _tmpAcquisitionDate =
                            dateConverter.parseDate(if (_cursor.isNull(17)) null else _cursor.getString(17))
                        // VehicleSraEntity takes the two sra columns with no isNull check, so a
                        // non-null vehicle always carries one.
                        val _tmpSra = VehicleSraEntity(_cursor.getString(18), _cursor.getString(19))
                        val _tmpMake: String? = if (_cursor.isNull(20)) null else _cursor.getString(20)
                        val _tmpModel: String? = if (_cursor.isNull(21)) null else _cursor.getString(21)
                        val _tmpVersion: String? = if (_cursor.isNull(22)) null else _cursor.getString(22)
                        val _tmpSummary: String? = if (_cursor.isNull(23)) null else _cursor.getString(23)
                        // The four spec columns are regrouped into one
                        // CarTechnicalSpecificationEntity.
                        val _tmpSpecs = CarTechnicalSpecificationEntity(_tmpMake, _tmpModel, _tmpVersion, _tmpSummary)
                        _tmpVehicle = CarVehicleEntity(_tmpVehicleId, _tmpLicensePlate, _tmpSra, _tmpSpecs,
                            _tmpRegistrationDate, _tmpSalesStartYear, _tmpAcquisitionDate)
                    }
                    val _tmpLocation: AddressEntity?
                    if (_cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) &&
                        _cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29)
                    ) {
                        _tmpLocation = null
                    } else {
                        _tmpLocation = AddressEntity(
                            identifier = if (_cursor.isNull(24)) null else _cursor.getString(24),
                            town = if (_cursor.isNull(25)) null else _cursor.getString(25),
                            zipCode = if (_cursor.isNull(26)) null else _cursor.getString(26),
                            country = if (_cursor.isNull(27)) null else _cursor.getString(27),
                            address = if (_cursor.isNull(28)) null else _cursor.getString(28),
                            additional = if (_cursor.isNull(29)) null else _cursor.getString(29)
                        )
                    }
                    // Claims have no all-null check and are always built; each of the eight
                    // counters is nullable on its own.
                    val _tmpClaims = CarClaimsEntity(
                        if (_cursor.isNull(30)) null else _cursor.getInt(30),
                        if (_cursor.isNull(31)) null else _cursor.getInt(31),
                        if (_cursor.isNull(32)) null else _cursor.getInt(32),
                        if (_cursor.isNull(33)) null else _cursor.getInt(33),
                        if (_cursor.isNull(34)) null else _cursor.getInt(34),
                        if (_cursor.isNull(35)) null else _cursor.getInt(35),
                        if (_cursor.isNull(36)) null else _cursor.getInt(36),
                        if (_cursor.isNull(37)) null else _cursor.getInt(37)
                    )
                    // The mobile block is null only when all six mobile_ columns are NULL.
                    val _tmpMobile: MobileInclusiveEntity?
                    if (_cursor.isNull(38) && _cursor.isNull(39) && _cursor.isNull(40) &&
                        _cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43)
                    ) {
                        _tmpMobile = null
                    } else {
                        val _tmpMobileId: String? = if (_cursor.isNull(38)) null else _cursor.getString(38)
                        val _tmpNumber: String? = if (_cursor.isNull(39)) null else _cursor.getString(39)
                        // offerCode, model and brand of a present mobile block are read with no
                        // isNull check.
                        val _tmpOfferCode = _cursor.getString(40)
                        // A present mobile block needs prices: a NULL mobile_prices, or text that
                        // deserializes to null, throws IllegalStateException and aborts the whole
                        // contract read.
                        val _tmpPrices = priceConverter.deserialize(if (_cursor.isNull(41)) null else _cursor.getString(41))
                            ?: throw IllegalStateException("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
                        val _tmpModel = _cursor.getString(42)
                        val _tmpBrand = _cursor.getString(43)
                        _tmpMobile = MobileInclusiveEntity(_tmpMobileId, _tmpNumber, _tmpOfferCode, _tmpPrices,
                            _tmpModel, _tmpBrand)
                    }
                    // Parking is null only when columns 44 to 46 are all NULL; a set type text
                    // goes through toParkingLocation.
                    val _tmpParking: CarParkingTypeEntity?
                    if (_cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46)) {
                        _tmpParking = null
                    } else {
                        val _tmpType: ParkingLocation? =
                            if (_cursor.isNull(44)) null else toParkingLocation(_cursor.getString(44))
                        val _tmpIsCovered: Boolean? = if (_cursor.isNull(45)) null else _cursor.getInt(45) != 0
                        val _tmpIsClosed: Boolean? = if (_cursor.isNull(46)) null else _cursor.getInt(46) != 0
                        _tmpParking = CarParkingTypeEntity(_tmpType, _tmpIsCovered, _tmpIsClosed)
                    }
                    // Csp is null only when both csp columns are NULL; its value text is mapped by
                    // toOccupation.
                    val _tmpCsp: LormeRixCategory2?
                    if (_cursor.isNull(47) && _cursor.isNull(48)) {
                        _tmpCsp = null
                    } else {
                        val _tmpValue: LormeRixCategory? =
                            if (_cursor.isNull(47)) null else toOccupation(_cursor.getString(47))
                        val _tmpIsSedentary: Boolean? = if (_cursor.isNull(48)) null else _cursor.getInt(48) != 0
                        _tmpCsp = LormeRixCategory2(_tmpValue, _tmpIsSedentary)
                    }
                    // Positional constructor: the argument order follows CarDeclarationEntity, not
                    // the SELECT column order.
                    val _tmpDeclaration = CarDeclarationEntity(_tmpId, _tmpIsLoa, _tmpVehicle, _tmpLocation,
                        _tmpBirthDate, _tmpNoClaimBonus, _tmpClaims, _tmpMobile, _tmpDrivingLicenceAge,
                        _tmpDrivingElnoLio, _tmpZalraVia, _tmpParking,
                        _tmpNumberOfYearWithMaxBonus, _tmpUsage, _tmpHasRequiredRenvoNix,
                        _tmpHasNoIssuesDuringPastYears, _tmpCsp, _tmpMaxAnnualKilometers, _tmpVehicleMileage)
                    // getValue finds a list for each of the three list relations because the first
                    // pass created one per declaration id. Options use get because their value may
                    // still be null.
                    val _tmpTelroTraCollection =
                        _collectionTalsaBexEntity.getValue(_cursor.getString(0))
                    val _tmpAccompaniedDriversCollection =
                        _collectionObvaNixEntity.getValue(_cursor.getString(0))
                    val _tmpBeneficiariesCollection = _collectionBeneficiary.getValue(_cursor.getString(0))
                    val _tmpOptions = _collectionQuaviNixOptionsEntity.get(_cursor.getString(0))
                    // Overwrites the null seed for this key; the caller reads the filled value
                    // through the same map.
                    _map.put(_tmpKey, CarDeclarationWithDrivers(_tmpDeclaration,
                        _tmpTelroTraCollection, _tmpAccompaniedDriversCollection,
                        _tmpBeneficiariesCollection, _tmpOptions))
                }
            }
        } finally {
            // Closes the cursor on every path, including the early return when the id column is
            // missing.
            _cursor.close()
        }
    }

    /**
     * Replaces each null value of _map with the HousingDeclarationWithBeneficiaries whose
     * HousingDeclarationEntity.id equals the key, after loading the IxdaFen rows of those
     * declarations. Unmatched keys keep null.
     */
    private fun __fetchRelationshipHousingDeclarationAsHousingDeclarationWithBeneficiaries(
        _map: HashMap<String, HousingDeclarationWithBeneficiaries?>
    ) {
        val __mapKeySet = _map.keys
        // Nothing to fetch for an empty map.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Batches above 999 keys through recursiveFetchHashMap, with false as for every
        // single-valued map.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) {
                __fetchRelationshipHousingDeclarationAsHousingDeclarationWithBeneficiaries(
                    it
                )
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        // Positions read below: 0 id, 1 to 5 plain fields, 6 to 25 HousingInfo (16 to 20
        // constructionDate, 21 to 25 lorladexSize), 26 to 31 location, 32 to 36 claims, 37 to 38
        // options and 39 to 44 mobile.
        _stringBuilder.append("SELECT `id`,`productType`,`roomsCount`,`numberOfClaims`,`studentType`,`studentRentingType`,`type_isPno`,`type_isOwner`,`type_type`,`type_isSecondary`,`type_amenities`,`type_isWoodHeatingCertified`,`type_surveillanceSystem`,`type_hasLorladex`,`type_floor`,`type_isFurnished`,`type_constructionDate_betweenMin`,`type_constructionDate_betweenMax`,`type_constructionDate_type`,`type_constructionDate_value`,`type_constructionDate_unit`,`type_lorladexSize_betweenMin`,`type_lorladexSize_betweenMax`,`type_lorladexSize_type`,`type_lorladexSize_value`,`type_lorladexSize_unit`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_numberOfWaterDamage`,`claims_numberOfFire`,`claims_numberOfTheftOrVandalism`,`claims_numberOfClimaticEvent`,`claims_numberOfCivilLiability`,`options_numberOfChildForMelvaVel`,`options_hasBrokenGlassExtension`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand` FROM `HousingDeclarationEntity` WHERE `id` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // true because the cursor is walked twice around the IxdaFen fetch.
        val _cursor = query(database, _stmt, true, null)
        try {
            // A missing id column makes the helper return early, leaving every entry null.
            val _itemKeyIndex = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // The only child relation here: IxdaFen rows keyed by their housingDeclarationId.
            val _collectionIxdaFenEntity = HashMap<String, ArrayList<IxdaFenEntity>>()
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(0)
                if (!_collectionIxdaFenEntity.containsKey(_tmpKey)) {
                    _collectionIxdaFenEntity.put(_tmpKey, ArrayList())
                }
            }
            // Rewind after seeding the IxdaFen map, before building the declarations.
            _cursor.moveToPosition(-1)
            __fetchRelationshipIxdaFenEntityAsIxdaFenEntity(
                _collectionIxdaFenEntity
            )
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId = _cursor.getString(0)
                    val _tmpProductType = _cursor.getString(1)
                    // roomsCount and numberOfClaims are non-null Ints read with no isNull check.
                    val _tmpRoomsCount = _cursor.getInt(2)
                    val _tmpNumberOfClaims = _cursor.getInt(3)
                    // Enum columns are matched by exact name. Bedroom gives HousingType.Bedroom,
                    // while an unknown name throws IllegalArgumentException.
                    val _tmpStudentType: HousingType? =
                        if (_cursor.isNull(4)) null else toRoomType(_cursor.getString(4))
                    val _tmpStudentRentingType: Venue? =
                        if (_cursor.isNull(5)) null else toSiteType(_cursor.getString(5))
                    val _tmpIsPno: Boolean? = if (_cursor.isNull(6)) null else _cursor.getInt(6) != 0
                    val _tmpIsOwner: Boolean? = if (_cursor.isNull(7)) null else _cursor.getInt(7) != 0
                    val _tmpType: HousingKind? = if (_cursor.isNull(8)) null else toHousingKind(_cursor.getString(8))
                    val _tmpIsSecondary: Boolean? = if (_cursor.isNull(9)) null else _cursor.getInt(9) != 0
                    // The amenities text, or null, goes through listConverter.fromCommaSeparated.
                    val _tmpAmenities =
                        listConverter.fromCommaSeparated(if (_cursor.isNull(10)) null else _cursor.getString(10))
                    val _tmpIsWoodHeatingCertified: Boolean? =
                        if (_cursor.isNull(11)) null else _cursor.getInt(11) != 0
                    val _tmpSurveillanceSystem: AlarmType? =
                        if (_cursor.isNull(12)) null else toAlarmType(_cursor.getString(12))
                    val _tmpHasLorladex: Boolean? = if (_cursor.isNull(13)) null else _cursor.getInt(13) != 0
                    val _tmpFloor: Floor? = if (_cursor.isNull(14)) null else toFloorType(_cursor.getString(14))
                    val _tmpIsFurnished: Boolean? = if (_cursor.isNull(15)) null else _cursor.getInt(15) != 0
                    // The construction date scale is null only when all five of its columns are
                    // NULL.
                    val _tmpConstructionDate: NumberScaleEntity?
                    if (_cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) &&
                        _cursor.isNull(19) && _cursor.isNull(20)
                    ) {
                        _tmpConstructionDate = null
                    } else {
                        val _tmpBetweenMin: Double? = if (_cursor.isNull(16)) null else _cursor.getDouble(16)
                        val _tmpBetweenMax: Double? = if (_cursor.isNull(17)) null else _cursor.getDouble(17)
                        // Comparison and unit are read with no isNull check and mapped by
                        // toComparator and toSurfaceUnit, which accept only their listed names.
                        val _tmpComparison: ComparisonOperator = toComparator(_cursor.getString(18))
                        val _tmpValue: Double? = if (_cursor.isNull(19)) null else _cursor.getDouble(19)
                        val _tmpUnit: ScaleUnit = toSurfaceUnit(_cursor.getString(20))
                        _tmpConstructionDate = NumberScaleEntity(_tmpBetweenMin, _tmpBetweenMax, _tmpComparison,
                            _tmpValue, _tmpUnit)
                    }
                    // The lorladexSize scale follows the same rule on columns 21 to 25.
                    val _tmpLorladexSize: NumberScaleEntity?
                    if (_cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) &&
                        _cursor.isNull(24) && _cursor.isNull(25)
                    ) {
                        _tmpLorladexSize = null
                    } else {
                        val _tmpBetweenMin_1: Double? = if (_cursor.isNull(21)) null else _cursor.getDouble(21)
                        val _tmpBetweenMax_1: Double? = if (_cursor.isNull(22)) null else _cursor.getDouble(22)
                        val _tmpComparison_1: ComparisonOperator = toComparator(_cursor.getString(23))
                        val _tmpValue_1: Double? = if (_cursor.isNull(24)) null else _cursor.getDouble(24)
                        val _tmpUnit_1: ScaleUnit = toSurfaceUnit(_cursor.getString(25))
                        _tmpLorladexSize = NumberScaleEntity(_tmpBetweenMin_1, _tmpBetweenMax_1,
                            _tmpComparison_1, _tmpValue_1, _tmpUnit_1)
                    }
                    // HousingInfo is always built, even when all twelve of its parts are null.
                    val _tmpInfo = HousingInfo(_tmpIsPno, _tmpIsOwner, _tmpType, _tmpIsSecondary, _tmpAmenities,
                        _tmpIsWoodHeatingCertified, _tmpSurveillanceSystem, _tmpConstructionDate,
                        _tmpHasLorladex, _tmpLorladexSize, _tmpFloor, _tmpIsFurnished)
                    // Unlike the contract's subscription address, this location is always built,
                    // possibly with all six fields null.
                    val _tmpLocation = AddressEntity(
                        identifier = if (_cursor.isNull(26)) null else _cursor.getString(26),
                        town = if (_cursor.isNull(27)) null else _cursor.getString(27),
                        zipCode = if (_cursor.isNull(28)) null else _cursor.getString(28),
                        country = if (_cursor.isNull(29)) null else _cursor.getString(29),
                        address = if (_cursor.isNull(30)) null else _cursor.getString(30),
                        additional = if (_cursor.isNull(31)) null else _cursor.getString(31)
                    )
                    // Claims are null only when all five counters are NULL; otherwise each is read
                    // with getInt.
                    val _tmpClaims: HousingClaims?
                    if (_cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) &&
                        _cursor.isNull(35) && _cursor.isNull(36)
                    ) {
                        _tmpClaims = null
                    } else {
                        _tmpClaims = HousingClaims(_cursor.getInt(32), _cursor.getInt(33), _cursor.getInt(34),
                            _cursor.getInt(35), _cursor.getInt(36))
                    }
                    val _tmpNumberOfChildForMelvaVel: Int? =
                        if (_cursor.isNull(37)) null else _cursor.getInt(37)
                    val _tmpHasBrokenGlassExtension: Boolean? =
                        if (_cursor.isNull(38)) null else _cursor.getInt(38) != 0
                    // Options are always built from two nullable columns.
                    val _tmpOptions = HousingOptionsEntity(_tmpNumberOfChildForMelvaVel,
                        _tmpHasBrokenGlassExtension)
                    // The mobile block is null only when columns 39 to 44 are all NULL.
                    val _tmpMobile: MobileInclusiveEntity?
                    if (_cursor.isNull(39) && _cursor.isNull(40) && _cursor.isNull(41) &&
                        _cursor.isNull(42) && _cursor.isNull(43) && _cursor.isNull(44)
                    ) {
                        _tmpMobile = null
                    } else {
                        val _tmpMobileId: String? = if (_cursor.isNull(39)) null else _cursor.getString(39)
                        val _tmpNumber: String? = if (_cursor.isNull(40)) null else _cursor.getString(40)
                        val _tmpOfferCode = _cursor.getString(41)
                        // As in the car helper, a present mobile block without deserializable
                        // prices aborts the read with IllegalStateException.
                        val _tmpPrices = priceConverter.deserialize(if (_cursor.isNull(42)) null else _cursor.getString(42))
                            ?: throw IllegalStateException("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
                        val _tmpModel = _cursor.getString(43)
                        val _tmpBrand = _cursor.getString(44)
                        _tmpMobile = MobileInclusiveEntity(_tmpMobileId, _tmpNumber, _tmpOfferCode, _tmpPrices,
                            _tmpModel, _tmpBrand)
                    }
                    // Positional constructor ordered by HousingDeclarationEntity's parameters, not
                    // by the SELECT list.
                    val _tmpHousing = HousingDeclarationEntity(_tmpId, _tmpProductType, _tmpInfo, _tmpRoomsCount,
                        _tmpLocation, _tmpNumberOfClaims, _tmpClaims, _tmpOptions, _tmpMobile,
                        _tmpStudentType, _tmpStudentRentingType)
                    // getValue finds the list seeded in the first pass; it is empty when the
                    // declaration has no IxdaFen rows.
                    val _tmpBeneficiariesCollection =
                        _collectionIxdaFenEntity.getValue(_cursor.getString(0))
                    _map.put(_tmpKey, HousingDeclarationWithBeneficiaries(_tmpHousing,
                        _tmpBeneficiariesCollection))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Replaces each null value with the MobileDeclarationEntity of the same id, reading only id,
     * model and brand. Unmatched keys keep null.
     */
    private fun __fetchRelationshipMobileDeclarationAsMobileDeclarationEntity(
        _map: HashMap<String, MobileDeclarationEntity?>
    ) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Batches maps of more than 999 keys; false because the values are single objects.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) {
                __fetchRelationshipMobileDeclarationAsMobileDeclarationEntity(
                    it
                )
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`model`,`brand` FROM `MobileDeclarationEntity` WHERE `id` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // false: this cursor is read in one pass with no nested queries.
        val _cursor = query(database, _stmt, false, null)
        try {
            // Returns early, leaving every entry null, when the id column is missing.
            val _itemKeyIndex = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                // Only requested keys are filled; the put overwrites the null seed.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId = _cursor.getString(0)
                    val _tmpModel = _cursor.getString(1)
                    val _tmpBrand = _cursor.getString(2)
                    _map.put(_tmpKey, MobileDeclarationEntity(_tmpId, _tmpModel, _tmpBrand))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Replaces each null value with the MotorbikeDeclarationEntity of the same id; keys without a
     * row keep null.
     */
    private fun __fetchRelationshipMotorbikeDeclarationAsMotorbikeDeclarationEntity(
        _map: HashMap<String, MotorbikeDeclarationEntity?>
    ) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Batches above 999 keys, with false since each value is one object.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) {
                __fetchRelationshipMotorbikeDeclarationAsMotorbikeDeclarationEntity(
                    it
                )
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        // Positions read below: 0 to 11 plain fields, 12 to 26 vehicle and specs, 27 to 32
        // location, 33 to 36 moto disasters and 37 to 40 auto disasters.
        _stringBuilder.append("SELECT `id`,`acquisitionMode`,`acquisitionDate`,`usage`,`birthDate`,`drivingLicenseType`,`drivingLicenseDate`,`isParkedOutside`,`motoMonthsSeniority`,`motoBonus`,`carMonthsSeniority`,`carBonus`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_brand`,`vehicle_specs_model`,`vehicle_specs_category`,`vehicle_specs_wheels`,`vehicle_specs_weight`,`vehicle_specs_realCC`,`vehicle_specs_commercialCC`,`vehicle_specs_realPowerCEE`,`vehicle_specs_realPowerDIN`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`motoDisasters_corporal`,`motoDisasters_materialNotResponsible`,`motoDisasters_materialResponsible`,`motoDisasters_thefts`,`autoDisasters_corporal`,`autoDisasters_materialNotResponsible`,`autoDisasters_materialResponsible`,`autoDisasters_thefts` FROM `MotorbikeDeclarationEntity` WHERE `id` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // Single pass with no nested relation, so the false flag is passed.
        val _cursor = query(database, _stmt, false, null)
        try {
            val _itemKeyIndex = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId = _cursor.getString(0)
                    val _tmpAcquisitionMode = _cursor.getString(1)
                    // Among the leading fields only acquisitionDate, carMonthsSeniority and
                    // carBonus are nullable; the rest are read directly.
                    val _tmpAcquisitionDate: Long? = if (_cursor.isNull(2)) null else _cursor.getLong(2)
                    val _tmpUsage = _cursor.getString(3)
                    val _tmpBirthDate = _cursor.getLong(4)
                    val _tmpDrivingLicenseType = _cursor.getString(5)
                    val _tmpDrivingLicenseDate = _cursor.getLong(6)
                    // A non-zero integer reads as parked outside.
                    val _tmpIsParkedOutside = _cursor.getInt(7) != 0
                    val _tmpMotoMonthsSeniority = _cursor.getInt(8)
                    val _tmpMotoBonus = _cursor.getDouble(9)
                    val _tmpCarMonthsSeniority: Int? = if (_cursor.isNull(10)) null else _cursor.getInt(10)
                    val _tmpCarBonus: Double? = if (_cursor.isNull(11)) null else _cursor.getDouble(11)
                    val _tmpVehicleId: String? = if (_cursor.isNull(12)) null else _cursor.getString(12)
                    val _tmpLicensePlate: String? = if (_cursor.isNull(13)) null else _cursor.getString(13)
                    val _tmpRegistrationDate: String? = if (_cursor.isNull(14)) null else _cursor.getString(14)
                    val _tmpSalesStartYear: String? = if (_cursor.isNull(15)) null else _cursor.getString(15)
                    // The sra pair is read with no isNull check, like the car vehicle's.
                    val _tmpSra = VehicleSraEntity(_cursor.getString(16), _cursor.getString(17))
                    val _tmpBrand = _cursor.getString(18)
                    val _tmpModel = _cursor.getString(19)
                    val _tmpCategory = _cursor.getString(20)
                    val _tmpWheels = _cursor.getInt(21)
                    val _tmpWeight = _cursor.getInt(22)
                    val _tmpRealCC: String? = if (_cursor.isNull(23)) null else _cursor.getString(23)
                    val _tmpCommercialCC: String? = if (_cursor.isNull(24)) null else _cursor.getString(24)
                    val _tmpRealPowerCEE: String? = if (_cursor.isNull(25)) null else _cursor.getString(25)
                    val _tmpRealPowerDIN: String? = if (_cursor.isNull(26)) null else _cursor.getString(26)
                    // Nine spec columns go to MotorbikeTechnicalSpecificationEntity; brand, model,
                    // category, wheels and weight are read with no isNull check.
                    val _tmpSpecs = MotorbikeTechnicalSpecificationEntity(_tmpBrand, _tmpModel, _tmpCategory,
                        _tmpWheels, _tmpWeight, _tmpRealCC, _tmpCommercialCC, _tmpRealPowerCEE,
                        _tmpRealPowerDIN)
                    // The vehicle is always built here, even when all of its columns are NULL,
                    // unlike the car helper, which returns a null vehicle.
                    val _tmpVehicle = MotorbikeVehicleEntity(_tmpVehicleId, _tmpLicensePlate, _tmpSra,
                        _tmpSpecs, _tmpRegistrationDate, _tmpSalesStartYear)
                    // The location is always built, each of the six fields nullable.
                    val _tmpLocation = AddressEntity(
                        identifier = if (_cursor.isNull(27)) null else _cursor.getString(27),
                        town = if (_cursor.isNull(28)) null else _cursor.getString(28),
                        zipCode = if (_cursor.isNull(29)) null else _cursor.getString(29),
                        country = if (_cursor.isNull(30)) null else _cursor.getString(30),
                        address = if (_cursor.isNull(31)) null else _cursor.getString(31),
                        additional = if (_cursor.isNull(32)) null else _cursor.getString(32)
                    )
                    // Null only when all four moto counters are NULL. If only the thefts column is
                    // set, a ClaimsHistory with three nulls and that count is built.
                    val _tmpMotoDisasters: ClaimsHistory?
                    if (_cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36)) {
                        _tmpMotoDisasters = null
                    } else {
                        _tmpMotoDisasters = ClaimsHistory(
                            if (_cursor.isNull(33)) null else _cursor.getInt(33),
                            if (_cursor.isNull(34)) null else _cursor.getInt(34),
                            if (_cursor.isNull(35)) null else _cursor.getInt(35),
                            if (_cursor.isNull(36)) null else _cursor.getInt(36)
                        )
                    }
                    // The auto counters follow the same all-NULL rule on columns 37 to 40.
                    val _tmpAutoDisasters: ClaimsHistory?
                    if (_cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39) && _cursor.isNull(40)) {
                        _tmpAutoDisasters = null
                    } else {
                        _tmpAutoDisasters = ClaimsHistory(
                            if (_cursor.isNull(37)) null else _cursor.getInt(37),
                            if (_cursor.isNull(38)) null else _cursor.getInt(38),
                            if (_cursor.isNull(39)) null else _cursor.getInt(39),
                            if (_cursor.isNull(40)) null else _cursor.getInt(40)
                        )
                    }
                    // Overwrites the null seed with the finished declaration for this id.
                    _map.put(_tmpKey, MotorbikeDeclarationEntity(_tmpId, _tmpAcquisitionMode, _tmpVehicle,
                        _tmpAcquisitionDate, _tmpUsage, _tmpLocation, _tmpBirthDate, _tmpDrivingLicenseType,
                        _tmpDrivingLicenseDate, _tmpMotoDisasters, _tmpAutoDisasters, _tmpIsParkedOutside,
                        _tmpMotoMonthsSeniority, _tmpMotoBonus, _tmpCarMonthsSeniority, _tmpCarBonus))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends TalsaBexEntity rows to the list of their carDeclarationId. A key without rows keeps
     * the empty list its caller created.
     */
    private fun __fetchRelationshipTalsaBexEntityAsTalsaBexEntity(
        _map: HashMap<String, ArrayList<TalsaBexEntity>>
    ) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // true: list values are filled in place, as in every list-valued helper.
            recursiveFetchHashMap(_map, true) {
                __fetchRelationshipTalsaBexEntityAsTalsaBexEntity(
                    it
                )
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`driverIdentifier`,`drivingLicenceAcquisitionDate`,`birthdate`,`noClaimBonus`,`status_isEnable`,`status_enabledAt`,`status_disableUntilDate`,`price_monthlyPrice`,`price_yearlyPrice`,`disasters_materialResponsible`,`disasters_corporalResponsible`,`disasters_materialNotResponsible`,`disasters_corporalNotResponsible`,`disasters_brokenGlass`,`disasters_theft`,`disasters_fire`,`disasters_otherDamage` FROM `TalsaBexEntity` WHERE `carDeclarationId` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // One pass with no nested fetch, so no cursor copy is asked for.
        val _cursor = query(database, _stmt, false, null)
        try {
            // When the carDeclarationId column is missing the helper returns and every list stays
            // empty.
            val _itemKeyIndex = getColumnIndex(_cursor, "carDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                // get returns null for an id not in this batch, and such a row is skipped.
                val _tmpDriversCollection = _map.get(_cursor.getString(_itemKeyIndex))
                if (_tmpDriversCollection != null) {
                    val _tmpId = _cursor.getLong(0)
                    val _tmpCarDeclarationId = _cursor.getString(1)
                    val _tmpFirstName = _cursor.getString(2)
                    val _tmpLastName = _cursor.getString(3)
                    val _tmpDriverIdentifier: String? = if (_cursor.isNull(4)) null else _cursor.getString(4)
                    // The licence acquisition date is required: a NULL column or a null parse
                    // result throws IllegalStateException.
                    val _tmpDrivingLicenceAcquisitionDate =
                        dateConverter.parseDate(if (_cursor.isNull(5)) null else _cursor.getString(5))
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    // Birthdate may be null, unlike the acquisition date above.
                    val _tmpBirthdate =
                        dateConverter.parseDate(if (_cursor.isNull(6)) null else _cursor.getString(6))
                    val _tmpNoClaimBonus = _cursor.getDouble(7)
                    // Status is null only when columns 8 to 10 are all NULL; once present,
                    // isEnable is read with getInt, so a NULL reads as 0 through the cursor.
                    val _tmpStatus: TalsaBexStatus?
                    if (_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)) {
                        _tmpStatus = null
                    } else {
                        val _tmpIsEnable = _cursor.getInt(8) != 0
                        val _tmpEnabledAt =
                            dateConverter.parseDate(if (_cursor.isNull(9)) null else _cursor.getString(9))
                        val _tmpDisableUntilDate =
                            dateConverter.parseDate(if (_cursor.isNull(10)) null else _cursor.getString(10))
                        _tmpStatus = TalsaBexStatus(_tmpIsEnable, _tmpEnabledAt, _tmpDisableUntilDate)
                    }
                    // Price is null only when both price columns are NULL; otherwise both Doubles
                    // are read directly.
                    val _tmpPrice: TalsaBexPrice?
                    if (_cursor.isNull(11) && _cursor.isNull(12)) {
                        _tmpPrice = null
                    } else {
                        _tmpPrice = TalsaBexPrice(_cursor.getDouble(11), _cursor.getDouble(12))
                    }
                    // Disaster counters are always wrapped in a CarClaimsEntity, each nullable.
                    val _tmpDisasters = CarClaimsEntity(
                        if (_cursor.isNull(13)) null else _cursor.getInt(13),
                        if (_cursor.isNull(14)) null else _cursor.getInt(14),
                        if (_cursor.isNull(15)) null else _cursor.getInt(15),
                        if (_cursor.isNull(16)) null else _cursor.getInt(16),
                        if (_cursor.isNull(17)) null else _cursor.getInt(17),
                        if (_cursor.isNull(18)) null else _cursor.getInt(18),
                        if (_cursor.isNull(19)) null else _cursor.getInt(19),
                        if (_cursor.isNull(20)) null else _cursor.getInt(20)
                    )
                    // Rows are appended in cursor order; with no ORDER BY that order is whatever
                    // SQLite returns.
                    _tmpDriversCollection.add(TalsaBexEntity(_tmpId, _tmpCarDeclarationId,
                        _tmpFirstName, _tmpLastName, _tmpDriverIdentifier, _tmpStatus, _tmpPrice,
                        _tmpDrivingLicenceAcquisitionDate, _tmpDisasters, _tmpBirthdate, _tmpNoClaimBonus))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends file_upload rows to the list of their contract_id; the column names here are
     * snake_case, unlike the other tables.
     */
    private fun __fetchRelationshipFileUploadAsFileUploadEntity(
        _map: HashMap<String, ArrayList<FileUploadEntity>>
    ) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Batches large key sets; true because values are lists filled in place.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) {
                __fetchRelationshipFileUploadAsFileUploadEntity(it)
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`user_key`,`contract_id`,`file_name`,`content_type`,`link_id`,`link`,`path`,`upload_percent`,`created_time`,`state`,`file_info`,`updated_time` FROM `file_upload` WHERE `contract_id` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            // When contract_id is missing from the cursor the helper returns and lists stay empty.
            val _itemKeyIndex = getColumnIndex(_cursor, "contract_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                // Skips rows whose contract_id is not a key of this batch.
                val _tmpCollection = _map.get(_cursor.getString(_itemKeyIndex))
                if (_tmpCollection != null) {
                    val _tmpId = _cursor.getLong(0)
                    val _tmpUserKey = _cursor.getString(1)
                    val _tmpContractId = _cursor.getString(2)
                    val _tmpFileName = _cursor.getString(3)
                    val _tmpContentType: String? = if (_cursor.isNull(4)) null else _cursor.getString(4)
                    val _tmpLinkId = _cursor.getString(5)
                    // link is required: a NULL column or a null deserialize result throws
                    // IllegalStateException.
                    val _tmpLink: Link = linkConverter.deserialize(if (_cursor.isNull(6)) null else _cursor.getString(6))
                        ?: throw IllegalStateException("Expected NON-NULL 'fr.melrovik.database.business.fileUpload.entity.Link', but it was NULL.")
                    val _tmpPath = _cursor.getString(7)
                    val _tmpUploadPercentage = _cursor.getInt(8)
                    // Converters.toDate turns the Long into a Date. A NULL created_time throws
                    // IllegalStateException, while updated_time below may stay null.
                    val _tmpCreatedTime: Date = Converters.toDate(if (_cursor.isNull(9)) null else _cursor.getLong(9))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    // findByName maps the state text; a name it does not know yields null and
                    // aborts the read with IllegalStateException.
                    val _tmpState: FileUploadEntity.UploadState = uploadStateConverter.findByName(_cursor.getString(10))
                        ?: throw IllegalStateException("Expected NON-NULL 'fr.melrovik.database.business.fileUpload.entity.FileUploadEntity.State', but it was NULL.")
                    // File info may be absent; a NULL column is passed to the serializer as null.
                    val _tmpFileInfo: FileUploadInfo? =
                        fileUploadInfoConverter.deserialize(if (_cursor.isNull(11)) null else _cursor.getString(11))
                    val _tmpUpdatedTime: Date? =
                        Converters.toDate(if (_cursor.isNull(12)) null else _cursor.getLong(12))
                    // Appended in cursor order to the contract's list.
                    _tmpCollection.add(
                        FileUploadEntity(_tmpId, _tmpUserKey, _tmpContractId, _tmpFileName, _tmpContentType,
                            _tmpLinkId, _tmpLink, _tmpPath, _tmpUploadPercentage, _tmpCreatedTime, _tmpState,
                            _tmpFileInfo, _tmpUpdatedTime)
                    )
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends ObvaNixEntity rows to the list of their carDeclarationId; keys without rows keep an
     * empty list.
     */
    private fun __fetchRelationshipObvaNixEntityAsObvaNixEntity(
        _map: HashMap<String, ArrayList<ObvaNixEntity>>
    ) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Splits more than 999 keys into batches, filling the same lists in place.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) {
                __fetchRelationshipObvaNixEntityAsObvaNixEntity(it)
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`trainingType`,`createdAt` FROM `ObvaNixEntity` WHERE `carDeclarationId` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            // A missing carDeclarationId column ends the helper early with lists untouched.
            val _itemKeyIndex = getColumnIndex(_cursor, "carDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                // Rows for ids outside the batch are skipped.
                val _tmpCollection = _map.get(_cursor.getString(_itemKeyIndex))
                if (_tmpCollection != null) {
                    val _tmpId = _cursor.getLong(0)
                    val _tmpCarDeclarationId = _cursor.getString(1)
                    val _tmpFirstName = _cursor.getString(2)
                    val _tmpLastName = _cursor.getString(3)
                    // trainingType is read with no isNull check and must be one of the four names
                    // toTrainingType knows.
                    val _tmpTrainingType = toTrainingType(_cursor.getString(4))
                    // createdAt may be null; the parsed value is kept as returned.
                    val _tmpCreatedAt =
                        dateConverter.parseDate(if (_cursor.isNull(5)) null else _cursor.getString(5))
                    _tmpCollection.add(ObvaNixEntity(_tmpId, _tmpCarDeclarationId, _tmpFirstName,
                        _tmpLastName, _tmpTrainingType, _tmpCreatedAt))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends Beneficiary rows to the list keyed by their contractId. The car helper calls it with
     * car declaration ids as keys.
     */
    private fun __fetchRelationshipBeneficiaryEntityAsBeneficiary(
        _map: HashMap<String, ArrayList<Beneficiary>>
    ) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Batches above 999 keys, filling lists in place.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) {
                __fetchRelationshipBeneficiaryEntityAsBeneficiary(it)
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `memberId`,`contractId`,`type`,`birthDate`,`firstName`,`lastName` FROM `BeneficiaryEntity` WHERE `contractId` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            // Early return leaves every list empty if contractId is missing from the cursor.
            val _itemKeyIndex = getColumnIndex(_cursor, "contractId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                // Rows whose contractId is not a requested key are skipped.
                val _tmpCollection = _map.get(_cursor.getString(_itemKeyIndex))
                if (_tmpCollection != null) {
                    val _tmpMemberId = _cursor.getString(0)
                    val _tmpContractId = _cursor.getString(1)
                    // The type text must match one of the four names in toBeneficiaryType.
                    val _tmpType: BeneficiaryType = toBeneficiaryType(_cursor.getString(2))
                    // birthDate is required here: a NULL column or null parse result throws
                    // IllegalStateException.
                    val _tmpBirthDate =
                        dateConverter.parseDate(if (_cursor.isNull(3)) null else _cursor.getString(3))
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    val _tmpFirstName = _cursor.getString(4)
                    val _tmpLastName = _cursor.getString(5)
                    _tmpCollection.add(Beneficiary(_tmpMemberId, _tmpContractId, _tmpType, _tmpBirthDate,
                        _tmpFirstName, _tmpLastName))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Fills one options object per carDeclarationId. If several rows share an id, each put
     * overwrites the previous one and the last row read wins.
     */
    private fun __fetchRelationshipQuaviNixOptionsEntityAsQuaviNixOptionsEntity(
        _map: HashMap<String, QuaviNixOptionsEntity?>
    ) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Batching with false, since each value is a single object.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) {
                __fetchRelationshipQuaviNixOptionsEntityAsQuaviNixOptionsEntity(it)
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`carDeclarationId`,`isLowMileageActivated` FROM `QuaviNixOptionsEntity` WHERE `carDeclarationId` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            // A missing carDeclarationId column leaves every option null.
            val _itemKeyIndex = getColumnIndex(_cursor, "carDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                // Only requested keys are filled; unmatched keys keep the null seed.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId = _cursor.getLong(0)
                    val _tmpCarDeclarationId = _cursor.getString(1)
                    // Any non-zero integer reads as activated.
                    val _tmpIsLowMileageActivated = _cursor.getInt(2) != 0
                    _map.put(_tmpKey, QuaviNixOptionsEntity(_tmpId, _tmpCarDeclarationId,
                        _tmpIsLowMileageActivated))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends IxdaFenEntity rows to the list of their housingDeclarationId; called from the
     * housing helper.
     */
    private fun __fetchRelationshipIxdaFenEntityAsIxdaFenEntity(
        _map: HashMap<String, ArrayList<IxdaFenEntity>>
    ) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Splits large key sets and fills the same lists in place.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) {
                __fetchRelationshipIxdaFenEntityAsIxdaFenEntity(it)
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`housingDeclarationId`,`firstName`,`lastName`,`birthDate` FROM `IxdaFenEntity` WHERE `housingDeclarationId` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            // Returns early with lists empty when housingDeclarationId is missing.
            val _itemKeyIndex = getColumnIndex(_cursor, "housingDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpCollection = _map.get(_cursor.getString(_itemKeyIndex))
                if (_tmpCollection != null) {
                    val _tmpId = _cursor.getLong(0)
                    val _tmpHousingDeclarationId = _cursor.getString(1)
                    val _tmpFirstName = _cursor.getString(2)
                    val _tmpLastName = _cursor.getString(3)
                    // birthDate may be null here, unlike the beneficiary helper, where it is
                    // required.
                    val _tmpBirthDate =
                        dateConverter.parseDate(if (_cursor.isNull(4)) null else _cursor.getString(4))
                    _tmpCollection.add(IxdaFenEntity(_tmpId, _tmpHousingDeclarationId, _tmpFirstName,
                        _tmpLastName, _tmpBirthDate))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends ContractProofEntity rows to the list of their contractId. These are the same rows
     * the four flag flows query directly.
     */
    private fun __fetchRelationshipContractProofEntityAsContractProofEntity(
        _map: HashMap<String, ArrayList<ContractProofEntity>>
    ) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Batches above 999 keys, list values filled in place.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) {
                __fetchRelationshipContractProofEntityAsContractProofEntity(it)
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`title`,`date`,`dueDate`,`status`,`imagePath`,`progressPercent`,`contractId`,`contractType`,`attachmentType`,`contentType`,`guid`,`isMandatory`,`rejectionReason`,`rejectionMessage`,`temporaryValidationReason`,`tags` FROM `ContractProofEntity` WHERE `contractId` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            // Returns early with lists empty when contractId is not a cursor column.
            val _itemKeyIndex = getColumnIndex(_cursor, "contractId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                // Rows for ids outside the batch are skipped.
                val _tmpCollection = _map.get(_cursor.getString(_itemKeyIndex))
                if (_tmpCollection != null) {
                    val _tmpId = _cursor.getString(0)
                    val _tmpTitle = _cursor.getString(1)
                    // date and dueDate are nullable Longs turned into Date through
                    // Converters.toDate.
                    val _tmpDate: Date? = Converters.toDate(if (_cursor.isNull(2)) null else _cursor.getLong(2))
                    val _tmpDueDate: Date? = Converters.toDate(if (_cursor.isNull(3)) null else _cursor.getLong(3))
                    // Status text must be one of the nine names toProofStatus accepts, or
                    // IllegalArgumentException aborts the read.
                    val _tmpStatus: ProofStatus = toProofStatus(_cursor.getString(4))
                    val _tmpImagePath: String? = if (_cursor.isNull(5)) null else _cursor.getString(5)
                    val _tmpProgressPercent: Int? = if (_cursor.isNull(6)) null else _cursor.getInt(6)
                    val _tmpContractId = _cursor.getString(7)
                    val _tmpContractType = _cursor.getString(8)
                    val _tmpAttachmentType = _cursor.getString(9)
                    val _tmpContentType = _cursor.getString(10)
                    val _tmpGuid: String? = if (_cursor.isNull(11)) null else _cursor.getString(11)
                    // Any non-zero value reads as mandatory here, while the flag queries match
                    // isMandatory = 1 exactly.
                    val _tmpIsMandatory = _cursor.getInt(12) != 0
                    val _tmpRejectionReason: String? = if (_cursor.isNull(13)) null else _cursor.getString(13)
                    val _tmpRejectionMessage: String? = if (_cursor.isNull(14)) null else _cursor.getString(14)
                    val _tmpTemporaryValidationReason: String? =
                        if (_cursor.isNull(15)) null else _cursor.getString(15)
                    // tags text, or null, is decoded by Converters.decodeStrings.
                    val _tmpTags = Converters.decodeStrings(if (_cursor.isNull(16)) null else _cursor.getString(16))
                    _tmpCollection.add(ContractProofEntity(_tmpId, _tmpTitle, _tmpDate, _tmpDueDate, _tmpStatus,
                        _tmpImagePath, _tmpProgressPercent, _tmpContractId, _tmpContractType,
                        _tmpAttachmentType, _tmpContentType, _tmpGuid, _tmpIsMandatory, _tmpRejectionReason,
                        _tmpRejectionMessage, _tmpTemporaryValidationReason, _tmpTags))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Maps the stored type name to BeneficiaryType by exact, case-sensitive match. Any other text,
     * for example houseChild, throws IllegalArgumentException.
     */
    private fun toBeneficiaryType(_value: String): BeneficiaryType = when (_value) {
        "ObvaNix" -> BeneficiaryType.ObvaNix

        "HouseOccupant" -> BeneficiaryType.HouseOccupant

        "HouseChild" -> BeneficiaryType.HouseChild

        "TalsaBex" -> BeneficiaryType.TalsaBex

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Reads parking_typetype text; the four names map one to one, and anything else throws
     * IllegalArgumentException.
     */
    private fun toParkingLocation(_value: String): ParkingLocation = when (_value) {
        "Collective" -> ParkingLocation.Collective

        "PublicStreet" -> ParkingLocation.PublicStreet

        "PrivateStreet" -> ParkingLocation.PrivateStreet

        "Garage" -> ParkingLocation.Garage

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Maps csp_value text to LormeRixCategory by exact name. Unknown text, including a differently
     * cased name, throws IllegalArgumentException.
     */
    private fun toOccupation(_value: String): LormeRixCategory = when (_value) {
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

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Maps the usage column of car declarations; only the four listed names are accepted.
     */
    private fun toUsageType(_value: String): Usage = when (_value) {
        "Business" -> Usage.Business

        "PrivateBusinessWork" -> Usage.PrivateBusinessWork

        "Private" -> Usage.Private

        "PrivateAndWork" -> Usage.PrivateAndWork

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Exhaustive when over ProofStatus with no else, so adding a constant makes this fail to
     * compile until it gets a name. The names must equal the strings toProofStatus accepts, or
     * bound statuses would never match stored rows.
     */
    private fun toProofStatusName(value: ProofStatus): String = when (value) {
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
     * Inverse of toProofStatusName for the status column. Case matters, so pending_validation
     * throws IllegalArgumentException.
     */
    private fun toProofStatus(_value: String): ProofStatus = when (_value) {
        "VALIDATED_AS_REAL_BY_OCR" -> ProofStatus.VALIDATED_AS_REAL_BY_OCR

        "UPLOADING" -> ProofStatus.UPLOADING

        "ERROR" -> ProofStatus.ERROR

        "REJECTED" -> ProofStatus.REJECTED

        "TEMPORARY_VALIDATED" -> ProofStatus.TEMPORARY_VALIDATED

        "NOT_REAL_FOR_OCR" -> ProofStatus.NOT_REAL_FOR_OCR

        "PENDING_VALIDATION" -> ProofStatus.PENDING_VALIDATION

        "VALIDATED" -> ProofStatus.VALIDATED

        "MISSING" -> ProofStatus.MISSING

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Maps type_type text of housing declarations; three names accepted.
     */
    private fun toHousingKind(_value: String): HousingKind = when (_value) {
        "Apartment" -> HousingKind.Apartment

        "Student" -> HousingKind.Student

        "House" -> HousingKind.House

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Maps type_floor text; only TopFloor, GroundFloor and MiddleFloor are accepted.
     */
    private fun toFloorType(_value: String): Floor = when (_value) {
        "TopFloor" -> Floor.TopFloor

        "GroundFloor" -> Floor.GroundFloor

        "MiddleFloor" -> Floor.MiddleFloor

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Maps studentRentingType text to Venue; two names accepted, anything else throws.
     */
    private fun toSiteType(_value: String): Venue = when (_value) {
        "Campus" -> Venue.Campus

        "WithAHost" -> Venue.WithAHost

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Maps studentType text to HousingType; Apartment and Bedroom only.
     */
    private fun toRoomType(_value: String): HousingType = when (_value) {
        "Apartment" -> HousingType.Apartment

        "Bedroom" -> HousingType.Bedroom

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Maps type_surveillanceSystem text; three names accepted.
     */
    private fun toAlarmType(_value: String): AlarmType = when (_value) {
        "Remote" -> AlarmType.Remote

        "Video" -> AlarmType.Video

        "SimpleAlarm" -> AlarmType.SimpleAlarm

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Maps the comparison column of both housing number scales; four names accepted.
     */
    private fun toComparator(_value: String): ComparisonOperator = when (_value) {
        "LessThan" -> ComparisonOperator.LessThan

        "GreaterThan" -> ComparisonOperator.GreaterThan

        "Equal" -> ComparisonOperator.Equal

        "Between" -> ComparisonOperator.Between

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Maps the unit column of both housing number scales; only Year and SquareMeter are accepted.
     */
    private fun toSurfaceUnit(_value: String): ScaleUnit = when (_value) {
        "Year" -> ScaleUnit.Year

        "SquareMeter" -> ScaleUnit.SquareMeter

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Maps trainingType text of ObvaNix rows; four names accepted, including Unknown as a stored
     * value.
     */
    private fun toTrainingType(_value: String): TrainingType = when (_value) {
        "EarlyLearning" -> TrainingType.EarlyLearning

        "Supervised" -> TrainingType.Supervised

        "Professional" -> TrainingType.Professional

        "Unknown" -> TrainingType.Unknown

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    companion object {
        /**
         * Returns an empty list: every converter this class uses is created by the class itself.
         */
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }

    /**
     * Rewrites the stored row of this contract; a contract with no row is not inserted.
     */
    override fun save(contractEntity: ContractEntity) {
        // Throws when called on the main thread unless the database was built to allow main thread
        // queries.
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // The update runs inside the transaction, so an exception from the adapter skips
            // setTransactionSuccessful and rolls the change back.
            contractUpdateAdapter.handle(contractEntity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Inserts the whole list in one transaction, so an exception on any element rolls back the
     * elements inserted before it.
     */
    override fun insertAll(contracts: List<ContractEntity>) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // One adapter call for the whole list, within the transaction opened above.
            contractInsertionAdapter.insert(contracts)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Suspending single insert. Room's execute with true runs the callable on its transaction
     * path, and the callable also opens its own transaction around the insert.
     */
    override suspend fun insert(contractEntity: ContractEntity): Unit = CoroutinesRoom.execute(database, true,
        Callable<Unit> {
            database.beginTransaction()
            try {
                // Uses the same insert adapter as insertAll, so both inserts behave the same on
                // conflicts.
                contractInsertionAdapter.insert(contractEntity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })

    /**
     * Deletes every contract whose id is in ids. Only ContractEntity rows are deleted here; no
     * child table is touched by this statement.
     */
    override fun deleteByIds(ids: List<String>) {
        database.assertNotMainThread()
        val _stringBuilder: StringBuilder = newStringBuilder()
        // The statement is compiled per call because its placeholder count depends on ids.size;
        // three ids give id IN (?,?,?).
        _stringBuilder.append("DELETE FROM ContractEntity WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _stmt: SupportSQLiteStatement = database.compileStatement(_stringBuilder.toString())
        var _argIndex: Int = 1
        // Ids bind in list order; a duplicate id gets its own placeholder and still matches the
        // row only once.
        for (_item: String in ids) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // The delete runs in a transaction that commits only if executeUpdateDelete returns.
        database.beginTransaction()
        try {
            // The returned count of deleted rows is not used; ids without a row are simply not
            // matched.
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
