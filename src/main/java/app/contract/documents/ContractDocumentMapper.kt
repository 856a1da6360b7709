/*
 * Builds vehicle-registration document sections from contracts. Each contract yields at most one
 * car section and at most one motorbike section. A section needs the vehicle's technical
 * specification and at least one gray card photo (front or back) that the DocumentResolver can
 * resolve. map runs the car builder over all contracts first and the moto builder second, so every
 * car section comes before every moto section.
 */
package app.contract.documents

import app.contract18.ContractWithEverything
import app.contract8.ContractAttachmentType
import app.documents2.DocumentSection
import app.documents2.ProductType
import app.document.DocumentResolver
import attachments.filterAttachments
import contracts.mapping.ContractMapper

class ContractDocumentMapper(
    private val mapper: DocumentResolver
) : ContractMapper {

    private fun buildCarDocuments(contract: ContractWithEverything): DocumentSection? {
        val declaration = contract.carDeclarationWithDrivers?.carDeclaration
        // A missing car declaration, vehicle or technical specification ends the build here,
        // before any proof is examined.
        val specs = declaration?.vehicle?.technicalSpecification ?: return null

        val cartePhotos = contract.proofs.filterAttachments(
            ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_GRAY_CARD_FRONT,
            ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_GRAY_CARD_BACK,
        )
            .mapNotNull { proof -> mapper.findByPhoto(proof) }

        // The subtitle is make and model joined by one space, e.g. "X" and "Y" give "X Y".
        val subtitle = listOf(specs.make, specs.model).joinToString(" ")
        // A car declaration whose gray card photos all fail to resolve adds nothing to the result,
        // rather than an empty section.
        val section = if (cartePhotos.isNotEmpty())
            DocumentSection.VehicleRegistrationSection(cartePhotos, ProductType.Car, subtitle)
        else null
        return section
    }

    private fun buildMotoDocuments(contract: ContractWithEverything): DocumentSection? {
        // The moto declaration sits directly on the contract, and its subtitle below uses brand
        // rather than make.
        val specs = contract.motoDeclaration?.vehicle?.technicalSpecification ?: return null

        val cartePhotos = contract.proofs.filterAttachments(
            ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_GRAY_CARD_FRONT,
            ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_GRAY_CARD_BACK,
        )
            .mapNotNull { proof -> mapper.findByPhoto(proof) }

        val subtitle = listOf(specs.brand, specs.model).joinToString(" ")
        val section = if (cartePhotos.isNotEmpty())
            DocumentSection.VehicleRegistrationSection(cartePhotos, ProductType.Moto, subtitle)
        else null
        return section
    }

    /**
     * An empty contract list gives an empty list, and the result never holds more than two
     * sections per contract.
     */
    override fun map(contracts: List<ContractWithEverything>): List<DocumentSection> =
        listOf(
            contracts.mapNotNull { buildCarDocuments(it) },
            contracts.mapNotNull { buildMotoDocuments(it) },
        ).flatten()

}
