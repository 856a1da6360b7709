/*
 * Other-damages screen state in which an unanswered question stays null and loading defaults off.
 */
package app.claims.otherdamages

data class CGCDOtherDamagesViewState(
  val isValid: Boolean,
  val otherDamages: Boolean? = null,
  val theft: Boolean? = null,
  val isLoading: Boolean = false
)
