/*
 * Holds a contract with its optional declarations, proofs and guarantees as one value. Through
 * ContractWithDeclarationAndProofs2 it can be turned into narrower views, and those views leave
 * out the guarantees.
 */
package app.contract18

import app.contract18.ContractEntity
import app.contract8.ContractProofEntity
import app.housing3.HousingDeclarationWithBeneficiaries
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import car.declaration.CarDeclarationWithDrivers
import guaranty.GuarantyEntity

/**
 * The declarations default to null and guarantees to an empty list, so only contract and proofs
 * must be given.
 */
data class ContractWithDeclarationAndProofsAndGuarantees(

    override val contract: ContractEntity,
    override val carDeclarationWithDrivers: CarDeclarationWithDrivers? = null,
    override val housingDeclarationWithBeneficiaries: HousingDeclarationWithBeneficiaries? = null,
    override val mobileDeclaration: MobileDeclarationEntity? = null,
    override val motoDeclaration: MotorbikeDeclarationEntity? = null,
    // Specific
    override val proofs: List<ContractProofEntity>,
    val guarantees: List<GuarantyEntity> = emptyList(),

    ) : ContractWithDeclarationAndProofs2
