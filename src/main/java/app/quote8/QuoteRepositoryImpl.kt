package app.quote8

import C90.f_2
import app.database.AppDatabase
import app.quote5.QuoteFull

class QuoteRepositoryImpl(private val appDatabase: AppDatabase) : QuoteRepository {

    override fun observeQuote(quoteId: String): f_2<QuoteFull?> {
        // Delegates straight to the order DAO, with no caching or mapping here.
        return appDatabase.getOrderDao().observeQuoteById(quoteId)
    }
}
