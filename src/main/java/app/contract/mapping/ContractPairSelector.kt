/*
 * Builds at most two driving-licence document sections from a list of contracts: one for car and
 * one for motorbike. Each private builder checks the contract type and keeps only the front and
 * back licence proofs. It resolves each proof through the resolver's findByPhoto, silently
 * dropping any that do not resolve, and pairs the resulting documents with the contract's
 * subscription date. map then keeps the earliest-dated representation per vehicle.
 */
package app.contract.mapping

import app.contract.proof.ContractTypes
import app.contract18.ContractWithEverything
import app.contract8.ContractAttachmentType
import app.document.DocumentResolver
import app.documents2.DocumentSection
import app.documents2.OfflineDocumentRepresentation
import app.documents2.ProductType
import attachments.filterAttachments
import contracts.mapping.ContractMapper
import fr.melrovik.app.commons.contract.ContractType

class ContractPairSelector(private val mapper: DocumentResolver) : ContractMapper {

    /**
     * Returns null when the contract is not a car contract, has no subscription date, or none of
     * its licence proofs resolve to a document.
     */
    private fun buildQuaviNix(contract: ContractWithEverything): OfflineDocumentRepresentation? {
        if (ContractTypes.toContractType(contract) != ContractType.Car) return null
        val carDocuments = contract.proofs
            .filterAttachments(
                ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT,
                ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_BACK
            )
            .mapNotNull(mapper::findByPhoto)

        // takeIf turns an empty document list into null, so a dated contract whose two licence
        // photos both fail to resolve yields no section at all.
        return contract.contract.subscriptionDate?.takeIf { !carDocuments.isEmpty() }?.let { date ->
            OfflineDocumentRepresentation(
                section = DocumentSection.DrivingLicenseSection(
                    documents = carDocuments,
                    product = ProductType.Car
                ),
                date = date
            )
        }
    }

    /**
     * Mirrors the car builder for motorbike licence attachments, but tags the section with
     * ProductType.Moto.
     */
    private fun buildMotorbikeContract(contract: ContractWithEverything): OfflineDocumentRepresentation? {
        if (ContractTypes.toContractType(contract) != ContractType.Motorbike) return null
        val motorbikeDocuments = contract.proofs
            .filterAttachments(
                ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_FRONT,
                ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_BACK
            )
            .mapNotNull(mapper::findByPhoto)

        return contract.contract.subscriptionDate?.takeIf { !motorbikeDocuments.isEmpty() }?.let { date ->
            OfflineDocumentRepresentation(
                section = DocumentSection.DrivingLicenseSection(
                    documents = motorbikeDocuments,
                    product = ProductType.Moto
                ),
                date = date
            )
        }
    }

    // Keeps, per vehicle type, the section of the contract with the smallest date.
    override fun map(contracts: List<ContractWithEverything>): List<DocumentSection> {
        // minByOrNull returns the first element with the smallest date, so for two car contracts
        // with equal dates the one earlier in the input list wins; an empty list gives null.
        val car = contracts
            .mapNotNull(::buildQuaviNix)
            .minByOrNull(OfflineDocumentRepresentation::date)
            ?.section

        val motorbike = contracts
            .mapNotNull(::buildMotorbikeContract)
            .minByOrNull(OfflineDocumentRepresentation::date)
            ?.section

        // The result has zero, one or two sections, and car always comes before motorbike.
        return listOfNotNull(car, motorbike)
    }
}
