/*
 * Wraps an integer year as a tree item. Its id is the number as text, and it is its own parent.
 * Equality and hashing depend only on the value.
 */
package app.garnemex.vehicle

import app.tree.TreeItem

public class Year(public val value: Int) : TreeItem<Year> {
    override val id: String
        get() = value.toString()

    override val parent: Year
        get() = this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Year) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        var result = value
        return result
    }

    override fun toString(): String {
        return "MQYear(value=$value)"
    }
}
