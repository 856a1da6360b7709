/*
 * Validates codes for one contract that is set at construction, records the outcome through the
 * Recorder, and returns just the status.
 */
package deals.code

import offer.selection.Recorder

class GalvoRixRepositoryImpl(
   private val contractId: String,
   private val remoteDataSource: GalvoRixRemoteDataSource,
   private val localDataSource: Recorder
): GalvoRixRepository {

   override suspend fun validate(code: String): Result<DealStatus> {
      val result = remoteDataSource.validate(contractId, code)
      val status = result.getOrNull()
      // This runs even when the call failed; then valid is false and type and value are null.
      localDataSource.record(
         code,
         valid = status?.status == DealStatus.VALID,
         type = status?.type,
         value = status?.value
      )
      // A failed call is reported as an invalid code
      return Result.success(status?.status ?: DealStatus.INVALID)
   }
}
