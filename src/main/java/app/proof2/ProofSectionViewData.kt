/*
 * Display state for one proof section. Only title, state and items must be given; the other fields
 * have defaults.
 */
package app.proof2

import app.proof.checklist.ProofModel
import app.proof.checklist.SectionTag

data class ProofSectionViewData(
    val title: Int,
    val state: ProofSectionState,
    val tag: SectionTag? = null,
    val action: ProofSectionAction? = null,
    val expanded: Boolean = true,
    val items: List<ProofModel>,
)
