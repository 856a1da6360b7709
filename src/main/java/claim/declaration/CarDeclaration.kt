/*
 * Holds a vehicle claim declaration as a set of optional answers that stay null until given, and
 * reports whether at least one answer has been given.
 */
package claim.declaration

import accident.goodowner.Visibility
import animal.declaration.AnimalType
import app.accident.AccidentType
import app.claims.damage2.DamageNature
import app.claims.theftandvandalism.TheftType
import app.garage.repair.GarageRepairState
import app.travel.VehicleSituation
import owner.domain.CDOwnerDomain as OwnerDomain
import windshield.damage.area.BravoNorArea

/**
 * Every property defaults to null, so CarDeclaration() stands for an empty declaration. The
 * data-class copy() can set one answer and keep all the others.
 */
data class CarDeclaration(
    val owner: OwnerDomain? = null,
    val hasDamages: Boolean? = null,
    val isDamagesGlassOnly: Boolean? = null,
    val lordeVan: LordeVan? = null,
    val damageType: DamageNature? = null,
    val itemsStolen: Boolean? = null,
    val otherDamages: Boolean? = null,
    val vehicleSituation: VehicleSituation? = null,
    val repairStatus: GarageRepairState? = null,
    val bravoNorArea: BravoNorArea? = null,
    val accidentType: AccidentType? = null,
    val isChainAccident: Boolean? = null,
    val animalType: AnimalType? = null,
    val goodOwnerType: Visibility? = null,
    val isAccidentReportCompleted: Boolean? = null,
    val isPoliceInvolved: Boolean? = null,
    val isVehicleAbleToTravel: Boolean? = null,
    val theftAndVandalismType: TheftType? = null,
) {

    /**
     * True as soon as any one of the eighteen constructor properties is non-null. A Boolean answer
     * of false still counts as set, so a "no" answer is not treated as missing. A property added
     * to the constructor has to be added here too, or it will never mark the declaration as
     * started.
     */
    val isAnyDetailSet
        get() = owner != null
            || hasDamages != null
            || isDamagesGlassOnly != null
            || lordeVan != null
            || damageType != null
            || itemsStolen != null
            || otherDamages != null
            || vehicleSituation != null
            || repairStatus != null
            || bravoNorArea != null
            || accidentType != null
            || isChainAccident != null
            || animalType != null
            || goodOwnerType != null
            || isAccidentReportCompleted != null
            || isPoliceInvolved != null
            || isVehicleAbleToTravel != null
            || theftAndVandalismType != null
}
