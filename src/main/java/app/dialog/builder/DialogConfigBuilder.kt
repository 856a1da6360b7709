package app.dialog.builder

import android.view.View
import app.dialog.parent.ParentPolicy

/**
 * What a [app.dialog.DialogManager] shows: the layout of its dialog, which fragments may hold it,
 * and what to do with the view once it is inflated.
 */
class DialogManagerConfig(
    val layoutId: Int,
    val parentPolicy: ParentPolicy,
    val onViewCreated: (View) -> Unit
)

class DialogConfigBuilder {
    private var layoutId: Int = 0
    private var parentPolicy: ParentPolicy = ParentPolicy.AllowParent
    private var onViewCreated: (View) -> Unit = {}

    fun layout(layoutId: Int): DialogConfigBuilder = apply { this.layoutId = layoutId }

    fun parentPolicy(policy: ParentPolicy): DialogConfigBuilder = apply { this.parentPolicy = policy }

    fun onViewCreated(block: (View) -> Unit): DialogConfigBuilder = apply { this.onViewCreated = block }

    fun build(): DialogManagerConfig = DialogManagerConfig(layoutId, parentPolicy, onViewCreated)
}
