/*
 * Holds a model's identifier and label as a tree item that is its own parent and is keyed by the
 * label.
 */
package app.quote.car

import app.tree.TreeItem

data class Model(val identifier: String, val value: String) :
    TreeItem<Model> {

    override val parent: Model
        get() {
            return this
        }

    override val id: String
        get() {
            return value
        }

    override fun toString(): String {
        return "CQModel(identifier=$identifier, value=$value)"
    }
}
