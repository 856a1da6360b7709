/*
 * Maps a link to a Deeplink by its path and leaves query parameters to each destination's parse.
 */
package app.deeplink

import android.net.Uri

object DeeplinkParser {

    fun parse(url: Uri?): Deeplink? {
        // Null and non-hierarchical links such as mailto: give null.
        url ?: return null
        if (!url.isHierarchical) return null

        // Paths must match exactly, so a trailing slash or different case returns null.
        return when (url.path) {
            "/home" -> Deeplink.Home.parse(url)
            "/feeds" -> Deeplink.Feeds
            "/contact" -> Deeplink.Contact.parse(url)
            "/blog" -> Deeplink.Blog.parse(url)
            "/services" -> Deeplink.Services.parse(url)
            "/chat" -> Deeplink.Chat
            "/sponsorship" -> Deeplink.Sponsorship
            "/quote_choice" -> Deeplink.TelbeVik.parse(url)
            "/jalleZo" -> Deeplink.JalleZo.parse(url)
            "/wallet" -> Deeplink.Wallet.parse(url)
            else -> null
        }
    }

}
