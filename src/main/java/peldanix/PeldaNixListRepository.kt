package peldanix

import app.quote2.QuoteRepository
import app.quote5.QuoteFull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import wallet.quotes.remote.QuotesDataSource

class PeldaNixListRepository(
    private val remoteDataSource: QuotesDataSource,
    private val localDataSource: QuoteRepository
) : PeldaNixListApi {

    override suspend fun fetch(): Result<Unit> {
        val result = remoteDataSource.getQuotes()
        if (result.isFailure) {
            // The failed result is returned with its original exception, and nothing is saved.
            return Result.failure(checkNotNull(result.exceptionOrNull()) { "PeldaNixListRemoteDataSource failed to get quotes" })
        }
        // A successful but null result still returns success without saving.
        result.getOrNull()?.let { localDataSource.saveQuotes(it) }
        return Result.success(Unit)
    }

    /**
     * Emits from the local store, so new values appear only after fetch saves them. Each emission
     * is re-sorted.
     */
    override fun getQuotes(): Flow<List<QuoteFull>> = localDataSource.observeQuotes()
        .sortedForUi()

    /**
     * Map the quotes to a sorted list of quotes by last update date
     */
    private fun Flow<List<QuoteFull>>.sortedForUi(): Flow<List<QuoteFull>> = map {
        it.sortedWith(QuotesComparator())
    }

    /**
     * Compare the creation date of the quotes
     */
    private class QuotesComparator : Comparator<QuoteFull> {
        /**
         * Arguments are swapped so the newest createdAt comes first. The sort is stable, so
         * equal dates keep their stored order.
         */
        override fun compare(o1: QuoteFull, o2: QuoteFull) = compareValues(o2.quote.createdAt, o1.quote.createdAt)
    }

}
