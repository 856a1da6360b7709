/*
 * Declares a Storage contract that also reads and writes an optional LocalDate.
 */
package app.date.model

import java.time.LocalDate
import quote.status.Storage

interface DateBinding: Storage {
    fun getDate(): LocalDate?
    fun setDate(date: LocalDate?)
}
