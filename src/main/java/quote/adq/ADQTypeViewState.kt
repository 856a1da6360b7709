/*
 * Holds the ADQ options a screen lists. The list is a var.
 */
package quote.adq

data class ADQTypeViewState(
    var types: List<AdqType>,
)
