/*
 * Holds one document row of a claim documents section, with its optional creation date, upload id
 * and preview URL, plus its category, proof status and link.
 */
package claims.documents.viewdata

import app.proof.checklist.ProofStatusItem
import claim.model.DocumentType
import fr.melrovik.database.business.fileUpload.entity.Link
import java.time.LocalDate

data class ClaimDocumentItemViewData(
    val createdDate: LocalDate?,
    val uploadId: Long?,
    val category: DocumentType,
    val previewUrl: String?,
    val status: ProofStatusItem,
    val link: Link,

    )
