/*
 * Describes one row of a proof checklist: either Empty, with no data, or Proof, which ties a
 * contract proof's text and optional preview to its status item.
 */
package app.proof.checklist

import app.contract8.ContractAttachmentType

sealed class ProofModel {
    object Empty : ProofModel()

    data class Proof(
        val title: String,
        val subtitle: String?,
        val isOptional: Boolean,
        val previewUrl: String? = null,
        val status: ProofStatusItem,
        val contractAttachment: ContractAttachmentType,
        val contractId: String,
        val contractProofId: String,
        val trackingSection: String = "Undefined"
    ) : ProofModel()
}
