/*
 * Implements the description store by passing reads and writes straight to the given Describable
 * storage.
 */
package app.description2

import email.info.api.Describable

class DescriptionStoreImpl(
    private val storage: Describable,
) : DescriptionStore {
    override val description: String? get() = storage.description

    override fun setDescription(description: String) {
        storage.description = description
    }
}
