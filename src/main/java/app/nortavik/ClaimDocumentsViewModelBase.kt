/*
 * Declares the contract a claim documents screen talks to: one read-only state stream to render
 * and four handlers for item, section, add and close events, built on LifecycleAwareBase.
 */
package app.nortavik

import app.common.viewmodel.LifecycleAwareBase
import claims.documents.viewdata.ClaimDocumentItemViewData
import claims.documents.viewdata.ClaimDocumentsViewState
import claims.documents.viewdata.DocumentSectionType
import kotlinx.coroutines.flow.StateFlow

abstract class ClaimDocumentsViewModelBase : LifecycleAwareBase() {
    abstract val state: StateFlow<ClaimDocumentsViewState>
    abstract fun onDocumentItemClicked(documentItem: ClaimDocumentItemViewData)
    abstract fun onSectionClicked(sectionType: DocumentSectionType)
    abstract fun onAddClicked()
    abstract fun onClose()
}
