/*
 * Toolbar settings: an optional title, with the back and quit flags both true by default.
 */
package app.documentviewer

class ToolbarData(
    val title: String? = null,
    val hasBackButton: Boolean = true,
    val hasQuitButton: Boolean = true
)
