/*
 * Declares a suspending lookup that turns a given date into another date.
 */
package date.remote

import java.time.LocalDate

interface DateDataSource {
    suspend fun fetchDate(date: LocalDate): LocalDate
}
