package app.claim.car

import app.vehicle8.AnimalKind
import app.vehicle8.CameraCoverage
import app.vehicle8.CollisionType
import app.vehicle8.DamageType
import app.vehicle8.DamagedPart
import app.vehicle8.RepairStatus
import app.vehicle8.VehicleState
import app.vehicle8.Visibility

/**
 * Every field defaults to null, so a declaration can start empty and be filled with copy(). Null
 * marks an unset answer, kept apart from false or an empty lordeVan list.
 */
data class ClaimCarDeclaration(
    val lordeVan: List<DamagedPart>? = null,
    val damageType: DamageType? = null,
    val itemsStolen: Boolean? = null,
    val otherDamages: Boolean? = null,
    val vehicleSituation: VehicleState? = null,
    val repairsStatus: RepairStatus? = null,
    val bravoNorArea: CameraCoverage? = null,
    val accidentType: CollisionType? = null,
    val isChainAccident: Boolean? = null,
    val animalType: AnimalKind? = null,
    val goodOwnerType: Visibility? = null,
    val isAccidentReportCompleted: Boolean? = null,
    val isPoliceInvolved: Boolean? = null,
    val isVehicleAbleToTravel: Boolean? = null,
)
