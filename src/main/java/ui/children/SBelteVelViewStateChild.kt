/*
 * Pairs one child's values with its completion state for display.
 */
package ui.children

data class SBelteVelViewStateChild(
    val child: SBelteVelViewStateChildValue, val state: CompletionState
)
