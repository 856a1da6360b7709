/*
 * Immutable view data that pairs a non-null title with a non-null list of proofs.
 */
package upload.model

import app.proof.checklist.ProofModel

data class DocumentUploadAdditionalChoiceViewData(
    val title: String,
    val proofs: List<ProofModel.Proof>
)
