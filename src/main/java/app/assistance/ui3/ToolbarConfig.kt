/*
 * Holds the toolbar title value and whether the back button is shown.
 */
package app.assistance.ui3

class ToolbarConfig(
    val title: Int,
    val displayBackButton: Boolean
)
