/*
 * Builds claims with a chosen step and a list of voucher statuses, then checks the count and the
 * missing-document flag returned by ClaimDocumentSummaryMapper. It also covers the two cases where
 * the mapper returns null: a contract-voucher step, and no claim at all.
 */
package app.claim.dashboard

import app.claim.entity.ClaimDocumentEntity
import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimWithRelations
import app.upload2.FileType
import claim.model.ClaimState
import claim.model.ClaimStep
import claim.model.DamageCause
import claim.model.DocumentType
import claim.model.VoucherStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The claim dashboard's document section: counted from the claim's documents, hidden while vouchers of the contract are awaited. */
@RunWith(RobolectricTestRunner::class)
class ClaimDocumentSummaryMapperTest {

    /**
     * Every document gets the same category and type and a distinct "D<index>" identifier, so only
     * its status differs between cases.
     */
    private fun claim(step: ClaimStep, vararg statuses: VoucherStatus) = ClaimWithRelations(
        claimEntity = ClaimEntity(
            id = "C1", reference = "SC2023-1", updatedAt = null,
            contractId = "K1", contractReference = "R1", contractType = "Car", contractProduct = "Auto",
            location = null, incidentDate = null, declarationDate = null, causes = null, damages = null,
            carDeclaration = null, compensation = null,
            nature = DamageCause.BrokenGlass, status = ClaimState.Opened, situation = step,
            responsibility = null, expertiseMode = null, closingReason = null,
        ),
        documents = statuses.mapIndexed { i, status ->
            ClaimDocumentEntity(
                identifier = "D$i", claimId = "C1", name = null, url = null,
                category = DocumentType.DamagePhoto, mimeType = FileType.Jpeg, uploadDate = null, status = status,
            )
        },
        actors = emptyList(),
        thirdParties = emptyList(),
    )

    @Test
    fun countsUploadedDocumentsAndFlagsMissingOnes() {
        // The !! asserts that this step produces a summary.
        val summary = ClaimDocumentSummaryMapper.mapDocumentSummary(
            claim(ClaimStep.WaitingForVouchers, VoucherStatus.Validated, VoucherStatus.Waiting, VoucherStatus.Missing)
        )!!
        // Two of the three statuses count as uploaded.
        assertEquals(2, summary.uploadedDocumentsCount)
        // With a Missing voucher among them, the flag is set.
        assertEquals(true, summary.hasMissingDocument)

        // A single Unknown voucher in the expert-report step still counts as uploaded, and the
        // flag stays off.
        val complete = ClaimDocumentSummaryMapper.mapDocumentSummary(claim(ClaimStep.WaitingForExpertReport, VoucherStatus.Unknown))!!
        assertEquals(1, complete.uploadedDocumentsCount)
        assertEquals(false, complete.hasMissingDocument)

        // While contract vouchers are awaited, no summary is built, even though a Missing document
        // exists.
        assertNull(ClaimDocumentSummaryMapper.mapDocumentSummary(claim(ClaimStep.WaitingForContractVouchers, VoucherStatus.Missing)))
        // A null claim gives null instead of throwing.
        assertNull(ClaimDocumentSummaryMapper.mapDocumentSummary(null))
    }
}
