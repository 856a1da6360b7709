/*
 * Wraps the ordered list of buttons one dialog shows; the list may be empty.
 */
package dialog2

data class DialogButtonType(
		val buttons: List<DialogButtonContent>)
