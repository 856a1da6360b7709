/*
 * Defines the attachment presenter contract: a state flow of choice view data, plus callbacks for
 * a clicked document, close and terminate.
 */
package attachment

import kotlinx.coroutines.flow.StateFlow
import app.documents.reuse.LanriFenChoiceViewData
import app.common.viewmodel.LifecycleAwareBase

abstract class BaseAttachmentPresenter : LifecycleAwareBase() {
    abstract val state: StateFlow<LanriFenChoiceViewData>
    abstract fun onDocumentClicked(lanroFenHash: Int)
    abstract fun onClose()
    abstract fun onTerminate()
}
