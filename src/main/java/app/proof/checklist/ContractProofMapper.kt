/*
 * Turns one stored contract proof into a checklist row, or null when its attachment type name is
 * not recognised. The stored status is first remapped to hide OCR outcomes. That remapped status,
 * the mandatory flag and the PDF check then pick the subtitle, preview image and displayed status
 * item.
 */
package app.proof.checklist

import android.content.Context
import app.contract8.ContractAttachmentType
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import app.wallet.proofs.getDescription
import app.wallet.proofs.getTitle
import fr.melrovik.app.R

public fun ProofsViewStateMapper.toProofItem(
    contractProofEntity: ContractProofEntity,
    context: Context,
    forBlockedCertificate: Boolean,
): ProofModel.Proof? {
    // Only an exact "application/pdf" content type counts; it hides the preview and passes true to
    // the status items.
    val isDocumentOrPdf = contractProofEntity.contentType == "application/pdf"
    val proofAttachmentType = ContractAttachmentType.findByName(contractProofEntity.attachmentType)
        ?: return null

    // OCR results are shown as pending, except for blocked certificates unless the proof is a foreign driving license
    val proofStatus = when {
        !forBlockedCertificate && contractProofEntity.status == ProofStatus.VALIDATED_AS_REAL_BY_OCR -> ProofStatus.PENDING_VALIDATION
        !forBlockedCertificate && contractProofEntity.status == ProofStatus.NOT_REAL_FOR_OCR -> ProofStatus.PENDING_VALIDATION
        // Null tags count as lacking the tag, so the proof keeps NOT_REAL_FOR_OCR and shows as
        // Rejected.
        forBlockedCertificate && contractProofEntity.status == ProofStatus.NOT_REAL_FOR_OCR
            && contractProofEntity.tags?.contains("foreign_driving_license") == true -> ProofStatus.PENDING_VALIDATION
        else -> contractProofEntity.status
    }

    val shouldShowTextRemiseEnMain = proofAttachmentType.isRibAttachment() && proofStatus == ProofStatus.VALIDATED
    // A description from the attachment type wins; otherwise mandatory proofs get no subtitle and
    // optional ones get the generic optional text.
    return ProofModel.Proof(
        title = proofAttachmentType.getTitle(context),
        subtitle = proofAttachmentType.getDescription(context)
            ?: if (contractProofEntity.isMandatory) {
                null
            } else {
                context.getString(R.string.optional_proof_description)
            },
        isOptional = !contractProofEntity.isMandatory,
        previewUrl = if (isDocumentOrPdf || shouldShowTextRemiseEnMain) null else contractProofEntity.imagePath,
        status = when {
            // Order matters: MISSING, UPLOADING and ERROR apply to optional proofs too, but any
            // other optional proof shows as Uploaded whatever its outcome.
            proofStatus == ProofStatus.MISSING -> ProofStatusItem.Missing
            proofStatus == ProofStatus.UPLOADING -> ProofStatusItem.Uploading(
                contractProofEntity.progressPercent ?: 0
            )
            proofStatus == ProofStatus.ERROR -> ProofStatusItem.NotSubmitted
            !contractProofEntity.isMandatory -> ProofStatusItem.Uploaded(isDocumentOrPdf)
            proofStatus == ProofStatus.PENDING_VALIDATION -> ProofStatusItem.PendingValidation(isDocumentOrPdf)
            proofStatus == ProofStatus.TEMPORARY_VALIDATED -> ProofStatusItem.TemporaryValidated(isDocumentOrPdf)
            // This branch sees VALIDATED_AS_REAL_BY_OCR only for blocked certificates; otherwise
            // that status became pending above.
            proofStatus == ProofStatus.VALIDATED_AS_REAL_BY_OCR
                || proofStatus == ProofStatus.VALIDATED -> ProofStatusItem.Validated(isDocumentOrPdf)
            proofStatus == ProofStatus.NOT_REAL_FOR_OCR
                || proofStatus == ProofStatus.REJECTED -> ProofStatusItem.Rejected(isPdf = isDocumentOrPdf)
            else -> ProofStatusItem.Missing
        },

        contractAttachment = proofAttachmentType,
        contractId = contractProofEntity.contractId,
        contractProofId = contractProofEntity.id,
    )
}
