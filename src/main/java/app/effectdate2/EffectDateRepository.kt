/*
 * Contract for supplying the next effect date and persisting a chosen one.
 */
package app.effectdate2

import java.time.LocalDate

interface EffectDateRepository {

    val data: SEffectDateLocalDataSourceData

    fun getNextDate(): LocalDate

    fun saveDate(date: LocalDate)
}
