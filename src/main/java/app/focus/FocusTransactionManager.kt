package app.focus

import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode

/**
 * Holds per-node focus states until they are either committed or discarded.
 */
internal class FocusTransactionManager {
    private val uncommittedStates = mutableScatterMapOf<FocusTargetNode, FocusStateImpl>()
    private var commitPending = false

    // Callbacks that run when the uncommitted states are discarded.
    private val scheduledCallbacks = mutableVectorOf<() -> Unit>()

    // Marks a transaction as ongoing.
    private fun markCommitPending() {
        commitPending = true
    }

    // Drops the uncommitted states and runs the scheduled callbacks.
    private fun runScheduledCallbacks() {
        uncommittedStates.clear()

        // Reset before the callbacks run, so a callback sees no pending transaction.
        commitPending = false
        scheduledCallbacks.forEach { it() }
        // Cleared after running, so each scheduled callback runs at most once.
        scheduledCallbacks.clear()
    }

    // Commits the focus state of every node with an uncommitted state and drops the scheduled callbacks.
    private fun commitUncommittedStates() {
        // Each node writes its own uncommitted state before the map is emptied.
        uncommittedStates.forEachKey { it.commitFocusState() }
        uncommittedStates.clear()

        commitPending = false
        scheduledCallbacks.clear()
    }

    fun getUncommittedState(node: FocusTargetNode): FocusStateImpl? {
        return uncommittedStates[node]
    }

    fun setUncommittedState(node: FocusTargetNode, value: FocusStateImpl?) {
        // A null value throws instead of being stored. A null from getUncommittedState therefore
        // always means no entry.
        requireNotNull(value) {
            "requires a non-null focus state"
        }
        uncommittedStates[node] = value
    }
}
