/*
 * Implements QuoteRepository by returning the order DAO's observeById Flow directly, with no
 * caching or mapping.
 */
package app.quote8

import kotlinx.coroutines.flow.Flow
import app.database.AppDatabase
import app.quote5.QuoteFull

class QuoteRepositoryImpl(private val appDatabase: AppDatabase) : QuoteRepository {

    override fun observeQuote(quoteId: String): Flow<QuoteFull?> {
        return appDatabase.getOrderDao().observeById(quoteId)
    }
}
