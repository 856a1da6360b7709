/*
 * Implements the item contract and adds enclosure, guid, author, categories, comments and source.
 * Every field is nullable.
 */
package rss3

data class RssStandardItemData(
    override val title: String?,
    val enclosure: Enclosure?,
    val guid: Guid?,
    override val pubDate: String?,
    override val description: String?,
    override val link: String?,
    val author: String?,
    val categories: List<Category>?,
    val comments: String?,
    val source: Source?
) : RssItem
