/*
 * Parses an RSS XML string into RssStandardChannelData. It builds a DOM with external entity and
 * DTD loading turned off, requires exactly one channel element, and fills channel and item fields
 * through the BaseRssParser helpers. Malformed XML surfaces as SAXException. A document with zero
 * or several channel elements raises IllegalArgumentException. Empty category and item lists are
 * stored as null rather than as empty lists.
 */
package rss4

import rss2.RssChannel
import rss2.RssStandardChannelData
import rss3.RssStandardItemData
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource
import org.xml.sax.SAXException

class RssFeedParser : BaseRssParser<RssChannel>() {

    /**
     * Maps every item descendant of the channel in document order. An item's categories are
     * limited to those directly under that item, and an empty category list becomes null.
     */
    private fun parseItems(element: Element): List<RssStandardItemData> {
        val items = mutableListOf<RssStandardItemData>()
        val nodes = element.getElementsByTagName("item") ?: return items

        for (i in 0 until nodes.length) {
            val itemElement = nodes.item(i) as? Element ?: continue
            items.add(
                RssStandardItemData(
                    title = readString(itemElement, "title"),
                    enclosure = parseEnclosure(itemElement),
                    guid = parseGuid(itemElement),
                    pubDate = readString(itemElement, "pubDate"),
                    description = readString(itemElement, "description"),
                    link = readString(itemElement, "link"),
                    author = readString(itemElement, "author"),
                    categories = parseCategories(itemElement, "item").takeIf { it.isNotEmpty() },
                    comments = readString(itemElement, "comments"),
                    source = parseSource(itemElement)
                )
            )
        }

        return items
    }

    /**
     * The features must be set before newDocumentBuilder is called. A feature the parser
     * implementation does not support makes setFeature throw ParserConfigurationException, which
     * is declared here.
     */
    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    fun parseChannel(xml: String): RssChannel {
        val factory = DocumentBuilderFactory.newInstance()
        // External entities and external DTDs stay unresolved; a DOCTYPE itself is still accepted
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        // Turning XInclude off keeps xi:include elements from being expanded into the tree.
        factory.isXIncludeAware = false
        val document: Document = factory
            .newDocumentBuilder()
            .parse(InputSource(StringReader(xml)))
        // normalize merges adjacent text nodes and removes empty ones throughout the tree below
        // the root.
        document.documentElement.normalize()

        val channelNodes = document.getElementsByTagName("channel")
        // Exactly one channel is accepted. A feed with two channel elements, or none, leaves
        // channel null and leads to the exception below. description, pubDate and lastBuildDate
        // are restricted to direct children of channel, so matching tags inside items are not
        // picked up.
        val channel: RssChannel? = if (channelNodes != null && channelNodes.length == 1) {
            (channelNodes.item(0) as? Element)?.let { channelElement ->
                RssStandardChannelData(
                    title = readString(channelElement, "title"),
                    description = readString(channelElement, "description", "channel"),
                    link = readString(channelElement, "link"),
                    image = parseImage(channelElement),
                    language = readString(channelElement, "language"),
                    categories = parseCategories(channelElement, "channel").takeIf { it.isNotEmpty() },
                    copyright = readString(channelElement, "copyright"),
                    managingEditor = readString(channelElement, "managingEditor"),
                    webMaster = readString(channelElement, "webMaster"),
                    pubDate = readString(channelElement, "pubDate", "channel"),
                    lastBuildDate = readString(channelElement, "lastBuildDate", "channel"),
                    generator = readString(channelElement, "generator"),
                    docs = readString(channelElement, "docs"),
                    cloud = parseCloud(channelElement),
                    ttl = readString(channelElement, "ttl")?.toIntOrNull(),
                    rating = readString(channelElement, "rating"),
                    textInput = parseTextInput(channelElement),
                    skipHours = parseSkipHours(channelElement),
                    skipDays = parseSkipDays(channelElement),
                    items = parseItems(channelElement).takeIf { it.isNotEmpty() }
                )
            }
        } else null
        // IllegalArgumentException is unchecked and is not listed in the @Throws declaration.
        return channel ?: throw IllegalArgumentException("No valid channel tag in the RSS feed.")
    }
}
