/*
 * Bundles a contract with its declarations, documents, proofs, guarantees and uploads. It inherits
 * the proof conversions, and from HasDocuments the certificate filter that validDocuments uses.
 */
package app.contract18

import app.contract18.ContractEntity
import app.contract8.ContractProofEntity
import app.contracts.entity.ContractDocumentEntity
import app.housing3.HousingDeclarationWithBeneficiaries
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import app.upload2.FileUploadEntity
import car.declaration.CarDeclarationWithDrivers
import guaranty.GuarantyEntity

/**
 * Every property is required. Guarantees and uploads belong to no inherited interface, so both
 * inherited conversions leave them out.
 */
data class ContractWithEverything(

    override val contract: ContractEntity,
    override val carDeclarationWithDrivers: CarDeclarationWithDrivers?,
    override val housingDeclarationWithBeneficiaries: HousingDeclarationWithBeneficiaries?,
    override val mobileDeclaration: MobileDeclarationEntity?,
    override val motoDeclaration: MotorbikeDeclarationEntity?,
    // Specific

    override val documents: List<ContractDocumentEntity>,
    override val proofs: List<ContractProofEntity>,
    val guarantees: List<GuarantyEntity>,
    val uploads: List<FileUploadEntity>,

    ) : ContractWithDeclarationAndProofs2, HasDocuments {

    /**
     * Filters documents again on each read, since nothing is cached. An empty documents list gives
     * an empty result.
     */
    val validDocuments: List<ContractDocumentEntity>
        get() = filterValidDocuments()
}
