/*
 * Summarizes a claim's documents as an uploaded count and a missing flag, or returns null when
 * there is no claim or it is waiting for contract vouchers.
 */
package app.claim.dashboard

import garbebex.ValteToDetailDocumentSectionViewData
import app.claim.entity.ClaimWithRelations
import claim.model.ClaimStep
import claim.model.VoucherStatus

object ClaimDocumentSummaryMapper {

    fun mapDocumentSummary(from: ClaimWithRelations?): ValteToDetailDocumentSectionViewData? {
        if (from == null) return null

        // The summary is suppressed in the voucher-waiting step even if documents exist.
        if (from.claimEntity.situation == ClaimStep.WaitingForContractVouchers) return null

        // partition puts every status except Missing in the uploaded list; with three documents,
        // one of them Missing, the count is 2 and the flag is true.
        val (uploadedDocumentsList, missingDocumentsList) = from.documents
            .partition { it.status != VoucherStatus.Missing }

        return ValteToDetailDocumentSectionViewData(
            uploadedDocumentsCount = uploadedDocumentsList.size,
            hasMissingDocument = missingDocumentsList.isNotEmpty(),
        )
    }
}
