/*
 * Turns the remote proof files of one contract into a flat list of ContractProofEntity rows: one
 * row per attachment that has a creation date, or a single MISSING placeholder for a file with no
 * attachments. mapProofFiles builds a list per file and flattens the lists at the end, so file and
 * attachment order is kept. For files with attachments, it first finds the creation time of a
 * temporarily validated validator attachment. It then asks resolveAttachmentStatus for each
 * attachment's status, passing whether that attachment was created after that time.
 */
package app.proof

import app.contract8.ContractAttachmentType
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import fr.melrovik.melrovikApi.frontOffice.models.EProofStatus
import fr.melrovik.melrovikApi.frontOffice.models.ProofAttachmentDto
import fr.melrovik.melrovikApi.frontOffice.models.ProofFileDto
import java.util.Date

internal object ProofMapper {

    /**
     * Resolves the proof status of an attachment.
     * A rejected attachment is always [ProofStatus.REJECTED], whatever the status of its proof file.
     */
    private fun resolveAttachmentStatus(
        proofFile: ProofFileDto,
        attachment: ProofAttachmentDto,
        uploadedAfterTemporaryValidation: Boolean
    ): ProofStatus {
        if (attachment.isRejected == true) return ProofStatus.REJECTED
        return when (proofFile.status) {
            EProofStatus.Validated -> when {
                // A temporary validation on the attachment itself is checked before the upload
                // time, so such an attachment stays TEMPORARY_VALIDATED even if it was created
                // after the reference date.
                attachment.temporaryAttachmentValidation != null -> ProofStatus.TEMPORARY_VALIDATED
                // Example: with a temporary validation date of 1000 and an attachment created at
                // 2000, the flag is true and the attachment shows as PENDING_VALIDATION even
                // though its file is Validated.
                uploadedAfterTemporaryValidation -> ProofStatus.PENDING_VALIDATION
                else -> ProofStatus.VALIDATED
            }

            EProofStatus.WaitingFiles -> ProofStatus.MISSING
            EProofStatus.WaitingValidation,
            EProofStatus.WaitingOcr -> {
                // isTypeValidatedByOCR is a nullable Boolean; null means OCR has given no verdict
                // yet, so the attachment stays pending.
                when (attachment.isTypeValidatedByOCR) {
                    true -> ProofStatus.VALIDATED_AS_REAL_BY_OCR
                    false -> ProofStatus.NOT_REAL_FOR_OCR
                    else -> ProofStatus.PENDING_VALIDATION
                }
            }
            // This throws an IllegalStateException, and nothing here catches it, so one file in
            // this status fails the whole mapProofFiles call.
            EProofStatus.ParsingUnknown -> error("WalletRemoteDataSourceMapper.map : ${proofFile.status} not supported")
        }
    }

    /**
     * validityDate is read as epoch milliseconds through toLong(), so any fraction is dropped; the
     * same due date goes on every produced entity.
     */
    fun mapProofFiles(
        proofFiles: List<ProofFileDto>,
        contractId: String?,
        contractType: String?,
        validityDate: Number,
    ): List<ContractProofEntity> {
        return proofFiles.map { proofFile ->
            val attachmentType = proofFile.type.value
            val attachments = proofFile.attachments
            when {
                attachments.isEmpty() -> when {
                    // Driver proof files without attachments produce no rows at all, instead of a
                    // MISSING placeholder.
                    attachmentType.contains("CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER") -> emptyList()
                    else -> listOf(
                        ContractProofEntity(
                            id = "$contractId$attachmentType",
                            title = ContractAttachmentType.findByName(attachmentType)?.name.orEmpty(),
                            dueDate = Date(validityDate.toLong()),
                            status = ProofStatus.MISSING,
                            contractId = contractId.orEmpty(),
                            contractType = contractType.orEmpty(),
                            attachmentType = attachmentType,
                            contentType = "",
                            tags = null,
                            isMandatory = proofFile.isMandatory,
                        )
                    )
                }

                else -> {
                    // Creation date of the temporarily validated validator attachment; attachments created
                    // after it are considered pending validation.
                    val firstAutomaticTemporaryValidationDate = attachments
                        .filter { it.isValidator == true }
                        .filter { it.temporaryAttachmentValidation != null }
                        .mapNotNull { it.metadata?.createdMs }
                        .firstOrNull()

                    // Attachments without metadata or without createdMs are dropped. The reference
                    // date above is the first match in list order, not the earliest, and when it
                    // is null it becomes Long.MAX_VALUE, so no attachment counts as uploaded after
                    // it.
                    attachments.mapNotNull { attachment ->
                        attachment.metadata?.let { metadata ->
                            val createdDateMs = metadata.createdMs ?: return@mapNotNull null
                            // The id joins the metadata guid and the attachment type. Rejection
                            // reason and message are copied only when the attachment is flagged
                            // rejected.
                            ContractProofEntity(
                                id = "${metadata.guid}$attachmentType",
                                title = ContractAttachmentType.findByName(attachmentType)?.name.orEmpty(),
                                date = Date(createdDateMs),
                                dueDate = Date(validityDate.toLong()),
                                status = resolveAttachmentStatus(
                                    proofFile = proofFile,
                                    attachment = attachment,
                                    uploadedAfterTemporaryValidation = (firstAutomaticTemporaryValidationDate
                                        ?: Long.MAX_VALUE) < createdDateMs
                                ),
                                imagePath = attachment.url,
                                contractId = contractId.orEmpty(),
                                contractType = contractType.orEmpty(),
                                attachmentType = attachmentType,
                                contentType = metadata.type ?: "",
                                guid = metadata.guid,
                                rejectionReason = if (attachment.isRejected == true) attachment.rejectionDetails?.reason else null,
                                rejectionMessage = if (attachment.isRejected == true) attachment.rejectionDetails?.translatedReason else null,
                                temporaryValidationReason = attachment.temporaryAttachmentValidation?.reason?.value,
                                tags = metadata.tags,
                                isMandatory = proofFile.isMandatory,
                            )
                        }
                    }
                }
            }
        }.flatten()
    }
}
