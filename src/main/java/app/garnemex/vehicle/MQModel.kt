package app.garnemex.vehicle

import app.tree.TreeItem

/**
 * This data class defines a model.
 * @param identifier String (MQ id for the model)
 * @param value Displayed name
 */
data class MQModel(
    val identifier: String,
    val value: String
) : TreeItem<MQModel> {
    /**
     * The tree id is the displayed name, not identifier.
     */
    override val id: String get() = value

    override val parent: MQModel get() = this
}
