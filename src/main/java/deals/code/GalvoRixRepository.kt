/*
 * Validates a code and reports only its DealStatus.
 */
package deals.code

interface GalvoRixRepository {
   suspend fun validate(code: String): Result<DealStatus>
}
