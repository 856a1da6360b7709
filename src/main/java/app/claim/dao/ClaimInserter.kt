/*
 * Maps a ClaimEntity onto one 40-column row of ClaimEntity: Room calls createQuery for the SQL and
 * bind for each entity, then executes the statement. Plain fields are bound directly, and enums
 * pass through the DAO's string converters. Three optional nested objects (location,
 * carDeclaration and compensation) are flattened into prefixed columns. When one of those objects
 * is null, every one of its columns is bound to NULL, so each call sets all 40 indices. Unlike the
 * child-table inserters, the string id is bound as-is and the insert has no conflict clause.
 */
package app.claim.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.claim.car.ClaimCarDeclaration
import app.claim.entity.ClaimCompensation
import app.claim.entity.ClaimEntity
import app.vehicle8.AnimalKind
import app.vehicle8.CollisionType
import app.vehicle8.DamagedPart
import app.vehicle8.DamageType
import app.vehicle8.RepairStatus
import app.vehicle8.VehicleState
import app.vehicle8.CameraCoverage
import app.vehicle8.Visibility
import claim.model.ClaimOutcome
import claim.model.CoverageLevel
import claim.model.RepairLocation
import fr.melrovik.database.business.address.AddressEntity

/**
 * Inserter for [ClaimEntity].
 *
 *
 * Inserts into `ClaimEntity` table.
 */
internal class ClaimInserter(
  database: RoomDatabase,
  private val claimDao: ClaimDaoImpl,
) : EntityInsertionAdapter<ClaimEntity>(database) {
  /**
   * With no conflict clause, inserting a claim whose id already exists fails with a constraint
   * error instead of replacing the row. The 40 placeholders match the column list one to one, and
   * bind's indices depend on that order. A new column must therefore take the same position in
   * both places.
   */
  override fun createQuery(): String =
    "INSERT INTO `ClaimEntity` (`id`,`reference`,`updatedAt`,`contractId`,`contractReference`,`contractType`,`contractProduct`,`incidentDate`,`declarationDate`,`causes`,`damages`,`nature`,`state`,`situation`,`responsibility`,`expertiseMode`,`closingReason`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`carDeclaration_lordeVan`,`carDeclaration_damageType`,`carDeclaration_itemsStolen`,`carDeclaration_otherDamages`,`carDeclaration_vehicleSituation`,`carDeclaration_repairsStatus`,`carDeclaration_bravoNorArea`,`carDeclaration_accidentType`,`carDeclaration_isChainAccident`,`carDeclaration_animalType`,`carDeclaration_goodOwnerType`,`carDeclaration_isAccidentReportCompleted`,`carDeclaration_isPoliceInvolved`,`carDeclaration_isVehicleAbleToTravel`,`compensation_value`,`compensation_status`,`compensation_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indices are 1-based. Nullable strings are bound as NULL, never as an empty string. Every index
   * from 1 to 40 is bound on each call, so a reused statement never keeps a value from the
   * previous entity.
   */
  override fun bind(statement: SupportSQLiteStatement, entity: ClaimEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.reference)

    val updatedAt: String? = entity.updatedAt
    if (updatedAt == null) {
      statement.bindNull(3)
    } else statement.bindString(3, updatedAt)

    statement.bindString(4, entity.contractId)
    statement.bindString(5, entity.contractReference)
    statement.bindString(6, entity.contractType)
    statement.bindString(7, entity.contractProduct)

    val incidentDate: String? = entity.incidentDate
    if (incidentDate == null) {
      statement.bindNull(8)
    } else statement.bindString(8, incidentDate)

    val declarationDate: String? = entity.declarationDate
    if (declarationDate == null) {
      statement.bindNull(9)
    } else statement.bindString(9, declarationDate)

    val causes: String? = entity.causes
    if (causes == null) {
      statement.bindNull(10)
    } else statement.bindString(10, causes)

    val damages: String? = entity.damages
    if (damages == null) {
      statement.bindNull(11)
    } else statement.bindString(11, damages)

    // These three enums are required, so they are always converted and bound as text. Note that
    // entity.status is written to the state column.
    statement.bindString(12, claimDao.claimNatureToString(entity.nature))
    statement.bindString(13, claimDao.claimStateToString(entity.status))
    statement.bindString(14, claimDao.situationToString(entity.situation))

    // Optional enums are converted only when present, so the converters are never handed null. A
    // missing value leaves NULL in the column.
    val responsibility: CoverageLevel? = entity.responsibility
    if (responsibility == null) {
      statement.bindNull(15)
    } else statement.bindString(15, claimDao.responsibilityToString(responsibility))

    val expertiseMode: RepairLocation? = entity.expertiseMode
    if (expertiseMode == null) {
      statement.bindNull(16)
    } else statement.bindString(16, claimDao.expertiseModeToString(expertiseMode))

    val closingReason: ClaimOutcome? = entity.closingReason
    if (closingReason == null) {
      statement.bindNull(17)
    } else statement.bindString(17, claimDao.closingReasonToString(closingReason))

    // A present location may still have null fields, each of which gives a NULL column. A missing
    // location leaves all six location_ columns (18 to 23) NULL. A present location whose fields
    // are all null is therefore stored exactly like an absent one.
    val location: AddressEntity? = entity.location
    if (location != null) {
      val locationIdentifier: String? = location.identifier
      if (locationIdentifier == null) {
        statement.bindNull(18)
      } else statement.bindString(18, locationIdentifier)

      val locationTown: String? = location.town
      if (locationTown == null) {
        statement.bindNull(19)
      } else statement.bindString(19, locationTown)

      val locationZipCode: String? = location.zipCode
      if (locationZipCode == null) {
        statement.bindNull(20)
      } else statement.bindString(20, locationZipCode)

      val locationCountry: String? = location.country
      if (locationCountry == null) {
        statement.bindNull(21)
      } else statement.bindString(21, locationCountry)

      val locationAddress: String? = location.address
      if (locationAddress == null) {
        statement.bindNull(22)
      } else statement.bindString(22, locationAddress)

      val locationAdditional: String? = location.additional
      if (locationAdditional == null) {
        statement.bindNull(23)
      } else statement.bindString(23, locationAdditional)
    } else {
      statement.bindNull(18)
      statement.bindNull(19)
      statement.bindNull(20)
      statement.bindNull(21)
      statement.bindNull(22)
      statement.bindNull(23)
    }
    // carDeclaration covers columns 24 to 37. For example, a declaration with itemsStolen true and
    // otherDamages null binds 1 at 26 and NULL at 27. A claim with no declaration gets NULL at all
    // fourteen indices.
    val carDeclaration: ClaimCarDeclaration? = entity.carDeclaration
    if (carDeclaration != null) {
      val lordeVan: List<DamagedPart>? = carDeclaration.lordeVan
      // The list is stored as one text column. If the converter returns null, the column is
      // NULL.
      val carDeclarationLordeVan: String? = claimDao.__damagedPartsConverter.toCsv(lordeVan)
      if (carDeclarationLordeVan == null) {
        statement.bindNull(24)
      } else statement.bindString(24, carDeclarationLordeVan)

      val damageType: DamageType? = carDeclaration.damageType
      if (damageType == null) {
        statement.bindNull(25)
      } else statement.bindString(25, claimDao.damageTypeToString(damageType))

      val itemsStolen: Boolean? = carDeclaration.itemsStolen
      // Nullable Booleans are stored as integers: true becomes 1, false becomes 0 and null becomes
      // NULL. This keeps three distinct states in the column.
      val itemsStolenValue: Int? = if (itemsStolen == null) null else if (itemsStolen) 1 else 0
      if (itemsStolenValue == null) {
        statement.bindNull(26)
      } else statement.bindLong(26, itemsStolenValue.toLong())

      val otherDamages: Boolean? = carDeclaration.otherDamages
      val otherDamagesValue: Int? = if (otherDamages == null) null else if (otherDamages) 1 else 0
      if (otherDamagesValue == null) {
        statement.bindNull(27)
      } else statement.bindLong(27, otherDamagesValue.toLong())

      val vehicleSituation: VehicleState? = carDeclaration.vehicleSituation
      if (vehicleSituation == null) {
        statement.bindNull(28)
      } else statement.bindString(28, claimDao.vehicleSituationToString(vehicleSituation))

      val repairsStatus: RepairStatus? = carDeclaration.repairsStatus
      if (repairsStatus == null) {
        statement.bindNull(29)
      } else statement.bindString(29, claimDao.repairStatusToString(repairsStatus))

      // Converter names do not always follow field names here. bravoNorArea goes through
      // windshieldAreaToString, and goodOwnerType, a Visibility, goes through ownershipToString.
      // Changing either converter changes the stored text.
      val bravoNorArea: CameraCoverage? = carDeclaration.bravoNorArea
      if (bravoNorArea == null) {
        statement.bindNull(30)
      } else statement.bindString(30, claimDao.windshieldAreaToString(bravoNorArea))

      val accidentType: CollisionType? = carDeclaration.accidentType
      if (accidentType == null) {
        statement.bindNull(31)
      } else statement.bindString(31, claimDao.accidentTypeToString(accidentType))

      val isChainAccident: Boolean? = carDeclaration.isChainAccident
      val isChainAccidentValue: Int? = if (isChainAccident == null) null else if (isChainAccident) 1 else 0
      if (isChainAccidentValue == null) {
        statement.bindNull(32)
      } else statement.bindLong(32, isChainAccidentValue.toLong())

      val animalType: AnimalKind? = carDeclaration.animalType
      if (animalType == null) {
        statement.bindNull(33)
      } else statement.bindString(33, claimDao.animalTypeToString(animalType))

      val goodOwnerType: Visibility? = carDeclaration.goodOwnerType
      if (goodOwnerType == null) {
        statement.bindNull(34)
      } else statement.bindString(34, claimDao.ownershipToString(goodOwnerType))

      val isAccidentReportCompleted: Boolean? = carDeclaration.isAccidentReportCompleted
      val isAccidentReportCompletedValue: Int? = if (isAccidentReportCompleted == null) {
        null
      } else if (isAccidentReportCompleted) 1 else 0
      if (isAccidentReportCompletedValue == null) {
        statement.bindNull(35)
      } else statement.bindLong(35, isAccidentReportCompletedValue.toLong())

      val isPoliceInvolved: Boolean? = carDeclaration.isPoliceInvolved
      val isPoliceInvolvedValue: Int? = if (isPoliceInvolved == null) null else if (isPoliceInvolved) 1 else 0
      if (isPoliceInvolvedValue == null) {
        statement.bindNull(36)
      } else statement.bindLong(36, isPoliceInvolvedValue.toLong())

      val isVehicleAbleToTravel: Boolean? = carDeclaration.isVehicleAbleToTravel
      val isVehicleAbleToTravelValue: Int? = if (isVehicleAbleToTravel == null) {
        null
      } else if (isVehicleAbleToTravel) 1 else 0
      if (isVehicleAbleToTravelValue == null) {
        statement.bindNull(37)
      } else statement.bindLong(37, isVehicleAbleToTravelValue.toLong())
    } else {
      // These are fourteen NULLs, one per declaration column. A newly added declaration column
      // must also have its index bound in this branch.
      statement.bindNull(24)
      statement.bindNull(25)
      statement.bindNull(26)
      statement.bindNull(27)
      statement.bindNull(28)
      statement.bindNull(29)
      statement.bindNull(30)
      statement.bindNull(31)
      statement.bindNull(32)
      statement.bindNull(33)
      statement.bindNull(34)
      statement.bindNull(35)
      statement.bindNull(36)
      statement.bindNull(37)
    }
    val compensation: ClaimCompensation? = entity.compensation
    // compensation covers columns 38 to 40. Inside a present compensation only value and date may
    // be NULL, because status is always converted. A NULL at index 39 therefore means the whole
    // compensation was absent.
    if (compensation != null) {
      val compensationValue: Double? = compensation.value
      if (compensationValue == null) {
        statement.bindNull(38)
      } else statement.bindDouble(38, compensationValue)

      statement.bindString(39, claimDao.compensationStatusToString(compensation.status))

      val compensationDate: String? = compensation.date
      if (compensationDate == null) {
        statement.bindNull(40)
      } else statement.bindString(40, compensationDate)
    } else {
      statement.bindNull(38)
      statement.bindNull(39)
      statement.bindNull(40)
    }
  }
}
