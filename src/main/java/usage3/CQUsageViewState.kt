/*
 * Immutable screen flags for loading and error, both false by default.
 */
package usage3

data class CQUsageViewState(
    val loading: Boolean = false,
    val error: Boolean = false,
)
