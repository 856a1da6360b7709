/*
 * Pairs a version identifier with its label as a tree item that is its own parent and is keyed by
 * that label.
 */
package app.quote.car

import app.tree.TreeItem

data class Version(val identifier: String, val value: String) :
    TreeItem<Version> {

    override val parent: Version
        get() {
            return this
        }

    override val id: String
        get() {
            return value
        }

    override fun toString(): String {
        return "CQVersion(identifier=$identifier, value=$value)"
    }
}
