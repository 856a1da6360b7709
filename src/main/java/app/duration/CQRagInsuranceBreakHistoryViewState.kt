/*
 * Immutable screen state: null hadInsuranceBreak means unanswered, and null next hides the footer
 * button.
 */
package app.duration

data class CQRagInsuranceBreakHistoryViewState(
  val hadInsuranceBreak: Experience? = null,
  val next: NextViewState? = null,
  val technicalError: Boolean = false,
  val loading: Boolean = false
)
