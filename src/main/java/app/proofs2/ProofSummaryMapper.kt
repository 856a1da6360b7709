/*
 * Builds view data for an additional-document choice, with its title taken from a string resource.
 * Each given proof is copied with its preview cleared and its status reset to Missing.
 */
package app.proofs2

import android.content.Context
import app.proof.checklist.ProofModel
import app.proof.checklist.ProofStatusItem
import upload.model.DocumentUploadAdditionalChoiceViewData

class ProofSummaryMapper(
    private val context: Context
) {

    fun buildSummary(
        proofs: List<ProofModel.Proof>
    ): DocumentUploadAdditionalChoiceViewData {

        val title = context.getString(
            2131953430
        )

        // copy leaves the caller's proofs untouched, and an empty input gives an empty proofs
        // list.
        val cleanProofs =
            proofs.map { proof ->
                proof.copy(
                    previewUrl = null,
                    status = ProofStatusItem.Missing
                )
            }

        return DocumentUploadAdditionalChoiceViewData(
            title = title,
            proofs = cleanProofs
        )
    }
}
