/*
 * Contract for searching insurer names by a query string, reporting failure through Result.
 */
package app.insurer2

interface InsurerDataSource {

    suspend fun searchInsurers(insurer: String): Result<List<String>>
}
