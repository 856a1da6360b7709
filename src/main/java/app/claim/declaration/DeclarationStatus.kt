/*
 * Extension predicates on ClaimEntity that the declaration factory uses to choose a screen state.
 * needsGarageAttention is true when any of three private checks matches. Each check requires a Car
 * contract and no garage, then tests the claim nature and the vehicle's declared state.
 * isClosedDeclaration reports refused or cancelled claims.
 */
package app.claim.declaration

import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import garage2.GSGarage as Garage
import app.vehicle8.RepairStatus
import claim.model.ClaimOutcome
import claim.model.ClaimState
import claim.model.DamageCause

/**
 * Combined with short-circuit or, so the first matching reason wins; all three return false for
 * Housing contracts.
 */
private fun ClaimEntity.hasGarageAttentionReason(
    contractType: ContractInfo,
    garage: Garage?
): Boolean =
    isBrokenGlassWithoutGarage(contractType, garage) ||
            isDamageClaimWithoutGarage(contractType, garage) ||
            isTheftWithoutGarage(contractType, garage)

fun ClaimEntity.needsGarageAttention(
    contractType: ContractInfo,
    garage: Garage?
): Boolean =
    hasGarageAttentionReason(contractType, garage)

/**
 * isVehicleAbleToTravel is compared with true, so a missing car declaration or a null flag counts
 * as not drivable and gives false.
 */
private fun ClaimEntity.isDamageClaimWithoutGarage(
    contractType: ContractInfo,
    garage: Garage?
): Boolean =
    contractType is ContractInfo.Car &&
            (
                    nature == DamageCause.DamagesWithoutThirdParties ||
                            nature == DamageCause.DamagesWithThirdParties
                    ) &&
            carDeclaration?.isVehicleAbleToTravel == true &&
            garage == null

private fun ClaimEntity.isBrokenGlassWithoutGarage(contractType: ContractInfo, garage: Garage?) =
    contractType is ContractInfo.Car &&
            nature == DamageCause.BrokenGlass &&
            (
                    carDeclaration?.repairsStatus == RepairStatus.Todo ||
                            carDeclaration?.repairsStatus == RepairStatus.GarageDropped
                    ) &&
            garage == null

private fun ClaimEntity.isTheftWithoutGarage(
    contractType: ContractInfo,
    garage: Garage?
): Boolean =
    contractType is ContractInfo.Car &&
            (
                    nature == DamageCause.Theft ||
                            nature == DamageCause.AttemptedTheft ||
                            nature == DamageCause.Vandalism
                    ) &&
            carDeclaration?.isVehicleAbleToTravel == true &&
            garage == null

val ClaimEntity.isClosedDeclaration: Boolean
    get() = isFinishedDeclaration

/**
 * Closed alone is not enough: a Closed claim counts only when closingReason is Refused, so a
 * Closed claim with any other outcome returns false.
 */
private val ClaimEntity.isFinishedDeclaration: Boolean
    get() = status == ClaimState.Refused || status == ClaimState.Cancelled ||
            (status == ClaimState.Closed && closingReason == ClaimOutcome.Refused)
