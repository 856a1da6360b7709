/*
 * Contract for suspending providers of appointment categories wrapped in a Result.
 */
package app.statistics.categories

import appointment2.AppointmentType

interface StatisticsCategorySource {
    suspend fun getCategories(): Result<List<AppointmentType>>
}
