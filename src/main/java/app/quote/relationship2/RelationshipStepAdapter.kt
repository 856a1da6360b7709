/*
 * Exposes a document-upload context through the step interface, rebuilding the view data from the
 * context's limit date and sections on every call.
 */
package app.quote.relationship2

import app.document.capture.UploadPhoto.ContractInfos.ContractType2
import ps.upload.PSUploadDocumentsContext
import ps.upload.PSUploadDocumentsViewData

internal class RelationshipStepAdapter(
    private val context: PSUploadDocumentsContext
) : RelationshipStep {
    override fun getPeriod(): PSUploadDocumentsViewData {
        return PSUploadDocumentsViewData(context.limitDate, context.sections)
    }

    /**
     * The title is the contract id as it stands, not a separately formatted string.
     */
    override fun getTitle(): String {
        return context.contractId
    }

    override fun getHeaderStyle(): ContractType2 {
        return context.contractType
    }

}
