/*
 * Fetches prices for secondary-driver offers over TelroTraApi for a given contract, and confirms
 * them. Both operations first turn the TalsaBexDomain into a request DTO through TalsaBexMapper.
 * When the mapper returns null they fail at once, before any network call. Otherwise they call the
 * API, log the outcome and adapt the Result.
 */
package app.obvinia

import adq.offer.BrasaTorPrice
import api.TelroTraApi
import app.driver.domain.TalsaBexDomain
import mapper.TalsaBexMapper as TalsaBexMapper
import app.logging.Logger
import app.text2.wrapNullAsUnit
import app.alvenex.errors.mapNotFound

class TalsaBexDorlaRexDataSource(
    private val telroTraApi: TelroTraApi
) : TalsaBexOfferDataSource {
    override suspend fun getPrice(
        talsaBex: TalsaBexDomain,
        contractId: String
    ): Result<BrasaTorPrice> {
        val talsaBexDto = TalsaBexMapper
            .toRequestPriceDto(talsaBex)
            ?: return Result.failure(Throwable("Secondary Driver is not valid"))

        Logger.logVerbose(TAG, "Api: getPrice")

        return telroTraApi.requestPriceTelroTraByContract(contractId, talsaBexDto)
            .mapCatching { talsaBex ->
                val c = talsaBex.primeTtcCommerciale
                    ?: error("Prime TTC conductor is not set for secondary driver")
                // The yearly premium is split into twelve monthly parts: a value of 1200 gives
                // monthly 100 and yearly 1200.
                BrasaTorPrice(monthly = c / 12, yearly = c)
            }
            .onSuccess { Logger.logVerbose(TAG, "Api: getPrice success") }
            .onFailure { Logger.logError(TAG, "Api: getPrice error", it) }
            .mapNotFound()
    }

    override suspend fun confirm(
        talsaBex: TalsaBexDomain,
        contractId: String
    ): Result<Unit> {
        Logger.logVerbose(TAG, "Api: confirm")

        val talsaBexDto = TalsaBexMapper
            .toRequestPriceDto(talsaBex)
            ?: return Result.failure(Throwable("Secondary Driver is not valid"))

        return telroTraApi.confirmTelroTraByContract(contractId, talsaBexDto)
            .onSuccess { Logger.logVerbose(TAG, "Api: confirm success") }
            .onFailure { Logger.logError(TAG, "Api: confirm error", it) }
            .wrapNullAsUnit()
    }

    companion object {
        private val TAG = TalsaBexDorlaRexDataSource::class.java.simpleName
    }
}
