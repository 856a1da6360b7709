/*
 * Groups a contract's id and type, a deadline and the attachment sections to upload.
 */
package ps.upload

import app.document.capture.UploadPhoto.ContractInfos.ContractType2
import java.util.Date

data class PSUploadDocumentsContext(
    val contractId: String,
    val contractType: ContractType2,
    val limitDate: Date,
    val sections: List<PSUploadDocumentsAttachmentsSection>
)
