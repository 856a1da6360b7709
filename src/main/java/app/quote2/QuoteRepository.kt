/*
 * Declares the contract for storing a list of quotes and observing them as a flow.
 */
package app.quote2

import app.quote5.QuoteFull
import kotlinx.coroutines.flow.Flow

interface QuoteRepository {
    suspend fun saveQuotes(quotes: List<QuoteFull>)

    fun observeQuotes(): Flow<List<QuoteFull>>
}
