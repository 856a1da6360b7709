/*
 * Selects which window findWindow returns: the activity's window, the shown dialog fragment's
 * window, or either one.
 */
package app.helpers

enum class WindowAttach {
    Activity,
    DialogFragment,
    Auto,
}
