/*
 * Sealed, so its implementations are fixed at compile time; each exposes a possibly null list of
 * items.
 */
package rss2

import java.io.Serializable
import rss3.RssItem

sealed interface RssChannel: Serializable {
    val items: List<RssItem>?
}
