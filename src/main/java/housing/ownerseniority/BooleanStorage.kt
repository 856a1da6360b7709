/*
 * A Storage holding one nullable Boolean, read by getValue and replaced by setValue.
 */
package housing.ownerseniority

import quote.status.Storage

interface BooleanStorage : Storage {
    fun getValue(): Boolean?
    fun setValue(newValue: Boolean?)
}
