package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object MemoConfig {
    /**
     * Retrieves the Memo info link from remote config.
     */
    fun getInfoLink(): String {
        return Firebase.remoteConfig
            .getString("memo_info_link")
    }

    /**
     * Retrieves the Blog RSS feed URL from remote config.
     */
    fun getBlogRssUrl(): String {
        // The blog RSS URL lives here though its key has no memo prefix.
        return Firebase.remoteConfig
            .getString("url_blog_rss")
    }
}
