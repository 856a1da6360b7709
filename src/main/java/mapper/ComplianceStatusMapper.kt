/*
 * Converts compliance status DTOs into ContractComplianceStatus objects, copying each field and
 * translating the proof-file status enum; entries whose status is ParsingUnknown are dropped
 * instead of mapped.
 */
package mapper

import compliance2.ContractComplianceStatus
import compliance2.ProofFilesStatus
import fr.melrovik.melrovikApi.frontOffice.models.ComplianceStatusDto
import fr.melrovik.melrovikApi.frontOffice.models.EProofFilesStatus

object ComplianceStatusMapper {

    /**
     * This `when` covers every constant with no else branch, so a new EProofFilesStatus constant
     * breaks compilation until it is mapped here; null marks a status to discard.
     */
    private fun mapProofFilesStatus(eProofFilesStatus: EProofFilesStatus): ProofFilesStatus? = when (eProofFilesStatus) {
        EProofFilesStatus.MissingProofs -> ProofFilesStatus.MissingProofs
        EProofFilesStatus.PendingValidation -> ProofFilesStatus.PendingValidation
        EProofFilesStatus.AwaitingFinalDocuments -> ProofFilesStatus.AwaitingFinalDocuments
        EProofFilesStatus.Done -> ProofFilesStatus.Done
        EProofFilesStatus.ParsingUnknown -> null
    }

    fun mapComplianceStatuses(complianceStatusDtos: List<ComplianceStatusDto>): List<ContractComplianceStatus> = complianceStatusDtos.mapNotNull { dto ->
        val contractId = dto.contractId
        val contractLabel = dto.contractLabel
        val remainingDays = dto.remainingDays
        val missingProofFiles = dto.missingProofFiles
        val uploadedProofFiles = dto.uploadedProofFiles
        val proofFilesStatus = mapProofFilesStatus(dto.proofFilesStatus)
        // A null status makes the lambda yield null, which mapNotNull removes; three DTOs with one
        // ParsingUnknown give a list of two.
        proofFilesStatus?.let {
            ContractComplianceStatus(contractId, contractLabel, remainingDays, missingProofFiles, uploadedProofFiles, it)
        }
    }
}
