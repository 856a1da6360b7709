/*
 * Holds one claim: contract id, reference, type and product as plain strings, incident details, an
 * optional car declaration and compensation, and several enum states.
 */
package app.claim.entity

import app.claim.car.ClaimCarDeclaration
import claim.model.ClaimOutcome
import claim.model.ClaimState
import claim.model.ClaimStep
import claim.model.CoverageLevel
import claim.model.DamageCause
import claim.model.RepairLocation
import fr.melrovik.database.business.address.AddressEntity

/**
 * Dates are plain nullable strings, so parsing and ordering happen elsewhere; nature, status and
 * situation are required, and other states may be null.
 */
data class ClaimEntity(
    val id: String,
    val reference: String,
    val updatedAt: String?,

    // Aplatissement du contrat
    val contractId: String,
    val contractReference: String,
    val contractType: String,
    val contractProduct: String,

    val location: AddressEntity?,
    val incidentDate: String?,
    val declarationDate: String?,
    val causes: String?,
    val damages: String?,

    val carDeclaration: ClaimCarDeclaration?,
    val compensation: ClaimCompensation?,

    val nature: DamageCause,
    val status: ClaimState,
    val situation: ClaimStep,
    val responsibility: CoverageLevel?,
    val expertiseMode: RepairLocation?,
    val closingReason: ClaimOutcome?
)
