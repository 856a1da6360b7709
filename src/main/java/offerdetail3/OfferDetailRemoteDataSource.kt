/*
 * Fetches warranty details for an estimate from the contracts API on the IO context and maps them
 * into guaranty category groups. mapCatching turns an exception thrown by the mapper into a failed
 * Result. Any failure, from the call or the mapping, is logged before being returned.
 */
package offerdetail3

import api.ContractsApi
import coroutines.CoroutineContextProvider
import app.guarantee.GuarantyCategoryModel
import kotlinx.coroutines.withContext
import app.logging.Logger
import app.offer.builder.GuaranteeMapper

class OfferDetailRemoteDataSource(
    private val contractsApi: ContractsApi,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : OfferDetailDataSource {

    override suspend fun fetchGuaranties(estimateId: String): Result<List<GuarantyCategoryModel>> {
        Logger.logVerbose(TAG, "Api: fetch guaranties : $estimateId")
        return withContext(coroutineContextProvider.io) {
            contractsApi.getWarrantiesDetailsContracts(estimateId).mapCatching { guarantees ->
                GuaranteeMapper.toGuaranteeGroups(guarantees)
            }.onFailure {
                Logger.logThrowable(TAG, it)
            }
        }
    }

    private companion object {
        /**
         * The simple class name serves as the tag for both the verbose log and the failure log.
         */
        val TAG = OfferDetailRemoteDataSource::class.java.simpleName
    }
}
