/*
 * Supplies shared DOM helpers for RSS parsers. A subclass passes a channel or item Element, and
 * each parse method finds a named descendant and maps its attributes or text into a model object,
 * returning null when that descendant is absent. readAttribute turns empty or blank attributes
 * into null. readString can filter matches by the tag of their direct parent. Every lookup goes
 * through getElementsByTagName, so it searches all descendants in document order, not only direct
 * children.
 */
package rss4

import rss2.Cloud
import rss2.Image
import rss2.RssChannel
import rss2.TextInput
import rss3.Category
import rss3.Enclosure
import rss3.Guid
import rss3.Source
import org.w3c.dom.Element

abstract class BaseRssParser<T : RssChannel> {

    /** Read attribute value, null when it is empty or blank */
    protected fun readAttribute(element: Element, tag: String): String? {
        // getAttribute yields an empty string for a missing attribute, so missing, empty and
        // whitespace-only values all end up as null.
        return element.getAttribute(tag)?.takeIf { it.isNotEmpty() && it.isNotBlank() }
    }

    /**
     * Matches any descendant, not only direct children, and returns the first in document order.
     * The result is null when there is no match or the first match is not an Element.
     */
    protected fun findChildElement(parent: Element, tagName: String): Element? {
        val elements = parent.getElementsByTagName(tagName)
        return if (elements.length > 0) {
            elements.item(0) as? Element
        } else null
    }

    /**
     * Keeps only category elements whose direct parent has the tag parentTag. Each stores its text
     * (null if empty) and its domain attribute. When nothing matches, the result is an empty list,
     * never null.
     */
    protected fun parseCategories(element: Element, parentTag: String): List<Category> {
        val categories = mutableListOf<Category>()
        val nodes = element.getElementsByTagName("category") ?: return categories
        for (i in 0 until nodes.length) {
            val categoryElement = nodes.item(i) as? Element ?: continue
            // For example, when parsing with parentTag "channel", a category nested inside an item
            // has parent "item" and is skipped.
            if ((categoryElement.parentNode as? Element)?.tagName != parentTag) continue
            val domain = readAttribute(categoryElement, "domain")
            val name = categoryElement.textContent?.takeIf { it.isNotEmpty() }
            categories.add(Category(name, domain))
        }
        return categories
    }

    /**
     * All five fields come from attributes of the first cloud descendant. A port such as "abc"
     * becomes null instead of throwing.
     */
    protected fun parseCloud(element: Element): Cloud? {
        val cloudElement = findChildElement(element, "cloud") ?: return null
        return Cloud(
            domain = readAttribute(cloudElement, "domain"),
            port = readAttribute(cloudElement, "port")?.toIntOrNull(),
            path = readAttribute(cloudElement, "path"),
            registerProcedure = readAttribute(cloudElement, "registerProcedure"),
            protocol = readAttribute(cloudElement, "protocol")
        )
    }

    /**
     * length is parsed as a Long, and a missing or non-numeric value becomes null.
     */
    protected fun parseEnclosure(element: Element): Enclosure? {
        val enclosureElement = findChildElement(element, "enclosure") ?: return null
        return Enclosure(
            url = readAttribute(enclosureElement, "url"),
            length = readAttribute(enclosureElement, "length")?.toLongOrNull(),
            type = readAttribute(enclosureElement, "type")
        )
    }

    /**
     * value is the text of the first guid descendant. isPermaLink uses String.toBoolean, which is
     * true only for "true" ignoring case, so "yes" gives false.
     */
    protected fun parseGuid(element: Element): Guid? {
        val guidElement = findChildElement(element, "guid") ?: return null
        return Guid(
            value = readString(element, "guid"),
            isPermaLink = readAttribute(guidElement, "isPermaLink")?.toBoolean()
        )
    }

    /**
     * Each field is the text of the first matching descendant inside the image element. height and
     * width become null when they are not plain integers.
     */
    protected fun parseImage(element: Element): Image? {
        val imageElement = findChildElement(element, "image") ?: return null
        return Image(
            link = readString(imageElement, "link"),
            title = readString(imageElement, "title"),
            url = readString(imageElement, "url"),
            description = readString(imageElement, "description"),
            height = readString(imageElement, "height")?.toIntOrNull(),
            width = readString(imageElement, "width")?.toIntOrNull()
        )
    }

    /**
     * Returns null when there is no skipDays element, and an empty list when it has no day
     * children. Day text is kept verbatim, with no trimming or checking.
     */
    protected fun parseSkipDays(element: Element): List<String>? {
        val skipDaysElement = findChildElement(element, "skipDays") ?: return null
        val days = mutableListOf<String>()
        val dayNodes = skipDaysElement.getElementsByTagName("day")
        for (i in 0 until dayNodes.length) {
            val dayElement = dayNodes.item(i) as? Element ?: continue
            dayElement.textContent?.let { days.add(it) }
        }
        return days
    }

    /**
     * Hour text that is not a plain integer is silently dropped. For example, " 5" with a leading
     * space fails toIntOrNull and is not added.
     */
    protected fun parseSkipHours(element: Element): List<Int>? {
        val skipHoursElement = findChildElement(element, "skipHours") ?: return null
        val hours = mutableListOf<Int>()
        val hourNodes = skipHoursElement.getElementsByTagName("hour")
        for (i in 0 until hourNodes.length) {
            val hourElement = hourNodes.item(i) as? Element ?: continue
            hourElement.textContent?.toIntOrNull()?.let { hours.add(it) }
        }
        return hours
    }

    /**
     * title is the text of the first source descendant, and url is that element's url attribute.
     */
    protected fun parseSource(element: Element): Source? {
        val sourceElement = findChildElement(element, "source") ?: return null
        return Source(
            title = readString(element, "source"),
            url = readAttribute(sourceElement, "url")
        )
    }

    /**
     * Read text from elements by tag name.
     * If parentTag is provided, returns text from the first such element whose direct parent has that tag.
     * If null, returns text from first matching element anywhere.
     */
    protected fun readString(element: Element, name: String, parentTag: String? = null): String? {
        val nodes = element.getElementsByTagName(name)
        return if (parentTag == null) {
            // item(0) is null when the list is empty, so a missing tag yields null. textContent
            // joins the text of all of the node's descendants.
            nodes.item(0)?.textContent
        } else {
            // Scans in document order and returns the first match. For example, with parentTag
            // "channel", an item's description is skipped and the channel's own description is
            // returned.
            for (i in 0 until nodes.length) {
                val node = nodes.item(i) as? Element ?: continue
                val parent = node.parentNode as? Element ?: continue
                if (parent.tagName == parentTag) {
                    return node.textContent
                }
            }
            null
        }
    }

    /**
     * Only description is limited to direct children of textInput. The other fields take the first
     * matching descendant.
     */
    protected fun parseTextInput(element: Element): TextInput? {
        val textInputElement = findChildElement(element, "textInput") ?: return null
        return TextInput(
            title = readString(textInputElement, "title"),
            description = readString(textInputElement, "description", "textInput"),
            name = readString(textInputElement, "name"),
            link = readString(textInputElement, "link")
        )
    }
}
