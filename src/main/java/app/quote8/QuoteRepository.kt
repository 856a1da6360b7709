package app.quote8

import C90.f_2
import app.quote5.QuoteFull

interface QuoteRepository {
    /**
     * The result can be null, so callers must handle a missing quote.
     */
    fun observeQuote(quoteId: String): f_2<QuoteFull?>
}
