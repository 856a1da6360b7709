/*
 * Holds a contract with its optional declarations, proofs and file uploads. The conversions it
 * inherits through ContractWithDeclarationAndProofs2 leave out the uploads.
 */
package app.contract18

import app.contract18.ContractEntity
import app.contract8.ContractProofEntity
import app.housing3.HousingDeclarationWithBeneficiaries
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import app.upload2.FileUploadEntity
import car.declaration.CarDeclarationWithDrivers

/**
 * No property has a default, unlike the guarantees variant, so each declaration must be passed,
 * even when it is null.
 */
data class ContractWithDeclarationAndProofsAndUpload(

    override val contract: ContractEntity,
    override val carDeclarationWithDrivers: CarDeclarationWithDrivers?,
    override val housingDeclarationWithBeneficiaries: HousingDeclarationWithBeneficiaries?,
    override val mobileDeclaration: MobileDeclarationEntity?,
    override val motoDeclaration: MotorbikeDeclarationEntity?,
    // Specific
    override val proofs: List<ContractProofEntity>,
    val uploads: List<FileUploadEntity>,

    ) : ContractWithDeclarationAndProofs2
