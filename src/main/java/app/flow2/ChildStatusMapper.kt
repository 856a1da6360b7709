/*
 * Each child record is wrapped in a details view, and that view is marked Complete only when it is
 * not incomplete and the given ChildFilter accepts it. In every other case it is marked
 * Incomplete. The output list keeps the input order and length, and an empty input gives an empty
 * list.
 */
package app.flow2

import app.eligibility2.ChildFilter
import child.ChildData
import ui.children.SBelteVelViewStateChildValue as ChildDetails
import ui.children.SBelteVelViewStateChild as BelteVelViewStateChild
import ui.children.CompletionState

object ChildStatusMapper {

    fun mapStatuses(
        children: List<ChildData>,
        validator: ChildFilter
    ): List<BelteVelViewStateChild> {
        val childrenDataView = children.map { ChildDetails(it) }
        return computeStatuses(childrenDataView, validator)
    }

    private fun computeStatuses(
        childrenDataView: List<ChildDetails>,
        validator: ChildFilter
    ): List<BelteVelViewStateChild> {
        return childrenDataView.map {
            val isEligible = validator.accepts(it)
            // Either check alone is enough to mark the child Incomplete. For example, a child with
            // complete details that the filter rejects is still Incomplete.
            val completionState = if (it.isIncomplete() || !isEligible) {
                CompletionState.Incomplete
            } else {
                CompletionState.Complete
            }
            BelteVelViewStateChild(it, completionState)
        }
    }
}
