/*
 * Stores ContractEntity rows in a Room database and reads contracts back together with their car,
 * housing, mobile and motorbike declarations and their proofs. Writes go through an INSERT OR
 * REPLACE adapter or an update adapter, and deletes go through one IN statement. Each contract
 * read walks its cursor twice. The first pass seeds one map per relation, keyed by contract id.
 * Batch helpers then fill those maps with one IN query per table, and the second pass builds the
 * results from the maps. Nested helpers repeat this scheme for drivers, beneficiaries and options,
 * and the proof methods return Flows of a single EXISTS flag.
 */
package app.contract.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchHashMap
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.contract18.ContractEntity
import fr.melrovik.database.business.address.AddressEntity
import guaranty.GuarantyEntity
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.quavinix.options.QuaviNixOptionsEntity
import app.claims.ClaimsHistory
import app.contract18.AdnState
import app.contract18.AdnStateMapper
import app.contract18.ContractWithDeclarationAndProofs
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import app.driver.dao.TalsaBexEntity
import app.driver.dao.TalsaBexPrice
import app.driver.dao.TalsaBexStatus
import app.housing3.AlarmType
import app.housing3.HousingConverters
import app.housing3.HousingClaimsEntity as HousingClaims
import app.housing3.HousingDeclarationEntity
import app.housing3.HousingDeclarationWithBeneficiaries
import app.housing3.HousingOption
import floor.Floor
import app.housinginfo.HousingInfo
import app.contract9.HousingKind
import app.motorbike.MotorbikeDeclarationEntity
import app.mobile.entity.MobileDeclarationEntity
import app.mobile.entity.MobileInclusiveEntity
import app.numberscale.ComparisonOperator
import app.numberscale.NumberScaleEntity
import app.numberscale.ScaleUnit
import app.price.PricesConverter
import app.serial.IsoDateConverter
import app.serial.IsoDateTimeConverter
import app.venue.HousingType
import app.venue.Venue
import app.vehicle.MotorbikeTechnicalSpecificationEntity
import app.vehicle.MotorbikeVehicleEntity
import app.vehicle14.CarTechnicalSpecificationEntity
import app.vehicle14.CarVehicleEntity
import vehicle6.VehicleSraEntity
import app.beneficiary.Beneficiary
import app.beneficiary.BeneficiaryType
import housing.options.HousingOptionsEntity
import ixdafen.IxdaFenEntity
import car.claims.CarClaimsEntity
import car.declaration.CarDeclarationEntity
import car.declaration.CarDeclarationWithDrivers
import car.declaration.CarParkingTypeEntity
import car.declaration.ParkingLocation
import car.declaration.LormeRixCategory
import car.declaration.LormeRixCategory2
import car.declaration.Usage
import driver.training.storage.ObvaNixEntity
import driver.training.storage.TrainingType
import fr.melrovik.database.business.price.entity.PricesEntity
import date.converters.Converters
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Date
import java.util.concurrent.Callable
import app.contract18.ContractWithDeclaration
import app.contract18.AdnStateMapper as ContractStateConverter
import app.serial.IsoDateTimeConverter as DateTimeConverter
import app.serial.IsoDateConverter as LocalDateConverter
import java.util.ArrayList

/**
 * Every adapter, helper and query below works on the single RoomDatabase given to the constructor.
 * The three write adapters are built once, when the instance is created, and are reused for every
 * write. The converter fields further down are plain instances that the binding and reading code
 * calls directly.
 */
@Suppress("unused", "UNUSED_PARAMETER", "MemberVisibilityCanPrivate", "ClassName")
class ContractDaoImpl(__db: RoomDatabase) : ContractListDao {
    /**
     * Kept as a field so that the Callables handed to CoroutinesRoom and the relation helpers can
     * open transactions and run queries long after the constructor has returned. The adapters
     * receive the same database instance.
     */
    private val __db: RoomDatabase = __db

    /**
     * Writes whole ContractEntity rows with INSERT OR REPLACE. When a new row clashes with an
     * existing one on a primary or unique key, SQLite deletes the old row and inserts the new one
     * instead of failing. insertAll is the only method that uses this adapter.
     */
    private val __insertionAdapterOfContractEntity: EntityInsertionAdapter<ContractEntity> = object :
            EntityInsertionAdapter<ContractEntity>(__db) {
        // The column list fixes parameter positions 1 to 33 for bind below. The names are SQL
        // column names, and some differ from the property names: autoDeclarationId holds
        // carDeclarationId and houseDeclarationId holds housingDeclarationId.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ContractEntity` (`id`,`number`,`offerCode`,`offerName`,`state`,`adnState`,`isTerminationInitiated`,`subscriptionDate`,`validationDate`,`validityEndDate`,`effectDate`,`amendmentEffectDate`,`isPaidMonthly`,`certificateUnlocked`,`insurerName`,`autoDeclarationId`,`houseDeclarationId`,`motorbikeDeclarationId`,`mobileDeclarationId`,`creationDate`,`isOwner`,`monthly`,`initialMonthly`,`yearly`,`initialYearly`,`fees`,`yearlyCostSavingPercentage`,`subscription_address_identifier`,`subscription_address_town`,`subscription_address_zipCode`,`subscription_address_country`,`subscription_address_address`,`subscription_address_additional`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Binds one entity per call, by position only. If a column moves in createQuery but its
        // bind call does not, values land in the wrong columns without any error whenever the
        // neighbouring types match, for example two nullable strings.
        override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
            statement.bindString(1, entity.contractId)
            statement.bindString(2, entity.contractNumber)
            statement.bindString(3, entity.offerCode)
            statement.bindString(4, entity.offerName)
            statement.bindString(5, entity.state)
            // adnState is stored as the text label from stateConverter.toLabel. All five contract
            // readers turn it back with fromLabel. The state-filter queries bind labels from the
            // same toLabel, so a filter matches only when both directions agree.
            statement.bindString(6, stateConverter.toLabel(entity.adnState))
            // SQLite has no boolean type, so true is bound as 1 and false as 0, and the readers
            // accept any non-zero integer as true. The same pattern repeats for isPaidMonthly,
            // certificateUnlocked and isOwner.
            val _tmp: Int = if (entity.isTerminationInitiated) 1 else 0
            statement.bindLong(7, _tmp.toLong())
            // The four dates at positions 8 to 11 are nullable Longs written as they are, with no
            // date conversion. A null becomes SQL NULL, and the readers call isNull before
            // getLong, so an absent date reads back as null rather than as 0.
            val _tmpSubscriptionDate: Long? = entity.subscriptionDate
            if (_tmpSubscriptionDate == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmpSubscriptionDate)
            }
            val _tmpValidationDate: Long? = entity.validationDate
            if (_tmpValidationDate == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmpValidationDate)
            }
            val _tmpValidityEndDate: Long? = entity.validityEndDate
            if (_tmpValidityEndDate == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmpValidityEndDate)
            }
            val _tmpEffectDate: Long? = entity.effectDate
            if (_tmpEffectDate == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, _tmpEffectDate)
            }
            // amendmentEffectDate differs from the four dates before it: it is a nullable String,
            // bound as text and read back unchanged, so nothing here checks its format.
            val _tmpAmendmentEffectDate: String? = entity.amendmentEffectDate
            if (_tmpAmendmentEffectDate == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, _tmpAmendmentEffectDate)
            }
            val _tmp_1: Int = if (entity.isPaidMonthly) 1 else 0
            statement.bindLong(13, _tmp_1.toLong())
            // The property isCertificateUnlocked is stored in the certificateUnlocked column. The
            // readers pass that column back as the constructor's certificate flag.
            val _tmp_2: Int = if (entity.isCertificateUnlocked) 1 else 0
            statement.bindLong(14, _tmp_2.toLong())
            val _tmpInsurerName: String? = entity.insurerName
            if (_tmpInsurerName == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, _tmpInsurerName)
            }
            // Positions 16 to 19 hold the four declaration ids, and any of them may be NULL. The
            // state-filter queries keep a contract only when at least one of these columns is
            // non-NULL, so a contract saved with all four null never appears in those lists.
            val _tmpCarDeclarationId: String? = entity.carDeclarationId
            if (_tmpCarDeclarationId == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, _tmpCarDeclarationId)
            }
            val _tmpHousingDeclarationId: String? = entity.housingDeclarationId
            if (_tmpHousingDeclarationId == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, _tmpHousingDeclarationId)
            }
            val _tmpMotorbikeDeclarationId: String? = entity.motorbikeDeclarationId
            if (_tmpMotorbikeDeclarationId == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, _tmpMotorbikeDeclarationId)
            }
            val _tmpMobileDeclarationId: String? = entity.mobileDeclarationId
            if (_tmpMobileDeclarationId == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, _tmpMobileDeclarationId)
            }
            // creationDate is required and is stored as text produced by
            // dateTimeConverter.formatDateTime. Every reader parses it with parseDateTime, so
            // those two methods must round-trip exactly or a saved contract reads back with a
            // different date-time.
            statement.bindString(20, dateTimeConverter.formatDateTime(entity.creationDate))
            val _tmp_3: Int = if (entity.isOwner) 1 else 0
            statement.bindLong(21, _tmp_3.toLong())
            // The embedded prices object is spread over columns 22 to 27: five required doubles
            // and a nullable saving percentage. The readers rebuild PricesEntity from these
            // columns for every row, so a contract never reads back without prices.
            statement.bindDouble(22, entity.prices.monthly)
            statement.bindDouble(23, entity.prices.initialMonthly)
            statement.bindDouble(24, entity.prices.yearly)
            statement.bindDouble(25, entity.prices.initialYearly)
            statement.bindDouble(26, entity.prices.fees)
            val _tmpYearlyCostSavingPercentage: Double? =
                entity.prices.yearlyCostSavingPercentage
            if (_tmpYearlyCostSavingPercentage == null) {
                statement.bindNull(27)
            } else {
                statement.bindDouble(27, _tmpYearlyCostSavingPercentage)
            }
            // A null subscription address writes NULL into all six address columns 28 to 33. The
            // readers rebuild the address only when at least one of those columns is non-NULL. An
            // address saved with all six fields null therefore reads back as a null address, not
            // an empty one.
            val _tmpSubscriptionAddress: AddressEntity? = entity.subscriptionAddress
            if (_tmpSubscriptionAddress != null) {
                // The identifier uses let and run where the other fields use if and else. Both
                // forms bind the text when it is present and NULL when it is absent.
                _tmpSubscriptionAddress.identifier?.let { statement.bindString(28, it) }
                    ?: run { statement.bindNull(28) }
                val _tmpTown: String? = _tmpSubscriptionAddress.town
                if (_tmpTown == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, _tmpTown)
                }
                val _tmpZipCode: String? = _tmpSubscriptionAddress.zipCode
                if (_tmpZipCode == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindString(30, _tmpZipCode)
                }
                val _tmpCountry: String? = _tmpSubscriptionAddress.country
                if (_tmpCountry == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindString(31, _tmpCountry)
                }
                val _tmpAddress: String? = _tmpSubscriptionAddress.address
                if (_tmpAddress == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindString(32, _tmpAddress)
                }
                val _tmpAdditional: String? = _tmpSubscriptionAddress.additional
                if (_tmpAdditional == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindString(33, _tmpAdditional)
                }
            } else {
                // Every address column is still bound in this branch. The adapter reuses one
                // statement for each entity of a list, and a parameter left unbound would keep the
                // previous entity's value.
                statement.bindNull(28)
                statement.bindNull(29)
                statement.bindNull(30)
                statement.bindNull(31)
                statement.bindNull(32)
                statement.bindNull(33)
            }
        }
    }

    private val __insertionAdapterOfGuarantyEntity: EntityInsertionAdapter<GuarantyEntity> = object :
            EntityInsertionAdapter<GuarantyEntity>(__db) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `GuarantyEntity` (`id`,`adnCode`,`quoteId`,`contractId`,`name`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: GuarantyEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.adnCode)
            val _tmpQuoteId: String? = entity.quoteId
            if (_tmpQuoteId == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmpQuoteId)
            }
            val _tmpContractId: String? = entity.contractId
            if (_tmpContractId == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpContractId)
            }
            statement.bindString(5, entity.name)
        }
    }

    /**
     * Rewrites every column of the row whose id matches the entity. It uses the same 33 bindings
     * as the insertion adapter plus the id again for WHERE. OR ABORT backs out only this statement
     * when a constraint fails. When no row has the id, nothing changes and no error is raised.
     */
    private val __updateAdapterOfContractEntity: EntityDeletionOrUpdateAdapter<ContractEntity> = object :
            EntityDeletionOrUpdateAdapter<ContractEntity>(__db) {
        // The SET list has the same order as the insertion column list, so parameters 1 to 33 line
        // up with the insertion adapter and parameter 34 belongs to WHERE.
        override fun createQuery(): String = "UPDATE OR ABORT `ContractEntity` SET `id` = ?,`number` = ?,`offerCode` = ?,`offerName` = ?,`state` = ?,`adnState` = ?,`isTerminationInitiated` = ?,`subscriptionDate` = ?,`validationDate` = ?,`validityEndDate` = ?,`effectDate` = ?,`amendmentEffectDate` = ?,`isPaidMonthly` = ?,`certificateUnlocked` = ?,`insurerName` = ?,`autoDeclarationId` = ?,`houseDeclarationId` = ?,`motorbikeDeclarationId` = ?,`mobileDeclarationId` = ?,`creationDate` = ?,`isOwner` = ?,`monthly` = ?,`initialMonthly` = ?,`yearly` = ?,`initialYearly` = ?,`fees` = ?,`yearlyCostSavingPercentage` = ?,`subscription_address_identifier` = ?,`subscription_address_town` = ?,`subscription_address_zipCode` = ?,`subscription_address_country` = ?,`subscription_address_address` = ?,`subscription_address_additional` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
            // Bindings 1 to 33 repeat the insertion adapter line for line. A change to one bind
            // body, such as a new column, must be made in the other as well, or the two writers
            // will store different layouts.
            statement.bindString(1, entity.contractId)
            statement.bindString(2, entity.contractNumber)
            statement.bindString(3, entity.offerCode)
            statement.bindString(4, entity.offerName)
            statement.bindString(5, entity.state)
            statement.bindString(6, stateConverter.toLabel(entity.adnState))
            val _tmp: Int = if (entity.isTerminationInitiated) 1 else 0
            statement.bindLong(7, _tmp.toLong())
            val _tmpSubscriptionDate: Long? = entity.subscriptionDate
            if (_tmpSubscriptionDate == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmpSubscriptionDate)
            }
            val _tmpValidationDate: Long? = entity.validationDate
            if (_tmpValidationDate == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmpValidationDate)
            }
            val _tmpValidityEndDate: Long? = entity.validityEndDate
            if (_tmpValidityEndDate == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmpValidityEndDate)
            }
            val _tmpEffectDate: Long? = entity.effectDate
            if (_tmpEffectDate == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, _tmpEffectDate)
            }
            val _tmpAmendmentEffectDate: String? = entity.amendmentEffectDate
            if (_tmpAmendmentEffectDate == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, _tmpAmendmentEffectDate)
            }
            val _tmp_1: Int = if (entity.isPaidMonthly) 1 else 0
            statement.bindLong(13, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.isCertificateUnlocked) 1 else 0
            statement.bindLong(14, _tmp_2.toLong())
            val _tmpInsurerName: String? = entity.insurerName
            if (_tmpInsurerName == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, _tmpInsurerName)
            }
            val _tmpCarDeclarationId: String? = entity.carDeclarationId
            if (_tmpCarDeclarationId == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, _tmpCarDeclarationId)
            }
            val _tmpHousingDeclarationId: String? = entity.housingDeclarationId
            if (_tmpHousingDeclarationId == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, _tmpHousingDeclarationId)
            }
            val _tmpMotorbikeDeclarationId: String? = entity.motorbikeDeclarationId
            if (_tmpMotorbikeDeclarationId == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, _tmpMotorbikeDeclarationId)
            }
            val _tmpMobileDeclarationId: String? = entity.mobileDeclarationId
            if (_tmpMobileDeclarationId == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, _tmpMobileDeclarationId)
            }
            statement.bindString(20, dateTimeConverter.formatDateTime(entity.creationDate))
            val _tmp_3: Int = if (entity.isOwner) 1 else 0
            statement.bindLong(21, _tmp_3.toLong())
            statement.bindDouble(22, entity.prices.monthly)
            statement.bindDouble(23, entity.prices.initialMonthly)
            statement.bindDouble(24, entity.prices.yearly)
            statement.bindDouble(25, entity.prices.initialYearly)
            statement.bindDouble(26, entity.prices.fees)
            val _tmpYearlyCostSavingPercentage: Double? =
                entity.prices.yearlyCostSavingPercentage
            if (_tmpYearlyCostSavingPercentage == null) {
                statement.bindNull(27)
            } else {
                statement.bindDouble(27, _tmpYearlyCostSavingPercentage)
            }
            val _tmpSubscriptionAddress: AddressEntity? = entity.subscriptionAddress
            if (_tmpSubscriptionAddress != null) {
                _tmpSubscriptionAddress.identifier?.let { statement.bindString(28, it) }
                    ?: run { statement.bindNull(28) }
                val _tmpTown: String? = _tmpSubscriptionAddress.town
                if (_tmpTown == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, _tmpTown)
                }
                val _tmpZipCode: String? = _tmpSubscriptionAddress.zipCode
                if (_tmpZipCode == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindString(30, _tmpZipCode)
                }
                val _tmpCountry: String? = _tmpSubscriptionAddress.country
                if (_tmpCountry == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindString(31, _tmpCountry)
                }
                val _tmpAddress: String? = _tmpSubscriptionAddress.address
                if (_tmpAddress == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindString(32, _tmpAddress)
                }
                val _tmpAdditional: String? = _tmpSubscriptionAddress.additional
                if (_tmpAdditional == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindString(33, _tmpAdditional)
                }
            } else {
                statement.bindNull(28)
                statement.bindNull(29)
                statement.bindNull(30)
                statement.bindNull(31)
                statement.bindNull(32)
                statement.bindNull(33)
            }
            // The WHERE parameter is the entity's own id, which is also bound to the id column at
            // position 1. An update therefore sets id to the value it already holds and cannot
            // move a row to another id.
            statement.bindString(34, entity.contractId)
        }
    }

    /**
     * The adapters above call this field and dateTimeConverter from bind, even though both fields
     * are initialised after the adapters. This works because bind runs only when a write happens,
     * after construction has finished. stateConverter maps AdnState to and from its stored label.
     */
    private val stateConverter: AdnStateMapper = AdnStateMapper()
    
    /**
     * Formats the contract creation date on write and parses it on read. This class uses it for no
     * other column.
     */
    private val dateTimeConverter: IsoDateTimeConverter = IsoDateTimeConverter()
    
    /**
     * Parses the text date columns of drivers, accompanied drivers, beneficiaries, IxdaFen rows
     * and car declarations into LocalDate. parseDate takes nullable text and returns a nullable
     * date. Callers differ on what a null means: the licence date and the beneficiary birth date
     * throw, while the others keep null.
     */
    private val dateConverter: IsoDateConverter = IsoDateConverter()
    
    /**
     * Turns the serialised mobile_prices column into a PricesEntity in both the car fetch and the
     * housing fetch. A null result aborts the read through error() instead of dropping the mobile
     * option.
     */
    private val pricesConverter: PricesConverter = PricesConverter()
    
    /**
     * Turns the type_amenities text of housing declarations into a list of HousingOption. The
     * column is passed to it even when it is NULL.
     */
    private val listConverter: HousingConverters = HousingConverters()

    companion object {
        public fun getRequiredConverters(): List<Class<*>> = listOf()

        fun getRequiredClasses(): List<Class<*>> = emptyList()
    }

    /**
     * Maps the stored beneficiary type text back to BeneficiaryType by exact, case-sensitive
     * comparison. Any other text, including a different capitalisation such as houseChild, throws
     * IllegalArgumentException. That exception leaves the beneficiary fetch and fails the whole
     * contract read rather than skipping one beneficiary.
     */
    private fun parseBeneficiaryType(_value: String): BeneficiaryType = when (_value) {
        "ObvaNix" -> BeneficiaryType.ObvaNix
        "HouseOccupant" -> BeneficiaryType.HouseOccupant
        "HouseChild" -> BeneficiaryType.HouseChild
        "TalsaBex" -> BeneficiaryType.TalsaBex
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Reads the parking_typetype column of car declarations. It runs only when that column is
     * non-NULL, so a missing type gives a null parking type instead of an exception. A non-null
     * text outside the four names still throws.
     */
    private fun parseParkingType(_value: String): ParkingLocation = when (_value) {
        "Collective" -> ParkingLocation.Collective
        "PublicStreet" -> ParkingLocation.PublicStreet
        "PrivateStreet" -> ParkingLocation.PrivateStreet
        "Garage" -> ParkingLocation.Garage
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Converts csp_value into LormeRixCategory. The thirteen accepted strings are exactly the
     * constant names. It is reached only for a non-NULL column, and any other text throws
     * IllegalArgumentException and fails the enclosing read.
     */
    private fun parseProfession(_value: String): LormeRixCategory = when (_value) {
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
     * Converts the car usage column into Usage. The text must be one of the four constant names,
     * written exactly. A NULL column skips this method and leaves usage null.
     */
    private fun parseOccupancy(_value: String): Usage = when (_value) {
        "Business" -> Usage.Business
        "PrivateBusinessWork" -> Usage.PrivateBusinessWork
        "Private" -> Usage.Private
        "PrivateAndWork" -> Usage.PrivateAndWork
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Writes each ProofStatus as its constant name for the IN lists of the proof flag queries. The
     * when has no else branch, so adding a ProofStatus constant stops compilation here until the
     * constant is mapped. parseProofStatus must then gain the same name, or stored rows holding it
     * will throw on read.
     */
    private fun toStatusString(_value: ProofStatus): String = when (_value) {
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
     * Inverse of toStatusString, used for the status column of every ContractProofEntity row that
     * is read. The stored text must match a constant name exactly. A stray value throws
     * IllegalArgumentException and fails the read of the contract that owns the proof.
     */
    private fun parseProofStatus(_value: String): ProofStatus = when (_value) {
        "VALIDATED_AS_REAL_BY_OCR" -> ProofStatus.VALIDATED_AS_REAL_BY_OCR
        "UPLOADING" -> ProofStatus.UPLOADING
        "ERROR" -> ProofStatus.ERROR
        "REJECTED" -> ProofStatus.REJECTED
        "TEMPORARY_VALIDATED" -> ProofStatus.TEMPORARY_VALIDATED
        "NOT_REAL_FOR_OCR" -> ProofStatus.NOT_REAL_FOR_OCR
        "PENDING_VALIDATION" -> ProofStatus.PENDING_VALIDATION
        "VALIDATED" -> ProofStatus.VALIDATED
        "MISSING" -> ProofStatus.MISSING
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Reads the type_type column of housing declarations. The text Apartment is accepted both here
     * and in parseHousingUsage, but each parser returns its own enum, so the result depends only
     * on which column is being read.
     */
    private fun parseHousingKind(_value: String): HousingKind = when (_value) {
        "Apartment" -> HousingKind.Apartment
        "Student" -> HousingKind.Student
        "House" -> HousingKind.House
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Reads type_floor when it is non-NULL. Names are matched exactly, so topFloor in lower camel
     * case throws instead of mapping to TopFloor.
     */
    private fun parseFloor(_value: String): Floor = when (_value) {
        "TopFloor" -> Floor.TopFloor
        "GroundFloor" -> Floor.GroundFloor
        "MiddleFloor" -> Floor.MiddleFloor
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Reads studentRentingType. Only Campus and WithAHost are known; a NULL column bypasses this
     * parser and leaves the field null.
     */
    private fun parseRentingType(_value: String): Venue = when (_value) {
        "Campus" -> Venue.Campus
        "WithAHost" -> Venue.WithAHost
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Reads the studentType column into HousingType. That enum is separate from HousingKind, even
     * though both parsers accept the text Apartment.
     */
    private fun parseHousingUsage(_value: String): HousingType = when (_value) {
        "Apartment" -> HousingType.Apartment
        "Bedroom" -> HousingType.Bedroom
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Reads type_surveillanceSystem. A NULL column means no alarm was recorded and never reaches
     * this method; the three names must match exactly.
     */
    private fun parseAlarmType(_value: String): AlarmType = when (_value) {
        "Remote" -> AlarmType.Remote
        "Video" -> AlarmType.Video
        "SimpleAlarm" -> AlarmType.SimpleAlarm
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Used for both type_constructionDate_type and type_lorladexSize_type.
     */
    private fun parseComparisonType(_value: String): ComparisonOperator = when (_value) {
        "LessThan" -> ComparisonOperator.LessThan
        "GreaterThan" -> ComparisonOperator.GreaterThan
        "Equal" -> ComparisonOperator.Equal
        "Between" -> ComparisonOperator.Between
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Used for both unit columns, so an lorladex size unit must also be "Year" or
     * "SquareMeter".
     */
    private fun parseConstructionUnit(_value: String): ScaleUnit = when (_value) {
        "Year" -> ScaleUnit.Year
        "SquareMeter" -> ScaleUnit.SquareMeter
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Reads the required trainingType column of ObvaNixEntity rows. Unknown is a stored value in
     * its own right, not a fallback, so text outside the four names still throws.
     */
    private fun parseTrainingType(_value: String): TrainingType = when (_value) {
        "EarlyLearning" -> TrainingType.EarlyLearning
        "Supervised" -> TrainingType.Supervised
        "Professional" -> TrainingType.Professional
        "Unknown" -> TrainingType.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Appends to each list in the map the TalsaBexEntity rows whose carDeclarationId equals
     * the key. Callers must seed one list per key before calling and read the same lists
     * afterwards. A key with no rows keeps its empty list.
     */
    private fun __fetchRelationshipTalsaBexEntityAsapp_driver_dao_TalsaBexEntity(_map: HashMap<String, ArrayList<TalsaBexEntity>>) {
        // The key set serves both as the parameter list and as the lookup table for result rows.
        // Its iteration order decides which placeholder each key fills, but rows are routed back
        // by key, so that order does not affect the result.
        val _keySet: Set<String> = _map.keys
        // With no keys there is nothing to attach. Returning here also avoids sending a query with
        // an empty IN list.
        if (_keySet.isEmpty()) {
            return
        }
        // More than 999 keys would exceed SQLite's traditional limit of 999 bound parameters.
        // recursiveFetchHashMap then splits the map into batches of at most 999 entries and runs
        // this method on each batch. true tells it the values are lists shared with this map, so
        // rows land in the caller's lists with no copy back. For example, 2500 keys give three
        // queries of 999, 999 and 502 keys.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) { _tmpMap ->
                __fetchRelationshipTalsaBexEntityAsapp_driver_dao_TalsaBexEntity(_tmpMap)
            }
            return
        }
        // The SQL is built at run time because the number of placeholders follows the key count.
        // Three keys produce IN (?,?,?) and an argument count of 3.
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`driverIdentifier`,`drivingLicenceAcquisitionDate`,`birthdate`,`noClaimBonus`,`status_isEnable`,`status_enabledAt`,`status_disableUntilDate`,`price_monthlyPrice`,`price_yearlyPrice`,`disasters_materialResponsible`,`disasters_corporalResponsible`,`disasters_materialNotResponsible`,`disasters_corporalNotResponsible`,`disasters_brokenGlass`,`disasters_theft`,`disasters_fire`,`disasters_otherDamage` FROM `TalsaBexEntity` WHERE `carDeclarationId` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        // The query object is sized for exactly _argCount parameters, which are bound below from
        // index 1 upward in key-set order.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // false: the rows are read in a single pass, so no copy of the cursor is requested.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // The key column is found by name. A result of -1 means the column is missing, and the
            // method then returns with every list still empty; the finally block still closes the
            // cursor on that return.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "carDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                // carDeclarationId is read twice: once here as the routing key and once at
                // position 1 as an entity field. The IN filter means each row's key is one of the
                // map's keys, so the null check only guards against a mismatch.
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                val _tmpRelation: ArrayList<TalsaBexEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: TalsaBexEntity
                    val _tmpId: Long
                    // From here the columns are read by fixed position, from 0 for id through 20
                    // for disasters_otherDamage, in the order of the SELECT list above. Inserting
                    // a column into that list shifts every later index, and these reads would then
                    // pick up the wrong values.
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
                    val _tmp: String?
                    if (_cursor.isNull(5)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(5)
                    }
                    // The licence date is required. If parseDate returns null, error() throws
                    // IllegalStateException, which leaves this method, closes the cursor and fails
                    // the whole contract read. The birthdate parsed next is optional and may stay
                    // null.
                    val _tmpDrivingLicenceAcquisitionDate: LocalDate = dateConverter.parseDate(_tmp) ?: error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    val _tmp_1: String?
                    if (_cursor.isNull(6)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(6)
                    }
                    val _tmpBirthdate: LocalDate?
                    _tmpBirthdate = dateConverter.parseDate(_tmp_1)
                    // noClaimBonus is read as a required double, with no null check.
                    val _tmpNoClaimBonus: Double
                    _tmpNoClaimBonus = _cursor.getDouble(7)
                    // The embedded status is null only when all three status columns 8 to 10 are
                    // NULL. As soon as one of them is set, the object is built, with its two dates
                    // parsed separately and each allowed to be null.
                    val _tmpStatus: TalsaBexStatus?
                    if (_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)) {
                        _tmpStatus = null
                    } else {
                        val _tmpIsEnable: Boolean
                        _tmpIsEnable = _cursor.getInt(8) != 0
                        val _tmp_2: String?
                        if (_cursor.isNull(9)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(9)
                        }
                        val _tmpEnabledAt: LocalDate?
                        _tmpEnabledAt = dateConverter.parseDate(_tmp_2)
                        val _tmp_3: String?
                        if (_cursor.isNull(10)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(10)
                        }
                        val _tmpDisableUntilDate: LocalDate?
                        _tmpDisableUntilDate = dateConverter.parseDate(_tmp_3)
                        _tmpStatus = TalsaBexStatus(_tmpIsEnable,_tmpEnabledAt,_tmpDisableUntilDate)
                    }
                    // The price object follows the same rule with two columns: it is null only
                    // when both the monthly and the yearly price are NULL.
                    val _tmpPrice: TalsaBexPrice?
                    if (_cursor.isNull(11) && _cursor.isNull(12)) {
                        _tmpPrice = null
                    } else {
                        val _tmpMonthlyPrice: Double
                        _tmpMonthlyPrice = _cursor.getDouble(11)
                        val _tmpYearlyPrice: Double
                        _tmpYearlyPrice = _cursor.getDouble(12)
                        _tmpPrice = TalsaBexPrice(_tmpMonthlyPrice,_tmpYearlyPrice)
                    }
                    // Unlike status and price, the disasters object is always built, and each of
                    // its eight counters is null when its own column is NULL. A driver therefore
                    // never carries null disasters, only null counts.
                    val _tmpDisasters: CarClaimsEntity
                    val _tmpMaterialResponsible: Int?
                    if (_cursor.isNull(13)) {
                        _tmpMaterialResponsible = null
                    } else {
                        _tmpMaterialResponsible = _cursor.getInt(13)
                    }
                    val _tmpCorporalResponsible: Int?
                    if (_cursor.isNull(14)) {
                        _tmpCorporalResponsible = null
                    } else {
                        _tmpCorporalResponsible = _cursor.getInt(14)
                    }
                    val _tmpMaterialNotResponsible: Int?
                    if (_cursor.isNull(15)) {
                        _tmpMaterialNotResponsible = null
                    } else {
                        _tmpMaterialNotResponsible = _cursor.getInt(15)
                    }
                    val _tmpCorporalNotResponsible: Int?
                    if (_cursor.isNull(16)) {
                        _tmpCorporalNotResponsible = null
                    } else {
                        _tmpCorporalNotResponsible = _cursor.getInt(16)
                    }
                    val _tmpBrokenGlass: Int?
                    if (_cursor.isNull(17)) {
                        _tmpBrokenGlass = null
                    } else {
                        _tmpBrokenGlass = _cursor.getInt(17)
                    }
                    val _tmpTheft: Int?
                    if (_cursor.isNull(18)) {
                        _tmpTheft = null
                    } else {
                        _tmpTheft = _cursor.getInt(18)
                    }
                    val _tmpFire: Int?
                    if (_cursor.isNull(19)) {
                        _tmpFire = null
                    } else {
                        _tmpFire = _cursor.getInt(19)
                    }
                    val _tmpOtherDamage: Int?
                    if (_cursor.isNull(20)) {
                        _tmpOtherDamage = null
                    } else {
                        _tmpOtherDamage = _cursor.getInt(20)
                    }
                    _tmpDisasters = CarClaimsEntity(_tmpMaterialResponsible,_tmpCorporalResponsible,_tmpMaterialNotResponsible,_tmpCorporalNotResponsible,_tmpBrokenGlass,_tmpTheft,_tmpFire,_tmpOtherDamage)
                    // The constructor order differs from the column order. Status and price come
                    // before the licence date, and birthdate and noClaimBonus come after
                    // disasters. Matching arguments by position here, not by name, is what keeps
                    // each value in its field.
                    _item_1 = TalsaBexEntity(_tmpId,_tmpCarDeclarationId,_tmpFirstName,_tmpLastName,_tmpDriverIdentifier,_tmpStatus,_tmpPrice,_tmpDrivingLicenceAcquisitionDate,_tmpDisasters,_tmpBirthdate,_tmpNoClaimBonus)
                    // Appending to the list shared with the caller is how rows reach the car
                    // fetch; this method returns nothing.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closed in finally, so the cursor is freed even when a conversion above throws.
            _cursor.close()
        }
    }

    /**
     * Same batching and in-place filling as the secondary-driver fetch, for
     * ObvaNixEntity rows keyed by carDeclarationId.
     */
    private fun __fetchRelationshipObvaNixEntityAsapp_driver_training_storage_ObvaNixEntity(_map: HashMap<String, ArrayList<ObvaNixEntity>>) {
        // Uses the key set the same way as the driver fetch: the keys are bound as parameters and
        // also route each row back to its list.
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Above 999 keys the map is processed in batches. true is passed because the values are
        // lists shared with the caller and are filled in place.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) { _tmpMap ->
                __fetchRelationshipObvaNixEntityAsapp_driver_training_storage_ObvaNixEntity(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Six columns are read by position 0 to 5. trainingType at 4 is required text and goes
        // through parseTrainingType; createdAt at 5 may be NULL.
        _stringBuilder.append("SELECT `id`,`carDeclarationId`,`firstName`,`lastName`,`trainingType`,`createdAt` FROM `ObvaNixEntity` WHERE `carDeclarationId` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // Single pass, so no cursor copy is requested.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // Without a carDeclarationId column no row can be routed, so the method returns and
            // leaves every list empty.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "carDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                val _tmpRelation: ArrayList<ObvaNixEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: ObvaNixEntity
                    val _tmpId: Long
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
                    // An unknown trainingType text throws here and fails the enclosing contract
                    // read instead of dropping one driver.
                    _tmpTrainingType = parseTrainingType(_tmp)
                    val _tmp_1: String?
                    if (_cursor.isNull(5)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(5)
                    }
                    // createdAt stays null when the column is NULL or parseDate returns null. No
                    // error is raised for it, unlike the licence date in the driver fetch.
                    val _tmpCreatedAt: LocalDate?
                    _tmpCreatedAt = dateConverter.parseDate(_tmp_1)
                    _item_1 = ObvaNixEntity(_tmpId,_tmpCarDeclarationId,_tmpFirstName,_tmpLastName,_tmpTrainingType,_tmpCreatedAt)
                    // The row goes into the list that the car fetch seeded for this car
                    // declaration id.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends to each list the Beneficiary rows whose contractId equals the key. Its only caller
     * is the car fetch, whose keys are car declaration ids, so a beneficiary is attached to a car
     * declaration when its contractId equals that declaration's id. Lists must be seeded before
     * the call, and keys without rows keep an empty list.
     */
    private fun __fetchRelationshipBeneficiaryEntityAapp_beneficiary_Beneficiary(_map: HashMap<String, ArrayList<Beneficiary>>) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Batches above 999 keys, with true because each list is shared with the caller and filled
        // in place.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) { _tmpMap ->
                __fetchRelationshipBeneficiaryEntityAapp_beneficiary_Beneficiary(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // memberId at 0 identifies the row. type at 2 is required and parsed, birthDate at 3 is
        // required once parsed, and the names at 4 and 5 are required text.
        _stringBuilder.append("SELECT `memberId`,`contractId`,`type`,`birthDate`,`firstName`,`lastName` FROM `BeneficiaryEntity` WHERE `contractId` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // contractId is the join column. If the result lacks it, the method returns with the
            // lists untouched.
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
                    // The type is parsed before the birth date is checked, so an unknown type
                    // throws IllegalArgumentException even for a row that also lacks a birth date.
                    _tmpType = parseBeneficiaryType(_tmp)
                    val _tmp_1: String?
                    if (_cursor.isNull(3)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(3)
                    }
                    val _tmpBirthDate: LocalDate?
                    _tmpBirthDate = dateConverter.parseDate(_tmp_1)
                    // A null birth date throws IllegalStateException through error(). A single
                    // incomplete beneficiary therefore fails the whole contract read rather than
                    // being skipped. The names are read only on the valid path.
                    if (_tmpBirthDate == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    } else {
                        val _tmpFirstName: String
                        _tmpFirstName = _cursor.getString(4)
                        val _tmpLastName: String
                        _tmpLastName = _cursor.getString(5)
                        _item_1 = Beneficiary(_tmpMemberId,_tmpContractId,_tmpType,_tmpBirthDate,_tmpFirstName,_tmpLastName)
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Replaces each null value in the map with the housing declaration whose id equals the key,
     * wrapped with its IxdaFen rows. Keys with no matching row keep null. This method is the only
     * caller of the IxdaFen fetch, which it runs between its two passes over the cursor.
     */
    private fun __fetchRelationshipHousingDeclarationEntityAapp_housing3_HousingDeclarationEntity(_map: HashMap<String, HousingDeclarationWithBeneficiaries?>) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // false: the values are single nullable objects, not shared lists. After each batch,
        // recursiveFetchHashMap copies the batch's filled values back into this map.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) { _tmpMap ->
                __fetchRelationshipHousingDeclarationEntityAapp_housing3_HousingDeclarationEntity(_tmpMap)
            }
            return
        }
        // Positions 0 to 5 hold the declaration's own fields: id, productType, roomsCount,
        // numberOfClaims, studentType and studentRentingType.
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Positions read below are 6 to 25 for housing info (16 to 20 construction date, 21 to 25
        // lorladex size), 26 to 31 location, 32 to 36 claims, 37 and 38 options, and 39 to 44
        // the mobile option. Adding a column in the middle shifts every later group.
        _stringBuilder.append("SELECT `id`,`productType`,`roomsCount`,`numberOfClaims`,`studentType`,`studentRentingType`,`type_isPno`,`type_isOwner`,`type_type`,`type_isSecondary`,`type_amenities`,`type_isWoodHeatingCertified`,`type_surveillanceSystem`,`type_hasLorladex`,`type_floor`,`type_isFurnished`,`type_constructionDate_betweenMin`,`type_constructionDate_betweenMax`,`type_constructionDate_type`,`type_constructionDate_value`,`type_constructionDate_unit`,`type_lorladexSize_betweenMin`,`type_lorladexSize_betweenMax`,`type_lorladexSize_type`,`type_lorladexSize_value`,`type_lorladexSize_unit`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_numberOfWaterDamage`,`claims_numberOfFire`,`claims_numberOfTheftOrVandalism`,`claims_numberOfClimaticEvent`,`claims_numberOfCivilLiability`,`options_numberOfChildForMelvaVel`,`options_hasBrokenGlassExtension`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand` FROM `HousingDeclarationEntity` WHERE `id` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // true: the cursor is walked twice, with the IxdaFen query run in between. The query
        // helper may therefore copy the rows into memory first instead of keeping a windowed
        // cursor open across that query.
        val _cursor: Cursor = query(__db, _stmt, true, null)
        try {
            // The id column is located by name for routing, while the entity fields below are read
            // by position.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // First pass: one empty IxdaFen list per declaration id, taken from column 0. The
            // containsKey check keeps the list already created if an id repeats.
            val _collectionBeneficiaries: HashMap<String, ArrayList<IxdaFenEntity>> = HashMap<String, ArrayList<IxdaFenEntity>>()
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(0)
                if (!_collectionBeneficiaries.containsKey(_tmpKey)) {
                    _collectionBeneficiaries[_tmpKey] = ArrayList<IxdaFenEntity>()
                }
            }
            // Rewinds to before the first row, so that moveToNext in the second loop starts again
            // at row 0.
            _cursor.moveToPosition(-1)
            // The IxdaFen lists must be filled before the second pass, which hands each list to
            // its declaration object.
            __fetchRelationshipIxdaFenEntityAapp_housing3_IxdaFenEntity(_collectionBeneficiaries)
            while (_cursor.moveToNext()) {
                // Second pass: only rows whose id is a key of this map produce a declaration. With
                // batching, each call sees just its own batch of keys.
                val _tmpKey_1: String = _cursor.getString(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_1)) {
                    val _item_1: HousingDeclarationWithBeneficiaries?
                    val _tmpId: String
                    // Positions 0 to 3 are required: id, productType, roomsCount and
                    // numberOfClaims are read without null checks.
                    _tmpId = _cursor.getString(0)
                    val _tmpProductType: String
                    _tmpProductType = _cursor.getString(1)
                    val _tmpRoomsCount: Int
                    _tmpRoomsCount = _cursor.getInt(2)
                    val _tmpNumberOfClaims: Int
                    _tmpNumberOfClaims = _cursor.getInt(3)
                    // Nullable enum columns are checked with isNull first, so the parsers never
                    // receive null. A non-null text that matches no constant still throws.
                    val _tmpStudentType: HousingType?
                    if (_cursor.isNull(4)) {
                        _tmpStudentType = null
                    } else {
                        val _tmp: String
                        _tmp = _cursor.getString(4)
                        _tmpStudentType = parseHousingUsage(_tmp)
                    }
                    val _tmpStudentRentingType: Venue?
                    if (_cursor.isNull(5)) {
                        _tmpStudentRentingType = null
                    } else {
                        val _tmp_1: String
                        _tmp_1 = _cursor.getString(5)
                        _tmpStudentRentingType = parseRentingType(_tmp_1)
                    }
                    // Nullable boolean columns keep three states: NULL gives null, 0 gives false
                    // and any other integer gives true.
                    val _tmpIsPno: Boolean?
                    if (_cursor.isNull(6)) {
                        _tmpIsPno = null
                    } else {
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(6)
                        _tmpIsPno = _tmp_2 != 0
                    }
                    val _tmpIsOwner: Boolean?
                    if (_cursor.isNull(7)) {
                        _tmpIsOwner = null
                    } else {
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(7)
                        _tmpIsOwner = _tmp_3 != 0
                    }
                    val _tmpType: HousingKind?
                    if (_cursor.isNull(8)) {
                        _tmpType = null
                    } else {
                        val _tmp_4: String
                        _tmp_4 = _cursor.getString(8)
                        _tmpType = parseHousingKind(_tmp_4)
                    }
                    val _tmpIsSecondary: Boolean?
                    if (_cursor.isNull(9)) {
                        _tmpIsSecondary = null
                    } else {
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(9)
                        _tmpIsSecondary = _tmp_5 != 0
                    }
                    val _tmpAmenities: List<HousingOption>?
                    val _tmp_6: String?
                    if (_cursor.isNull(10)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursor.getString(10)
                    }
                    // The amenities text is passed to listConverter even when the column is NULL,
                    // and whatever it returns for null becomes the amenities value.
                    _tmpAmenities = listConverter.fromCommaSeparated(_tmp_6)
                    val _tmpIsWoodHeatingCertified: Boolean?
                    if (_cursor.isNull(11)) {
                        _tmpIsWoodHeatingCertified = null
                    } else {
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(11)
                        _tmpIsWoodHeatingCertified = _tmp_7 != 0
                    }
                    val _tmpSurveillanceSystem: AlarmType?
                    if (_cursor.isNull(12)) {
                        _tmpSurveillanceSystem = null
                    } else {
                        val _tmp_8: String
                        _tmp_8 = _cursor.getString(12)
                        _tmpSurveillanceSystem = parseAlarmType(_tmp_8)
                    }
                    val _tmpHasLorladex: Boolean?
                    if (_cursor.isNull(13)) {
                        _tmpHasLorladex = null
                    } else {
                        val _tmp_9: Int
                        _tmp_9 = _cursor.getInt(13)
                        _tmpHasLorladex = _tmp_9 != 0
                    }
                    val _tmpFloor: Floor?
                    if (_cursor.isNull(14)) {
                        _tmpFloor = null
                    } else {
                        val _tmp_10: String
                        _tmp_10 = _cursor.getString(14)
                        _tmpFloor = parseFloor(_tmp_10)
                    }
                    val _tmpIsFurnished: Boolean?
                    if (_cursor.isNull(15)) {
                        _tmpIsFurnished = null
                    } else {
                        val _tmp_11: Int
                        _tmp_11 = _cursor.getInt(15)
                        _tmpIsFurnished = _tmp_11 != 0
                    }
                    // The construction-date scale is null only when all five of its columns, 16 to
                    // 20, are NULL. Once any one of them is set, type at 18 and unit at 20 are
                    // read as required text. Writers must therefore store a type and a unit
                    // whenever they store any part of the scale.
                    val _tmpConstructionDate: NumberScaleEntity?
                    if (_cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20)) {
                        _tmpConstructionDate = null
                    } else {
                        val _tmpBetweenMin: Double?
                        if (_cursor.isNull(16)) {
                            _tmpBetweenMin = null
                        } else {
                            _tmpBetweenMin = _cursor.getDouble(16)
                        }
                        val _tmpBetweenMax: Double?
                        if (_cursor.isNull(17)) {
                            _tmpBetweenMax = null
                        } else {
                            _tmpBetweenMax = _cursor.getDouble(17)
                        }
                        // The comparison type is parsed into ComparisonOperator. min, max and
                        // value stay independently nullable, so a scale may carry only a value, or
                        // only min and max, depending on its type.
                        val _tmp_12: String
                        _tmp_12 = _cursor.getString(18)
                        val _tmpType_1: ComparisonOperator
                        _tmpType_1 = parseComparisonType(_tmp_12)
                        val _tmpValue: Double?
                        if (_cursor.isNull(19)) {
                            _tmpValue = null
                        } else {
                            _tmpValue = _cursor.getDouble(19)
                        }
                        val _tmp_13: String
                        _tmp_13 = _cursor.getString(20)
                        val _tmpUnit: ScaleUnit
                        _tmpUnit = parseConstructionUnit(_tmp_13)
                        _tmpConstructionDate = NumberScaleEntity(_tmpBetweenMin,_tmpBetweenMax,_tmpType_1,_tmpValue,_tmpUnit)
                    }
                    // The lorladex size follows the same rule on positions 21 to 25: it is null
                    // when all five are NULL, and otherwise its type and unit are required.
                    val _tmpLorladexSize: NumberScaleEntity?
                    if (_cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25)) {
                        _tmpLorladexSize = null
                    } else {
                        val _tmpBetweenMin_1: Double?
                        if (_cursor.isNull(21)) {
                            _tmpBetweenMin_1 = null
                        } else {
                            _tmpBetweenMin_1 = _cursor.getDouble(21)
                        }
                        val _tmpBetweenMax_1: Double?
                        if (_cursor.isNull(22)) {
                            _tmpBetweenMax_1 = null
                        } else {
                            _tmpBetweenMax_1 = _cursor.getDouble(22)
                        }
                        val _tmp_14: String
                        _tmp_14 = _cursor.getString(23)
                        val _tmpType_2: ComparisonOperator
                        _tmpType_2 = parseComparisonType(_tmp_14)
                        val _tmpValue_1: Double?
                        if (_cursor.isNull(24)) {
                            _tmpValue_1 = null
                        } else {
                            _tmpValue_1 = _cursor.getDouble(24)
                        }
                        val _tmp_15: String
                        _tmp_15 = _cursor.getString(25)
                        val _tmpUnit_1: ScaleUnit
                        _tmpUnit_1 = parseConstructionUnit(_tmp_15)
                        _tmpLorladexSize = NumberScaleEntity(_tmpBetweenMin_1,_tmpBetweenMax_1,_tmpType_2,_tmpValue_1,_tmpUnit_1)
                    }
                    // HousingInfo is always built, even when every field is null, so a declaration
                    // never has null housing info. Its constructor order differs from the column
                    // order: the construction date comes before hasLorladex, and floor and
                    // isFurnished come last.
                    val _tmpHousingInfo: HousingInfo = HousingInfo(_tmpIsPno,_tmpIsOwner,_tmpType,_tmpIsSecondary,_tmpAmenities,_tmpIsWoodHeatingCertified,_tmpSurveillanceSystem,_tmpConstructionDate,_tmpHasLorladex,_tmpLorladexSize,_tmpFloor,_tmpIsFurnished)
                    // The location is always built too. Six NULL columns give an AddressEntity
                    // whose fields are all null, not a null location. This differs from the
                    // contract's subscription address and the car location, which become null in
                    // that case.
                    val _tmpLocation: AddressEntity
                    val _tmpIdentifier: String?
                    if (_cursor.isNull(26)) {
                        _tmpIdentifier = null
                    } else {
                        _tmpIdentifier = _cursor.getString(26)
                    }
                    val _tmpTown: String?
                    if (_cursor.isNull(27)) {
                        _tmpTown = null
                    } else {
                        _tmpTown = _cursor.getString(27)
                    }
                    val _tmpZipCode: String?
                    if (_cursor.isNull(28)) {
                        _tmpZipCode = null
                    } else {
                        _tmpZipCode = _cursor.getString(28)
                    }
                    val _tmpCountry: String?
                    if (_cursor.isNull(29)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _cursor.getString(29)
                    }
                    val _tmpAddress: String?
                    if (_cursor.isNull(30)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _cursor.getString(30)
                    }
                    val _tmpAdditional: String?
                    if (_cursor.isNull(31)) {
                        _tmpAdditional = null
                    } else {
                        _tmpAdditional = _cursor.getString(31)
                    }
                    _tmpLocation = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
                    // Claims are null only when all five counters are NULL. Otherwise all five are
                    // read as required integers, so writers should store them together.
                    val _tmpClaims: HousingClaims?
                    if (_cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36)) {
                        _tmpClaims = null
                    } else {
                        val _tmpNumberOfWaterDamage: Int
                        _tmpNumberOfWaterDamage = _cursor.getInt(32)
                        val _tmpNumberOfFire: Int
                        _tmpNumberOfFire = _cursor.getInt(33)
                        val _tmpNumberOfTheftOrVandalism: Int
                        _tmpNumberOfTheftOrVandalism = _cursor.getInt(34)
                        val _tmpNumberOfClimaticEvent: Int
                        _tmpNumberOfClimaticEvent = _cursor.getInt(35)
                        val _tmpNumberOfCivilLiability: Int
                        _tmpNumberOfCivilLiability = _cursor.getInt(36)
                        _tmpClaims = HousingClaims(_tmpNumberOfWaterDamage,_tmpNumberOfFire,_tmpNumberOfTheftOrVandalism,_tmpNumberOfClimaticEvent,_tmpNumberOfCivilLiability)
                    }
                    // The options object is always built, and each of its two fields is
                    // independently nullable.
                    val _tmpNumberOfChildForMelvaVel: Int?
                    if (_cursor.isNull(37)) {
                        _tmpNumberOfChildForMelvaVel = null
                    } else {
                        _tmpNumberOfChildForMelvaVel = _cursor.getInt(37)
                    }
                    val _tmpHasBrokenGlassExtension: Boolean?
                    if (_cursor.isNull(38)) {
                        _tmpHasBrokenGlassExtension = null
                    } else {
                        val _tmp_16: Int
                        _tmp_16 = _cursor.getInt(38)
                        _tmpHasBrokenGlassExtension = _tmp_16 != 0
                    }
                    val _tmpOptions: HousingOptionsEntity = HousingOptionsEntity(_tmpNumberOfChildForMelvaVel,_tmpHasBrokenGlassExtension)
                    // The mobile option is null only when all six mobile columns, 39 to 44, are
                    // NULL. Otherwise offerCode, model and brand are read as required text, and
                    // mobile_prices must deserialize to a non-null PricesEntity.
                    val _tmpMobileOption: MobileInclusiveEntity?
                    if (_cursor.isNull(39) && _cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43) && _cursor.isNull(44)) {
                        _tmpMobileOption = null
                    } else {
                        val _tmpId_1: String?
                        if (_cursor.isNull(39)) {
                            _tmpId_1 = null
                        } else {
                            _tmpId_1 = _cursor.getString(39)
                        }
                        val _tmpNumber: String?
                        if (_cursor.isNull(40)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _cursor.getString(40)
                        }
                        val _tmpOfferCode: String
                        _tmpOfferCode = _cursor.getString(41)
                        val _tmp_17: String?
                        if (_cursor.isNull(42)) {
                            _tmp_17 = null
                        } else {
                            _tmp_17 = _cursor.getString(42)
                        }
                        val _tmpPrices: PricesEntity?
                        _tmpPrices = pricesConverter.deserialize(_tmp_17)
                        // A null PricesEntity throws IllegalStateException through error(), which
                        // fails the read instead of dropping the mobile option. model and brand
                        // are read only after this check.
                        if (_tmpPrices == null) {
                            error("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
                        } else {
                            val _tmpModel: String
                            _tmpModel = _cursor.getString(43)
                            val _tmpBrand: String
                            _tmpBrand = _cursor.getString(44)
                            _tmpMobileOption = MobileInclusiveEntity(_tmpId_1,_tmpNumber,_tmpOfferCode,_tmpPrices,_tmpModel,_tmpBrand)
                        }
                    }
                    val _tmpHousingDeclarationEntity: HousingDeclarationEntity
                    // The constructor order again departs from the column order. Housing info
                    // comes third, location sits between roomsCount and numberOfClaims, and the
                    // two student fields come last.
                    _tmpHousingDeclarationEntity = HousingDeclarationEntity(_tmpId,_tmpProductType,_tmpHousingInfo,_tmpRoomsCount,_tmpLocation,_tmpNumberOfClaims,_tmpClaims,_tmpOptions,_tmpMobileOption,_tmpStudentType,_tmpStudentRentingType)
                    // getValue cannot miss here: the first pass created a list for every id in
                    // column 0, and this row's id comes from the same column.
                    val _tmpBeneficiariesCollection: ArrayList<IxdaFenEntity> = _collectionBeneficiaries.getValue(_cursor.getString(0))
                    _item_1 = HousingDeclarationWithBeneficiaries(_tmpHousingDeclarationEntity,_tmpBeneficiariesCollection)
                    // Replaces the null placeholder seeded by the caller. A key that no row
                    // matched keeps its null, and the contract readers pass that on as a missing
                    // housing declaration.
                    _map[_tmpKey_1] = _item_1
                }
            }
        } finally {
            // The cursor is closed even when a row throws, and on the early return above as well.
            _cursor.close()
        }
    }

    /**
     * Appends to each list the IxdaFenEntity rows whose housingDeclarationId equals the
     * key. It runs only from the housing fetch, whose seeded lists it fills.
     */
    private fun __fetchRelationshipIxdaFenEntityAapp_housing3_IxdaFenEntity(_map: HashMap<String, ArrayList<IxdaFenEntity>>) {
        // Its keys are housing declaration ids, seeded from column 0 of the housing query. They
        // are bound as parameters and route each row back to its list.
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Batches above 999 keys, with true because the lists are shared with the housing fetch
        // and filled in place.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) { _tmpMap ->
                __fetchRelationshipIxdaFenEntityAapp_housing3_IxdaFenEntity(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Five columns are read by position; only birthDate at 4 is optional.
        _stringBuilder.append("SELECT `id`,`housingDeclarationId`,`firstName`,`lastName`,`birthDate` FROM `IxdaFenEntity` WHERE `housingDeclarationId` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // Single pass, so no cursor copy is requested.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // A result of -1 means there is no routing column, and the housing fetch then attaches
            // empty lists.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "housingDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                val _tmpRelation: ArrayList<IxdaFenEntity>? = _map[_tmpKey]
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
                    if (_cursor.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(4)
                    }
                    // A null from parseDate leaves the birth date null here, unlike the
                    // beneficiary fetch, where the same case throws.
                    _tmpBirthDate = dateConverter.parseDate(_tmp)
                    _item_1 = IxdaFenEntity(_tmpId,_tmpHousingDeclarationId,_tmpFirstName,_tmpLastName,_tmpBirthDate)
                    // Added to the list seeded by the housing fetch for this declaration id.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Sets each key's value to the MobileDeclarationEntity whose id equals the key. The callers'
     * keys are contract ids, so a mobile declaration is found when its id equals the contract's
     * id. A key without a row keeps null.
     */
    private fun __fetchRelationshipMobileDeclarationEntityAapp_mobile_entity_MobileDeclarationEntity(_map: HashMap<String, MobileDeclarationEntity?>) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // false: the values are single objects, so each batch's results are copied back into this
        // map after the batch runs.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) { _tmpMap ->
                __fetchRelationshipMobileDeclarationEntityAapp_mobile_entity_MobileDeclarationEntity(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Three columns are read by position, and all three are required text.
        _stringBuilder.append("SELECT `id`,`model`,`brand` FROM `MobileDeclarationEntity` WHERE `id` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // The id column routes rows; a result of -1 leaves every value null.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                // Uses containsKey rather than a null check. Every value starts as null, so only
                // the key's presence shows whether the row was requested.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: MobileDeclarationEntity?
                    val _tmpId: String
                    _tmpId = _cursor.getString(0)
                    val _tmpModel: String
                    _tmpModel = _cursor.getString(1)
                    val _tmpBrand: String
                    _tmpBrand = _cursor.getString(2)
                    _item_1 = MobileDeclarationEntity(_tmpId,_tmpModel,_tmpBrand)
                    // Overwrites the null placeholder. If several rows shared an id, the last one
                    // read would win.
                    _map[_tmpKey] = _item_1
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Uses the same single-value scheme as the mobile fetch, for MotorbikeDeclarationEntity. The
     * vehicle with its sra and specs, and the location, are always built. Each of the two claims
     * histories is null when its four columns are all NULL.
     */
    private fun __fetchRelationshipMotorbikeDeclarationEntityAapp_motorbike_MotorbikeDeclarationEntity(_map: HashMap<String, MotorbikeDeclarationEntity?>) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // false: after each batch, the filled values are copied back into this map.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) { _tmpMap ->
                __fetchRelationshipMotorbikeDeclarationEntityAapp_motorbike_MotorbikeDeclarationEntity(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Positions 0 to 11 hold the declaration fields and 12 to 26 the vehicle (16 and 17 for
        // sra, 18 to 26 for specs). Positions 27 to 32 hold the location, 33 to 36 the motorbike
        // claims and 37 to 40 the car claims. The reads below use these literal numbers, so adding
        // a column in the middle shifts every later group.
        _stringBuilder.append("SELECT `id`,`acquisitionMode`,`acquisitionDate`,`usage`,`birthDate`,`drivingLicenseType`,`drivingLicenseDate`,`isParkedOutside`,`motoMonthsSeniority`,`motoBonus`,`carMonthsSeniority`,`carBonus`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_brand`,`vehicle_specs_model`,`vehicle_specs_category`,`vehicle_specs_wheels`,`vehicle_specs_weight`,`vehicle_specs_realCC`,`vehicle_specs_commercialCC`,`vehicle_specs_realPowerCEE`,`vehicle_specs_realPowerDIN`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`motoDisasters_corporal`,`motoDisasters_materialNotResponsible`,`motoDisasters_materialResponsible`,`motoDisasters_thefts`,`autoDisasters_corporal`,`autoDisasters_materialNotResponsible`,`autoDisasters_materialResponsible`,`autoDisasters_thefts` FROM `MotorbikeDeclarationEntity` WHERE `id` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // Single pass, so no cursor copy is requested.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                // Only rows requested by the caller become entities.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: MotorbikeDeclarationEntity?
                    val _tmpId: String
                    _tmpId = _cursor.getString(0)
                    // acquisitionMode and usage are plain required strings here and are not parsed
                    // into enums.
                    val _tmpAcquisitionMode: String
                    _tmpAcquisitionMode = _cursor.getString(1)
                    // acquisitionDate is a nullable Long, while birthDate and drivingLicenseDate
                    // at 4 and 6 are required Longs. All three stay raw numbers, with no date
                    // conversion.
                    val _tmpAcquisitionDate: Long?
                    if (_cursor.isNull(2)) {
                        _tmpAcquisitionDate = null
                    } else {
                        _tmpAcquisitionDate = _cursor.getLong(2)
                    }
                    val _tmpUsage: String
                    _tmpUsage = _cursor.getString(3)
                    val _tmpBirthDate: Long
                    _tmpBirthDate = _cursor.getLong(4)
                    val _tmpDrivingLicenseType: String
                    _tmpDrivingLicenseType = _cursor.getString(5)
                    val _tmpDrivingLicenseDate: Long
                    _tmpDrivingLicenseDate = _cursor.getLong(6)
                    // isParkedOutside is required: 0 gives false and any other integer gives true.
                    val _tmpIsParkedOutside: Boolean
                    _tmpIsParkedOutside = _cursor.getInt(7) != 0
                    val _tmpMotoMonthsSeniority: Int
                    _tmpMotoMonthsSeniority = _cursor.getInt(8)
                    val _tmpMotoBonus: Double
                    _tmpMotoBonus = _cursor.getDouble(9)
                    // The car seniority and car bonus at 10 and 11 are optional, while their
                    // motorbike counterparts at 8 and 9 are required.
                    val _tmpCarMonthsSeniority: Int?
                    if (_cursor.isNull(10)) {
                        _tmpCarMonthsSeniority = null
                    } else {
                        _tmpCarMonthsSeniority = _cursor.getInt(10)
                    }
                    val _tmpCarBonus: Double?
                    if (_cursor.isNull(11)) {
                        _tmpCarBonus = null
                    } else {
                        _tmpCarBonus = _cursor.getDouble(11)
                    }
                    // The vehicle identification fields 12 to 15 are all optional strings,
                    // including the registration date and the sales start year.
                    val _tmpVehicle: MotorbikeVehicleEntity
                    val _tmpId_1: String?
                    if (_cursor.isNull(12)) {
                        _tmpId_1 = null
                    } else {
                        _tmpId_1 = _cursor.getString(12)
                    }
                    val _tmpLicensePlate: String?
                    if (_cursor.isNull(13)) {
                        _tmpLicensePlate = null
                    } else {
                        _tmpLicensePlate = _cursor.getString(13)
                    }
                    val _tmpRegistrationDate: String?
                    if (_cursor.isNull(14)) {
                        _tmpRegistrationDate = null
                    } else {
                        _tmpRegistrationDate = _cursor.getString(14)
                    }
                    val _tmpSalesStartYear: String?
                    if (_cursor.isNull(15)) {
                        _tmpSalesStartYear = null
                    } else {
                        _tmpSalesStartYear = _cursor.getString(15)
                    }
                    // The sra class and group are required text, and the sra object is always
                    // built.
                    val _tmpSra: VehicleSraEntity
                    val _tmpSClass: String
                    _tmpSClass = _cursor.getString(16)
                    val _tmpSGroup: String
                    _tmpSGroup = _cursor.getString(17)
                    _tmpSra = VehicleSraEntity(_tmpSClass,_tmpSGroup)
                    // In the specs, brand, model, category, wheels and weight are required, while
                    // the four engine figures at 23 to 26 are optional strings.
                    val _tmpSpecs: MotorbikeTechnicalSpecificationEntity
                    val _tmpBrand: String
                    _tmpBrand = _cursor.getString(18)
                    val _tmpModel: String
                    _tmpModel = _cursor.getString(19)
                    val _tmpCategory: String
                    _tmpCategory = _cursor.getString(20)
                    val _tmpWheels: Int
                    _tmpWheels = _cursor.getInt(21)
                    val _tmpWeight: Int
                    _tmpWeight = _cursor.getInt(22)
                    val _tmpRealCC: String?
                    if (_cursor.isNull(23)) {
                        _tmpRealCC = null
                    } else {
                        _tmpRealCC = _cursor.getString(23)
                    }
                    val _tmpCommercialCC: String?
                    if (_cursor.isNull(24)) {
                        _tmpCommercialCC = null
                    } else {
                        _tmpCommercialCC = _cursor.getString(24)
                    }
                    val _tmpRealPowerCEE: String?
                    if (_cursor.isNull(25)) {
                        _tmpRealPowerCEE = null
                    } else {
                        _tmpRealPowerCEE = _cursor.getString(25)
                    }
                    val _tmpRealPowerDIN: String?
                    if (_cursor.isNull(26)) {
                        _tmpRealPowerDIN = null
                    } else {
                        _tmpRealPowerDIN = _cursor.getString(26)
                    }
                    _tmpSpecs = MotorbikeTechnicalSpecificationEntity(_tmpBrand,_tmpModel,_tmpCategory,_tmpWheels,_tmpWeight,_tmpRealCC,_tmpCommercialCC,_tmpRealPowerCEE,_tmpRealPowerDIN)
                    // Constructor order: id, plate, sra, specs, then registration date and sales
                    // start year, which come before sra in the column order.
                    _tmpVehicle = MotorbikeVehicleEntity(_tmpId_1,_tmpLicensePlate,_tmpSra,_tmpSpecs,_tmpRegistrationDate,_tmpSalesStartYear)
                    // The location is always built; six NULL columns give an address whose fields
                    // are all null.
                    val _tmpLocation: AddressEntity
                    val _tmpIdentifier: String?
                    if (_cursor.isNull(27)) {
                        _tmpIdentifier = null
                    } else {
                        _tmpIdentifier = _cursor.getString(27)
                    }
                    val _tmpTown: String?
                    if (_cursor.isNull(28)) {
                        _tmpTown = null
                    } else {
                        _tmpTown = _cursor.getString(28)
                    }
                    val _tmpZipCode: String?
                    if (_cursor.isNull(29)) {
                        _tmpZipCode = null
                    } else {
                        _tmpZipCode = _cursor.getString(29)
                    }
                    val _tmpCountry: String?
                    if (_cursor.isNull(30)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _cursor.getString(30)
                    }
                    val _tmpAddress: String?
                    if (_cursor.isNull(31)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _cursor.getString(31)
                    }
                    val _tmpAdditional: String?
                    if (_cursor.isNull(32)) {
                        _tmpAdditional = null
                    } else {
                        _tmpAdditional = _cursor.getString(32)
                    }
                    _tmpLocation = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
                    // Each claims history is null only when its four counters are all NULL. Inside
                    // it, each counter keeps its own null.
                    val _tmpMotoDisasters: ClaimsHistory?
                    if (_cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36)) {
                        _tmpMotoDisasters = null
                    } else {
                        val _tmpCorporal: Int?
                        if (_cursor.isNull(33)) {
                            _tmpCorporal = null
                        } else {
                            _tmpCorporal = _cursor.getInt(33)
                        }
                        val _tmpMaterialNotResponsible: Int?
                        if (_cursor.isNull(34)) {
                            _tmpMaterialNotResponsible = null
                        } else {
                            _tmpMaterialNotResponsible = _cursor.getInt(34)
                        }
                        val _tmpMaterialResponsible: Int?
                        if (_cursor.isNull(35)) {
                            _tmpMaterialResponsible = null
                        } else {
                            _tmpMaterialResponsible = _cursor.getInt(35)
                        }
                        val _tmpThefts: Int?
                        if (_cursor.isNull(36)) {
                            _tmpThefts = null
                        } else {
                            _tmpThefts = _cursor.getInt(36)
                        }
                        _tmpMotoDisasters = ClaimsHistory(_tmpCorporal,_tmpMaterialNotResponsible,_tmpMaterialResponsible,_tmpThefts)
                    }
                    val _tmpAutoDisasters: ClaimsHistory?
                    if (_cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39) && _cursor.isNull(40)) {
                        _tmpAutoDisasters = null
                    } else {
                        val _tmpCorporal_1: Int?
                        if (_cursor.isNull(37)) {
                            _tmpCorporal_1 = null
                        } else {
                            _tmpCorporal_1 = _cursor.getInt(37)
                        }
                        val _tmpMaterialNotResponsible_1: Int?
                        if (_cursor.isNull(38)) {
                            _tmpMaterialNotResponsible_1 = null
                        } else {
                            _tmpMaterialNotResponsible_1 = _cursor.getInt(38)
                        }
                        val _tmpMaterialResponsible_1: Int?
                        if (_cursor.isNull(39)) {
                            _tmpMaterialResponsible_1 = null
                        } else {
                            _tmpMaterialResponsible_1 = _cursor.getInt(39)
                        }
                        val _tmpThefts_1: Int?
                        if (_cursor.isNull(40)) {
                            _tmpThefts_1 = null
                        } else {
                            _tmpThefts_1 = _cursor.getInt(40)
                        }
                        _tmpAutoDisasters = ClaimsHistory(_tmpCorporal_1,_tmpMaterialNotResponsible_1,_tmpMaterialResponsible_1,_tmpThefts_1)
                    }
                    // The constructor order departs from the column order. The vehicle comes right
                    // after acquisitionMode and before acquisitionDate, the location sits between
                    // usage and birthDate, and both claims histories come before isParkedOutside.
                    _item_1 = MotorbikeDeclarationEntity(_tmpId,_tmpAcquisitionMode,_tmpVehicle,_tmpAcquisitionDate,_tmpUsage,_tmpLocation,_tmpBirthDate,_tmpDrivingLicenseType,_tmpDrivingLicenseDate,_tmpMotoDisasters,_tmpAutoDisasters,_tmpIsParkedOutside,_tmpMotoMonthsSeniority,_tmpMotoBonus,_tmpCarMonthsSeniority,_tmpCarBonus)
                    // Replaces the caller's null placeholder for this key.
                    _map[_tmpKey] = _item_1
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Sets the value for each car declaration id to its QuaviNixOptionsEntity. If several
     * option rows share a carDeclarationId, the one read last wins.
     */
    private fun __fetchRelationshipQuaviNixOptionsEntityAapp_quavinix_options_QuaviNixOptionsEntity(_map: HashMap<String, QuaviNixOptionsEntity?>) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // false: the values are single objects, copied back into this map after each batch.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) { _tmpMap ->
                __fetchRelationshipQuaviNixOptionsEntityAapp_quavinix_options_QuaviNixOptionsEntity(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Reads id, carDeclarationId and isLowMileageActivated by position 0 to 2. The flag is
        // false for 0 and true for any other integer.
        _stringBuilder.append("SELECT `id`,`carDeclarationId`,`isLowMileageActivated` FROM `QuaviNixOptionsEntity` WHERE `carDeclarationId` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // The routing column; a result of -1 leaves every option null.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "carDeclarationId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                // Whether the row was requested depends on the key being present, not on a
                // non-null value, because every value starts as null.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: QuaviNixOptionsEntity?
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(0)
                    val _tmpCarDeclarationId: String
                    _tmpCarDeclarationId = _cursor.getString(1)
                    val _tmpIsLowMileageActivated: Boolean
                    _tmpIsLowMileageActivated = _cursor.getInt(2) != 0
                    _item_1 = QuaviNixOptionsEntity(_tmpId,_tmpCarDeclarationId,_tmpIsLowMileageActivated)
                    // Overwrites the null placeholder, so the QuaviNix option row read last for a
                    // car declaration id is the one kept.
                    _map[_tmpKey] = _item_1
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Replaces each null value with the car declaration whose id equals the key, together with its
     * TalsaBex drivers, ObvaNix drivers, beneficiaries and QuaviNix options. Four nested fetches
     * load those between two passes over the cursor. Keys without a row keep null.
     */
    private fun __fetchRelationshipCarDeclarationEntityAapp_car_declaration_CarDeclarationEntity(_map: HashMap<String, CarDeclarationWithDrivers?>) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // false: the values are single objects, so recursiveFetchHashMap copies each batch's
        // results back. The nested fetches then run once per batch, with that batch's ids.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) { _tmpMap ->
                __fetchRelationshipCarDeclarationEntityAapp_car_declaration_CarDeclarationEntity(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Positions 0 to 12 hold the declaration fields and 13 to 23 the vehicle (18 and 19 for
        // sra, 20 to 23 for specs). Positions 24 to 29 hold the location, 30 to 37 the claims, 38
        // to 43 the mobile option, 44 to 46 parking, and 47 and 48 the csp pair. The reads below
        // use these literal numbers, so the list and the reads must change together.
        _stringBuilder.append("SELECT `id`,`isLoa`,`birthDate`,`noClaimBonus`,`drivingLicenceAge`,`drivingElnoLio`,`zalraVia`,`numberOfYearWithMaxBonus`,`usage`,`hasRequiredRenvoNix`,`hasNoIssuesDuringPastYears`,`maxAnnualKilometers`,`vehicleMileage`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_acquisitionDate`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_make`,`vehicle_specs_model`,`vehicle_specs_version`,`vehicle_specs_summary`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_materialResponsible`,`claims_corporalResponsible`,`claims_materialNotResponsible`,`claims_corporalNotResponsible`,`claims_brokenGlass`,`claims_theft`,`claims_fire`,`claims_otherDamage`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand`,`parking_typetype`,`parking_typeisCovered`,`parking_typeisClosed`,`csp_value`,`csp_isSedentary` FROM `CarDeclarationEntity` WHERE `id` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // true: the rows are walked twice with four other queries in between, so the helper may
        // copy them into memory first.
        val _cursor: Cursor = query(__db, _stmt, true, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Four relation maps, all keyed by the car declaration id from column 0. Three hold
            // lists that are filled in place; the options map holds one nullable value per id.
            val _collectionTelroTra: HashMap<String, ArrayList<TalsaBexEntity>> = HashMap<String, ArrayList<TalsaBexEntity>>()
            val _collectionAccompaniedDrivers: HashMap<String, ArrayList<ObvaNixEntity>> = HashMap<String, ArrayList<ObvaNixEntity>>()
            val _collectionBeneficiaries: HashMap<String, ArrayList<Beneficiary>> = HashMap<String, ArrayList<Beneficiary>>()
            val _collectionOptions: HashMap<String, QuaviNixOptionsEntity?> = HashMap<String, QuaviNixOptionsEntity?>()
            while (_cursor.moveToNext()) {
                // The id is read again for each map. The containsKey checks keep a list already
                // created if an id repeats.
                var _tmpKey: String = _cursor.getString(0)
                if (!_collectionTelroTra.containsKey(_tmpKey)) {
                    _collectionTelroTra[_tmpKey] = ArrayList<TalsaBexEntity>()
                }
                _tmpKey = _cursor.getString(0)
                if (!_collectionAccompaniedDrivers.containsKey(_tmpKey)) {
                    _collectionAccompaniedDrivers[_tmpKey] = ArrayList<ObvaNixEntity>()
                }
                _tmpKey = _cursor.getString(0)
                if (!_collectionBeneficiaries.containsKey(_tmpKey)) {
                    _collectionBeneficiaries[_tmpKey] = ArrayList<Beneficiary>()
                }
                val _tmpKey_1: String = _cursor.getString(0)
                // Options are seeded with null directly; writing null again for a repeated id
                // changes nothing.
                _collectionOptions[_tmpKey_1] = null
            }
            // Rewinds so the second loop starts again at the first row.
            _cursor.moveToPosition(-1)
            // All four nested fetches must finish before the second pass reads the maps. One batch
            // of car ids therefore costs five queries: this one plus one for each relation.
            __fetchRelationshipTalsaBexEntityAsapp_driver_dao_TalsaBexEntity(_collectionTelroTra)
            __fetchRelationshipObvaNixEntityAsapp_driver_training_storage_ObvaNixEntity(_collectionAccompaniedDrivers)
            __fetchRelationshipBeneficiaryEntityAapp_beneficiary_Beneficiary(_collectionBeneficiaries)
            __fetchRelationshipQuaviNixOptionsEntityAapp_quavinix_options_QuaviNixOptionsEntity(_collectionOptions)
            while (_cursor.moveToNext()) {
                // Second pass: rows whose id is not a key of this map are skipped.
                val _tmpKey_2: String = _cursor.getString(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_2)) {
                    val _item_1: CarDeclarationWithDrivers?
                    val _tmp: CarDeclarationEntity
                    val _tmpId: String
                    _tmpId = _cursor.getString(0)
                    // From position 1 to 12, every declaration field is nullable, and booleans
                    // decode as null, false or true from NULL, 0 or any other integer.
                    val _tmpIsLoa: Boolean?
                    if (_cursor.isNull(1)) {
                        _tmpIsLoa = null
                    } else {
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(1)
                        _tmpIsLoa = _tmp_1 != 0
                    }
                    // birthDate stays a raw Long here, while drivingElnoLio below is text parsed
                    // into LocalDate.
                    val _tmpBirthDate: Long?
                    if (_cursor.isNull(2)) {
                        _tmpBirthDate = null
                    } else {
                        _tmpBirthDate = _cursor.getLong(2)
                    }
                    val _tmpNoClaimBonus: Double?
                    if (_cursor.isNull(3)) {
                        _tmpNoClaimBonus = null
                    } else {
                        _tmpNoClaimBonus = _cursor.getDouble(3)
                    }
                    val _tmpDrivingLicenceAge: Int?
                    if (_cursor.isNull(4)) {
                        _tmpDrivingLicenceAge = null
                    } else {
                        _tmpDrivingLicenceAge = _cursor.getInt(4)
                    }
                    // A null from parseDate simply leaves drivingElnoLio null; no error is raised.
                    val _tmpDrivingElnoLio: LocalDate?
                    val _tmp_2: String?
                    if (_cursor.isNull(5)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(5)
                    }
                    _tmpDrivingElnoLio = dateConverter.parseDate(_tmp_2)
                    val _tmpZalraVia: Boolean?
                    if (_cursor.isNull(6)) {
                        _tmpZalraVia = null
                    } else {
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(6)
                        _tmpZalraVia = _tmp_3 != 0
                    }
                    val _tmpNumberOfYearWithMaxBonus: Int?
                    if (_cursor.isNull(7)) {
                        _tmpNumberOfYearWithMaxBonus = null
                    } else {
                        _tmpNumberOfYearWithMaxBonus = _cursor.getInt(7)
                    }
                    // usage is parsed only when the column is non-NULL, and unknown text throws.
                    val _tmpUsage: Usage?
                    if (_cursor.isNull(8)) {
                        _tmpUsage = null
                    } else {
                        val _tmp_4: String
                        _tmp_4 = _cursor.getString(8)
                        _tmpUsage = parseOccupancy(_tmp_4)
                    }
                    val _tmpHasRequiredRenvoNix: Boolean?
                    if (_cursor.isNull(9)) {
                        _tmpHasRequiredRenvoNix = null
                    } else {
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(9)
                        _tmpHasRequiredRenvoNix = _tmp_5 != 0
                    }
                    val _tmpHasNoIssuesDuringPastYears: Boolean?
                    if (_cursor.isNull(10)) {
                        _tmpHasNoIssuesDuringPastYears = null
                    } else {
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(10)
                        _tmpHasNoIssuesDuringPastYears = _tmp_6 != 0
                    }
                    val _tmpMaxAnnualKilometers: Int?
                    if (_cursor.isNull(11)) {
                        _tmpMaxAnnualKilometers = null
                    } else {
                        _tmpMaxAnnualKilometers = _cursor.getInt(11)
                    }
                    val _tmpVehicleMileage: Int?
                    if (_cursor.isNull(12)) {
                        _tmpVehicleMileage = null
                    } else {
                        _tmpVehicleMileage = _cursor.getInt(12)
                    }
                    // The vehicle is null only when all eleven columns from 13 to 23 are NULL.
                    // Once any of them is set, the sra class and group at 18 and 19 are read as
                    // required text. Writers must therefore store them whenever they store any
                    // vehicle field.
                    val _tmpVehicle: CarVehicleEntity?
                    if (_cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)) {
                        _tmpVehicle = null
                    } else {
                        val _tmpId_1: String?
                        if (_cursor.isNull(13)) {
                            _tmpId_1 = null
                        } else {
                            _tmpId_1 = _cursor.getString(13)
                        }
                        val _tmpLicensePlate: String?
                        if (_cursor.isNull(14)) {
                            _tmpLicensePlate = null
                        } else {
                            _tmpLicensePlate = _cursor.getString(14)
                        }
                        val _tmpRegistrationDate: String?
                        if (_cursor.isNull(15)) {
                            _tmpRegistrationDate = null
                        } else {
                            _tmpRegistrationDate = _cursor.getString(15)
                        }
                        val _tmpSalesStartYear: String?
                        if (_cursor.isNull(16)) {
                            _tmpSalesStartYear = null
                        } else {
                            _tmpSalesStartYear = _cursor.getString(16)
                        }
                        // The acquisition date is text parsed into LocalDate, and it may stay
                        // null.
                        val _tmpAcquisitionDate: LocalDate?
                        val _tmp_7: String?
                        if (_cursor.isNull(17)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(17)
                        }
                        _tmpAcquisitionDate = dateConverter.parseDate(_tmp_7)
                        val _tmpSra: VehicleSraEntity
                        val _tmpSClass: String
                        _tmpSClass = _cursor.getString(18)
                        val _tmpSGroup: String
                        _tmpSGroup = _cursor.getString(19)
                        _tmpSra = VehicleSraEntity(_tmpSClass,_tmpSGroup)
                        // In the specs, make, model, version and summary are all optional, unlike
                        // the motorbike specs.
                        val _tmpSpecs: CarTechnicalSpecificationEntity
                        val _tmpMake: String?
                        if (_cursor.isNull(20)) {
                            _tmpMake = null
                        } else {
                            _tmpMake = _cursor.getString(20)
                        }
                        val _tmpModel: String?
                        if (_cursor.isNull(21)) {
                            _tmpModel = null
                        } else {
                            _tmpModel = _cursor.getString(21)
                        }
                        val _tmpVersion: String?
                        if (_cursor.isNull(22)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _cursor.getString(22)
                        }
                        val _tmpSummary: String?
                        if (_cursor.isNull(23)) {
                            _tmpSummary = null
                        } else {
                            _tmpSummary = _cursor.getString(23)
                        }
                        _tmpSpecs = CarTechnicalSpecificationEntity(_tmpMake,_tmpModel,_tmpVersion,_tmpSummary)
                        // Constructor order: the registration date, sales start year and
                        // acquisition date come after sra and specs.
                        _tmpVehicle = CarVehicleEntity(_tmpId_1,_tmpLicensePlate,_tmpSra,_tmpSpecs,_tmpRegistrationDate,_tmpSalesStartYear,_tmpAcquisitionDate)
                    }
                    // Unlike the housing and motorbike locations, this location becomes null when
                    // all six of its columns are NULL.
                    val _tmpLocation: AddressEntity?
                    if (_cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29)) {
                        _tmpLocation = null
                    } else {
                        val _tmpIdentifier: String?
                        if (_cursor.isNull(24)) {
                            _tmpIdentifier = null
                        } else {
                            _tmpIdentifier = _cursor.getString(24)
                        }
                        val _tmpTown: String?
                        if (_cursor.isNull(25)) {
                            _tmpTown = null
                        } else {
                            _tmpTown = _cursor.getString(25)
                        }
                        val _tmpZipCode: String?
                        if (_cursor.isNull(26)) {
                            _tmpZipCode = null
                        } else {
                            _tmpZipCode = _cursor.getString(26)
                        }
                        val _tmpCountry: String?
                        if (_cursor.isNull(27)) {
                            _tmpCountry = null
                        } else {
                            _tmpCountry = _cursor.getString(27)
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(28)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(28)
                        }
                        val _tmpAdditional: String?
                        if (_cursor.isNull(29)) {
                            _tmpAdditional = null
                        } else {
                            _tmpAdditional = _cursor.getString(29)
                        }
                        _tmpLocation = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
                    }
                    // Claims are always built, and each of the eight counters is nullable on its
                    // own, as in the driver fetch.
                    val _tmpClaims: CarClaimsEntity
                    val _tmpMaterialResponsible: Int?
                    if (_cursor.isNull(30)) {
                        _tmpMaterialResponsible = null
                    } else {
                        _tmpMaterialResponsible = _cursor.getInt(30)
                    }
                    val _tmpCorporalResponsible: Int?
                    if (_cursor.isNull(31)) {
                        _tmpCorporalResponsible = null
                    } else {
                        _tmpCorporalResponsible = _cursor.getInt(31)
                    }
                    val _tmpMaterialNotResponsible: Int?
                    if (_cursor.isNull(32)) {
                        _tmpMaterialNotResponsible = null
                    } else {
                        _tmpMaterialNotResponsible = _cursor.getInt(32)
                    }
                    val _tmpCorporalNotResponsible: Int?
                    if (_cursor.isNull(33)) {
                        _tmpCorporalNotResponsible = null
                    } else {
                        _tmpCorporalNotResponsible = _cursor.getInt(33)
                    }
                    val _tmpBrokenGlass: Int?
                    if (_cursor.isNull(34)) {
                        _tmpBrokenGlass = null
                    } else {
                        _tmpBrokenGlass = _cursor.getInt(34)
                    }
                    val _tmpTheft: Int?
                    if (_cursor.isNull(35)) {
                        _tmpTheft = null
                    } else {
                        _tmpTheft = _cursor.getInt(35)
                    }
                    val _tmpFire: Int?
                    if (_cursor.isNull(36)) {
                        _tmpFire = null
                    } else {
                        _tmpFire = _cursor.getInt(36)
                    }
                    val _tmpOtherDamage: Int?
                    if (_cursor.isNull(37)) {
                        _tmpOtherDamage = null
                    } else {
                        _tmpOtherDamage = _cursor.getInt(37)
                    }
                    _tmpClaims = CarClaimsEntity(_tmpMaterialResponsible,_tmpCorporalResponsible,_tmpMaterialNotResponsible,_tmpCorporalNotResponsible,_tmpBrokenGlass,_tmpTheft,_tmpFire,_tmpOtherDamage)
                    // Follows the same rule as the housing mobile option, on positions 38 to 43.
                    // It is null only when all six columns are NULL; otherwise offerCode, model
                    // and brand are required and the prices must deserialize.
                    val _tmpMobileOption: MobileInclusiveEntity?
                    if (_cursor.isNull(38) && _cursor.isNull(39) && _cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43)) {
                        _tmpMobileOption = null
                    } else {
                        val _tmpId_2: String?
                        if (_cursor.isNull(38)) {
                            _tmpId_2 = null
                        } else {
                            _tmpId_2 = _cursor.getString(38)
                        }
                        val _tmpNumber: String?
                        if (_cursor.isNull(39)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _cursor.getString(39)
                        }
                        val _tmpOfferCode: String
                        _tmpOfferCode = _cursor.getString(40)
                        val _tmp_8: String?
                        if (_cursor.isNull(41)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _cursor.getString(41)
                        }
                        val _tmpPrices: PricesEntity?
                        _tmpPrices = pricesConverter.deserialize(_tmp_8)
                        if (_tmpPrices == null) {
                            error("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
                        } else {
                            val _tmpModel_1: String
                            _tmpModel_1 = _cursor.getString(42)
                            val _tmpBrand: String
                            _tmpBrand = _cursor.getString(43)
                            _tmpMobileOption = MobileInclusiveEntity(_tmpId_2,_tmpNumber,_tmpOfferCode,_tmpPrices,_tmpModel_1,_tmpBrand)
                        }
                    }
                    // Parking is null only when all three columns 44 to 46 are NULL. Inside it
                    // each field is nullable, and the type is parsed only when present.
                    val _tmpParkingLocation: CarParkingTypeEntity?
                    if (_cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46)) {
                        _tmpParkingLocation = null
                    } else {
                        val _tmpType: ParkingLocation?
                        if (_cursor.isNull(44)) {
                            _tmpType = null
                        } else {
                            val _tmp_9: String
                            _tmp_9 = _cursor.getString(44)
                            _tmpType = parseParkingType(_tmp_9)
                        }
                        val _tmpIsCovered: Boolean?
                        if (_cursor.isNull(45)) {
                            _tmpIsCovered = null
                        } else {
                            val _tmp_10: Int
                            _tmp_10 = _cursor.getInt(45)
                            _tmpIsCovered = _tmp_10 != 0
                        }
                        val _tmpIsClosed: Boolean?
                        if (_cursor.isNull(46)) {
                            _tmpIsClosed = null
                        } else {
                            val _tmp_11: Int
                            _tmp_11 = _cursor.getInt(46)
                            _tmpIsClosed = _tmp_11 != 0
                        }
                        _tmpParkingLocation = CarParkingTypeEntity(_tmpType,_tmpIsCovered,_tmpIsClosed)
                    }
                    // The csp pair at 47 and 48 follows the same rule: it is null only when both
                    // columns are NULL, and otherwise each part is nullable.
                    val _tmpLormeRixCategory: LormeRixCategory2?
                    if (_cursor.isNull(47) && _cursor.isNull(48)) {
                        _tmpLormeRixCategory = null
                    } else {
                        val _tmpValue: LormeRixCategory?
                        if (_cursor.isNull(47)) {
                            _tmpValue = null
                        } else {
                            val _tmp_12: String
                            _tmp_12 = _cursor.getString(47)
                            _tmpValue = parseProfession(_tmp_12)
                        }
                        val _tmpIsSedentary: Boolean?
                        if (_cursor.isNull(48)) {
                            _tmpIsSedentary = null
                        } else {
                            val _tmp_13: Int
                            _tmp_13 = _cursor.getInt(48)
                            _tmpIsSedentary = _tmp_13 != 0
                        }
                        _tmpLormeRixCategory = LormeRixCategory2(_tmpValue,_tmpIsSedentary)
                    }
                    // The constructor order differs from the column order throughout. Vehicle and
                    // location follow isLoa, and claims and the mobile option follow noClaimBonus.
                    // Parking sits between zalraVia and numberOfYearWithMaxBonus, and the csp pair
                    // between hasNoIssuesDuringPastYears and maxAnnualKilometers.
                    _tmp = CarDeclarationEntity(_tmpId,_tmpIsLoa,_tmpVehicle,_tmpLocation,_tmpBirthDate,_tmpNoClaimBonus,_tmpClaims,_tmpMobileOption,_tmpDrivingLicenceAge,_tmpDrivingElnoLio,_tmpZalraVia,_tmpParkingLocation,_tmpNumberOfYearWithMaxBonus,_tmpUsage,_tmpHasRequiredRenvoNix,_tmpHasNoIssuesDuringPastYears,_tmpLormeRixCategory,_tmpMaxAnnualKilometers,_tmpVehicleMileage)
                    // The three list lookups use getValue, which cannot miss because the first
                    // pass seeded every id from column 0.
                    val _tmpTelroTraCollection: ArrayList<TalsaBexEntity> = _collectionTelroTra.getValue(_cursor.getString(0))
                    val _tmpAccompaniedDriversCollection: ArrayList<ObvaNixEntity> = _collectionAccompaniedDrivers.getValue(_cursor.getString(0))
                    val _tmpBeneficiariesCollection: ArrayList<Beneficiary> = _collectionBeneficiaries.getValue(_cursor.getString(0))
                    // The options lookup uses a plain get, because a car with no option row keeps
                    // null in the map.
                    val _tmpOptionsCollection: QuaviNixOptionsEntity? = _collectionOptions[_cursor.getString(0)]
                    _item_1 = CarDeclarationWithDrivers(_tmp,_tmpTelroTraCollection,_tmpAccompaniedDriversCollection,_tmpBeneficiariesCollection,_tmpOptionsCollection)
                    // Replaces the caller's null placeholder for this key.
                    _map[_tmpKey_2] = _item_1
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends to each list the ContractProofEntity rows whose contractId equals the key. Every
     * contract reader seeds one list per contract id, so a contract without proofs keeps an empty
     * list rather than null.
     */
    private fun __fetchRelationshipContractProofEntityAapp_contract8_ContractProofEntity(_map: HashMap<String, ArrayList<ContractProofEntity>>) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Batches above 999 contract ids, with true because the lists are shared and filled in
        // place.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) { _tmpMap ->
                __fetchRelationshipContractProofEntityAapp_contract8_ContractProofEntity(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Seventeen columns are read by position. status at 4 must be a known ProofStatus name.
        // contractId at 7, contractType at 8, attachmentType at 9, contentType at 10 and
        // isMandatory at 12 are required.
        _stringBuilder.append("SELECT `id`,`title`,`date`,`dueDate`,`status`,`imagePath`,`progressPercent`,`contractId`,`contractType`,`attachmentType`,`contentType`,`guid`,`isMandatory`,`rejectionReason`,`rejectionMessage`,`temporaryValidationReason`,`tags` FROM `ContractProofEntity` WHERE `contractId` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // Single pass, so no cursor copy is requested.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // contractId routes the rows; a result of -1 leaves every list empty.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "contractId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                val _tmpRelation: ArrayList<ContractProofEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: ContractProofEntity
                    val _tmpId: String
                    _tmpId = _cursor.getString(0)
                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(1)
                    val _tmpDate: Date?
                    val _tmp: Long?
                    if (_cursor.isNull(2)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getLong(2)
                    }
                    // date and dueDate are nullable Longs that Converters.toDate turns into
                    // java.util.Date. A NULL column passes null to it.
                    _tmpDate = Converters.toDate(_tmp)
                    val _tmpDueDate: Date?
                    val _tmp_1: Long?
                    if (_cursor.isNull(3)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getLong(3)
                    }
                    _tmpDueDate = Converters.toDate(_tmp_1)
                    // An unknown status text throws IllegalArgumentException and fails the read of
                    // the whole contract.
                    val _tmpStatus: ProofStatus
                    val _tmp_2: String
                    _tmp_2 = _cursor.getString(4)
                    _tmpStatus = parseProofStatus(_tmp_2)
                    val _tmpImagePath: String?
                    if (_cursor.isNull(5)) {
                        _tmpImagePath = null
                    } else {
                        _tmpImagePath = _cursor.getString(5)
                    }
                    val _tmpProgressPercent: Int?
                    if (_cursor.isNull(6)) {
                        _tmpProgressPercent = null
                    } else {
                        _tmpProgressPercent = _cursor.getInt(6)
                    }
                    val _tmpContractId: String
                    _tmpContractId = _cursor.getString(7)
                    // Unlike the declaration entities, this constructor follows the SELECT list
                    // one for one. contractType at 8 is passed as a plain string between
                    // contractId and attachmentType.
                    val _tmpProductType: String
                    _tmpProductType = _cursor.getString(8)
                    val _tmpAttachmentType: String
                    _tmpAttachmentType = _cursor.getString(9)
                    val _tmpContentType: String
                    _tmpContentType = _cursor.getString(10)
                    val _tmpGuid: String?
                    if (_cursor.isNull(11)) {
                        _tmpGuid = null
                    } else {
                        _tmpGuid = _cursor.getString(11)
                    }
                    // isMandatory reads any non-zero integer as true, but the flag queries below
                    // test isMandatory = 1, so only a stored 1 counts there. A row holding 2 would
                    // read back as mandatory yet be ignored by those queries.
                    val _tmpIsMandatory: Boolean
                    _tmpIsMandatory = _cursor.getInt(12) != 0
                    val _tmpRejectionReason: String?
                    if (_cursor.isNull(13)) {
                        _tmpRejectionReason = null
                    } else {
                        _tmpRejectionReason = _cursor.getString(13)
                    }
                    val _tmpRejectionMessage: String?
                    if (_cursor.isNull(14)) {
                        _tmpRejectionMessage = null
                    } else {
                        _tmpRejectionMessage = _cursor.getString(14)
                    }
                    val _tmpTemporaryValidationReason: String?
                    if (_cursor.isNull(15)) {
                        _tmpTemporaryValidationReason = null
                    } else {
                        _tmpTemporaryValidationReason = _cursor.getString(15)
                    }
                    val _tmpTags: List<String>?
                    val _tmp_3: String?
                    if (_cursor.isNull(16)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getString(16)
                    }
                    // tags is stored as one text column and split into a list by
                    // Converters.decodeStrings; a NULL column is passed on as null.
                    _tmpTags = Converters.decodeStrings(_tmp_3)
                    _item_1 = ContractProofEntity(_tmpId,_tmpTitle,_tmpDate,_tmpDueDate,_tmpStatus,_tmpImagePath,_tmpProgressPercent,_tmpContractId,_tmpProductType,_tmpAttachmentType,_tmpContentType,_tmpGuid,_tmpIsMandatory,_tmpRejectionReason,_tmpRejectionMessage,_tmpTemporaryValidationReason,_tmpTags)
                    // Added to the list seeded for this contract id.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Loads one contract by id with its car, housing, mobile and motorbike declarations and its
     * proofs, or returns null when no row has that id. The whole read, from the contract query to
     * the five relation helpers, runs inside one transaction, so every part sees the same database
     * state.
     */
    override suspend fun findById(id: String): ContractWithDeclarationAndProofs? {
        val _sql: String = "SELECT * FROM ContractEntity WHERE id = ?"
        // The id is bound as parameter 1 once, before the Callable runs.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, id)
        // Ties the query to the coroutine, so cancelling the caller can cancel the running query
        // through this signal.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // true runs the Callable on Room's transaction dispatcher. The Callable then begins its
        // own transaction below.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<ContractWithDeclarationAndProofs?> {
            override fun call(): ContractWithDeclarationAndProofs? {
                // The transaction is committed only through setTransactionSuccessful below. If any
                // helper or conversion throws, that call is skipped and endTransaction rolls back;
                // for these reads that changes no data and simply ends the transaction.
                __db.beginTransaction()
                try {
                    // true: the rows are read twice with five relation queries in between, so the
                    // helper may copy them into memory first.
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        // Columns are found by name because SELECT * fixes no order here.
                        // getColumnIndexOrThrow throws IllegalArgumentException if any of these 33
                        // columns is missing from the table.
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
                        val _cursorIndexOfSubscriptionAddressIdentifier: Int = getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                        val _cursorIndexOfSubscriptionAddressTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                        val _cursorIndexOfSubscriptionAddressZipCode: Int = getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                        val _cursorIndexOfSubscriptionAddressCountry: Int = getColumnIndexOrThrow(_cursor, "subscription_address_country")
                        val _cursorIndexOfSubscriptionAddressAddress: Int = getColumnIndexOrThrow(_cursor, "subscription_address_address")
                        val _cursorIndexOfSubscriptionAddressAdditional: Int = getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                        // Five relation maps, all keyed by contract id: the four declaration maps
                        // start with null values and the proof map with empty lists.
                        val _collectionAutoDeclaration: HashMap<String, CarDeclarationWithDrivers?> = HashMap<String, CarDeclarationWithDrivers?>()
                        val _collectionHouseDeclaration: HashMap<String, HousingDeclarationWithBeneficiaries?> = HashMap<String, HousingDeclarationWithBeneficiaries?>()
                        val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> = HashMap<String, MobileDeclarationEntity?>()
                        val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> = HashMap<String, MotorbikeDeclarationEntity?>()
                        val _collectionProofs: HashMap<String, ArrayList<ContractProofEntity>> = HashMap<String, ArrayList<ContractProofEntity>>()
                        while (_cursor.moveToNext()) {
                            // Each declaration map is keyed by the contract's id, and the helpers
                            // look that key up in each declaration table's id column.
                            val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
                            _collectionAutoDeclaration[_tmpKey] = null
                            val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
                            _collectionHouseDeclaration[_tmpKey_1] = null
                            val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMobileDeclaration[_tmpKey_2] = null
                            val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMotorbikeDeclaration[_tmpKey_3] = null
                            val _tmpKey_4: String = _cursor.getString(_cursorIndexOfId)
                            // containsKey keeps the first list if an id repeats, so two rows
                            // sharing an id would share one proof list.
                            if (!_collectionProofs.containsKey(_tmpKey_4)) {
                                _collectionProofs[_tmpKey_4] = ArrayList<ContractProofEntity>()
                            }
                        }
                        // Rewinds so that moveToFirst below reads the first row again after the
                        // helper queries.
                        _cursor.moveToPosition(-1)
                        // The five helpers fill separate maps and only read the database, so their
                        // order among themselves can change. All of them must finish before the
                        // second pass.
                        __fetchRelationshipCarDeclarationEntityAapp_car_declaration_CarDeclarationEntity(_collectionAutoDeclaration)
                        __fetchRelationshipHousingDeclarationEntityAapp_housing3_HousingDeclarationEntity(_collectionHouseDeclaration)
                        __fetchRelationshipMobileDeclarationEntityAapp_mobile_entity_MobileDeclarationEntity(_collectionMobileDeclaration)
                        __fetchRelationshipMotorbikeDeclarationEntityAapp_motorbike_MotorbikeDeclarationEntity(_collectionMotorbikeDeclaration)
                        __fetchRelationshipContractProofEntityAapp_contract8_ContractProofEntity(_collectionProofs)
                        // Only the first row becomes the result, and an empty cursor yields null.
                        // Any further rows would still have added keys to the relation lookups in
                        // the first pass.
                        val _result: ContractWithDeclarationAndProofs?
                        if (_cursor.moveToFirst()) {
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
                            // fromLabel must accept every label that toLabel writes, or the read
                            // fails here.
                            _tmpAdnState = stateConverter.fromLabel(_tmp)
                            val _tmpIsTerminationInitiated: Boolean
                            _tmpIsTerminationInitiated = _cursor.getInt(_cursorIndexOfIsTerminationInitiated) != 0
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
                            _tmpIsPaidMonthly = _cursor.getInt(_cursorIndexOfIsPaidMonthly) != 0
                            val _tmpCertificateUnlocked: Boolean
                            _tmpCertificateUnlocked = _cursor.getInt(_cursorIndexOfCertificateUnlocked) != 0
                            val _tmpInsurerName: String?
                            if (_cursor.isNull(_cursorIndexOfInsurerName)) {
                                _tmpInsurerName = null
                            } else {
                                _tmpInsurerName = _cursor.getString(_cursorIndexOfInsurerName)
                            }
                            // The four declaration ids are copied into the entity as plain values.
                            // They are not used to find the relations, which are looked up by
                            // contract id.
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
                            val _tmp_1: String
                            _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
                            // creationDate is required text, parsed by parseDateTime, the inverse
                            // of the format that both write adapters use.
                            _tmpCreationDate = dateTimeConverter.parseDateTime(_tmp_1)
                            val _tmpIsOwner: Boolean
                            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner) != 0
                            // Prices are always built, from five required doubles and the nullable
                            // saving percentage.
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
                            val _tmpYearlySavingPercentage: Double?
                            if (_cursor.isNull(_cursorIndexOfYearlyCostSavingPercentage)) {
                                _tmpYearlySavingPercentage = null
                            } else {
                                _tmpYearlySavingPercentage = _cursor.getDouble(_cursorIndexOfYearlyCostSavingPercentage)
                            }
                            _tmpPrices = PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlySavingPercentage)
                            // The address becomes null only when all six columns are NULL,
                            // matching the writers, which store six NULLs for a null address.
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
                                _tmpSubscriptionAddress = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
                            }
                            // The constructor order differs from the column order: prices come
                            // fifth, before state, although their columns come after isOwner.
                            _tmpContract = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpSubscriptionAddress,_tmpIsOwner)
                            // A declaration that no helper found stays null in its map and comes
                            // through as a null relation.
                            val _tmpAutoDeclarationRelation: CarDeclarationWithDrivers? = _collectionAutoDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpHouseDeclarationRelation: HousingDeclarationWithBeneficiaries? = _collectionHouseDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMobileDeclarationRelation: MobileDeclarationEntity? = _collectionMobileDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMotorbikeDeclarationRelation: MotorbikeDeclarationEntity? = _collectionMotorbikeDeclaration[_cursor.getString(_cursorIndexOfId)]
                            // getValue cannot miss: the first pass seeded a proof list for this
                            // id.
                            val _tmpProofsCollection: ArrayList<ContractProofEntity> = _collectionProofs.getValue(_cursor.getString(_cursorIndexOfId))
                            _result = ContractWithDeclarationAndProofs(_tmpContract,_tmpAutoDeclarationRelation,_tmpHouseDeclarationRelation,_tmpMobileDeclarationRelation,_tmpMotorbikeDeclarationRelation,_tmpProofsCollection)
                        } else {
                            _result = null
                        }
                        // Marks the transaction successful only after the result has been fully
                        // built.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        // Released after the single run, because this query object serves only
                        // this call. The flow methods release theirs in finalize instead.
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Flow version of findById. It runs the same read again whenever one of the eleven listed
     * tables changes, and emits the contract or null each time.
     */
    override fun observeById(id: String): Flow<ContractWithDeclarationAndProofs?> {
        val _sql: String = "SELECT * FROM ContractEntity WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, id)
        // The list names every table the read touches, including those read by the nested helpers.
        // Leaving one out would stop the flow from re-emitting when, for instance, a beneficiary
        // changes.
        return CoroutinesRoom.createFlow(__db, true, arrayOf("TalsaBexEntity","ObvaNixEntity",
            "BeneficiaryEntity","QuaviNixOptionsEntity","CarDeclarationEntity",
            "IxdaFenEntity","HousingDeclarationEntity","MobileDeclarationEntity",
            "MotorbikeDeclarationEntity","ContractProofEntity","ContractEntity"), object : Callable<ContractWithDeclarationAndProofs?> {
            override fun call(): ContractWithDeclarationAndProofs? {
                // From here the body repeats findById step for step. A mapping change made in one
                // of the five contract readers has to be copied into the other four.
                __db.beginTransaction()
                try {
                    // true: two passes over the rows with relation queries in between.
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
                        val _cursorIndexOfSubscriptionAddressIdentifier: Int = getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                        val _cursorIndexOfSubscriptionAddressTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                        val _cursorIndexOfSubscriptionAddressZipCode: Int = getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                        val _cursorIndexOfSubscriptionAddressCountry: Int = getColumnIndexOrThrow(_cursor, "subscription_address_country")
                        val _cursorIndexOfSubscriptionAddressAddress: Int = getColumnIndexOrThrow(_cursor, "subscription_address_address")
                        val _cursorIndexOfSubscriptionAddressAdditional: Int = getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                        val _collectionAutoDeclaration: HashMap<String, CarDeclarationWithDrivers?> = HashMap<String, CarDeclarationWithDrivers?>()
                        val _collectionHouseDeclaration: HashMap<String, HousingDeclarationWithBeneficiaries?> = HashMap<String, HousingDeclarationWithBeneficiaries?>()
                        val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> = HashMap<String, MobileDeclarationEntity?>()
                        val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> = HashMap<String, MotorbikeDeclarationEntity?>()
                        val _collectionProofs: HashMap<String, ArrayList<ContractProofEntity>> = HashMap<String, ArrayList<ContractProofEntity>>()
                        // The first pass seeds the five maps by contract id, as in findById.
                        while (_cursor.moveToNext()) {
                            val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
                            _collectionAutoDeclaration[_tmpKey] = null
                            val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
                            _collectionHouseDeclaration[_tmpKey_1] = null
                            val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMobileDeclaration[_tmpKey_2] = null
                            val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMotorbikeDeclaration[_tmpKey_3] = null
                            val _tmpKey_4: String = _cursor.getString(_cursorIndexOfId)
                            if (!_collectionProofs.containsKey(_tmpKey_4)) {
                                _collectionProofs[_tmpKey_4] = ArrayList<ContractProofEntity>()
                            }
                        }
                        _cursor.moveToPosition(-1)
                        // The relation helpers run before the single result is built.
                        __fetchRelationshipCarDeclarationEntityAapp_car_declaration_CarDeclarationEntity(_collectionAutoDeclaration)
                        __fetchRelationshipHousingDeclarationEntityAapp_housing3_HousingDeclarationEntity(_collectionHouseDeclaration)
                        __fetchRelationshipMobileDeclarationEntityAapp_mobile_entity_MobileDeclarationEntity(_collectionMobileDeclaration)
                        __fetchRelationshipMotorbikeDeclarationEntityAapp_motorbike_MotorbikeDeclarationEntity(_collectionMotorbikeDeclaration)
                        __fetchRelationshipContractProofEntityAapp_contract8_ContractProofEntity(_collectionProofs)
                        val _result: ContractWithDeclarationAndProofs?
                        if (_cursor.moveToFirst()) {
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
                            _tmpAdnState = stateConverter.fromLabel(_tmp)
                            val _tmpIsTerminationInitiated: Boolean
                            _tmpIsTerminationInitiated = _cursor.getInt(_cursorIndexOfIsTerminationInitiated) != 0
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
                            _tmpIsPaidMonthly = _cursor.getInt(_cursorIndexOfIsPaidMonthly) != 0
                            val _tmpCertificateUnlocked: Boolean
                            _tmpCertificateUnlocked = _cursor.getInt(_cursorIndexOfCertificateUnlocked) != 0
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
                            val _tmp_1: String
                            _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
                            _tmpCreationDate = dateTimeConverter.parseDateTime(_tmp_1)
                            val _tmpIsOwner: Boolean
                            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner) != 0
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
                            val _tmpYearlySavingPercentage: Double?
                            if (_cursor.isNull(_cursorIndexOfYearlyCostSavingPercentage)) {
                                _tmpYearlySavingPercentage = null
                            } else {
                                _tmpYearlySavingPercentage = _cursor.getDouble(_cursorIndexOfYearlyCostSavingPercentage)
                            }
                            _tmpPrices = PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlySavingPercentage)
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
                                _tmpSubscriptionAddress = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
                            }
                            _tmpContract = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpSubscriptionAddress,_tmpIsOwner)
                            val _tmpAutoDeclarationRelation: CarDeclarationWithDrivers? = _collectionAutoDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpHouseDeclarationRelation: HousingDeclarationWithBeneficiaries? = _collectionHouseDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMobileDeclarationRelation: MobileDeclarationEntity? = _collectionMobileDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMotorbikeDeclarationRelation: MotorbikeDeclarationEntity? = _collectionMotorbikeDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpProofsCollection: ArrayList<ContractProofEntity> = _collectionProofs.getValue(_cursor.getString(_cursorIndexOfId))
                            _result = ContractWithDeclarationAndProofs(_tmpContract,_tmpAutoDeclarationRelation,_tmpHouseDeclarationRelation,_tmpMobileDeclarationRelation,_tmpMotorbikeDeclarationRelation,_tmpProofsCollection)
                        } else {
                            _result = null
                        }
                        // Committed only after the result is built; a failure ends the transaction
                        // unsuccessfully in the outer finally.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // The statement is not released here, because the flow runs this Callable
                        // again on every change and needs the bound query each time.
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // finalize releases the query when the Callable is garbage-collected, once the flow is
            // no longer referenced. It is the only release point for this statement.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Blocking read, with their relations, of every contract that has at least one declaration id
     * set and whose adnState label is not in the given list, ordered by number ascending. With an
     * empty list the SQL reads NOT IN (), which SQLite treats as true, so no contract is excluded
     * by state.
     */
    override fun getByTerminatedStates(terminatedStates: List<AdnState>):
            List<ContractWithDeclarationAndProofs> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        // The newlines and indentation are only part of the query text; SQLite ignores them.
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
        // Two states give adnState NOT IN (?,?) and an argument count of 2. The parameters are the
        // states' labels, in list order.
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
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: AdnState in terminatedStates) {
            // The labels come from the same toLabel that the write adapters use, so a state
            // matches exactly the rows stored with it.
            val _tmp: String = stateConverter.toLabel(_item)
            _stmt.bindString(_argIndex, _tmp)
            _argIndex++
        }
        // Room throws here when this is called from within a suspending transaction, so this
        // blocking method must run outside one.
        __db.assertNotSuspendingTransaction()
        // The transaction spans the contract query and every relation query, so the returned list
        // is consistent.
        __db.beginTransaction()
        try {
            // true: two passes with relation queries in between.
            val _cursor: Cursor = query(__db, _stmt, true, null)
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
                val _cursorIndexOfSubscriptionAddressIdentifier: Int = getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                val _cursorIndexOfSubscriptionAddressTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                val _cursorIndexOfSubscriptionAddressZipCode: Int = getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                val _cursorIndexOfSubscriptionAddressCountry: Int = getColumnIndexOrThrow(_cursor, "subscription_address_country")
                val _cursorIndexOfSubscriptionAddressAddress: Int = getColumnIndexOrThrow(_cursor, "subscription_address_address")
                val _cursorIndexOfSubscriptionAddressAdditional: Int = getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                // The relation maps cover all selected contracts, so each relation costs one query
                // per batch of up to 999 ids rather than one per contract.
                val _collectionAutoDeclaration: HashMap<String, CarDeclarationWithDrivers?> = HashMap<String, CarDeclarationWithDrivers?>()
                val _collectionHouseDeclaration: HashMap<String, HousingDeclarationWithBeneficiaries?> = HashMap<String, HousingDeclarationWithBeneficiaries?>()
                val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> = HashMap<String, MobileDeclarationEntity?>()
                val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> = HashMap<String, MotorbikeDeclarationEntity?>()
                val _collectionProofs: HashMap<String, ArrayList<ContractProofEntity>> = HashMap<String, ArrayList<ContractProofEntity>>()
                while (_cursor.moveToNext()) {
                    val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
                    _collectionAutoDeclaration[_tmpKey] = null
                    val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
                    _collectionHouseDeclaration[_tmpKey_1] = null
                    val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
                    _collectionMobileDeclaration[_tmpKey_2] = null
                    val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
                    _collectionMotorbikeDeclaration[_tmpKey_3] = null
                    val _tmpKey_4: String = _cursor.getString(_cursorIndexOfId)
                    if (!_collectionProofs.containsKey(_tmpKey_4)) {
                        _collectionProofs[_tmpKey_4] = ArrayList<ContractProofEntity>()
                    }
                }
                _cursor.moveToPosition(-1)
                __fetchRelationshipCarDeclarationEntityAapp_car_declaration_CarDeclarationEntity(_collectionAutoDeclaration)
                __fetchRelationshipHousingDeclarationEntityAapp_housing3_HousingDeclarationEntity(_collectionHouseDeclaration)
                __fetchRelationshipMobileDeclarationEntityAapp_mobile_entity_MobileDeclarationEntity(_collectionMobileDeclaration)
                __fetchRelationshipMotorbikeDeclarationEntityAapp_motorbike_MotorbikeDeclarationEntity(_collectionMotorbikeDeclaration)
                __fetchRelationshipContractProofEntityAapp_contract8_ContractProofEntity(_collectionProofs)
                val _result: MutableList<ContractWithDeclarationAndProofs> = ArrayList<ContractWithDeclarationAndProofs>()
                // The second pass builds one result per row in cursor order, so the list keeps the
                // ascending number order.
                while (_cursor.moveToNext()) {
                    val _item_1: ContractWithDeclarationAndProofs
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
                    _tmpAdnState = stateConverter.fromLabel(_tmp_1)
                    val _tmpIsTerminationInitiated: Boolean
                    _tmpIsTerminationInitiated = _cursor.getInt(_cursorIndexOfIsTerminationInitiated) != 0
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
                    _tmpIsPaidMonthly = _cursor.getInt(_cursorIndexOfIsPaidMonthly) != 0
                    val _tmpCertificateUnlocked: Boolean
                    _tmpCertificateUnlocked = _cursor.getInt(_cursorIndexOfCertificateUnlocked) != 0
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
                    val _tmp_2: String
                    _tmp_2 = _cursor.getString(_cursorIndexOfCreationDate)
                    _tmpCreationDate = dateTimeConverter.parseDateTime(_tmp_2)
                    val _tmpIsOwner: Boolean
                    _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner) != 0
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
                    val _tmpYearlySavingPercentage: Double?
                    if (_cursor.isNull(_cursorIndexOfYearlyCostSavingPercentage)) {
                        _tmpYearlySavingPercentage = null
                    } else {
                        _tmpYearlySavingPercentage = _cursor.getDouble(_cursorIndexOfYearlyCostSavingPercentage)
                    }
                    _tmpPrices = PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlySavingPercentage)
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
                        _tmpSubscriptionAddress = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
                    }
                    _tmpContract = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpSubscriptionAddress,_tmpIsOwner)
                    val _tmpAutoDeclarationRelation: CarDeclarationWithDrivers? = _collectionAutoDeclaration[_cursor.getString(_cursorIndexOfId)]
                    val _tmpHouseDeclarationRelation: HousingDeclarationWithBeneficiaries? = _collectionHouseDeclaration[_cursor.getString(_cursorIndexOfId)]
                    val _tmpMobileDeclarationRelation: MobileDeclarationEntity? = _collectionMobileDeclaration[_cursor.getString(_cursorIndexOfId)]
                    val _tmpMotorbikeDeclarationRelation: MotorbikeDeclarationEntity? = _collectionMotorbikeDeclaration[_cursor.getString(_cursorIndexOfId)]
                    val _tmpProofsCollection: ArrayList<ContractProofEntity> = _collectionProofs.getValue(_cursor.getString(_cursorIndexOfId))
                    _item_1 = ContractWithDeclarationAndProofs(_tmpContract,_tmpAutoDeclarationRelation,_tmpHouseDeclarationRelation,_tmpMobileDeclarationRelation,_tmpMotorbikeDeclarationRelation,_tmpProofsCollection)
                    _result.add(_item_1)
                }
                __db.setTransactionSuccessful()
                return _result
            } finally {
                _cursor.close()
                // Released here because this query runs only once.
                _stmt.release()
            }
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Flow version of getByTerminatedStates: the same SQL and mapping, run again whenever one of
     * the eleven listed tables changes.
     */
    override fun observeExcludingStates(excludedStates: List<AdnState>):
            Flow<List<ContractWithDeclarationAndProofs>> {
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
        // Bound once here, and every rerun reuses these bindings. The excluded states are
        // therefore fixed for the life of the flow, and a different list needs a new flow.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: AdnState in excludedStates) {
            val _tmp: String = stateConverter.toLabel(_item)
            _statement.bindString(_argIndex, _tmp)
            _argIndex++
        }
        return CoroutinesRoom.createFlow(__db, true, arrayOf("TalsaBexEntity","ObvaNixEntity",
            "BeneficiaryEntity","QuaviNixOptionsEntity","CarDeclarationEntity",
            "IxdaFenEntity","HousingDeclarationEntity","MobileDeclarationEntity",
            "MotorbikeDeclarationEntity","ContractProofEntity","ContractEntity"), object : Callable<List<ContractWithDeclarationAndProofs>> {
            override fun call(): List<ContractWithDeclarationAndProofs> {
                // Each run opens its own transaction over the contract query and the relation
                // helpers.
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
                        val _cursorIndexOfSubscriptionAddressIdentifier: Int = getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                        val _cursorIndexOfSubscriptionAddressTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                        val _cursorIndexOfSubscriptionAddressZipCode: Int = getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                        val _cursorIndexOfSubscriptionAddressCountry: Int = getColumnIndexOrThrow(_cursor, "subscription_address_country")
                        val _cursorIndexOfSubscriptionAddressAddress: Int = getColumnIndexOrThrow(_cursor, "subscription_address_address")
                        val _cursorIndexOfSubscriptionAddressAdditional: Int = getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                        val _collectionAutoDeclaration: HashMap<String, CarDeclarationWithDrivers?> = HashMap<String, CarDeclarationWithDrivers?>()
                        val _collectionHouseDeclaration: HashMap<String, HousingDeclarationWithBeneficiaries?> = HashMap<String, HousingDeclarationWithBeneficiaries?>()
                        val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> = HashMap<String, MobileDeclarationEntity?>()
                        val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> = HashMap<String, MotorbikeDeclarationEntity?>()
                        val _collectionProofs: HashMap<String, ArrayList<ContractProofEntity>> = HashMap<String, ArrayList<ContractProofEntity>>()
                        while (_cursor.moveToNext()) {
                            val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
                            _collectionAutoDeclaration[_tmpKey] = null
                            val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
                            _collectionHouseDeclaration[_tmpKey_1] = null
                            val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMobileDeclaration[_tmpKey_2] = null
                            val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMotorbikeDeclaration[_tmpKey_3] = null
                            val _tmpKey_4: String = _cursor.getString(_cursorIndexOfId)
                            if (!_collectionProofs.containsKey(_tmpKey_4)) {
                                _collectionProofs[_tmpKey_4] = ArrayList<ContractProofEntity>()
                            }
                        }
                        _cursor.moveToPosition(-1)
                        __fetchRelationshipCarDeclarationEntityAapp_car_declaration_CarDeclarationEntity(_collectionAutoDeclaration)
                        __fetchRelationshipHousingDeclarationEntityAapp_housing3_HousingDeclarationEntity(_collectionHouseDeclaration)
                        __fetchRelationshipMobileDeclarationEntityAapp_mobile_entity_MobileDeclarationEntity(_collectionMobileDeclaration)
                        __fetchRelationshipMotorbikeDeclarationEntityAapp_motorbike_MotorbikeDeclarationEntity(_collectionMotorbikeDeclaration)
                        __fetchRelationshipContractProofEntityAapp_contract8_ContractProofEntity(_collectionProofs)
                        val _result: MutableList<ContractWithDeclarationAndProofs> = ArrayList<ContractWithDeclarationAndProofs>()
                        // Results follow cursor order, so they come out in ascending number.
                        while (_cursor.moveToNext()) {
                            val _item_1: ContractWithDeclarationAndProofs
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
                            _tmpAdnState = stateConverter.fromLabel(_tmp_1)
                            val _tmpIsTerminationInitiated: Boolean
                            _tmpIsTerminationInitiated = _cursor.getInt(_cursorIndexOfIsTerminationInitiated) != 0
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
                            _tmpIsPaidMonthly = _cursor.getInt(_cursorIndexOfIsPaidMonthly) != 0
                            val _tmpCertificateUnlocked: Boolean
                            _tmpCertificateUnlocked = _cursor.getInt(_cursorIndexOfCertificateUnlocked) != 0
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
                            val _tmp_2: String
                            _tmp_2 = _cursor.getString(_cursorIndexOfCreationDate)
                            _tmpCreationDate = dateTimeConverter.parseDateTime(_tmp_2)
                            val _tmpIsOwner: Boolean
                            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner) != 0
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
                            val _tmpYearlySavingPercentage: Double?
                            if (_cursor.isNull(_cursorIndexOfYearlyCostSavingPercentage)) {
                                _tmpYearlySavingPercentage = null
                            } else {
                                _tmpYearlySavingPercentage = _cursor.getDouble(_cursorIndexOfYearlyCostSavingPercentage)
                            }
                            _tmpPrices = PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlySavingPercentage)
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
                                _tmpSubscriptionAddress = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
                            }
                            _tmpContract = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpSubscriptionAddress,_tmpIsOwner)
                            val _tmpAutoDeclarationRelation: CarDeclarationWithDrivers? = _collectionAutoDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpHouseDeclarationRelation: HousingDeclarationWithBeneficiaries? = _collectionHouseDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMobileDeclarationRelation: MobileDeclarationEntity? = _collectionMobileDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMotorbikeDeclarationRelation: MotorbikeDeclarationEntity? = _collectionMotorbikeDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpProofsCollection: ArrayList<ContractProofEntity> = _collectionProofs.getValue(_cursor.getString(_cursorIndexOfId))
                            _item_1 = ContractWithDeclarationAndProofs(_tmpContract,_tmpAutoDeclarationRelation,_tmpHouseDeclarationRelation,_tmpMobileDeclarationRelation,_tmpMotorbikeDeclarationRelation,_tmpProofsCollection)
                            _result.add(_item_1)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // Not released here, because the flow reruns the query.
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // The query is released only when this Callable is garbage-collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits true while the contract has a mandatory proof whose attachmentType starts with
     * proofTypePrefix and whose status is in the given list. This holds only if no mandatory proof
     * of that same attachmentType has a status outside the list. Every committed change to
     * ContractProofEntity reruns the query, so collectors can see the same value several times.
     */
    override fun observeMissingProofOfType(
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
        // The contract id, the prefix and each status are bound as parameters and never
        // concatenated into the SQL text.
        _stringBuilder.append("                WHERE contractId =")
        _stringBuilder.append("?")
        _stringBuilder.append("                ")
        _stringBuilder.append("\n")
        // The SQL appends the wildcard itself, so callers pass the bare prefix. SQLite LIKE
        // ignores ASCII case by default, and a _ or % inside the prefix acts as a wildcard: the
        // prefix ID_ matches IDX as well as ID_CARD.
        _stringBuilder.append("                AND attachmentType LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" || '%'")
        _stringBuilder.append("\n")
        // An empty status list gives status IN (), which SQLite treats as false, so the flag is
        // then always false.
        _stringBuilder.append("                AND status IN (")
        var _inputSize: Int = waitForUploadOrReuploadStatuses.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        // Only rows that store exactly 1 count as mandatory here.
        _stringBuilder.append("                AND isMandatory = 1")
        _stringBuilder.append("\n")
        // The subquery gathers the attachment types that have a mandatory proof in a status
        // outside the list, and an outer row of such a type does not count. Example with list
        // [MISSING]: type A with one MISSING row and one VALIDATED row gives false, while type B
        // with only a MISSING row gives true.
        _stringBuilder.append("                AND attachmentType NOT IN (")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    SELECT attachmentType FROM ContractProofEntity")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    WHERE contractId =")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        // NOT (status IN ...) uses the same list negated, so each status falls on exactly one side
        // of the test.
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
        // Parameter layout: contractId, prefix, the statuses, contractId again, then the statuses
        // again. With two statuses the positions are 1, 2, 3 to 4, 5 and 6 to 7, so the count is 1
        // + 1 + 2 + 1 + 2 = 7.
        val _argCount: Int = 1 + 1 + _inputSize + 1 + _inputSize_1
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, contractId)
        _argIndex = 2
        _statement.bindString(_argIndex, proofTypePrefix)
        // The first status list starts at 3, right after the id and the prefix.
        _argIndex = 1 + 1 + 1
        for (_item: ProofStatus in waitForUploadOrReuploadStatuses) {
            val _tmp: String = toStatusString(_item)
            _statement.bindString(_argIndex, _tmp)
            _argIndex++
        }
        // The second contractId comes right after the first status list: 1 + 1 + 2 + 1 = 5 with
        // two statuses.
        _argIndex = 1 + 1 + _inputSize + 1
        _statement.bindString(_argIndex, contractId)
        // The second status list starts one position later, at 6 in the example, and binds the
        // same strings again.
        _argIndex = 1 + 1 + _inputSize + 1 + 1
        for (_item_1: ProofStatus in waitForUploadOrReuploadStatuses) {
            val _tmp_1: String = toStatusString(_item_1)
            _statement.bindString(_argIndex, _tmp_1)
            _argIndex++
        }
        // false: a single scalar query needs no transaction. Only ContractProofEntity is watched,
        // because it is the only table read.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
            override fun call(): Boolean {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Boolean
                    // A SELECT without FROM returns exactly one row, so the else branch does not
                    // run in practice. Any non-zero value reads as true.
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

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Delegates to the default body in the implemented interface; this class adds nothing to it.
     */
    override suspend fun loadAllEntities(): List<ContractWithDeclarationAndProofs> = super.loadAllEntities()

    /**
     * Suspend version of getByTerminatedStates. It uses the same SQL and mapping, runs through
     * CoroutinesRoom.execute on the transaction dispatcher with a cancellation signal, and
     * releases the query after its single run.
     */
    override suspend fun loadByTerminatedStates(terminatedStates: List<AdnState>):
            List<ContractWithDeclarationAndProofs> {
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
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // The labels are bound before the Callable is scheduled, so later changes to the caller's
        // list do not affect this query.
        for (_item: AdnState in terminatedStates) {
            val _tmp: String = stateConverter.toLabel(_item)
            _stmt.bindString(_argIndex, _tmp)
            _argIndex++
        }
        // Lets coroutine cancellation cancel the running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<List<ContractWithDeclarationAndProofs>> {
            override fun call(): List<ContractWithDeclarationAndProofs> {
                __db.beginTransaction()
                try {
                    // true: two passes with relation queries in between.
                    val _cursor: Cursor = query(__db, _stmt, true, null)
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
                        val _cursorIndexOfSubscriptionAddressIdentifier: Int = getColumnIndexOrThrow(_cursor, "subscription_address_identifier")
                        val _cursorIndexOfSubscriptionAddressTown: Int = getColumnIndexOrThrow(_cursor, "subscription_address_town")
                        val _cursorIndexOfSubscriptionAddressZipCode: Int = getColumnIndexOrThrow(_cursor, "subscription_address_zipCode")
                        val _cursorIndexOfSubscriptionAddressCountry: Int = getColumnIndexOrThrow(_cursor, "subscription_address_country")
                        val _cursorIndexOfSubscriptionAddressAddress: Int = getColumnIndexOrThrow(_cursor, "subscription_address_address")
                        val _cursorIndexOfSubscriptionAddressAdditional: Int = getColumnIndexOrThrow(_cursor, "subscription_address_additional")
                        val _collectionAutoDeclaration: HashMap<String, CarDeclarationWithDrivers?> = HashMap<String, CarDeclarationWithDrivers?>()
                        val _collectionHouseDeclaration: HashMap<String, HousingDeclarationWithBeneficiaries?> = HashMap<String, HousingDeclarationWithBeneficiaries?>()
                        val _collectionMobileDeclaration: HashMap<String, MobileDeclarationEntity?> = HashMap<String, MobileDeclarationEntity?>()
                        val _collectionMotorbikeDeclaration: HashMap<String, MotorbikeDeclarationEntity?> = HashMap<String, MotorbikeDeclarationEntity?>()
                        val _collectionProofs: HashMap<String, ArrayList<ContractProofEntity>> = HashMap<String, ArrayList<ContractProofEntity>>()
                        while (_cursor.moveToNext()) {
                            val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
                            _collectionAutoDeclaration[_tmpKey] = null
                            val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
                            _collectionHouseDeclaration[_tmpKey_1] = null
                            val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMobileDeclaration[_tmpKey_2] = null
                            val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
                            _collectionMotorbikeDeclaration[_tmpKey_3] = null
                            val _tmpKey_4: String = _cursor.getString(_cursorIndexOfId)
                            if (!_collectionProofs.containsKey(_tmpKey_4)) {
                                _collectionProofs[_tmpKey_4] = ArrayList<ContractProofEntity>()
                            }
                        }
                        _cursor.moveToPosition(-1)
                        __fetchRelationshipCarDeclarationEntityAapp_car_declaration_CarDeclarationEntity(_collectionAutoDeclaration)
                        __fetchRelationshipHousingDeclarationEntityAapp_housing3_HousingDeclarationEntity(_collectionHouseDeclaration)
                        __fetchRelationshipMobileDeclarationEntityAapp_mobile_entity_MobileDeclarationEntity(_collectionMobileDeclaration)
                        __fetchRelationshipMotorbikeDeclarationEntityAapp_motorbike_MotorbikeDeclarationEntity(_collectionMotorbikeDeclaration)
                        __fetchRelationshipContractProofEntityAapp_contract8_ContractProofEntity(_collectionProofs)
                        val _result: MutableList<ContractWithDeclarationAndProofs> = ArrayList<ContractWithDeclarationAndProofs>()
                        // Results follow cursor order, so they come out in ascending contract
                        // number.
                        while (_cursor.moveToNext()) {
                            val _item_1: ContractWithDeclarationAndProofs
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
                            _tmpAdnState = stateConverter.fromLabel(_tmp)
                            val _tmpIsTerminationInitiated: Boolean
                            _tmpIsTerminationInitiated = _cursor.getInt(_cursorIndexOfIsTerminationInitiated) != 0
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
                            _tmpIsPaidMonthly = _cursor.getInt(_cursorIndexOfIsPaidMonthly) != 0
                            val _tmpCertificateUnlocked: Boolean
                            _tmpCertificateUnlocked = _cursor.getInt(_cursorIndexOfCertificateUnlocked) != 0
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
                            val _tmp_1: String
                            _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
                            _tmpCreationDate = dateTimeConverter.parseDateTime(_tmp_1)
                            val _tmpIsOwner: Boolean
                            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner) != 0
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
                            val _tmpYearlySavingPercentage: Double?
                            if (_cursor.isNull(_cursorIndexOfYearlyCostSavingPercentage)) {
                                _tmpYearlySavingPercentage = null
                            } else {
                                _tmpYearlySavingPercentage = _cursor.getDouble(_cursorIndexOfYearlyCostSavingPercentage)
                            }
                            _tmpPrices = PricesEntity(_tmpMonthly,_tmpInitialMonthly,_tmpYearly,_tmpInitialYearly,_tmpFees,_tmpYearlySavingPercentage)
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
                                _tmpSubscriptionAddress = AddressEntity(_tmpIdentifier,_tmpTown,_tmpZipCode,_tmpCountry,_tmpAddress,_tmpAdditional)
                            }
                            _tmpContract = ContractEntity(_tmpId,_tmpNumber,_tmpOfferCode,_tmpOfferName,_tmpPrices,_tmpState,_tmpAdnState,_tmpIsTerminationInitiated,_tmpSubscriptionDate,_tmpValidationDate,_tmpValidityEndDate,_tmpEffectDate,_tmpAmendmentEffectDate,_tmpIsPaidMonthly,_tmpCertificateUnlocked,_tmpInsurerName,_tmpAutoDeclarationId,_tmpHouseDeclarationId,_tmpMotorbikeDeclarationId,_tmpMobileDeclarationId,_tmpCreationDate,_tmpSubscriptionAddress,_tmpIsOwner)
                            val _tmpAutoDeclarationRelation: CarDeclarationWithDrivers? = _collectionAutoDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpHouseDeclarationRelation: HousingDeclarationWithBeneficiaries? = _collectionHouseDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMobileDeclarationRelation: MobileDeclarationEntity? = _collectionMobileDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpMotorbikeDeclarationRelation: MotorbikeDeclarationEntity? = _collectionMotorbikeDeclaration[_cursor.getString(_cursorIndexOfId)]
                            val _tmpProofsCollection: ArrayList<ContractProofEntity> = _collectionProofs.getValue(_cursor.getString(_cursorIndexOfId))
                            _item_1 = ContractWithDeclarationAndProofs(_tmpContract,_tmpAutoDeclarationRelation,_tmpHouseDeclarationRelation,_tmpMobileDeclarationRelation,_tmpMotorbikeDeclarationRelation,_tmpProofsCollection)
                            _result.add(_item_1)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        // Released after the single run, as in findById.
                        _stmt.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Emits true while the contract has a mandatory proof in a status waiting for human
     * validation, provided no mandatory proof of the same attachmentType has a status outside both
     * lists. A re-upload status does not clear its type. Example with human [PENDING_VALIDATION]
     * and re-upload [REJECTED]: type A with one PENDING_VALIDATION row and one REJECTED row gives
     * true. Adding a VALIDATED row of type A makes it false.
     */
    override fun observeHasPendingMandatoryProof(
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
        // An empty human-validation list makes the outer IN false, so the flag stays false
        // whatever the re-upload list holds.
        _stringBuilder.append("                AND status IN (")
        var _inputSize: Int = waitForHumanValidationStatuses.size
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
        // The human-validation list appears twice in the SQL: once as the outer condition and once
        // negated here.
        _stringBuilder.append("                    AND NOT (status IN (")
        val _inputSize_1: Int = waitForHumanValidationStatuses.size
        appendPlaceholders(_stringBuilder, _inputSize_1)
        _stringBuilder.append("))")
        _stringBuilder.append("\n")
        // An empty re-upload list gives NOT (status IN ()), which is true, so only the
        // human-validation statuses are then exempt.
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
        // Layout: contractId, human statuses, contractId, human statuses again, then re-upload
        // statuses. With two human and three re-upload statuses the positions are 1, 2 to 3, 4, 5
        // to 6 and 7 to 9, so the count is 1 + 2 + 1 + 2 + 3 = 9.
        val _argCount: Int = 1 + _inputSize + 1 + _inputSize_1 + _inputSize_2
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, contractId)
        _argIndex = 2
        for (_item: ProofStatus in waitForHumanValidationStatuses) {
            val _tmp: String = toStatusString(_item)
            _statement.bindString(_argIndex, _tmp)
            _argIndex++
        }
        // The second contractId is at 1 + 2 + 1 = 4 in the example.
        _argIndex = 1 + _inputSize + 1
        _statement.bindString(_argIndex, contractId)
        _argIndex = 1 + _inputSize + 1 + 1
        for (_item_1: ProofStatus in waitForHumanValidationStatuses) {
            val _tmp_1: String = toStatusString(_item_1)
            _statement.bindString(_argIndex, _tmp_1)
            _argIndex++
        }
        // The re-upload statuses start after the second human list: 1 + 2 + 1 + 2 + 1 = 7.
        _argIndex = 1 + _inputSize + 1 + _inputSize_1 + 1
        for (_item_2: ProofStatus in waitForReUploadStatuses) {
            val _tmp_2: String = toStatusString(_item_2)
            _statement.bindString(_argIndex, _tmp_2)
            _argIndex++
        }
        // Only ContractProofEntity is watched, and no transaction is used for this one scalar
        // query.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
            override fun call(): Boolean {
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

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Delegates to the default body in the implemented interface.
     */
    override fun observeEntities(): Flow<List<ContractWithDeclarationAndProofs>> = super.observeEntities()

    @Suppress("UNCHECKED_CAST", "LocalVariableName", "cast")
    override suspend fun insert(contract: ContractEntity): Unit = CoroutinesRoom.execute(__db, true,
        object : Callable<Unit> {
    override fun call() {
        __db.beginTransaction()
        try {
            __updateAdapterOfContractEntity.handle(contract)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
})

    /**
     * Runs the same test as observeMissingProofOfType without the attachmentType prefix, so it
     * covers every attachment type of the contract. With the list [MISSING, ERROR], a contract
     * whose only mandatory row of type A is ERROR emits true until a mandatory row of type A with
     * another status appears.
     */
    override fun observeHasMissingMandatoryProof(contractId: String,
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
        var _inputSize: Int = waitForUploadOrReuploadStatuses.size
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
        // Layout: contractId, statuses, contractId, then the statuses again. With three statuses
        // the positions are 1, 2 to 4, 5 and 6 to 8, so the count is 1 + 3 + 1 + 3 = 8.
        val _argCount: Int = 1 + _inputSize + 1 + _inputSize_1
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, contractId)
        _argIndex = 2
        for (_item: ProofStatus in waitForUploadOrReuploadStatuses) {
            val _tmp: String = toStatusString(_item)
            _statement.bindString(_argIndex, _tmp)
            _argIndex++
        }
        // The second contractId is at 1 + 3 + 1 = 5 with three statuses.
        _argIndex = 1 + _inputSize + 1
        _statement.bindString(_argIndex, contractId)
        _argIndex = 1 + _inputSize + 1 + 1
        for (_item_1: ProofStatus in waitForUploadOrReuploadStatuses) {
            val _tmp_1: String = toStatusString(_item_1)
            _statement.bindString(_argIndex, _tmp_1)
            _argIndex++
        }
        // Reruns on every committed change to ContractProofEntity, the only table the query reads.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
            override fun call(): Boolean {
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

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Restricts observeHasPendingMandatoryProof to attachment types that start with
     * proofTypePrefix. The prefix filters only the outer query. The subquery does not need it,
     * because its types are compared with the outer row's attachmentType by equality.
     */
    override fun observeHasPendingMandatoryProofOfType(contractId: String, proofTypePrefix: String,
            waitForHumanValidationStatuses: List<ProofStatus>,
            waitForReUploadStatuses: List<ProofStatus>): Flow<Boolean> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT CASE WHEN EXISTS (")
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT * FROM ContractProofEntity")
        _stringBuilder.append("\n")
        _stringBuilder.append("                WHERE contractId =")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        // The same LIKE prefix rule as in observeMissingProofOfType applies: ASCII case is
        // ignored, and _ or % in the prefix act as wildcards.
        _stringBuilder.append("                AND attachmentType LIKE ")
        _stringBuilder.append("?")
        _stringBuilder.append(" || '%'")
        _stringBuilder.append("\n")
        _stringBuilder.append("                AND status IN (")
        var _inputSize: Int = waitForHumanValidationStatuses.size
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
        // Layout: contractId, prefix, human statuses, contractId, human statuses again, then
        // re-upload statuses. With two human statuses and one re-upload status the positions are
        // 1, 2, 3 to 4, 5, 6 to 7 and 8, so the count is 8.
        val _argCount: Int = 1 + 1 + _inputSize + 1 + _inputSize_1 + _inputSize_2
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, contractId)
        _argIndex = 2
        _statement.bindString(_argIndex, proofTypePrefix)
        _argIndex = 1 + 1 + 1
        for (_item: ProofStatus in waitForHumanValidationStatuses) {
            val _tmp: String = toStatusString(_item)
            _statement.bindString(_argIndex, _tmp)
            _argIndex++
        }
        // The second contractId is at 1 + 1 + 2 + 1 = 5 in the example.
        _argIndex = 1 + 1 + _inputSize + 1
        _statement.bindString(_argIndex, contractId)
        _argIndex = 1 + 1 + _inputSize + 1 + 1
        for (_item_1: ProofStatus in waitForHumanValidationStatuses) {
            val _tmp_1: String = toStatusString(_item_1)
            _statement.bindString(_argIndex, _tmp_1)
            _argIndex++
        }
        // The re-upload statuses start at 1 + 1 + 2 + 1 + 2 + 1 = 8.
        _argIndex = 1 + 1 + _inputSize + 1 + _inputSize_1 + 1
        for (_item_2: ProofStatus in waitForReUploadStatuses) {
            val _tmp_2: String = toStatusString(_item_2)
            _statement.bindString(_argIndex, _tmp_2)
            _argIndex++
        }
        return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractProofEntity"), object : Callable<Boolean> {
            override fun call(): Boolean {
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

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Rewrites the stored row of this contract; a contract with no row is not inserted.
     */
    override fun save(contractEntity: ContractEntity) {
        // Room throws IllegalStateException on the main thread unless the database allows
        // main-thread queries, since this write blocks.
        __db.assertNotMainThread()
        // The update runs in its own transaction, which is committed only if handle returns
        // without throwing.
        __db.beginTransaction()
        try {
            __updateAdapterOfContractEntity.handle(contractEntity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Deletes, with one statement, every ContractEntity whose id is in the list; ids without a row
     * are ignored.
     */
    override fun deleteByIds(ids: List<String>) {
        __db.assertNotMainThread()
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM ContractEntity WHERE id IN (")
        // An empty list gives IN (), which SQLite accepts and which matches nothing, so no row is
        // deleted. Duplicate ids only repeat a parameter.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        // Compiled on each call, because the SQL text depends on the length of the list.
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
        var _argIndex: Int = 1
        for (_item: String in ids) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // The delete is committed only when executeUpdateDelete returns normally.
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Writes all contracts in one transaction through the INSERT OR REPLACE adapter. If one insert
     * throws, endTransaction rolls back the ones before it, so either the whole list is stored or
     * none of it.
     */
    override fun insertAll(contracts: List<ContractEntity>) {
        // This write blocks, so Room refuses it on the main thread unless main-thread queries are
        // allowed.
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            __insertionAdapterOfContractEntity.insert(contracts)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
