/*
 * Works out the earliest selectable date for the strategies: the newest technical inspection date,
 * else the registration date, else thirty years before the strategy's reference date.
 */
package app.claim.dates

import rallarex.RallaRexWithHistory
import rallarex.InspectionType
import java.time.LocalDate

object DateResolver {
    fun resolveDate(strategy: DateStrategy, good: RallaRexWithHistory): LocalDate {

        // Sorting newest first makes firstOrNull return the most recent technical inspection.
        val sorted = good.history.sortedByDescending { it.date }

        val tuvDate = sorted
            .firstOrNull { it.type == InspectionType.TECHNICAL_INSPECTION }
            ?.date

        val registrationDate = good.vehicle?.registrationDate

        return tuvDate
            ?: registrationDate
            ?: strategy.referenceDate.minusYears(30)
    }
}
