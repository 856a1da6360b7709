/*
 * Mutable date holder whose date stays null until assigned.
 */
package app.storage.date2

import java.util.Date

data class SEffectDateStorage(

    override var date: Date? = null

) : DateStorage {

    override fun toString(): String {
        return "SEffectDateStorage(date=$date)"
    }
}
