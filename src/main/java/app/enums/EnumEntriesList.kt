/*
 * Exposes an enum constant array as a read-only serializable list; contains and indexOf check only
 * the slot at the constant's ordinal, by identity, rather than scanning.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val elements: Array<T>) :
        AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = elements.size

    /**
     * An ordinal past the array end makes getOrNull return null, giving false.
     */
    fun containsElement(element: T): Boolean =
        elements.getOrNull(element.ordinal) === element

    override fun contains(element: T): Boolean {
        return containsElement(element)
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= elements.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${elements.size}")
        }
        return elements[index]
    }

    fun indexOfElement(element: T): Int {
        val index = element.ordinal
        return if (elements.getOrNull(index) === element) index else -1
    }

    /**
     * Equals indexOf, because only the ordinal slot is checked.
     */
    fun lastIndexOfElement(element: T): Int =
        indexOf(element)

    override fun indexOf(element: T): Int {
        return indexOfElement(element)
    }

    override fun lastIndexOf(element: T): Int {
        return lastIndexOfElement(element)
    }
}
