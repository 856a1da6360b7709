package claims.documents.viewdata

import app.proof.checklist.SectionTag
import app.proof2.ProofSectionState

/**
 * Represents the Document section according to its state.
 *
 * @param sectionType Specifies the type of section (e.g., ClaimProofs, ClaimPhotos).
 * @param state The state of the section.
 * @param tag Optional tag of the section. Can be null.
 * @param action Optional action available for the section (e.g., Add, Complete). Can be null.
 * @param expanded Indicates whether this section is expanded. Defaults to true.
 * @param items List of document items associated with this section.
 */
data class ClaimDocumentsSectionViewData(
    val sectionType: DocumentSectionType,
    val state: ProofSectionState,
    val tag: SectionTag? = null,
    val action: ItemAction? = null,
    val expanded: Boolean = true,
    val items: List<ClaimDocumentItemViewData>,
)
