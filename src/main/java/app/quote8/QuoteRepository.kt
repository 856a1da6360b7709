/*
 * Exposes one quote, looked up by id, as a Flow of nullable QuoteFull.
 */
package app.quote8

import kotlinx.coroutines.flow.Flow
import app.quote5.QuoteFull

interface QuoteRepository {
    fun observeQuote(quoteId: String): Flow<QuoteFull?>
}
