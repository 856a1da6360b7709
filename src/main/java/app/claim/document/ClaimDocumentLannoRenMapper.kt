/*
 * Chooses the thumbnail, title, description and optional downloadable template shown for a claim
 * document, based on the document type and contract type in a ClaimDocumentLannoRenContext.
 * mapInstructions switches first on the document type. Only AccidentReport and DamagePhoto also
 * look at the contract type, and every other type ignores it. Types without a layout of their own
 * go through buildViewData, which fills in shared defaults.
 */
package app.claim.document

import app.documents.upload.DocumentUploadTemplateItemViewData as DocumentUploadTemplateItem
import claim.model.DocumentType
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.R

object ClaimDocumentLannoRenMapper {
    /**
     * Shared fallback with the doc drawable, the default description and no template, so only the
     * title differs between the types that use it.
     */
    private fun buildViewData(title: Int): ClaimDocumentLannoRenViewData =
        ClaimDocumentLannoRenViewData(
            thumbnail = R.drawable.doc,
            title = title,
            description = R.string.claim_doc_snap_description_default2,
            template = null,
        )

    /**
     * Exhaustive over DocumentType with no else branch, so every category gets non-null view data,
     * unlike getTitleRes, which returns null for ExpertFiles.
     */
    fun mapInstructions(context: ClaimDocumentLannoRenContext): ClaimDocumentLannoRenViewData {
        return when(context.claimDocumentCategory) {
            // Pno and Mrh share one layout with its own template link. Any other contract type
            // falls to the else layout with the auto thumbnail, description and template. For
            // example, Mrh gets contat_constat, while any other contract type gets
            // contat_constat_auto.
            DocumentType.AccidentReport -> when(context.contractType) {
                ContractType.Pno,
                ContractType.Mrh -> ClaimDocumentLannoRenViewData(
                    thumbnail = R.drawable.contat_constat,
                    title = R.string.claim_doc_snap_title_constat2,
                    description = R.string.claim_doc_snap_description_constat_hab2,
                    template = DocumentUploadTemplateItem(
                        label = R.string.claim_doc_snap_template_damiable_report_constat__hab2,
                        url = "https://insurer.example/fr/documents/sinistre/constat-amiable-habitation.pdf",
                    ),
                )
                else -> ClaimDocumentLannoRenViewData(
                    thumbnail = R.drawable.contat_constat_auto,
                    title = R.string.claim_doc_snap_title_constat2,
                    description = R.string.claim_doc_snap_description_constat_auto2,
                    template = DocumentUploadTemplateItem(
                        label = R.string.claim_doc_snap_template_damiable_report_constat_auto2,
                        url = "https://insurer.example/fr/documents/sinistre/constat-amiable-auto.pdf",
                    )
                )
            }
            // Same split as AccidentReport, but only the description differs between Pno/Mrh and
            // other contracts, and neither branch offers a template.
            DocumentType.DamagePhoto -> when(context.contractType) {
                ContractType.Pno,
                ContractType.Mrh -> ClaimDocumentLannoRenViewData(
                    thumbnail = R.drawable.take_photo,
                    title = R.string.claim_doc_snap_title_take_photo2,
                    description = R.string.claim_doc_snap_description_take_photo_pno2,
                    template = null,
                )
                else -> ClaimDocumentLannoRenViewData(
                    thumbnail = R.drawable.take_photo,
                    title = R.string.claim_doc_snap_title_take_photo2,
                    description = R.string.claim_doc_snap_description_take_photo_auto2,
                    template = null,
                )
            }
            DocumentType.Certificate -> ClaimDocumentLannoRenViewData(
                thumbnail = R.drawable.file,
                title = R.string.claim_doc_snap_title_certificate2,
                description = R.string.claim_doc_snap_description_certificate2,
                template = null,
            )
            DocumentType.ComplaintOnline -> ClaimDocumentLannoRenViewData(
                thumbnail = R.drawable.doc,
                title = R.string.claim_doc_snap_title_complaint2,
                description = R.string.claim_doc_snap_description_complaint2,
                template = null,
            )
            DocumentType.Record -> ClaimDocumentLannoRenViewData(
                thumbnail = R.drawable.doc,
                title = R.string.claim_doc_snap_title_pv2,
                description = R.string.claim_doc_snap_description_pv2,
                template = null,
            )
            // These four reuse the title strings from getTitleRes with the shared defaults.
            DocumentType.DetailedDisasterDeclaration -> buildViewData(R.string.claim_doc_dr_catnat_title2)
            DocumentType.RepairInvoice -> buildViewData(R.string.claim_doc_dr_invoice_title2)
            DocumentType.RepairQuote -> buildViewData(R.string.claim_doc_dr_quote_title2)
            DocumentType.Unspecified -> buildViewData(R.string.claim_doc_dr_unspecific_file_title2)
            // ExpertFiles has no title in getTitleRes, so here it borrows the Unspecified title.
            DocumentType.ExpertFiles -> buildViewData(R.string.claim_doc_dr_unspecific_file_title2)
        }
    }
}
