/*
 * Writes car, housing, motorbike and mobile declaration rows into a Room database by binding each
 * entity's fields, nested groups included, into numbered `?` parameters by hand. For each kind, an
 * insertion adapter and an update adapter share one slot layout that must match the column order
 * of their SQL text. The pair is joined in an EntityUpsertionAdapter, which the public insert
 * methods call. Deletes use either a reusable shared statement for one id, or SQL built on each
 * call with one placeholder per id. Every public method calls assertNotSuspendingTransaction
 * first, then wraps its single write in its own database transaction.
 */
package app.declaration.dao
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.housing3.AlarmType
import app.housing3.HousingConverters
import app.housing3.HousingDeclarationEntity
import floor.Floor
import app.contract9.HousingKind
import app.motorbike.MotorbikeDeclarationEntity
import app.mobile.entity.MobileDeclarationEntity
import app.numberscale.ComparisonOperator
import app.numberscale.ScaleUnit
import app.price.PricesConverter
import app.serial.IsoDateConverter
import app.venue.HousingType
import app.venue.Venue
import car.declaration.CarDeclarationEntity
import car.declaration.ParkingLocation
import car.declaration.LormeRixCategory
import car.declaration.Usage
import fr.melrovik.database.business.address.AddressEntity

/**
 * Implements DeclarationRepository on top of the given RoomDatabase with blocking calls. Property
 * initializers run top to bottom during construction, so the converter fields below exist before
 * any adapter is built. The delete statements declared at the bottom of the class are also set
 * before any public method can be called.
 */
class DeclarationDao(private val database: RoomDatabase) : DeclarationRepository {
    /**
     * Serializes a mobile group's `prices` into the `mobile_prices` column for both the car and
     * the housing adapters. When serialize returns null, the column is written as SQL NULL
     * instead.
     */
    private val enumConverter: PricesConverter = PricesConverter()
    /**
     * Formats `drivingElnoLio` and the vehicle's `acquisitionDate` into text for the car adapters.
     * The null-or-text choice depends on what formatDate returns, not on the field alone.
     */
    private val dateConverter: IsoDateConverter = IsoDateConverter()
    /**
     * Reduces the housing type's `amenities` to a single string for the `type_amenities` column,
     * so the row holds one text value rather than separate items.
     */
    private val listConverter: HousingConverters = HousingConverters()

    /**
     * Maps each parking location to the literal text stored in `parking_typetype`. The `when` has
     * no else branch, so adding a constant to ParkingLocation stops compilation here until the
     * constant gets a mapping. Because text is written rather than ordinals, reordering the enum's
     * constants never changes stored values.
     */
    private fun parkingTypeToString(value: ParkingLocation) = when (value) {
        ParkingLocation.PublicStreet -> "PublicStreet"
        ParkingLocation.Collective -> "Collective"
        ParkingLocation.Garage -> "Garage"
        ParkingLocation.PrivateStreet -> "PrivateStreet"
    }

    /**
     * Gives the text for the `csp_value` column; each of the 13 categories maps to a string equal
     * to its constant name. Changing one of these literals changes what new rows hold, but rows
     * already saved keep the old text.
     */
    private fun professionToString(value: LormeRixCategory) = when (value) {
        LormeRixCategory.NonExecutiveSalariedWorker -> "NonExecutiveSalariedWorker"
        LormeRixCategory.ManagerialEmployee -> "ManagerialEmployee"
        LormeRixCategory.CategoryACivilServant -> "CategoryACivilServant"
        LormeRixCategory.OtherCategoriesCivilServant -> "OtherCategoriesCivilServant"
        LormeRixCategory.LiberalOrMedicalProfession -> "LiberalOrMedicalProfession"
        LormeRixCategory.Craftsman -> "Craftsman"
        LormeRixCategory.Farmer -> "Farmer"
        LormeRixCategory.Shopkeeper -> "Shopkeeper"
        LormeRixCategory.Retired -> "Retired"
        LormeRixCategory.Student -> "Student"
        LormeRixCategory.Vrp -> "Vrp"
        LormeRixCategory.NotWorking -> "NotWorking"
        LormeRixCategory.HeadOfCompany -> "HeadOfCompany"
    }

    /**
     * Text for the car `usage` column. Both CarInserter and CarUpdater call this helper, so an
     * insert and a later update of the same entity write identical text.
     */
    private fun usageToString(value: Usage) = when (value) {
        Usage.Private -> "Private"
        Usage.PrivateAndWork -> "PrivateAndWork"
        Usage.PrivateBusinessWork -> "PrivateBusinessWork"
        Usage.Business -> "Business"
    }

    /**
     * Text for the housing `type_type` column. HousingKind.Apartment and HousingType.Apartment
     * both produce "Apartment", but they go to different columns, `type_type` and `studentType`.
     */
    private fun housingTypeToString(value: HousingKind) = when (value) {
        HousingKind.House -> "House"
        HousingKind.Apartment -> "Apartment"
        HousingKind.Student -> "Student"
    }

    /**
     * Text for `type_floor` (slot 15 in both housing statements); this `when` is exhaustive like
     * the other helpers.
     */
    private fun floorToString(value: Floor) = when (value) {
        Floor.GroundFloor -> "GroundFloor"
        Floor.MiddleFloor -> "MiddleFloor"
        Floor.TopFloor -> "TopFloor"
    }

    /**
     * Converts Venue values for slot 6 of the housing statements, the `studentRentingType` column.
     */
    private fun ownershipToString(value: Venue) = when (value) {
        Venue.Campus -> "Campus"
        Venue.WithAHost -> "WithAHost"
    }

    /**
     * Converts HousingType values for slot 5, the `studentType` column. The entity field named
     * studentType holds a HousingType, while studentRentingType holds a Venue.
     */
    private fun studentRentingToString(value: HousingType) =
        when (value) {
            HousingType.Apartment -> "Apartment"
            HousingType.Bedroom -> "Bedroom"
        }

    /**
     * Text for `type_surveillanceSystem`, which is slot 13 in the housing insert and update.
     */
    private fun alarmToString(value: AlarmType) = when (value) {
        AlarmType.SimpleAlarm -> "SimpleAlarm"
        AlarmType.Video -> "Video"
        AlarmType.Remote -> "Remote"
    }

    /**
     * Writes the `_type` column of both scale groups, constructionDate and lorladexSize.
     */
    private fun comparisonToString(value: ComparisonOperator) =
        when (value) {
            // The operator text sits in the middle slot of a scale group. betweenMin, betweenMax
            // and value are bound independently of the operator, so a row keeps whichever of those
            // three numbers the entity holds, whatever the operator is.
            ComparisonOperator.LessThan -> "LessThan"
            ComparisonOperator.GreaterThan -> "GreaterThan"
            ComparisonOperator.Between -> "Between"
            ComparisonOperator.Equal -> "Equal"
        }

    /**
     * Text for the `_unit` column of a scale group. This value is bound without a null guard
     * whenever the scale itself is present.
     */
    private fun unitToString(value: ScaleUnit) = when (value) {
        ScaleUnit.Year -> "Year"
        ScaleUnit.SquareMeter -> "SquareMeter"
    }

    /**
     * Binds one CarDeclarationEntity into the 49 parameters of its INSERT. It is an inner class
     * because it calls the outer converters and the enum helpers. Slot n feeds the n-th column in
     * createQuery. Inserting or removing a column therefore means renumbering every later slot,
     * both here and in CarUpdater.
     */
    private inner class CarInserter(db: RoomDatabase) : EntityInsertionAdapter<CarDeclarationEntity>(db) {
        override fun bind(statement: SupportSQLiteStatement, entity: CarDeclarationEntity) {
            // The id is bound as a non-null string. It is the value that CarUpdater's WHERE clause
            // and both car delete methods match on.
            statement.bindString(1, entity.id)

            // Nullable Booleans keep three states: null becomes SQL NULL, false becomes 0 and true
            // becomes 1, since SQLite has no boolean type. For example, isLoa = false binds 0L in
            // slot 2.
            val loaValue = entity.isLoa
            if (loaValue == null) statement.bindNull(2) else statement.bindLong(2, if (loaValue) 1L else 0L)

            // birthDate is bound as a raw Long with no converter, so whatever unit the entity uses
            // is stored unchanged.
            entity.birthDate.let { if (it == null) statement.bindNull(3) else statement.bindLong(3, it) }

            // noClaimBonus is bound as a double; a null bonus leaves the column NULL rather than
            // 0.0.
            entity.noClaimBonus.let { if (it == null) statement.bindNull(4) else statement.bindDouble(4, it) }

            // Int values are widened with toLong because the statement only offers bindLong for
            // integer parameters.
            val ageValue = entity.drivingLicenceAge
            if (ageValue == null) statement.bindNull(5) else statement.bindLong(5, ageValue.toLong())

            // drivingElnoLio passes through dateConverter.formatDate; a null result binds NULL in
            // slot 6, and any other result binds that text.
            val dateValue = entity.drivingElnoLio
            val dateStr = dateConverter.formatDate(dateValue)
            if (dateStr == null) statement.bindNull(6) else statement.bindString(6, dateStr)

            val accompanyValue = entity.zalraVia
            if (accompanyValue == null) statement.bindNull(7) else statement.bindLong(
                7, if (accompanyValue) 1L else 0L
            )

            val bonus = entity.numberOfYearWithMaxBonus
            if (bonus == null) statement.bindNull(8) else statement.bindLong(8, bonus.toLong())

            // A non-null usage is stored as the text from usageToString. For example,
            // Usage.PrivateAndWork becomes "PrivateAndWork" in slot 9.
            val usageValue = entity.usage
            if (usageValue == null) statement.bindNull(9) else statement.bindString(
                9, usageToString(usageValue)
            )

            val insSeniority = entity.hasRequiredRenvoNix
            if (insSeniority == null) statement.bindNull(10) else statement.bindLong(
                10, if (insSeniority) 1L else 0L
            )

            val noIssues = entity.hasNoIssuesDuringPastYears
            if (noIssues == null) statement.bindNull(11) else statement.bindLong(
                11, if (noIssues) 1L else 0L
            )

            // maxAnnualKilometers and vehicleMileage (slots 12 and 13) are integers widened to
            // Long; each can be NULL on its own.
            val kilometers = entity.maxAnnualKilometers
            if (kilometers == null) statement.bindNull(12) else statement.bindLong(12, kilometers.toLong())

            val mileage = entity.vehicleMileage
            if (mileage == null) statement.bindNull(13) else statement.bindLong(13, mileage.toLong())

            // A null vehicle clears all 11 vehicle columns, slots 14 to 24. Both branches bind the
            // same slots, so the statement's parameter positions are the same whether or not the
            // group is present.
            val vehicle = entity.vehicle
            if (vehicle == null) {
                statement.bindNull(14)
                statement.bindNull(15)
                statement.bindNull(16)
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
            } else {
                // Within a present vehicle, id, licensePlate, registrationDate and salesStartYear
                // may each be null independently. These four are stored as strings exactly as
                // given.
                vehicle.id.let { if (it == null) statement.bindNull(14) else statement.bindString(14, it) }
                vehicle.licensePlate.let { if (it == null) statement.bindNull(15) else statement.bindString(15, it) }
                vehicle.registrationDate.let { if (it == null) statement.bindNull(16) else statement.bindString(16, it) }
                vehicle.salesStartYear.let { if (it == null) statement.bindNull(17) else statement.bindString(17, it) }
                // acquisitionDate is formatted the same way as drivingElnoLio and lands in slot
                // 18.
                val acqDate = vehicle.acquisitionDate
                val acqStr = dateConverter.formatDate(acqDate)
                if (acqStr == null) statement.bindNull(18) else statement.bindString(18, acqStr)
                // sra is read without a null check, so a present vehicle always writes its class
                // and group into slots 19 and 20.
                statement.bindString(19, vehicle.sra.sClass)
                statement.bindString(20, vehicle.sra.sGroup)
                // The car's technical specification supplies make, model, version and summary for
                // slots 21 to 24, each nullable. The motorbike specification uses a different
                // field set and different columns.
                val specs = vehicle.technicalSpecification
                specs.make.let { if (it == null) statement.bindNull(21) else statement.bindString(21, it) }
                specs.model.let { if (it == null) statement.bindNull(22) else statement.bindString(22, it) }
                specs.version.let { if (it == null) statement.bindNull(23) else statement.bindString(23, it) }
                specs.summary.let { if (it == null) statement.bindNull(24) else statement.bindString(24, it) }
            }

            // A null location clears the six `location_` columns, slots 25 to 30. A present
            // location binds each of its fields, and any of them may be null.
            val location = entity.location
            if (location == null) {
                statement.bindNull(25)
                statement.bindNull(26)
                statement.bindNull(27)
                statement.bindNull(28)
                statement.bindNull(29)
                statement.bindNull(30)
            } else {
                location.identifier.let { if (it == null) statement.bindNull(25) else statement.bindString(25, it) }
                location.town.let { if (it == null) statement.bindNull(26) else statement.bindString(26, it) }
                location.zipCode.let { if (it == null) statement.bindNull(27) else statement.bindString(27, it) }
                location.country.let { if (it == null) statement.bindNull(28) else statement.bindString(28, it) }
                location.address.let { if (it == null) statement.bindNull(29) else statement.bindString(29, it) }
                location.additional.let { if (it == null) statement.bindNull(30) else statement.bindString(30, it) }
            }

            // claims is read without a null check, unlike vehicle and location, so the group
            // itself is always present. Only its eight counters, slots 31 to 38, may be null, and
            // they follow the order of the `claims_` columns in createQuery.
            val claims = entity.claims
            claims.materialResponsible.let { if (it == null) statement.bindNull(31) else statement.bindLong(31, it.toLong()) }
            claims.corporalResponsible.let { if (it == null) statement.bindNull(32) else statement.bindLong(32, it.toLong()) }
            claims.materialNotResponsible.let { if (it == null) statement.bindNull(33) else statement.bindLong(33, it.toLong()) }
            claims.corporalNotResponsible.let { if (it == null) statement.bindNull(34) else statement.bindLong(34, it.toLong()) }
            claims.brokenGlass.let { if (it == null) statement.bindNull(35) else statement.bindLong(35, it.toLong()) }
            claims.theft.let { if (it == null) statement.bindNull(36) else statement.bindLong(36, it.toLong()) }
            claims.fire.let { if (it == null) statement.bindNull(37) else statement.bindLong(37, it.toLong()) }
            claims.otherDamage.let { if (it == null) statement.bindNull(38) else statement.bindLong(38, it.toLong()) }

            // Mobile inclusion covers slots 39 to 44. When present, offerCode, model and brand are
            // bound as non-null strings, so only id, number and the serialized prices can end up
            // NULL.
            val mobile = entity.mobileInclusive
            if (mobile == null) {
                statement.bindNull(39)
                statement.bindNull(40)
                statement.bindNull(41)
                statement.bindNull(42)
                statement.bindNull(43)
                statement.bindNull(44)
            } else {
                mobile.id.let { if (it == null) statement.bindNull(39) else statement.bindString(39, it) }
                mobile.number.let { if (it == null) statement.bindNull(40) else statement.bindString(40, it) }
                statement.bindString(41, mobile.offerCode)
                val serializedPrices = enumConverter.serialize(mobile.prices)
                if (serializedPrices == null) statement.bindNull(42) else statement.bindString(
                    42, serializedPrices
                )
                statement.bindString(43, mobile.model)
                statement.bindString(44, mobile.brand)
            }

            // Parking takes slots 45 to 47, which map to columns spelled `parking_typetype`,
            // `parking_typeisCovered` and `parking_typeisClosed`. A present parking group can
            // still have each of its fields null.
            val parking = entity.parkingType
            if (parking == null) {
                statement.bindNull(45)
                statement.bindNull(46)
                statement.bindNull(47)
            } else {
                val pt = parking.type
                if (pt == null) statement.bindNull(45) else statement.bindString(
                    45, parkingTypeToString(pt)
                )
                val isCovered = parking.isCovered
                if (isCovered == null) statement.bindNull(46) else statement.bindLong(
                    46, if (isCovered) 1L else 0L
                )
                val isClosed = parking.isClosed
                if (isClosed == null) statement.bindNull(47) else statement.bindLong(
                    47, if (isClosed) 1L else 0L
                )
            }

            // Slots 48 and 49 come from lormeRixCategory and feed the `csp_` columns. They are the
            // last parameters, so the insert binds exactly 49 values.
            val csp = entity.lormeRixCategory
            if (csp == null) {
                statement.bindNull(48)
                statement.bindNull(49)
            } else {
                val prof = csp.value
                if (prof == null) statement.bindNull(48) else statement.bindString(
                    48, professionToString(prof)
                )
                val sedentary = csp.isSedentary
                if (sedentary == null) statement.bindNull(49) else statement.bindLong(
                    49, if (sedentary) 1L else 0L
                )
            }
        }

        /**
         * Lists 49 columns and 49 placeholders in the same order as the slots bound above. The
         * statement has no conflict clause, so a unique-constraint conflict raises an error; the
         * upsertion adapter catches that error and runs CarUpdater instead.
         */
        override fun createQuery(): String {
            return "INSERT INTO `CarDeclarationEntity` (`id`,`isLoa`,`birthDate`,`noClaimBonus`,`drivingLicenceAge`,`drivingElnoLio`,`zalraVia`,`numberOfYearWithMaxBonus`,`usage`,`hasRequiredRenvoNix`,`hasNoIssuesDuringPastYears`,`maxAnnualKilometers`,`vehicleMileage`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_acquisitionDate`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_make`,`vehicle_specs_model`,`vehicle_specs_version`,`vehicle_specs_summary`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_materialResponsible`,`claims_corporalResponsible`,`claims_materialNotResponsible`,`claims_corporalNotResponsible`,`claims_brokenGlass`,`claims_theft`,`claims_fire`,`claims_otherDamage`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand`,`parking_typetype`,`parking_typeisCovered`,`parking_typeisClosed`,`csp_value`,`csp_isSedentary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Single-row delete for cars. As a SharedSQLiteStatement, its compiled statement is reused
     * between calls, which is why deleteCar acquires it and releases it around each use.
     */
    private class CarDeleter(db: RoomDatabase) : SharedSQLiteStatement(db) {
        override fun createQuery(): String {
            return "DELETE FROM CarDeclarationEntity WHERE id = ?"
        }
    }

    /**
     * Binds a HousingDeclarationEntity into the 45 parameters of its INSERT; it is inner for the
     * same reason as CarInserter. Unlike the car, several values are bound with no null check:
     * productType, the two counts, the type group, location and options.
     */
    private inner class HousingInserter(db: RoomDatabase) : EntityInsertionAdapter<HousingDeclarationEntity>(db) {
        override fun bind(statement: SupportSQLiteStatement, entity: HousingDeclarationEntity) {
            statement.bindString(1, entity.id)

            // productType, roomsCount and numberOfClaims are non-null, so slots 2 to 4 always hold
            // a value.
            statement.bindString(2, entity.productType)

            statement.bindLong(3, entity.roomsCount.toLong())
            statement.bindLong(4, entity.numberOfClaims.toLong())

            // studentType goes to slot 5 as HousingType text. studentRentingType, a Venue, follows
            // in slot 6.
            val studentType = entity.studentType
            if (studentType == null) statement.bindNull(5) else statement.bindString(
                5, studentRentingToString(studentType)
            )

            val ownership = entity.studentRentingType
            if (ownership == null) statement.bindNull(6) else statement.bindString(
                6, ownershipToString(ownership)
            )

            // The type group is always present. Its columns carry the `type_` prefix and occupy
            // slots 7 to 26, including the two nested five-column scale groups.
            val type = entity.type
            // fields in Type
            val isPno = type.isPno
            if (isPno == null) statement.bindNull(7) else statement.bindLong(7, if (isPno) 1L else 0L)
            val isOwner = type.isOwner
            if (isOwner == null) statement.bindNull(8) else statement.bindLong(8, if (isOwner) 1L else 0L)
            val tType = type.type
            if (tType == null) statement.bindNull(9) else statement.bindString(
                9, housingTypeToString(tType)
            )
            val isSecondary = type.isSecondary
            if (isSecondary == null) statement.bindNull(10) else statement.bindLong(
                10, if (isSecondary) 1L else 0L
            )
            // amenities is turned into one string by listConverter; if the converter returns null,
            // slot 11 is NULL.
            val amenitiesStr = listConverter.toCommaSeparated(type.amenities)
            if (amenitiesStr == null) statement.bindNull(11) else statement.bindString(11, amenitiesStr)

            val woodHeating = type.isWoodHeatingCertified
            if (woodHeating == null) statement.bindNull(12) else statement.bindLong(
                12, if (woodHeating) 1L else 0L
            )

            val surveillanceSystem = type.surveillanceSystem
            if (surveillanceSystem == null) statement.bindNull(13) else statement.bindString(
                13, alarmToString(surveillanceSystem)
            )

            val hasLorladex = type.hasLorladex
            if (hasLorladex == null) statement.bindNull(14) else statement.bindLong(
                14, if (hasLorladex) 1L else 0L
            )

            val floor = type.floor
            if (floor == null) statement.bindNull(15) else statement.bindString(
                15, floorToString(floor)
            )
            val furnished = type.isFurnished
            if (furnished == null) statement.bindNull(16) else statement.bindLong(
                16, if (furnished) 1L else 0L
            )
            // constructionDate scale
            val cDate = type.constructionDate
            // constructionDate occupies slots 17 to 21 in the order betweenMin, betweenMax,
            // operator, value, unit. For example, Between with min 1990.0, max 2005.0, value null
            // and unit Year binds 1990.0, 2005.0, "Between", NULL and "Year". A null scale clears
            // all five slots.
            if (cDate == null) {
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
            } else {
                cDate.betweenMin.let { if (it == null) statement.bindNull(17) else statement.bindDouble(17, it) }
                cDate.betweenMax.let { if (it == null) statement.bindNull(18) else statement.bindDouble(18, it) }
                // The operator and the unit are bound unguarded, so a present scale always stores
                // both, even when all three of its numbers are null.
                statement.bindString(19, comparisonToString(cDate.type))
                cDate.value.let { if (it == null) statement.bindNull(20) else statement.bindDouble(20, it) }
                statement.bindString(21, unitToString(cDate.unit))
            }

            // lorladexSize scale
            val obSize = type.lorladexSize
            // The lorladexSize scale follows the same 5-column layout in slots 22 to 26.
            if (obSize == null) {
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
            } else {
                obSize.betweenMin.let { if (it == null) statement.bindNull(22) else statement.bindDouble(22, it) }
                obSize.betweenMax.let { if (it == null) statement.bindNull(23) else statement.bindDouble(23, it) }
                statement.bindString(24, comparisonToString(obSize.type))
                obSize.value.let { if (it == null) statement.bindNull(25) else statement.bindDouble(25, it) }
                statement.bindString(26, unitToString(obSize.unit))
            }

            // location embedded
            val loc: AddressEntity = entity.location
            // A housing location is never null, so only its six fields, slots 27 to 32, can be
            // NULL. A car's location, by contrast, can be null as a whole.
            loc.identifier.let { if (it == null) statement.bindNull(27) else statement.bindString(27, it) }
            loc.town.let { if (it == null) statement.bindNull(28) else statement.bindString(28, it) }
            loc.zipCode.let { if (it == null) statement.bindNull(29) else statement.bindString(29, it) }
            loc.country.let { if (it == null) statement.bindNull(30) else statement.bindString(30, it) }
            loc.address.let { if (it == null) statement.bindNull(31) else statement.bindString(31, it) }
            loc.additional.let { if (it == null) statement.bindNull(32) else statement.bindString(32, it) }

            val claims = entity.claims
            // Housing claims are nullable as a group, but their five counts are plain Ints. A
            // present group always fills slots 33 to 37 with numbers; an absent one leaves all
            // five NULL.
            if (claims == null) {
                statement.bindNull(33)
                statement.bindNull(34)
                statement.bindNull(35)
                statement.bindNull(36)
                statement.bindNull(37)
            } else {
                statement.bindLong(33, claims.numberOfWaterDamage.toLong())
                statement.bindLong(34, claims.numberOfFire.toLong())
                statement.bindLong(35, claims.numberOfTheftOrVandalism.toLong())
                statement.bindLong(36, claims.numberOfClimaticEvent.toLong())
                statement.bindLong(37, claims.numberOfCivilLiability.toLong())
            }

            // options is always present; the child count in slot 38 and the broken-glass flag in
            // slot 39 are each nullable.
            val options = entity.options
            val numChild = options.numberOfChildForMelvaVel
            if (numChild == null) statement.bindNull(38) else statement.bindLong(38, numChild.toLong())
            val brokenGlass = options.hasBrokenGlassExtension
            if (brokenGlass == null) statement.bindNull(39) else statement.bindLong(
                39, if (brokenGlass) 1L else 0L
            )

            // mobileInclusive embedded
            val mobile = entity.mobileInclusive
            // These are the same six mobile columns as for the car, shifted to slots 40 to 45
            // because housing has fewer columns before them. Slot 45 is the last parameter of the
            // housing insert.
            if (mobile == null) {
                statement.bindNull(40)
                statement.bindNull(41)
                statement.bindNull(42)
                statement.bindNull(43)
                statement.bindNull(44)
                statement.bindNull(45)
            } else {
                mobile.id.let { if (it == null) statement.bindNull(40) else statement.bindString(40, it) }
                mobile.number.let { if (it == null) statement.bindNull(41) else statement.bindString(41, it) }
                statement.bindString(42, mobile.offerCode)
                val serializedPrices = enumConverter.serialize(mobile.prices)
                if (serializedPrices == null) statement.bindNull(43) else statement.bindString(
                    43, serializedPrices
                )
                statement.bindString(44, mobile.model)
                statement.bindString(45, mobile.brand)
            }
        }

        /**
         * Lists 45 columns and 45 placeholders, matching the slots above in order.
         */
        override fun createQuery(): String {
            return "INSERT INTO `HousingDeclarationEntity` (`id`,`productType`,`roomsCount`,`numberOfClaims`,`studentType`,`studentRentingType`,`type_isPno`,`type_isOwner`,`type_type`,`type_isSecondary`,`type_amenities`,`type_isWoodHeatingCertified`,`type_surveillanceSystem`,`type_hasLorladex`,`type_floor`,`type_isFurnished`,`type_constructionDate_betweenMin`,`type_constructionDate_betweenMax`,`type_constructionDate_type`,`type_constructionDate_value`,`type_constructionDate_unit`,`type_lorladexSize_betweenMin`,`type_lorladexSize_betweenMax`,`type_lorladexSize_type`,`type_lorladexSize_value`,`type_lorladexSize_unit`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_numberOfWaterDamage`,`claims_numberOfFire`,`claims_numberOfTheftOrVandalism`,`claims_numberOfClimaticEvent`,`claims_numberOfCivilLiability`,`options_numberOfChildForMelvaVel`,`options_hasBrokenGlassExtension`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Shared delete statement for housing rows; deleteHousing acquires and releases it.
     */
    private class HousingDeleter(db: RoomDatabase) : SharedSQLiteStatement(db) {
        override fun createQuery(): String {
            return "DELETE FROM HousingDeclarationEntity WHERE id = ?"
        }
    }

    // --------------------
    // Entity Inserter: MotorbikeDeclarationEntity
    // --------------------
    private class MotorbikeInserter(db: RoomDatabase) : EntityInsertionAdapter<MotorbikeDeclarationEntity>(db) {
        /**
         * Binds 41 parameters. This adapter is a nested class rather than an inner one because it
         * uses none of the outer converters or helpers: acquisitionMode, usage and
         * drivingLicenseType are already strings, and the dates are Longs.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: MotorbikeDeclarationEntity) {
            statement.bindString(1, entity.id)
            // The top-level motorbike values in slots 2 and 4 to 10 are non-null and bound without
            // checks, so those columns always receive a value.
            statement.bindString(2, entity.acquisitionMode)
            entity.acquisitionDate.let { if (it == null) statement.bindNull(3) else statement.bindLong(3, it) }
            statement.bindString(4, entity.usage)
            statement.bindLong(5, entity.birthDate)
            statement.bindString(6, entity.drivingLicenseType)
            statement.bindLong(7, entity.drivingLicenseDate)
            // isParkedOutside is a non-null Boolean, so only 0 or 1 is ever written here, never
            // NULL.
            statement.bindLong(8, if (entity.isParkedOutside) 1L else 0L)
            statement.bindLong(9, entity.motoMonthsSeniority.toLong())
            statement.bindDouble(10, entity.motoBonus)
            // carMonthsSeniority and carBonus are, with acquisitionDate, the only top-level values
            // that can be NULL.
            entity.carMonthsSeniority.let { if (it == null) statement.bindNull(11) else statement.bindLong(11, it.toLong()) }
            entity.carBonus.let { if (it == null) statement.bindNull(12) else statement.bindDouble(12, it) }

            // vehicle is always present for a motorbike and fills slots 13 to 27. Brand, model,
            // category, wheels and weight are required; the four engine figures are optional
            // strings.
            val vehicle = entity.vehicle
            vehicle.id.let { if (it == null) statement.bindNull(13) else statement.bindString(13, it) }
            vehicle.licensePlate.let { if (it == null) statement.bindNull(14) else statement.bindString(14, it) }
            vehicle.registrationDate.let { if (it == null) statement.bindNull(15) else statement.bindString(15, it) }
            vehicle.salesStartYear.let { if (it == null) statement.bindNull(16) else statement.bindString(16, it) }
            statement.bindString(17, vehicle.sra.sClass)
            statement.bindString(18, vehicle.sra.sGroup)
            val specs = vehicle.technicalSpecification
            statement.bindString(19, specs.brand)
            statement.bindString(20, specs.model)
            statement.bindString(21, specs.category)
            statement.bindLong(22, specs.wheels.toLong())
            statement.bindLong(23, specs.weight.toLong())
            specs.realCC.let { if (it == null) statement.bindNull(24) else statement.bindString(24, it) }
            specs.commercialCC.let { if (it == null) statement.bindNull(25) else statement.bindString(25, it) }
            specs.realPowerCEE.let { if (it == null) statement.bindNull(26) else statement.bindString(26, it) }
            specs.realPowerDIN.let { if (it == null) statement.bindNull(27) else statement.bindString(27, it) }

            // The entity field is `address`, but its values go to the `location_` columns, slots
            // 28 to 33.
            val loc: AddressEntity = entity.address
            loc.identifier.let { if (it == null) statement.bindNull(28) else statement.bindString(28, it) }
            loc.town.let { if (it == null) statement.bindNull(29) else statement.bindString(29, it) }
            loc.zipCode.let { if (it == null) statement.bindNull(30) else statement.bindString(30, it) }
            loc.country.let { if (it == null) statement.bindNull(31) else statement.bindString(31, it) }
            loc.address.let { if (it == null) statement.bindNull(32) else statement.bindString(32, it) }
            loc.additional.let { if (it == null) statement.bindNull(33) else statement.bindString(33, it) }

            // motoClaims feeds the `motoDisasters_` columns, slots 34 to 37. A null group clears
            // all four; a present one binds each count, and any count may be NULL.
            val motoDisasters = entity.motoClaims
            if (motoDisasters == null) {
                statement.bindNull(34)
                statement.bindNull(35)
                statement.bindNull(36)
                statement.bindNull(37)
            } else {
                motoDisasters.corporal.let { if (it == null) statement.bindNull(34) else statement.bindLong(34, it.toLong()) }
                motoDisasters.materialNotResponsible.let { if (it == null) statement.bindNull(35) else statement.bindLong(35, it.toLong()) }
                motoDisasters.materialResponsible.let { if (it == null) statement.bindNull(36) else statement.bindLong(36, it.toLong()) }
                motoDisasters.thefts.let { if (it == null) statement.bindNull(37) else statement.bindLong(37, it.toLong()) }
            }

            // carClaims feeds the `autoDisasters_` columns, slots 38 to 41, using the same field
            // order as motoClaims.
            val autoDisasters = entity.carClaims
            if (autoDisasters == null) {
                statement.bindNull(38)
                statement.bindNull(39)
                statement.bindNull(40)
                statement.bindNull(41)
            } else {
                autoDisasters.corporal.let { if (it == null) statement.bindNull(38) else statement.bindLong(38, it.toLong()) }
                autoDisasters.materialNotResponsible.let { if (it == null) statement.bindNull(39) else statement.bindLong(39, it.toLong()) }
                autoDisasters.materialResponsible.let { if (it == null) statement.bindNull(40) else statement.bindLong(40, it.toLong()) }
                autoDisasters.thefts.let { if (it == null) statement.bindNull(41) else statement.bindLong(41, it.toLong()) }
            }

        }

        /**
         * Lists 41 columns and 41 placeholders, ordered as the slots above.
         */
        override fun createQuery(): String {
            return "INSERT INTO `MotorbikeDeclarationEntity` (`id`,`acquisitionMode`,`acquisitionDate`,`usage`,`birthDate`,`drivingLicenseType`,`drivingLicenseDate`,`isParkedOutside`,`motoMonthsSeniority`,`motoBonus`,`carMonthsSeniority`,`carBonus`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_brand`,`vehicle_specs_model`,`vehicle_specs_category`,`vehicle_specs_wheels`,`vehicle_specs_weight`,`vehicle_specs_realCC`,`vehicle_specs_commercialCC`,`vehicle_specs_realPowerCEE`,`vehicle_specs_realPowerDIN`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`motoDisasters_corporal`,`motoDisasters_materialNotResponsible`,`motoDisasters_materialResponsible`,`motoDisasters_thefts`,`autoDisasters_corporal`,`autoDisasters_materialNotResponsible`,`autoDisasters_materialResponsible`,`autoDisasters_thefts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    // --------------------
    // Delete by ID: MotorbikeDeclarationEntity
    // --------------------
    private class MotorbikeDeleter(db: RoomDatabase) : SharedSQLiteStatement(db) {
        /**
         * Shared delete statement used by deleteMotorbike.
         */
        override fun createQuery(): String {
            return "DELETE FROM MotorbikeDeclarationEntity WHERE id = ?"
        }
    }

    // --------------------
    // Entity Updater: MotorbikeDeclarationEntity
    // --------------------
    private class MotorbikeUpdater(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<MotorbikeDeclarationEntity>(db) {
        /**
         * Binds the same 41 values in the same slots as MotorbikeInserter, then binds the id again
         * in slot 42 for the WHERE clause. The two bind methods must be changed in step whenever a
         * column changes.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: MotorbikeDeclarationEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.acquisitionMode)
            entity.acquisitionDate.let { if (it == null) statement.bindNull(3) else statement.bindLong(3, it) }
            statement.bindString(4, entity.usage)
            statement.bindLong(5, entity.birthDate)
            statement.bindString(6, entity.drivingLicenseType)
            statement.bindLong(7, entity.drivingLicenseDate)
            statement.bindLong(8, if (entity.isParkedOutside) 1L else 0L)
            statement.bindLong(9, entity.motoMonthsSeniority.toLong())
            statement.bindDouble(10, entity.motoBonus)
            entity.carMonthsSeniority.let { if (it == null) statement.bindNull(11) else statement.bindLong(11, it.toLong()) }
            entity.carBonus.let { if (it == null) statement.bindNull(12) else statement.bindDouble(12, it) }

            val vehicle = entity.vehicle
            vehicle.id.let { if (it == null) statement.bindNull(13) else statement.bindString(13, it) }
            vehicle.licensePlate.let { if (it == null) statement.bindNull(14) else statement.bindString(14, it) }
            vehicle.registrationDate.let { if (it == null) statement.bindNull(15) else statement.bindString(15, it) }
            vehicle.salesStartYear.let { if (it == null) statement.bindNull(16) else statement.bindString(16, it) }
            statement.bindString(17, vehicle.sra.sClass)
            statement.bindString(18, vehicle.sra.sGroup)
            val specs = vehicle.technicalSpecification
            statement.bindString(19, specs.brand)
            statement.bindString(20, specs.model)
            statement.bindString(21, specs.category)
            statement.bindLong(22, specs.wheels.toLong())
            statement.bindLong(23, specs.weight.toLong())
            specs.realCC.let { if (it == null) statement.bindNull(24) else statement.bindString(24, it) }
            specs.commercialCC.let { if (it == null) statement.bindNull(25) else statement.bindString(25, it) }
            specs.realPowerCEE.let { if (it == null) statement.bindNull(26) else statement.bindString(26, it) }
            specs.realPowerDIN.let { if (it == null) statement.bindNull(27) else statement.bindString(27, it) }

            val loc: AddressEntity = entity.address
            loc.identifier.let { if (it == null) statement.bindNull(28) else statement.bindString(28, it) }
            loc.town.let { if (it == null) statement.bindNull(29) else statement.bindString(29, it) }
            loc.zipCode.let { if (it == null) statement.bindNull(30) else statement.bindString(30, it) }
            loc.country.let { if (it == null) statement.bindNull(31) else statement.bindString(31, it) }
            loc.address.let { if (it == null) statement.bindNull(32) else statement.bindString(32, it) }
            loc.additional.let { if (it == null) statement.bindNull(33) else statement.bindString(33, it) }

            val motoDisasters = entity.motoClaims
            if (motoDisasters == null) {
                statement.bindNull(34)
                statement.bindNull(35)
                statement.bindNull(36)
                statement.bindNull(37)
            } else {
                motoDisasters.corporal.let { if (it == null) statement.bindNull(34) else statement.bindLong(34, it.toLong()) }
                motoDisasters.materialNotResponsible.let { if (it == null) statement.bindNull(35) else statement.bindLong(35, it.toLong()) }
                motoDisasters.materialResponsible.let { if (it == null) statement.bindNull(36) else statement.bindLong(36, it.toLong()) }
                motoDisasters.thefts.let { if (it == null) statement.bindNull(37) else statement.bindLong(37, it.toLong()) }
            }

            val autoDisasters = entity.carClaims
            if (autoDisasters == null) {
                statement.bindNull(38)
                statement.bindNull(39)
                statement.bindNull(40)
                statement.bindNull(41)
            } else {
                autoDisasters.corporal.let { if (it == null) statement.bindNull(38) else statement.bindLong(38, it.toLong()) }
                autoDisasters.materialNotResponsible.let { if (it == null) statement.bindNull(39) else statement.bindLong(39, it.toLong()) }
                autoDisasters.materialResponsible.let { if (it == null) statement.bindNull(40) else statement.bindLong(40, it.toLong()) }
                autoDisasters.thefts.let { if (it == null) statement.bindNull(41) else statement.bindLong(41, it.toLong()) }
            }

            // Slot 42 is the WHERE id. Because slot 1 sets id to this same value, the update never
            // moves the row to another key.
            statement.bindString(42, entity.id)
        }

        override fun createQuery(): String {
            // Sets all 41 columns, id included, then matches on id, for 42 placeholders in total.
            return "UPDATE `MotorbikeDeclarationEntity` SET `id` = ?,`acquisitionMode` = ?,`acquisitionDate` = ?,`usage` = ?,`birthDate` = ?,`drivingLicenseType` = ?,`drivingLicenseDate` = ?,`isParkedOutside` = ?,`motoMonthsSeniority` = ?,`motoBonus` = ?,`carMonthsSeniority` = ?,`carBonus` = ?,`vehicle_id` = ?,`vehicle_licensePlate` = ?,`vehicle_registrationDate` = ?,`vehicle_salesStartYear` = ?,`vehicle_sra_sClass` = ?,`vehicle_sra_sGroup` = ?,`vehicle_specs_brand` = ?,`vehicle_specs_model` = ?,`vehicle_specs_category` = ?,`vehicle_specs_wheels` = ?,`vehicle_specs_weight` = ?,`vehicle_specs_realCC` = ?,`vehicle_specs_commercialCC` = ?,`vehicle_specs_realPowerCEE` = ?,`vehicle_specs_realPowerDIN` = ?,`location_identifier` = ?,`location_town` = ?,`location_zipCode` = ?,`location_country` = ?,`location_address` = ?,`location_additional` = ?,`motoDisasters_corporal` = ?,`motoDisasters_materialNotResponsible` = ?,`motoDisasters_materialResponsible` = ?,`motoDisasters_thefts` = ?,`autoDisasters_corporal` = ?,`autoDisasters_materialNotResponsible` = ?,`autoDisasters_materialResponsible` = ?,`autoDisasters_thefts` = ? WHERE `id` = ?"
        }
    }

    /**
     * Shared delete statement used by deleteMobile.
     */
    private class MobileDeleter(db: RoomDatabase) : SharedSQLiteStatement(db) {
        override fun createQuery(): String {
            return "DELETE FROM MobileDeclarationEntity WHERE id = ?"
        }
    }

    private class MobileInserter(db: RoomDatabase) : EntityInsertionAdapter<MobileDeclarationEntity>(db) {
        /**
         * A mobile row has three non-null text columns, bound in the order id, model, brand.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: MobileDeclarationEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.model)
            statement.bindString(3, entity.brand)
        }

        override fun createQuery(): String {
            return "INSERT INTO `MobileDeclarationEntity` (`id`,`model`,`brand`) VALUES (?,?,?)"
        }
    }

    // --------------------
    // Entity Updater: MobileDeclarationEntity
    // --------------------
    private class MobileUpdater(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<MobileDeclarationEntity>(db) {
        /**
         * Slots 1 to 3 match MobileInserter; slot 4 repeats the id for the WHERE clause.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: MobileDeclarationEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.model)
            statement.bindString(3, entity.brand)
            statement.bindString(4, entity.id)
        }

        override fun createQuery(): String {
            return "UPDATE `MobileDeclarationEntity` SET `id` = ?,`model` = ?,`brand` = ? WHERE `id` = ?"
        }
    }

    /**
     * Pairs CarInserter with CarUpdater. Room's upsert tries the INSERT for each entity and, when
     * it fails on a unique constraint, runs the UPDATE for that entity instead. Kotlin allows
     * CarUpdater to be declared below this line.
     */
    private val carAdapter = EntityUpsertionAdapter<CarDeclarationEntity>(
        insertionAdapter = CarInserter(database), updateAdapter = CarUpdater(database)
    )

    /**
     * Binds CarInserter's 49 values slot for slot, plus the id in slot 50 for the WHERE clause. A
     * column added to the car table has to go in the same position here, in CarInserter and in
     * both SQL strings.
     */
    private inner class CarUpdater(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<CarDeclarationEntity>(db) {
        override fun bind(statement: SupportSQLiteStatement, entity: CarDeclarationEntity) {
            statement.bindString(1, entity.id)

            val loaValue = entity.isLoa
            if (loaValue == null) statement.bindNull(2) else statement.bindLong(2, if (loaValue) 1L else 0L)

            entity.birthDate.let { if (it == null) statement.bindNull(3) else statement.bindLong(3, it) }

            entity.noClaimBonus.let { if (it == null) statement.bindNull(4) else statement.bindDouble(4, it) }

            val ageValue = entity.drivingLicenceAge
            if (ageValue == null) statement.bindNull(5) else statement.bindLong(5, ageValue.toLong())

            val dateValue = entity.drivingElnoLio
            val dateStr = dateConverter.formatDate(dateValue)
            if (dateStr == null) statement.bindNull(6) else statement.bindString(6, dateStr)

            val accompanyValue = entity.zalraVia
            if (accompanyValue == null) statement.bindNull(7) else statement.bindLong(
                7, if (accompanyValue) 1L else 0L
            )

            val bonus = entity.numberOfYearWithMaxBonus
            if (bonus == null) statement.bindNull(8) else statement.bindLong(8, bonus.toLong())

            val usageValue = entity.usage
            if (usageValue == null) statement.bindNull(9) else statement.bindString(
                9, usageToString(usageValue)
            )

            val insSeniority = entity.hasRequiredRenvoNix
            if (insSeniority == null) statement.bindNull(10) else statement.bindLong(
                10, if (insSeniority) 1L else 0L
            )

            val noIssues = entity.hasNoIssuesDuringPastYears
            if (noIssues == null) statement.bindNull(11) else statement.bindLong(
                11, if (noIssues) 1L else 0L
            )

            val kilometers = entity.maxAnnualKilometers
            if (kilometers == null) statement.bindNull(12) else statement.bindLong(12, kilometers.toLong())

            val mileage = entity.vehicleMileage
            if (mileage == null) statement.bindNull(13) else statement.bindLong(13, mileage.toLong())

            val vehicle = entity.vehicle
            if (vehicle == null) {
                statement.bindNull(14)
                statement.bindNull(15)
                statement.bindNull(16)
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
            } else {
                vehicle.id.let { if (it == null) statement.bindNull(14) else statement.bindString(14, it) }
                vehicle.licensePlate.let { if (it == null) statement.bindNull(15) else statement.bindString(15, it) }
                vehicle.registrationDate.let { if (it == null) statement.bindNull(16) else statement.bindString(16, it) }
                vehicle.salesStartYear.let { if (it == null) statement.bindNull(17) else statement.bindString(17, it) }
                val acqDate = vehicle.acquisitionDate
                val acqStr = dateConverter.formatDate(acqDate)
                if (acqStr == null) statement.bindNull(18) else statement.bindString(18, acqStr)
                statement.bindString(19, vehicle.sra.sClass)
                statement.bindString(20, vehicle.sra.sGroup)
                val specs = vehicle.technicalSpecification
                specs.make.let { if (it == null) statement.bindNull(21) else statement.bindString(21, it) }
                specs.model.let { if (it == null) statement.bindNull(22) else statement.bindString(22, it) }
                specs.version.let { if (it == null) statement.bindNull(23) else statement.bindString(23, it) }
                specs.summary.let { if (it == null) statement.bindNull(24) else statement.bindString(24, it) }
            }

            val location = entity.location
            if (location == null) {
                statement.bindNull(25)
                statement.bindNull(26)
                statement.bindNull(27)
                statement.bindNull(28)
                statement.bindNull(29)
                statement.bindNull(30)
            } else {
                location.identifier.let { if (it == null) statement.bindNull(25) else statement.bindString(25, it) }
                location.town.let { if (it == null) statement.bindNull(26) else statement.bindString(26, it) }
                location.zipCode.let { if (it == null) statement.bindNull(27) else statement.bindString(27, it) }
                location.country.let { if (it == null) statement.bindNull(28) else statement.bindString(28, it) }
                location.address.let { if (it == null) statement.bindNull(29) else statement.bindString(29, it) }
                location.additional.let { if (it == null) statement.bindNull(30) else statement.bindString(30, it) }
            }

            val claims = entity.claims
            claims.materialResponsible.let { if (it == null) statement.bindNull(31) else statement.bindLong(31, it.toLong()) }
            claims.corporalResponsible.let { if (it == null) statement.bindNull(32) else statement.bindLong(32, it.toLong()) }
            claims.materialNotResponsible.let { if (it == null) statement.bindNull(33) else statement.bindLong(33, it.toLong()) }
            claims.corporalNotResponsible.let { if (it == null) statement.bindNull(34) else statement.bindLong(34, it.toLong()) }
            claims.brokenGlass.let { if (it == null) statement.bindNull(35) else statement.bindLong(35, it.toLong()) }
            claims.theft.let { if (it == null) statement.bindNull(36) else statement.bindLong(36, it.toLong()) }
            claims.fire.let { if (it == null) statement.bindNull(37) else statement.bindLong(37, it.toLong()) }
            claims.otherDamage.let { if (it == null) statement.bindNull(38) else statement.bindLong(38, it.toLong()) }

            val mobile = entity.mobileInclusive
            if (mobile == null) {
                statement.bindNull(39)
                statement.bindNull(40)
                statement.bindNull(41)
                statement.bindNull(42)
                statement.bindNull(43)
                statement.bindNull(44)
            } else {
                mobile.id.let { if (it == null) statement.bindNull(39) else statement.bindString(39, it) }
                mobile.number.let { if (it == null) statement.bindNull(40) else statement.bindString(40, it) }
                statement.bindString(41, mobile.offerCode)
                val serializedPrices = enumConverter.serialize(mobile.prices)
                if (serializedPrices == null) statement.bindNull(42) else statement.bindString(
                    42, serializedPrices
                )
                statement.bindString(43, mobile.model)
                statement.bindString(44, mobile.brand)
            }

            val parking = entity.parkingType
            if (parking == null) {
                statement.bindNull(45)
                statement.bindNull(46)
                statement.bindNull(47)
            } else {
                val pt = parking.type
                if (pt == null) statement.bindNull(45) else statement.bindString(
                    45, parkingTypeToString(pt)
                )
                val isCovered = parking.isCovered
                if (isCovered == null) statement.bindNull(46) else statement.bindLong(
                    46, if (isCovered) 1L else 0L
                )
                val isClosed = parking.isClosed
                if (isClosed == null) statement.bindNull(47) else statement.bindLong(
                    47, if (isClosed) 1L else 0L
                )
            }

            val csp = entity.lormeRixCategory
            if (csp == null) {
                statement.bindNull(48)
                statement.bindNull(49)
            } else {
                val prof = csp.value
                if (prof == null) statement.bindNull(48) else statement.bindString(
                    48, professionToString(prof)
                )
                val sedentary = csp.isSedentary
                if (sedentary == null) statement.bindNull(49) else statement.bindLong(
                    49, if (sedentary) 1L else 0L
                )
            }

            // Slot 50 matches the WHERE `id` = ?. Because slot 1 sets id to the same value, the
            // key stays unchanged.
            statement.bindString(50, entity.id)
        }

        override fun createQuery(): String {
            // 49 SET assignments plus the WHERE placeholder give the 50 parameters bound above.
            return "UPDATE `CarDeclarationEntity` SET `id` = ?,`isLoa` = ?,`birthDate` = ?,`noClaimBonus` = ?,`drivingLicenceAge` = ?,`drivingElnoLio` = ?,`zalraVia` = ?,`numberOfYearWithMaxBonus` = ?,`usage` = ?,`hasRequiredRenvoNix` = ?,`hasNoIssuesDuringPastYears` = ?,`maxAnnualKilometers` = ?,`vehicleMileage` = ?,`vehicle_id` = ?,`vehicle_licensePlate` = ?,`vehicle_registrationDate` = ?,`vehicle_salesStartYear` = ?,`vehicle_acquisitionDate` = ?,`vehicle_sra_sClass` = ?,`vehicle_sra_sGroup` = ?,`vehicle_specs_make` = ?,`vehicle_specs_model` = ?,`vehicle_specs_version` = ?,`vehicle_specs_summary` = ?,`location_identifier` = ?,`location_town` = ?,`location_zipCode` = ?,`location_country` = ?,`location_address` = ?,`location_additional` = ?,`claims_materialResponsible` = ?,`claims_corporalResponsible` = ?,`claims_materialNotResponsible` = ?,`claims_corporalNotResponsible` = ?,`claims_brokenGlass` = ?,`claims_theft` = ?,`claims_fire` = ?,`claims_otherDamage` = ?,`mobile_id` = ?,`mobile_number` = ?,`mobile_offerCode` = ?,`mobile_prices` = ?,`mobile_model` = ?,`mobile_brand` = ?,`parking_typetype` = ?,`parking_typeisCovered` = ?,`parking_typeisClosed` = ?,`csp_value` = ?,`csp_isSedentary` = ? WHERE `id` = ?"
        }
    }

    // --------------------
    // Entity Updater: HousingDeclarationEntity
    // --------------------
    private inner class HousingUpdater(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<HousingDeclarationEntity>(db) {
        /**
         * Mirrors HousingInserter's 45 slots and adds the id in slot 46; both bind methods and
         * both SQL strings must change together.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: HousingDeclarationEntity) {
            statement.bindString(1, entity.id)

            statement.bindString(2, entity.productType)

            statement.bindLong(3, entity.roomsCount.toLong())
            statement.bindLong(4, entity.numberOfClaims.toLong())

            val studentType = entity.studentType
            if (studentType == null) statement.bindNull(5) else statement.bindString(
                5, studentRentingToString(studentType)
            )

            val ownership = entity.studentRentingType
            if (ownership == null) statement.bindNull(6) else statement.bindString(
                6, ownershipToString(ownership)
            )

            val type = entity.type
            // fields in Type
            val isPno = type.isPno
            if (isPno == null) statement.bindNull(7) else statement.bindLong(7, if (isPno) 1L else 0L)
            val isOwner = type.isOwner
            if (isOwner == null) statement.bindNull(8) else statement.bindLong(8, if (isOwner) 1L else 0L)
            val tType = type.type
            if (tType == null) statement.bindNull(9) else statement.bindString(
                9, housingTypeToString(tType)
            )
            val isSecondary = type.isSecondary
            if (isSecondary == null) statement.bindNull(10) else statement.bindLong(
                10, if (isSecondary) 1L else 0L
            )
            val amenitiesStr = listConverter.toCommaSeparated(type.amenities)
            if (amenitiesStr == null) statement.bindNull(11) else statement.bindString(11, amenitiesStr)

            val woodHeating = type.isWoodHeatingCertified
            if (woodHeating == null) statement.bindNull(12) else statement.bindLong(
                12, if (woodHeating) 1L else 0L
            )

            val surveillanceSystem = type.surveillanceSystem
            if (surveillanceSystem == null) statement.bindNull(13) else statement.bindString(
                13, alarmToString(surveillanceSystem)
            )

            val hasLorladex = type.hasLorladex
            if (hasLorladex == null) statement.bindNull(14) else statement.bindLong(
                14, if (hasLorladex) 1L else 0L
            )

            val floor = type.floor
            if (floor == null) statement.bindNull(15) else statement.bindString(
                15, floorToString(floor)
            )
            val furnished = type.isFurnished
            if (furnished == null) statement.bindNull(16) else statement.bindLong(
                16, if (furnished) 1L else 0L
            )
            // constructionDate scale
            val cDate = type.constructionDate
            // Uses the same five-slot layout as HousingInserter: operator and unit are written
            // only when the scale is present, and a null scale leaves slots 17 to 21 NULL.
            if (cDate == null) {
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
            } else {
                cDate.betweenMin.let { if (it == null) statement.bindNull(17) else statement.bindDouble(17, it) }
                cDate.betweenMax.let { if (it == null) statement.bindNull(18) else statement.bindDouble(18, it) }
                statement.bindString(19, comparisonToString(cDate.type))
                cDate.value.let { if (it == null) statement.bindNull(20) else statement.bindDouble(20, it) }
                statement.bindString(21, unitToString(cDate.unit))
            }

            // lorladexSize scale
            val obSize = type.lorladexSize
            if (obSize == null) {
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
            } else {
                obSize.betweenMin.let { if (it == null) statement.bindNull(22) else statement.bindDouble(22, it) }
                obSize.betweenMax.let { if (it == null) statement.bindNull(23) else statement.bindDouble(23, it) }
                statement.bindString(24, comparisonToString(obSize.type))
                obSize.value.let { if (it == null) statement.bindNull(25) else statement.bindDouble(25, it) }
                statement.bindString(26, unitToString(obSize.unit))
            }

            // location embedded
            val loc: AddressEntity = entity.location
            loc.identifier.let { if (it == null) statement.bindNull(27) else statement.bindString(27, it) }
            loc.town.let { if (it == null) statement.bindNull(28) else statement.bindString(28, it) }
            loc.zipCode.let { if (it == null) statement.bindNull(29) else statement.bindString(29, it) }
            loc.country.let { if (it == null) statement.bindNull(30) else statement.bindString(30, it) }
            loc.address.let { if (it == null) statement.bindNull(31) else statement.bindString(31, it) }
            loc.additional.let { if (it == null) statement.bindNull(32) else statement.bindString(32, it) }

            val claims = entity.claims
            if (claims == null) {
                statement.bindNull(33)
                statement.bindNull(34)
                statement.bindNull(35)
                statement.bindNull(36)
                statement.bindNull(37)
            } else {
                statement.bindLong(33, claims.numberOfWaterDamage.toLong())
                statement.bindLong(34, claims.numberOfFire.toLong())
                statement.bindLong(35, claims.numberOfTheftOrVandalism.toLong())
                statement.bindLong(36, claims.numberOfClimaticEvent.toLong())
                statement.bindLong(37, claims.numberOfCivilLiability.toLong())
            }

            val options = entity.options
            val numChild = options.numberOfChildForMelvaVel
            if (numChild == null) statement.bindNull(38) else statement.bindLong(38, numChild.toLong())
            val brokenGlass = options.hasBrokenGlassExtension
            if (brokenGlass == null) statement.bindNull(39) else statement.bindLong(
                39, if (brokenGlass) 1L else 0L
            )

            // mobileInclusive embedded
            val mobile = entity.mobileInclusive
            if (mobile == null) {
                statement.bindNull(40)
                statement.bindNull(41)
                statement.bindNull(42)
                statement.bindNull(43)
                statement.bindNull(44)
                statement.bindNull(45)
            } else {
                mobile.id.let { if (it == null) statement.bindNull(40) else statement.bindString(40, it) }
                mobile.number.let { if (it == null) statement.bindNull(41) else statement.bindString(41, it) }
                statement.bindString(42, mobile.offerCode)
                val serializedPrices = enumConverter.serialize(mobile.prices)
                if (serializedPrices == null) statement.bindNull(43) else statement.bindString(
                    43, serializedPrices
                )
                statement.bindString(44, mobile.model)
                statement.bindString(45, mobile.brand)
            }
            // Slot 46 is the WHERE id and repeats the value bound in slot 1.
            statement.bindString(46, entity.id)
        }

        override fun createQuery(): String {
            // 45 SET assignments and one WHERE placeholder, 46 parameters in all.
            return "UPDATE `HousingDeclarationEntity` SET `id` = ?,`productType` = ?,`roomsCount` = ?,`numberOfClaims` = ?,`studentType` = ?,`studentRentingType` = ?,`type_isPno` = ?,`type_isOwner` = ?,`type_type` = ?,`type_isSecondary` = ?,`type_amenities` = ?,`type_isWoodHeatingCertified` = ?,`type_surveillanceSystem` = ?,`type_hasLorladex` = ?,`type_floor` = ?,`type_isFurnished` = ?,`type_constructionDate_betweenMin` = ?,`type_constructionDate_betweenMax` = ?,`type_constructionDate_type` = ?,`type_constructionDate_value` = ?,`type_constructionDate_unit` = ?,`type_lorladexSize_betweenMin` = ?,`type_lorladexSize_betweenMax` = ?,`type_lorladexSize_type` = ?,`type_lorladexSize_value` = ?,`type_lorladexSize_unit` = ?,`location_identifier` = ?,`location_town` = ?,`location_zipCode` = ?,`location_country` = ?,`location_address` = ?,`location_additional` = ?,`claims_numberOfWaterDamage` = ?,`claims_numberOfFire` = ?,`claims_numberOfTheftOrVandalism` = ?,`claims_numberOfClimaticEvent` = ?,`claims_numberOfCivilLiability` = ?,`options_numberOfChildForMelvaVel` = ?,`options_hasBrokenGlassExtension` = ?,`mobile_id` = ?,`mobile_number` = ?,`mobile_offerCode` = ?,`mobile_prices` = ?,`mobile_model` = ?,`mobile_brand` = ? WHERE `id` = ?"
        }
    }

    /**
     * Deletes one car row by id. The shared statement is acquired first and released in the outer
     * finally, so it is handed back even if beginTransaction or the delete throws. endTransaction
     * runs in the inner finally and commits only if setTransactionSuccessful was reached. An id
     * that matches no row deletes nothing and raises no error.
     */
    override fun deleteCar(id: String) {
        database.assertNotSuspendingTransaction()
        val _stmt = carDeleter.acquire()
        // Parameters are 1-based, so the id goes in slot 1, the only `?` in the delete.
        var _argIndex = 1
        _stmt.bindString(_argIndex, id)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            carDeleter.release(_stmt)
        }
    }

    /**
     * Upserts every car in the list inside one transaction. If any insert or update throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row of the call. An
     * empty list commits a transaction that writes nothing.
     */
    override fun insertCars(declarations: List<CarDeclarationEntity>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            carAdapter.upsert(declarations)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Single-entity upsert with the same transaction handling as insertCars.
     */
    override fun insertCar(declaration: CarDeclarationEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            carAdapter.upsert(declaration)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Pairs the housing inserter and updater for upsert, built the same way as carAdapter.
     */
    private val housingAdapter = EntityUpsertionAdapter<HousingDeclarationEntity>(
        insertionAdapter = HousingInserter(database), updateAdapter = HousingUpdater(database)
    )

    /**
     * Follows the same acquire, transaction and release order as deleteCar, using the housing
     * delete statement.
     */
    override fun deleteHousing(id: String) {
        database.assertNotSuspendingTransaction()
        val _stmt = housingDeleter.acquire()
        var _argIndex = 1
        _stmt.bindString(_argIndex, id)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            housingDeleter.release(_stmt)
        }
    }

    /**
     * Upserts all housings in one transaction, so a failure on any entity rolls back the whole
     * list.
     */
    override fun insertHousings(declarations: List<HousingDeclarationEntity>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            housingAdapter.upsert(declarations)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Single-entity housing upsert, committed on its own.
     */
    override fun insertHousing(declaration: HousingDeclarationEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            housingAdapter.upsert(declaration)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Builds `DELETE FROM HousingDeclarationEntity WHERE id IN (...)` with one placeholder per id
     * and compiles a new statement on every call. For ids ["a", "b", "c"], the SQL ends in IN
     * (?,?,?), and the loop binds "a" to 1, "b" to 2 and "c" to 3. A duplicate id just repeats a
     * value, and its row is deleted once.
     */
    override fun deleteHousingsByIds(ids: List<String>) {
        database.assertNotSuspendingTransaction()
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM HousingDeclarationEntity ")
        _stringBuilder.append("WHERE id IN (")
        val _inputSize = ids.size
        // appendPlaceholders writes _inputSize comma-separated `?` marks, and the loop below must
        // fill them one for one.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = database.compileStatement(_sql)
        var _argIndex = 1
        for (_item: String in ids) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // The statement is compiled and bound before the transaction begins; only its execution
        // runs inside the transaction.
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Same shape as deleteHousingsByIds, applied to the car table.
     */
    override fun deleteCarsByIds(ids: List<String>) {
        database.assertNotSuspendingTransaction()
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM CarDeclarationEntity ")
        _stringBuilder.append("WHERE id IN (")
        val _inputSize = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = database.compileStatement(_sql)
        var _argIndex = 1
        for (_item: String in ids) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Pairs the motorbike inserter and updater; being nested classes, they are built from the same
     * database without an outer instance.
     */
    private val motorbikeAdapter = EntityUpsertionAdapter<MotorbikeDeclarationEntity>(
        insertionAdapter = MotorbikeInserter(database), updateAdapter = MotorbikeUpdater(database)
    )

    /**
     * Single-row motorbike delete, in the same order as deleteCar.
     */
    override fun deleteMotorbike(id: String) {
        database.assertNotSuspendingTransaction()
        val _stmt = motorbikeDeleter.acquire()
        var _argIndex = 1
        _stmt.bindString(_argIndex, id)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            motorbikeDeleter.release(_stmt)
        }
    }

    /**
     * Upserts the motorbike list in one transaction, all or nothing.
     */
    override fun insertMotorbikes(declarations: List<MotorbikeDeclarationEntity>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            motorbikeAdapter.upsert(declarations)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Single-entity motorbike upsert, committed on its own.
     */
    override fun insertMotorbike(declaration: MotorbikeDeclarationEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            motorbikeAdapter.upsert(declaration)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Batch delete for motorbikes, built the same way as the housing batch delete.
     */
    override fun deleteMotorbikesByIds(ids: List<String>) {
        database.assertNotSuspendingTransaction()
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM MotorbikeDeclarationEntity ")
        _stringBuilder.append("WHERE id IN (")
        val _inputSize = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = database.compileStatement(_sql)
        var _argIndex = 1
        for (_item: String in ids) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Pairs the mobile inserter and updater; an update rewrites only the three mobile columns.
     */
    private val mobileAdapter = EntityUpsertionAdapter<MobileDeclarationEntity>(
        insertionAdapter = MobileInserter(database), updateAdapter = MobileUpdater(database)
    )

    /**
     * Single-row mobile delete, in the same acquire, transaction and release order as deleteCar.
     */
    override fun deleteMobile(id: String) {
        database.assertNotSuspendingTransaction()
        val _stmt = mobileDeleter.acquire()
        var _argIndex = 1
        _stmt.bindString(_argIndex, id)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            mobileDeleter.release(_stmt)
        }
    }

    /**
     * Batch delete for mobiles; the SQL grows with the number of ids, so two ids give IN (?,?).
     */
    override fun deleteMobilesByIds(ids: List<String>) {
        database.assertNotSuspendingTransaction()
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM MobileDeclarationEntity ")
        _stringBuilder.append("WHERE id IN (")
        val _inputSize = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = database.compileStatement(_sql)
        var _argIndex = 1
        for (_item: String in ids) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Upserts the mobile list in one transaction, so one failing entity rolls back the rest.
     */
    override fun insertMobiles(declarations: List<MobileDeclarationEntity>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            mobileAdapter.upsert(declarations)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Single-entity mobile upsert, committed on its own.
     */
    override fun insertMobile(declaration: MobileDeclarationEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            mobileAdapter.upsert(declaration)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The four shared delete statements are declared after the methods that use them. As
     * properties they are still initialized during construction, before any public method can be
     * called.
     */
    private val carDeleter = CarDeleter(database)

    private val housingDeleter = HousingDeleter(database)

    private val motorbikeDeleter = MotorbikeDeleter(database)

    private val mobileDeleter = MobileDeleter(database)

    companion object {
        // Type converters this DAO needs from the database builder; none here.
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
