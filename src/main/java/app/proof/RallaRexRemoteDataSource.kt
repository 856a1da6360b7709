/*
 * Downloads goods on a background context and turns each one into a vehicle-with-history model,
 * keeping only those the mapper accepts. A failed call or a mapping exception is thrown from the
 * suspend function instead of being returned.
 */
package app.proof

import api.GoodsApi
import app.logging.Logger
import coroutines.CoroutineContextProvider
import rallarex.RallaRexWithHistory
import kotlinx.coroutines.withContext
import mapper.RallaRexWithHistoryMapper

class RallaRexRemoteDataSource(
    private val goodsApi: GoodsApi
) {
    private val cache = CoroutineContextProvider()
    suspend fun fetchGoodsVehicles(): List<RallaRexWithHistory> {
        Logger.logVerbose(TAG, "Api: getProperties")
        return withContext(cache.backgroundContext()) {
            goodsApi.getGoods().mapCatching { goods ->
                val goodsVehicles = mutableListOf<RallaRexWithHistory>()
                // Goods that the mapper turns into null are skipped, so five goods with two nulls
                // yield three entries.
                goods.forEach { legacyGood ->
                    RallaRexWithHistoryMapper
                        .mapLegacyGood(legacyGood)
                        ?.let { rallaRex ->
                        goodsVehicles.add(rallaRex)
                    }
                }
                goodsVehicles
            }
                .getOrThrow()
        }
    }

    companion object {
        private val TAG: String = RallaRexRemoteDataSource::class.java.simpleName
    }
}
