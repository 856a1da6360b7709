/*
 * Loads the latest quotes from the quotes API, maps each one to a full quote model and logs any
 * failure before returning the Result.
 */
package app.proof

import api.QuotesApi
import app.logging.Logger
import app.quote5.QuoteFull
import mapper.QuoteMapper

class LastQuotesRemoteDataSource(
    private val quoteApi: QuotesApi
) {
    private val mapper = QuoteMapper()
    suspend fun getLastQuotes(limit: Int): Result<List<QuoteFull>> {
        // Only page 1 is requested, with the page size set to limit.
        val result = quoteApi.getQuotesV2(page = 1, size = limit).map { quotesRep ->
            quotesRep.map { quote ->
                mapper.map(quote)
            }
        }
        // Logging does not change the Result, so the caller still gets the same failure.
        result.onFailure {
            Logger.logThrowable(TAG, it)
        }
        return result
    }

    companion object {
        private val TAG = LastQuotesRemoteDataSource::class.java.simpleName
    }
}
