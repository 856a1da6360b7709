/*
 * Pairs an inspection's calendar date, without time, with its InspectionType.
 */
package inspection

import java.time.LocalDate

data class CCDashboardHistoryViewData(val date: LocalDate, val type: InspectionType)
