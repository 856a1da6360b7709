/*
 * Immutable screen state; copyWithLoading returns a copy that changes only the loading flag.
 */
package app.ui.singletons

data class ChainAccidentViewState(val isLoading: Boolean) {
  fun copyWithLoading(
    isLoading: Boolean
  ) = copy(isLoading = isLoading)
}
