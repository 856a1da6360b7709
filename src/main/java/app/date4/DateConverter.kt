/*
 * Maps one LocalDate into a CCMitaToDateInput date bound.
 */
package app.date4

import app.mitato.CCMitaToDateInput
import java.time.LocalDate

interface DateConverter {
    fun toDateBounds(date: LocalDate): CCMitaToDateInput
}
