/*
 * Checks RssArticleMapper.toArticles on a channel of three items that share a title and an HTML
 * description holding an img tag. Only the item with both a parseable RFC 1123 date and a link is
 * expected to become an article.
 */
package rss

import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rss2.RssStandardChannelData
import rss3.RssStandardItemData

/** The news feed's items as the app keeps them: the image read from the HTML description, and only complete items. */
@RunWith(RobolectricTestRunner::class)
class RssArticleMapperTest {

    private fun item(pubDate: String?, link: String?) = RssStandardItemData(
        title = "Bien assurer sa voiture",
        enclosure = null,
        guid = null,
        pubDate = pubDate,
        description = "<p><img src=\"https://blog.example/photo-300x200.jpg\"/>Nos conseils</p>",
        link = link,
        author = null,
        categories = null,
        comments = null,
        source = null,
    )

    /**
     * The channel's constructor takes many optional fields before the item list; all of them are
     * null here, so only the items affect the result.
     */
    private fun channel(vararg items: RssStandardItemData) = RssStandardChannelData(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, items.toList(),
    )

    @Test
    fun aCompleteItemGivesAnArticleWithItsImageWithoutTheSizeSuffix() {
        // The second item's date "yesterday" cannot be parsed and the third item has no link, so
        // both are expected to be dropped.
        val articles = RssArticleMapper.toArticles(
            channel(
                item("Tue, 3 Jun 2025 10:15:30 GMT", "https://blog.example/conseils"),
                item("yesterday", "https://blog.example/hier"),
                item("Wed, 4 Jun 2025 08:00:00 GMT", null),
            )
        )

        val article = articles.single()
        // The image URL is expected to come from the description's img src, with the "-300x200"
        // size suffix removed before the extension.
        assertEquals("https://blog.example/photo.jpg", article.imageURL)
        assertEquals("Bien assurer sa voiture", article.title)
        assertEquals("https://blog.example/conseils", article.link)
        // The GMT time is expected to keep the same wall-clock time, 10:15:30, as a LocalDateTime.
        assertEquals(LocalDateTime.of(2025, 6, 3, 10, 15, 30), article.date)
    }
}
