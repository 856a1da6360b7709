/*
 * Decides whether to show help about information-report proofs. It returns false at once when the
 * manager has local data. Otherwise it scans the fetched contracts for one subscribed less than
 * three months before the reference date that still has a CarInformationsReport or
 * MbkInformationsReport proof that is rejected or missing.
 */
package proofs.report.helper

import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import app.contract18.ContractEntity
import contract.attachment.AttachmentType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import proofs.data.ProofsManager

/**
 * referenceDate is fixed when the helper is built, so every later call compares against that
 * moment.
 */
class ProofsListInformationReportHelper(
    private val proofsListRepository: ProofsManager,
    private val referenceDate: LocalDateTime = LocalDateTime.now()
) {
    /**
     * Keeps only the two information-report attachment codes, then reports whether any of them is
     * rejected or missing.
     */
    private fun hasEligibleProofs(proofs: List<ContractProofEntity>): Boolean {
        val carInformationsReportProofs =
            proofs.filter { contractProofEntityDto ->
                listOf(
                    AttachmentType.CarInformationsReport.code,
                    AttachmentType.MbkInformationsReport.code,
                ).contains(contractProofEntityDto.attachmentType)
            }
        return carInformationsReportProofs
            .filter { proof ->
                proof.status == ProofStatus.REJECTED || proof.status == ProofStatus.MISSING
            }.isNotEmpty()
    }

    /**
     * A null subscription date gives false. For example, a date of 1 January plus three months is
     * 1 April, which is after a 15 March reference, so the date counts as valid.
     */
    private fun isSubscriptionDateValid(contract: ContractEntity): Boolean =
        contract.subscriptionDate?.let { timestamp ->
            Instant
                .ofEpochMilli(
                    timestamp,
                ).atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .plusMonths(
                    3,
                ).isAfter(
                    referenceDate,
                )
        } == true

    suspend fun shouldShowInformationReportHelp(): Boolean {
        if (proofsListRepository.hasLocalData()) {
            return false // We don't show the help if we have local data
        }
        // any stops at the first matching contract, and an empty list gives false.
        return proofsListRepository.getProofs().any { contractWithDeclarationAndProofs ->
            isSubscriptionDateValid(contractWithDeclarationAndProofs.contract) &&
                hasEligibleProofs(contractWithDeclarationAndProofs.proofs)
        }
    }
}
