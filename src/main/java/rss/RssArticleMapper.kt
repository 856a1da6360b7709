/*
 * Maps an RSS channel's items to ArticleEntity records. For each item, the image URL is taken from
 * the src of img elements in the parsed HTML description, and a size-like suffix is cut from it.
 * The publication date is parsed as RFC 1123. Failures of the image selection or the date parse
 * are logged and leave that value null. An item becomes an article only when date, image, title
 * and link are all present. Other items are silently dropped.
 */
package rss

import article.ArticleEntity
import app.logging.Logger
import parsing.ParseUtil
import rss2.RssChannel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object RssArticleMapper {

	private val TAG = RssArticleMapper::class.java.simpleName

	// Removes the part between the last dash and the extension, e.g. an image size suffix
	private fun stripSizeSuffix(imageUrl: String): String {
		var result = imageUrl
		val indexOfDash = result.lastIndexOf("-")
		val indexOfExtensionDot = result.lastIndexOf(".")
		// Needs a dash after the first character and a dot after the dash, so "photo-300x200.jpg"
		// gives "photo.jpg" and "photo.jpg" stays unchanged.
		if (indexOfDash > 0 && indexOfExtensionDot > 0 && indexOfExtensionDot > indexOfDash) {
			val part1 = result.substring(0, indexOfDash)
			val part2 = result.substring(indexOfExtensionDot)
			result = part1 + part2
		}
		return result
	}

	fun toArticles(rssStandardChannel: RssChannel): List<ArticleEntity> {
		val results = ArrayList<ArticleEntity>()
		// A channel without items maps to an empty list.
		val items = rssStandardChannel.items ?: return emptyList()

		items.forEach { rssItem ->
			val rssDescription = rssItem.description
			var articleImageUrl: String? = null
			rssDescription?.let {
				val doc = ParseUtil.parse(it)
				try {
					// An empty src counts as no image, so the item is skipped.
					articleImageUrl = doc.select("img[src]").attr("src").takeIf { it.isNotEmpty() }
				} catch (exception: Exception) {
					Logger.logThrowable(TAG, exception)
				}
				articleImageUrl = articleImageUrl?.let { stripSizeSuffix(it) }
			}
			var articleDate: LocalDateTime? = null
			try {
				// LocalDateTime keeps the stated clock time and drops the zone offset instead of
				// converting it.
				articleDate = LocalDateTime.parse(rssItem.pubDate, DateTimeFormatter.RFC_1123_DATE_TIME)
			} catch (exception: Exception) {
				Logger.logThrowable(TAG, exception)
			}
			val articleTitle = rssItem.title
			val articleUrl = rssItem.link

			// One missing field skips the item, so the result can be shorter than the item list.
			if (articleDate != null && articleImageUrl != null && articleTitle != null && articleUrl != null) {
				val article = ArticleEntity(
					imageURL = articleImageUrl ?: "",
					title = articleTitle,
					link = articleUrl,
					date = articleDate
				)
				results.add(article)
			}
		}
		return results
	}

}
