/*
 * Sealed, so a custom dialog body is either a Fragment or a View and a when over it stays
 * exhaustive.
 */
package dialog2

sealed class DialogViewType {
	data class Fragment(val fragment: androidx.fragment.app.Fragment) : DialogViewType()
	data class View(val view: android.view.View) : DialogViewType()
}
