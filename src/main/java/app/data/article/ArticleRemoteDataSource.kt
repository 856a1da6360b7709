package app.data.article

import app.logging.Logger
import app.network.blog.BlogRssFeedApi
import rss2.RssChannel
import rss4.RssFeedParser

class ArticleRemoteDataSource(private val blogRssFeedApi: BlogRssFeedApi) {

    /**
     * Load the RSS feed from the [BlogRssFeedApi].
     *
     * @return An instance of [Result] containing the parsed RSS [RssChannel] or throwable if it occurred.
     */
    suspend fun getArticles(): Result<RssChannel> {

        val result: Result<String> = blogRssFeedApi.getRssFeed()

        val channelResult: Result<RssChannel> = if (result.isSuccess) {
            // A parse error becomes a failure Result instead of being thrown.
            try {
                val rssFeedParser = RssFeedParser()
                val channel: RssChannel = rssFeedParser.parseChannel(result.getOrThrow())
                Result.success(channel)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            // A failed Result always carries an exception, so this assertion cannot throw.
            Result.failure(result.exceptionOrNull()!!)
        }

        // Fetch and parse failures are both logged once here.
        channelResult.exceptionOrNull()?.let {
            Logger.logThrowable(TAG, it)
        }

        return channelResult
    }

    companion object {
        private val TAG = ArticleRemoteDataSource::class.java.simpleName
    }
}
