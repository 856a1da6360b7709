package app.eligibility2

import ui.children.SBelteVelViewStateChildValue as ChildDetails

/**
 * Decides whether a child is accepted.
 */
fun interface ChildFilter {
    /**
     * Returns true to keep the child, false to exclude it.
     */
    fun accepts(child: ChildDetails): Boolean
}
