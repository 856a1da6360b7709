/*
 * Maps each DocumentType to the string resource for its title, and returns null for ExpertFiles,
 * which has none. The when has no else branch, so a new DocumentType value stops this from
 * compiling until a case is added here.
 */
package app.claim.document

import claim.model.DocumentType
import fr.melrovik.app.R

fun DocumentType.getTitleRes(): Int? = when(this) {
    DocumentType.AccidentReport -> R.string.claim_doc_dr_constat_title2
    DocumentType.Certificate -> R.string.claim_doc_dr_certificate_title2
    DocumentType.ComplaintOnline -> R.string.claim_doc_dr_post_complaint_title2
    DocumentType.DamagePhoto -> R.string.claim_doc_dr_photo_title2
    DocumentType.Record -> R.string.claim_doc_dr_pv_title2
    DocumentType.RepairInvoice -> R.string.claim_doc_dr_invoice_title2
    DocumentType.RepairQuote -> R.string.claim_doc_dr_quote_title2
    DocumentType.DetailedDisasterDeclaration -> R.string.claim_doc_dr_catnat_title2
    DocumentType.Unspecified -> R.string.claim_doc_dr_unspecific_file_title2
    DocumentType.ExpertFiles -> null
}
