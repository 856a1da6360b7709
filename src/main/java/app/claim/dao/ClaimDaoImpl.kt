package app.claim.dao

import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import app.claim.car.ClaimCarDeclaration
import app.claim.entity.ClaimCompensation
import app.claim.entity.ClaimEntity
import app.vehicle8.AnimalKind
import app.vehicle8.CameraCoverage
import app.vehicle8.CollisionType
import app.vehicle8.DamageType
import app.vehicle8.RepairStatus
import app.vehicle8.VehicleState
import app.vehicle8.Visibility
import claim.model.ClaimOutcome
import claim.model.CoverageLevel
import claim.model.RepairLocation
import fr.melrovik.database.business.address.AddressEntity

/**
 * Writes a whole ClaimEntity row back through one UPDATE keyed by id, overwriting every column,
 * including those flattened from location, carDeclaration and compensation.
 */
class ClaimDaoImpl(__db: RoomDatabase) {
  private val __updateAdapterOfClaimEntity: EntityDeletionOrUpdateAdapter<ClaimEntity>

  init {
    this.__updateAdapterOfClaimEntity = object : EntityDeletionOrUpdateAdapter<ClaimEntity>(__db) {
      // Placeholders run in column order: 40 SET values, then the WHERE id as the 41st. The bind
      // indices below must match this order, so adding or moving a column shifts every later
      // index.
      protected override fun createQuery(): String =
          "UPDATE `ClaimEntity` SET `id` = ?,`reference` = ?,`updatedAt` = ?,`contractId` = ?,`contractReference` = ?,`contractType` = ?,`contractProduct` = ?,`incidentDate` = ?,`declarationDate` = ?,`causes` = ?,`damages` = ?,`nature` = ?,`state` = ?,`situation` = ?,`responsibility` = ?,`expertiseMode` = ?,`closingReason` = ?,`location_identifier` = ?,`location_town` = ?,`location_zipCode` = ?,`location_country` = ?,`location_address` = ?,`location_additional` = ?,`carDeclaration_lordeVan` = ?,`carDeclaration_damageType` = ?,`carDeclaration_itemsStolen` = ?,`carDeclaration_otherDamages` = ?,`carDeclaration_vehicleSituation` = ?,`carDeclaration_repairsStatus` = ?,`carDeclaration_bravoNorArea` = ?,`carDeclaration_accidentType` = ?,`carDeclaration_isChainAccident` = ?,`carDeclaration_animalType` = ?,`carDeclaration_goodOwnerType` = ?,`carDeclaration_isAccidentReportCompleted` = ?,`carDeclaration_isPoliceInvolved` = ?,`carDeclaration_isVehicleAbleToTravel` = ?,`compensation_value` = ?,`compensation_status` = ?,`compensation_date` = ? WHERE `id` = ?"

      // Every path binds all 41 indices, either to a value or to NULL, so no branch leaves a
      // placeholder unset for the previous entity's value to show through.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ClaimEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.reference)
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpUpdatedAt)
        }
        statement.bindString(4, entity.contractId)
        statement.bindString(5, entity.contractReference)
        statement.bindString(6, entity.contractType)
        statement.bindString(7, entity.contractProduct)
        val _tmpIncidentDate: String? = entity.incidentDate
        if (_tmpIncidentDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpIncidentDate)
        }
        val _tmpDeclarationDate: String? = entity.declarationDate
        if (_tmpDeclarationDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpDeclarationDate)
        }
        val _tmpCauses: String? = entity.causes
        if (_tmpCauses == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpCauses)
        }
        val _tmpDamages: String? = entity.damages
        if (_tmpDamages == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpDamages)
        }
        // nature, status and situation are non-null and bound without a null check. Column 13 is
        // named `state` but is filled from entity.status.
        statement.bindString(12, __natureNature_enumToString(entity.nature))
        statement.bindString(13, this@ClaimDaoImpl.__statusNature_enumToString(entity.status))
        statement.bindString(14,
            this@ClaimDaoImpl.__situationNature_enumToString(entity.situation))
        val _tmpResponsibility: CoverageLevel? = entity.responsibility
        if (_tmpResponsibility == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15,
              this@ClaimDaoImpl.__responsibilityNature_enumToString(_tmpResponsibility))
        }
        val _tmpExpertiseMode: RepairLocation? = entity.expertiseMode
        if (_tmpExpertiseMode == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16,
              this@ClaimDaoImpl.__expertiseModeNature_enumToString(_tmpExpertiseMode))
        }
        val _tmpClosingReason: ClaimOutcome? = entity.closingReason
        if (_tmpClosingReason == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17,
              this@ClaimDaoImpl.__closingReasonNature_enumToString(_tmpClosingReason))
        }
        // The location columns 18–23 hold the flattened address. A null location writes NULL to
        // all six, so it stores the same row as an address whose fields are all null.
        val _tmpLocation: AddressEntity? = entity.location
        if (_tmpLocation != null) {
          val _tmpIdentifier: String? = _tmpLocation.identifier
          if (_tmpIdentifier == null) {
            statement.bindNull(18)
          } else {
            statement.bindString(18, _tmpIdentifier)
          }
          val _tmpTown: String? = _tmpLocation.town
          if (_tmpTown == null) {
            statement.bindNull(19)
          } else {
            statement.bindString(19, _tmpTown)
          }
          val _tmpZipCode: String? = _tmpLocation.zipCode
          if (_tmpZipCode == null) {
            statement.bindNull(20)
          } else {
            statement.bindString(20, _tmpZipCode)
          }
          val _tmpCountry: String? = _tmpLocation.country
          if (_tmpCountry == null) {
            statement.bindNull(21)
          } else {
            statement.bindString(21, _tmpCountry)
          }
          val _tmpAddress: String? = _tmpLocation.address
          if (_tmpAddress == null) {
            statement.bindNull(22)
          } else {
            statement.bindString(22, _tmpAddress)
          }
          val _tmpAdditional: String? = _tmpLocation.additional
          if (_tmpAdditional == null) {
            statement.bindNull(23)
          } else {
            statement.bindString(23, _tmpAdditional)
          }
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
        }
        val _tmpCarDeclaration: ClaimCarDeclaration? = entity.carDeclaration
        if (_tmpCarDeclaration != null) {
          // lordeVan is stored as one string made by the converter. If the converter returns
          // null, the column gets NULL.
          val _tmp: String? =
              this@ClaimDaoImpl.__converter.contractsToString(_tmpCarDeclaration.lordeVan)
          if (_tmp == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmp)
          }
          val _tmp_1: DamageType? = _tmpCarDeclaration.damageType
          if (_tmp_1 == null) {
            statement.bindNull(25)
          } else {
            statement.bindString(25,
                this@ClaimDaoImpl.__damageTypeNature_enumToString(_tmp_1))
          }
          val _tmpItemsStolen: Boolean? = _tmpCarDeclaration.itemsStolen
          // Booleans are stored as INTEGER: true → 1, false → 0. Null stays NULL, so "unknown"
          // remains distinct from false.
          val _tmp_2: Int? = if (_tmpItemsStolen == null) null else if (_tmpItemsStolen) 1 else 0
          if (_tmp_2 == null) {
            statement.bindNull(26)
          } else {
            statement.bindLong(26, _tmp_2.toLong())
          }
          val _tmpOtherDamages: Boolean? = _tmpCarDeclaration.otherDamages
          val _tmp_3: Int? = if (_tmpOtherDamages == null) null else if (_tmpOtherDamages) 1 else 0
          if (_tmp_3 == null) {
            statement.bindNull(27)
          } else {
            statement.bindLong(27, _tmp_3.toLong())
          }
          val _tmpVehicleSituation: VehicleState? = _tmpCarDeclaration.vehicleSituation
          if (_tmpVehicleSituation == null) {
            statement.bindNull(28)
          } else {
            statement.bindString(28,
                this@ClaimDaoImpl.__vehicleSituationNature_enumToString(_tmpVehicleSituation))
          }
          val _tmpRepairsStatus: RepairStatus? = _tmpCarDeclaration.repairsStatus
          if (_tmpRepairsStatus == null) {
            statement.bindNull(29)
          } else {
            statement.bindString(29,
                this@ClaimDaoImpl.__repairsStatusNature_enumToString(_tmpRepairsStatus))
          }
          val _tmpBravoNorArea: CameraCoverage? = _tmpCarDeclaration.bravoNorArea
          if (_tmpBravoNorArea == null) {
            statement.bindNull(30)
          } else {
            statement.bindString(30,
                this@ClaimDaoImpl.__bravoNorAreaNature_enumToString(_tmpBravoNorArea))
          }
          val _tmpAccidentType: CollisionType? = _tmpCarDeclaration.accidentType
          if (_tmpAccidentType == null) {
            statement.bindNull(31)
          } else {
            statement.bindString(31,
                this@ClaimDaoImpl.__accidentTypeNature_enumToString(_tmpAccidentType))
          }
          val _tmpIsChainAccident: Boolean? = _tmpCarDeclaration.isChainAccident
          val _tmp_4: Int? = if (_tmpIsChainAccident == null) null else if (_tmpIsChainAccident)
              1 else 0
          if (_tmp_4 == null) {
            statement.bindNull(32)
          } else {
            statement.bindLong(32, _tmp_4.toLong())
          }
          val _tmpAnimalType: AnimalKind? = _tmpCarDeclaration.animalType
          if (_tmpAnimalType == null) {
            statement.bindNull(33)
          } else {
            statement.bindString(33,
                this@ClaimDaoImpl.__animalTypeNature_enumToString(_tmpAnimalType))
          }
          val _tmpGoodOwnerType: Visibility? = _tmpCarDeclaration.goodOwnerType
          if (_tmpGoodOwnerType == null) {
            statement.bindNull(34)
          } else {
            statement.bindString(34,
                this@ClaimDaoImpl.__goodOwnerTypeNature_enumToString(_tmpGoodOwnerType))
          }
          val _tmpIsAccidentReportCompleted: Boolean? =
              _tmpCarDeclaration.isAccidentReportCompleted
          val _tmp_5: Int? = if (_tmpIsAccidentReportCompleted == null) null else if
              (_tmpIsAccidentReportCompleted) 1 else 0
          if (_tmp_5 == null) {
            statement.bindNull(35)
          } else {
            statement.bindLong(35, _tmp_5.toLong())
          }
          val _tmpIsPoliceInvolved: Boolean? = _tmpCarDeclaration.isPoliceInvolved
          val _tmp_6: Int? = if (_tmpIsPoliceInvolved == null) null else if (_tmpIsPoliceInvolved)
              1 else 0
          if (_tmp_6 == null) {
            statement.bindNull(36)
          } else {
            statement.bindLong(36, _tmp_6.toLong())
          }
          val _tmpIsVehicleAbleToTravel: Boolean? = _tmpCarDeclaration.isVehicleAbleToTravel
          val _tmp_7: Int? = if (_tmpIsVehicleAbleToTravel == null) null else if
              (_tmpIsVehicleAbleToTravel) 1 else 0
          if (_tmp_7 == null) {
            statement.bindNull(37)
          } else {
            statement.bindLong(37, _tmp_7.toLong())
          }
        } else {
          // A null carDeclaration nulls all 14 columns 24–37, matching the count bound in the
          // non-null branch.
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
        val _tmpCompensation: ClaimCompensation? = entity.compensation
        if (_tmpCompensation != null) {
          val _tmpValue: Double? = _tmpCompensation.value
          if (_tmpValue == null) {
            statement.bindNull(38)
          } else {
            statement.bindDouble(38, _tmpValue)
          }
          // status is non-null inside a compensation, but column 39 still receives NULL when
          // compensation itself is null.
          statement.bindString(39,
              this@ClaimDaoImpl.__statusCompensation_enumToString(_tmpCompensation.status))
          val _tmpDate: String? = _tmpCompensation.date
          if (_tmpDate == null) {
            statement.bindNull(40)
          } else {
            statement.bindString(40, _tmpDate)
          }
        } else {
          // Without a compensation, the value, status and date columns 38–40 are all cleared.
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
        }
        // The WHERE id uses the same value as index 1, so the id is rewritten to itself. If no row
        // has this id, nothing changes.
        statement.bindString(41, entity.id)
      }
    }
  }
}
