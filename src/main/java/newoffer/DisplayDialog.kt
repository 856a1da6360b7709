/*
 * Dialog states for the offer page; VariabilityHelp carries the help content to display.
 */
package newoffer

sealed class DisplayDialog {
    object Dismissed : DisplayDialog()
    object Confirmed : DisplayDialog()
    object Pending : DisplayDialog()

    data class VariabilityHelp(val help: newoffer.VariabilityHelp) : DisplayDialog()
}
