/*
 * Plain mutable holder of the two insurance-break answers, both null until set.
 */
package app.duration

data class CQRagInsuranceBreakHistoryStorage(
  override var wasInsuranceRevoked: Boolean? = null,
  override var nbOfMonthsDriverNotInsured: Int? = null
) : InsuranceBreakHistoryStorage
