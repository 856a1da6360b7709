package app.contracts

import app.contract.proof.isPnoOrMrh
import app.contract18.ContractWithEverything
import app.contract8.ContractAttachmentType
import app.document.DocumentResolver
import app.documents2.DocumentSection
import app.documents2.OfflineDocumentRepresentation
import attachments.filterAttachments
import contracts.mapping.ContractMapper as OfflineDocumentMapper

class ContractMapper(
    private val mapper: DocumentResolver,
    ) : OfflineDocumentMapper {

    // Keeps only the section of the group with the smallest date
    override fun map(
        contracts: List<ContractWithEverything>,
    ): List<DocumentSection> {
        // Returns at most one section, and an empty list when no contract qualifies. On equal
        // dates, the first group wins: dates 300, 100, 100 give the section of the first 100.
        return contracts
            .mapNotNull { toContractGroup(it) }
            .minByOrNull  {  it.date }
            .let {
             listOfNotNull(it?.section)
        }
    }

    private fun toContractGroup(contract: ContractWithEverything): OfflineDocumentRepresentation? {
        // Only contracts passing isPnoOrMrh are considered.
        if (!contract.isPnoOrMrh()) return null

        val documentAttachments = contract
            .proofs
            .filterAttachments(
                    ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_FRONT,
                    ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_BACK
                )

        val docs = documentAttachments
            .mapNotNull { mapper.findByPhoto(it) }

        // A contract with no date or no matching identity-card document yields null and is
        // skipped.
        val date = contract.contract.subscriptionDate
        return when {
            date != null && docs.isNotEmpty() -> {
                OfflineDocumentRepresentation(
                    section = DocumentSection.IdentityCardSection(docs),
                    date =date,
                )
            }
            else -> null
        }
    }
}
