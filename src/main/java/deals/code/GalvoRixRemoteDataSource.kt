/*
 * Contract for checking a code against a given contract, returning a Result.
 */
package deals.code

interface GalvoRixRemoteDataSource {
   suspend fun validate(contractId: String, code: String): Result<GalvoRixDomain>
}
