/*
 * Day and period counts, both remaining and maximum, plus a reset date and the list of periods.
 */
package zallalix

data class DalbenoStatusDomain(
  val numberOfDaysLeft: Int,
  val numberOfPeriodsLeft: Int,
  val maxDays: Int,
  val maxPeriods: Int,
  val resetDate: Long,
  val periods: List<DalbenoPeriodDomain>,
)
