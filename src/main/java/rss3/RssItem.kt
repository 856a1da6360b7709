/*
 * Shared serializable item contract: nullable title, pubDate string, description and link.
 */
package rss3

import java.io.Serializable

interface RssItem : Serializable {
    val title: String?
    val pubDate: String?
    val description: String?
    val link: String?
}
