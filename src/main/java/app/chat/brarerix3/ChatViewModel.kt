/*
 * Base contract for chat view models: a read-only view-state flow, attachment downloads returning
 * an id or null, and close handling.
 */
package app.chat.brarerix3

import android.content.Context
import app.attachment2.BrarerixDownloadAttachment
import app.common.viewmodel.LifecycleAwareBase
import app.brarerix.webchat.BrarerixViewState
import kotlinx.coroutines.flow.StateFlow

abstract class ChatViewModel : LifecycleAwareBase() {
    abstract val state: StateFlow<BrarerixViewState>
    abstract fun downloadAttachment(attachmentData: BrarerixDownloadAttachment, context: Context): Long?
    abstract fun onCloseRequested()
}
