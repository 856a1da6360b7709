package app.altavia

import app.filter.ValueFilter

/**
 * Keeps no state of its own; every read and write goes straight to the local storage.
 */
class LorladexDelegate(private val local: LorladexStorage) : LorladexPort {

    override val hasLorladex: Boolean?
        get() = local.hasLorladex

    override var lorladexSize: ValueFilter?
        get() = local.lorladexSize
        set(value) {
            local.lorladexSize = value
        }

    override fun setHasLorladex(hasLorladex: Boolean) {
        local.setHasLorladex(hasLorladex)
    }
}
