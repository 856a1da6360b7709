/*
 * Turns claim documents from the server and local file uploads into the view data of a claim
 * documents screen. buildDocumentsState maps each source to item view data and merges the items,
 * dropping empty placeholders where a category has real content. It then groups the items into
 * sections, gives each section a state and an action, and picks one banner from those results. The
 * two comparators fix the display order of items by category and of sections by their type's
 * order.
 */
package claim.document

import app.proof.checklist.ProofStatusItem
import claims.documents.ClaimDocumentsContext
import app.claim.entity.ClaimDocumentEntity
import fr.melrovik.database.business.fileUpload.entity.LinkClaim
import fr.melrovik.database.business.fileUpload.entity.LinkContract
import app.helpers.toJavaLocalDate as toLocalDate2
import claim.model.DocumentType
import claim.model.VoucherStatus
import app.proof2.ProofSectionState
import app.text2.parseLocalDateLenient
import app.upload2.FileType
import app.upload2.FileUploadEntity
import claims.documents.viewdata.ClaimBannerViewData
import claims.documents.viewdata.ClaimDocumentItemViewData
import claims.documents.viewdata.ClaimDocumentsSectionViewData
import claims.documents.viewdata.ClaimDocumentsViewData
import claims.documents.viewdata.DocumentSectionType
import claims.documents.viewdata.ItemAction

object ClaimDocumentMapper {

    /**
     * Items are grouped by category, and each group is filtered on its own. For example, a
     * RepairQuote group holding an undated Missing item and a PendingValidation item keeps only
     * the pending one. A group that is all Missing is kept whole, so the placeholder still shows.
     * groupBy keeps first-appearance order and sortedWith is stable, so items of the same category
     * stay in the order they arrived.
     */
    private fun mergeDocuments(documents: List<ClaimDocumentItemViewData>): List<ClaimDocumentItemViewData> {
        return documents
            .groupBy { it.category }
            .mapValues { (_, items) ->
                // If at least one item is not missing, drop the missing items that have no date
                if (items.any { it.status != ProofStatusItem.Missing }) {
                    items.filter { it.createdDate != null || it.status != ProofStatusItem.Missing }
                } else items
            }
            .values
            .flatten()
            .sortedWith(DocumentCategoryComparator())
    }

    /**
     * Every type except DamagePhoto goes to the proofs section. With no else branch, this when
     * must be updated whenever a DocumentType entry is added.
     */
    private fun toSection(category: DocumentType): DocumentSectionType = when (category) {
        DocumentType.AccidentReport, DocumentType.Record, DocumentType.ComplaintOnline,
        DocumentType.ExpertFiles, DocumentType.RepairQuote, DocumentType.RepairInvoice,
        DocumentType.DetailedDisasterDeclaration, DocumentType.Certificate,
        DocumentType.Unspecified -> DocumentSectionType.ClaimProofs

        DocumentType.DamagePhoto -> DocumentSectionType.ClaimPhotos
    }

    /**
     * Compares only the category rank, so items of the same category compare equal and keep their
     * input order under a stable sort.
     */
    class DocumentCategoryComparator : Comparator<ClaimDocumentItemViewData> {

        override fun compare(o1: ClaimDocumentItemViewData, o2: ClaimDocumentItemViewData): Int {
            return compareValues(order(o1.category), order(o2.category))
        }

        // Define the order in which elements are displayed
        private fun order(type: DocumentType): Int {
            // DamagePhoto is not listed and falls to 9, so photos sort after every proof category.
            return when (type) {
                DocumentType.AccidentReport -> 0
                DocumentType.Record -> 1
                DocumentType.ComplaintOnline -> 2
                DocumentType.ExpertFiles -> 3
                DocumentType.RepairQuote -> 4
                DocumentType.RepairInvoice -> 5
                DocumentType.DetailedDisasterDeclaration -> 6
                DocumentType.Certificate -> 7
                DocumentType.Unspecified -> 8
                else -> 9
            }
        }
    }

    private fun toDocumentModel(
        context: ClaimDocumentsContext,
        claimDocument: ClaimDocumentEntity
    ): ClaimDocumentItemViewData {
        // This PDF flag is checked against the FileType enum, while uploads check the mime string,
        // and both feed the same status classes.
        val isDocumentPdf = claimDocument.mimeType == FileType.Pdf
        // Server documents carry no uploadId. Their link is rebuilt from the context's contract
        // and claim with the category apiName, matching the shape of a LinkClaim upload link.
        return ClaimDocumentItemViewData(
            category = claimDocument.category,
            createdDate = claimDocument.uploadDate?.parseLocalDateLenient(),
            uploadId = null,
            previewUrl = claimDocument.url,
            status = when (claimDocument.status) {
                // Unknown is treated like Missing, so an unrecognised server status counts against
                // the section.
                VoucherStatus.Unknown,
                VoucherStatus.Missing -> ProofStatusItem.Missing
                VoucherStatus.Validated -> ProofStatusItem.Validated(isDocumentPdf)
                VoucherStatus.Waiting -> ProofStatusItem.PendingValidation(isDocumentPdf)
            },
            link = LinkClaim(
                mContractId = context.contractType.contractId,
                claimId = context.claimEntity.id,
                categoryType = claimDocument.category.apiName,
            ),
        )
    }

    private fun toUploadModel(fileUploadEntity: FileUploadEntity): ClaimDocumentItemViewData? {
        val link = fileUploadEntity.link
        val createdDate = fileUploadEntity.createdTime.toLocalDate2()
        val uploadId = fileUploadEntity.id
        // Only claim-linked uploads become items, and contract-linked ones yield null, which
        // mapNotNull drops.
        return when (link) {
            is LinkClaim -> {
                // An apiName that matches no entry falls back to Unspecified, which still lands in
                // the proofs section.
                val category = DocumentType.entries.find { it.apiName == link.categoryType } ?: DocumentType.Unspecified
                ClaimDocumentItemViewData(
                    category = category,
                    createdDate = createdDate,
                    uploadId = uploadId,
                    previewUrl = fileUploadEntity.fileInfo?.url,
                    status = when (fileUploadEntity.state) {
                        // PENDING shows as 0% and UPLOADED as 100% but still Uploading. Only
                        // COMPLETED becomes PendingValidation, and ERROR becomes NotSubmitted,
                        // which pushes the section to ToComplete.
                        FileUploadEntity.UploadState.PENDING -> ProofStatusItem.Uploading(0)
                        FileUploadEntity.UploadState.UPLOADING -> ProofStatusItem.Uploading(fileUploadEntity.uploadPercentage)
                        FileUploadEntity.UploadState.COMPLETED -> ProofStatusItem.PendingValidation(fileUploadEntity.mimeType == "application/pdf")
                        FileUploadEntity.UploadState.UPLOADED -> ProofStatusItem.Uploading(100)
                        FileUploadEntity.UploadState.ERROR -> ProofStatusItem.NotSubmitted
                    },
                    link = link,
                )
            }
            is LinkContract -> {
                // Uploads linked to a contract are not listed
                null
            }
        }
    }

    fun buildDocumentsState(
        context: ClaimDocumentsContext,
        claimDocuments: List<ClaimDocumentEntity>,
        uploads: List<FileUploadEntity>,
    ): ClaimDocumentsViewData {
        val mappedUploads = uploads.mapNotNull { upload -> toUploadModel(upload) }
        val mappedDocuments = claimDocuments.map { document -> toDocumentModel(context, document) }
        // Server documents come before uploads here, so within a category they stay ahead after
        // the stable sort.
        val mergedDocuments = mergeDocuments(mappedDocuments + mappedUploads)
        val sections = mergedDocuments
            .groupBy { toSection(it.category) }
            .map { (category, documents) ->
                val state = when {
                    // Valid needs every item validated. Any item that is neither validated nor
                    // pending (Missing, Uploading, NotSubmitted) gives ToComplete, otherwise
                    // UnderStudy. For example, [Validated, PendingValidation] gives UnderStudy and
                    // [Validated, Uploading(40)] gives ToComplete.
                    documents.all { it.status is ProofStatusItem.Validated } -> ProofSectionState.Valid
                    documents.any { !(it.status is ProofStatusItem.Validated || it.status is ProofStatusItem.PendingValidation) } -> ProofSectionState.ToComplete
                    else -> ProofSectionState.UnderStudy
                }
                // A fully validated section gets Complete, one with any non-missing item gets Add,
                // and a section of only Missing items gets no action.
                val action = when {
                    documents.all { it.status is ProofStatusItem.Validated } -> ItemAction.Complete
                    documents.any { it.status != ProofStatusItem.Missing } -> ItemAction.Add
                    else -> null
                }
                ClaimDocumentsSectionViewData(
                    sectionType = category,
                    state = state,
                    action = action,
                    items = documents,
                )
            }.sortedWith(ClaimGroupComparator())

        return ClaimDocumentsViewData(
            bannerViewData = when {
                // ToComplete in any section takes priority. Otherwise any unvalidated item, which
                // by then can only be pending, gives ErrorBanner. With no items at all, sections
                // is empty and SuccessBanner is chosen.
                sections.any { it.state == ProofSectionState.ToComplete } -> ClaimBannerViewData.InfoBanner
                mergedDocuments.any { it.status !is ProofStatusItem.Validated } -> ClaimBannerViewData.ErrorBanner
                else -> ClaimBannerViewData.SuccessBanner
            },
            sections = sections,
        )
    }

    class ClaimGroupComparator : Comparator<ClaimDocumentsSectionViewData> {
        override fun compare(o1: ClaimDocumentsSectionViewData, o2: ClaimDocumentsSectionViewData): Int {
            // Sections are ordered by the order value carried by their DocumentSectionType.
            return compareValues(o1.sectionType.order, o2.sectionType.order)
        }
    }
}
