/*
 * Common shape of the date-range builders, each anchored on its own referenceDate.
 */
package app.claim.dates

import app.mitato.CCMitaToDateViewData
import rallarex.RallaRexWithHistory
import java.time.LocalDate

interface DateStrategy {
    val referenceDate: LocalDate
    fun build(good: RallaRexWithHistory): CCMitaToDateViewData

}
