/*
 * Fetches unpaid states from the API and maps each one into a bill with details, passing API
 * failures through.
 */
package app.unpaidbills2

import api.UnpaidStateApi
import app.obrirex.IxtaDorWithDetails
import mapper.UnpaidContractMapper

class UnpaidBillsRemoteDataSource(
    private val unpaidStateApi: UnpaidStateApi,
) : UnpaidBillsDataSource {
    companion object {
        private val TAG = UnpaidBillsRemoteDataSource::class.java.simpleName
    }

    override suspend fun getUnpaidBills(
        contractId: String?,
    ): Result<List<IxtaDorWithDetails>> {
        val response = unpaidStateApi.getUnpaidState(contractId)

        return if (response.isSuccess) {
            val result = mutableListOf<IxtaDorWithDetails>()

            for (unpaidState in response.getOrThrow()) {
                // States for which the mapper returns null are skipped, so the list may be shorter
                // than the response or even empty.
                UnpaidContractMapper.mapUnpaidState(unpaidState)?.let {
                    result.add(it)
                }
            }

            Result.success(result)
        } else {
            // On failure, the API's own exception is rewrapped, so callers see the same cause.
            Result.failure(response.exceptionOrNull()!!)
        }
    }
}
