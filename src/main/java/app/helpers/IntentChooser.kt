/*
 * If a value is given at all, launchIntent wraps the intent in a system chooser; the title may be
 * null.
 */
package app.helpers

data class IntentChooser(val title: String? = null)
