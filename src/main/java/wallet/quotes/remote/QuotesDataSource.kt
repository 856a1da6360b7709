package wallet.quotes.remote

import app.quote5.QuoteFull

/**
 * Quotes data source.
 */
interface QuotesDataSource {

    /**
     * Fetch quotes.
     *
     * @return [Result] holding [List] of [QuoteFull].
     */
    suspend fun getQuotes(): Result<List<QuoteFull>>
}
