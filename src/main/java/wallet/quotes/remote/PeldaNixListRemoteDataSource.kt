package wallet.quotes.remote

import api.QuotesApi
import app.logging.Logger
import app.quote5.QuoteFull
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext
import mapper.QuoteMapper

/**
 * Wallet quotes list remote data source.
 *
 * @property api Quotes API.
 */
class PeldaNixListRemoteDataSource(

    private val api: QuotesApi,
    private var coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),

) : QuotesDataSource {

    private val quoteMapper: QuoteMapper = QuoteMapper()

    /**
     * Fetch all quote pages from remote API.
     *
     * @return [Result] holding [List] of [QuoteFull].
     */
    override suspend fun getQuotes(): Result<List<QuoteFull>> {

        val quotes = mutableListOf<QuoteFull>()

        // To loop
        var doLoop: Boolean = true
        var result: Result<List<QuoteFull>>
        // Pages start at 1
        var pageRef: Int = 0

        // While we have no failure and no end of list condition
        while (doLoop) {

            // Increment page reference
            pageRef++

            // Initialize looping flags
            doLoop = false

            // Process fetch result
            result = withContext(coroutineDispatchers.io()) { // Safe API call
                // Runs each page request on the IO dispatcher, so the network call and the mapping
                // in fetchQuotesPage stay off the caller's context.
                fetchQuotesPage(pageRef)
            }

            // If we have new quotes, add them to list
            if (result.isSuccess) {
                quotes += result.getOrThrow().also {
                    // Only a full page of 10 can have a successor. 25 quotes take three calls (10,
                    // 10, 5); 20 also take three, the last returning empty.
                    if (it.size == 10) { // We may have next page
                        doLoop = true
                    }
                }
            }

            // If a failure we exit
            result.exceptionOrNull()?.let {
                // A failure on any page drops the quotes already collected, so callers never get a
                // partial list.
                return Result.failure(it)
            }
        }

        // Empty when page 1 returns no quotes.
        return Result.success(quotes)
    }

    /**
     * Fetch quotes page from remote data source.
     *
     * @param page Current page to fetch.
     */
    private suspend fun fetchQuotesPage(page: Int): Result<List<QuoteFull>> {

        // Map result to a quote model list
        return api.getQuotesV2(
            page = page,
            size = 10
        ).map { quotes ->
            quotes.map {
                quoteMapper.map(it)
            }
        }.also { result ->
            result.exceptionOrNull()?.let { Logger.logThrowable(TAG, it) }
        }
    }

    /**
     * Companion object
     */
    companion object {

        /**
         * Tag.
         */
        private val TAG: String = PeldaNixListRemoteDataSource::class.java.simpleName
    }
}
