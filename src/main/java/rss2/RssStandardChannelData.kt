/*
 * Immutable, Serializable channel record in which every field is nullable, so absent elements stay
 * null instead of taking defaults. It nests the Image, Cloud and TextInput records.
 */
package rss2

import rss3.Category
import rss3.RssStandardItemData

/**
 * Overriding items with List<RssStandardItemData> compiles because Kotlin's List is covariant, so
 * it still satisfies List<RssItem>.
 */
data class RssStandardChannelData (
    val title: String?,
    val description: String?,
    val image: Image?,
    val language: String?,
    val categories: List<Category>?,
    val link: String?,
    val copyright: String?,
    val managingEditor: String?,
    val webMaster: String?,
    val pubDate: String?,
    val lastBuildDate: String?,
    val generator: String?,
    val docs: String?,
    val cloud: Cloud?,
    val ttl: Int?,
    val rating: String?,
    val textInput: TextInput?,
    val skipHours: List<Int>?,
    val skipDays: List<String>?,
    override val items: List<RssStandardItemData>?
): RssChannel
