/*
 * Declares a Storage that exposes one optional ValueFilter, replaced through updateValue.
 */
package app.cylania

import app.filter.ValueFilter
import quote.status.Storage

interface SeniorityStorage : Storage {
    val value: ValueFilter?

    fun updateValue(value: ValueFilter?)
}
