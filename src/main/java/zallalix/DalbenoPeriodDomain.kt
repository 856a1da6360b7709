/*
 * One period with Long start and end values and an optional request status.
 */
package zallalix

data class DalbenoPeriodDomain(
  val startDate: Long,
  val endDate: Long,
  val state: RequestStatus?
)
