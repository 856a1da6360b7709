/*
 * Describes one file tied to a claim by claimId; category, file type and status are required,
 * other details may be null.
 */
package app.claim.entity

import app.upload2.FileType
import claim.model.DocumentType
import claim.model.VoucherStatus

data class ClaimDocumentEntity(
    val id: Long = 0,
    val identifier: String?,
    val claimId: String,
    val name: String?,
    val url: String?,
    val category: DocumentType,
    val mimeType: FileType,
    val uploadDate: String?,
    val status: VoucherStatus
)
