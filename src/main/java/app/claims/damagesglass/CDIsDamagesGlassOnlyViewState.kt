/*
 * Holds the single loading flag for the damages answer screen.
 */
package app.claims.damagesglass

data class CDIsDamagesGlassOnlyViewState(
  val isLoading: Boolean,
)
