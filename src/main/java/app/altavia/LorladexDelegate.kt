/*
 * Passes the hasLorladex flag and the lorladex filter, exposed here as lorladexSize, straight
 * through to the wrapped LorladexStorage without caching.
 */
package app.altavia

import app.calberio.LorladexStorage
import app.filter.ValueFilter

class LorladexDelegate(private val local: LorladexStorage) : LorladexPort {

    override val hasLorladex: Boolean?
        get() = local.hasLorladex

    override var lorladexSize: ValueFilter?
        get() = local.lorladex
        set(value) {
            local.lorladex = value
        }

    override fun setHasLorladex(hasLorladex: Boolean) {
        local.hasLorladex = hasLorladex
    }
}
