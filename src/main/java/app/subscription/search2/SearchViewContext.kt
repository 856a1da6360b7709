/*
 * Immutable holder of a field's title, input type code, hint and text.
 */
package app.subscription.search2

data class SearchViewContext(
    val fieldTitle: String,
    val inputTypeText: Int,
    val hint: String,
    val text: String,
)
