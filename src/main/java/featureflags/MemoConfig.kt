package featureflags

object MemoConfig {
    /**
     * Retrieves the Memo info link from remote config.
     */
    fun getInfoLink(): String {
        return c7.a_2.a(
            I6.a_2.a
        )
            .q("memo_info_link")
    }

    /**
     * Retrieves the Blog RSS feed URL from remote config.
     */
    fun getBlogRssUrl(): String {
        // The blog RSS URL lives here though its key has no memo prefix.
        return c7.a_2.a(I6.a_2.a)
            .q("url_blog_rss")
    }
}
