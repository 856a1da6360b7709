/*
 * Bundles the list of children with whether the next step is enabled.
 */
package ui.children

data class SBelteVelViewState(
    val children: List<SBelteVelViewStateChild>, val nextEnabled: Boolean
)
