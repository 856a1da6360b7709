/*
 * Implements the description contract by forwarding every write and read to a DescriptionStore,
 * keeping no copy of its own.
 */
package app.ui.description

import app.description2.DescriptionStore

class DescriptionDelegate(private val local: DescriptionStore) : Describable {

    override fun setDescription(description: String) {
        local.setDescription(description)
    }

    /**
     * Returns the store's current value, so a null here means the store holds no description.
     */
    override fun getDescription(): String? {
        return local.description
    }

}
