/*
 * Immutable wrapper around the ordered list of consent rows for the screen.
 */
package consent2

data class ConsentsViewData(val items: List<ConsentItem>)
