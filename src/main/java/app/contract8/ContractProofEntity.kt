/*
 * Holds one contract proof with its status, dates, image, upload progress and rejection details;
 * only id, title, status, contractId and the three type strings must be given.
 */
package app.contract8

import java.util.Date

data class ContractProofEntity(
    val id: String,
    val title: String,
    val date: Date? = null,
    val dueDate: Date? = null,
    val status: ProofStatus,
    val imagePath: String? = null,
    val progressPercent: Int? = null,
    val contractId: String,
    val contractType: String,
    val attachmentType: String,
    val contentType: String,
    val guid: String? = null,
    val isMandatory: Boolean = false,
    val rejectionReason: String? = null,
    val rejectionMessage: String? = null,
    val temporaryValidationReason: String? = null,
    val tags: List<String>? = null,
) {
    /**
     * Empty, so extension functions can be declared on it.
     */
    companion object
}
