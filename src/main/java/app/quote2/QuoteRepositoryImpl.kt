/*
 * Implements the quote repository on the app database: saves go through a local data source built
 * from it, and reads stream from its order DAO.
 */
package app.quote2

import app.database.AppDatabase
import app.quote5.QuoteFull
import kotlinx.coroutines.flow.Flow
import local2.QuoteLocalDataSource

class QuoteRepositoryImpl(
    private val database: AppDatabase,
) : QuoteRepository {
    private val quoteDao = QuoteLocalDataSource(database)

    override suspend fun saveQuotes(quotes: List<QuoteFull>) {
        quoteDao.saveAll(quotes)
    }

    override fun observeQuotes(): Flow<List<QuoteFull>> {
        return database.getOrderDao().observeAll()
    }
}
