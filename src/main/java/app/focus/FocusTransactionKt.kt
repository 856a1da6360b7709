/*
 * Reaches a focus target node's FocusTransactionManager through its owner's focus owner.
 * getFocusTransactionManager returns null when the coordinator, layout node or owner is missing;
 * the other helpers use requireOwner and expect an attached node.
 */
package app.focus

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.requireOwner

internal fun FocusTargetNode.getFocusTransactionManager(): FocusTransactionManager? {
    return findFocusTransactionManager()
}

private fun FocusTargetNode.findFocusTransactionManager(): FocusTransactionManager? {
    val focusOwner = node.coordinator
        ?.layoutNode?.owner
        ?.focusOwner

    return focusOwner?.focusTransactionManager
}

internal fun FocusTargetNode.clearFocusTarget() {
    requireOwner().focusOwner.scheduleInvalidation(this)
}

internal fun FocusTargetNode.requireFocusTransactionManager(): FocusTransactionManager =
    requireOwner().focusOwner.focusTransactionManager
