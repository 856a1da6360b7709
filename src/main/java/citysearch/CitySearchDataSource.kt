/*
 * Declares city lookup by text query, returning matched cities wrapped in a Result.
 */
package citysearch

import subscription.city.City

interface CitySearchDataSource {
    suspend fun searchCity(query: String): Result<List<City>>
}
