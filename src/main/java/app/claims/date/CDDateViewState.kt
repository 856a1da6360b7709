/*
 * Screen state that joins a validity flag and a loading flag with the date display data.
 */
package app.claims.date

data class CDDateViewState(
  val isValid: Boolean,
  val viewData: CDDateViewData,
  val isLoading: Boolean
)
