/*
 * Wraps a year number as a tree item that is its own parent, keyed by its decimal text: 2021 gives
 * "2021".
 */
package app.quote.car

import app.tree.TreeItem

/**
 * Represent a year
 */
data class Year(val value: Int) : TreeItem<Year> {

    override val parent: Year
        get() {
            return this
        }

    override val id: String
        get() {
            return value.toString()
        }

    override fun toString(): String {
        return "CQYear(value=$value)"
    }
}
