/*
 * Fetches articles remotely and maps them with RssArticleMapper. On success, it replaces the
 * stored articles with the five newest. getArticles reads them back through the same DAO.
 */
package app.repository

import app.data.article.ArticleRemoteDataSource
import app.database.AppDatabase
import article.ArticleEntity
import rss.RssArticleMapper

class ArticleRepository(
    private val remote: ArticleRemoteDataSource,
    private val appDatabase: AppDatabase
) {
    suspend fun fetchArticles() {
        remote.getArticles().map { RssArticleMapper.toArticles(it) }.onSuccess { articles ->
            appDatabase.runSuspend {
                with(appDatabase) {
                    with(getVehicleDao()) {
                        // Deleting before inserting leaves only the latest fetch stored. A failed
                        // fetch never reaches this block, so old rows stay.
                        deleteAll()
                        insertAll(articles.sortedWith(ArticleComparator()).take(5))
                    }
                }
            }
        }
    }

    private class ArticleComparator : Comparator<ArticleEntity> {
        /**
         * The arguments are swapped so that dates sort descending, newest first.
         */
        override fun compare(a: ArticleEntity, b: ArticleEntity) = compareValues(b.date, a.date)
    }

    fun getArticles() = appDatabase.getVehicleDao().getAll()
}
