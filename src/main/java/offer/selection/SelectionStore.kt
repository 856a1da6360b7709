/*
 * Abstracts where a selection is kept. Because the setters accept null, callers can clear a stored
 * code, type or value.
 */
package offer.selection

import deals.code.DealValueType

interface SelectionStore {
    fun setValid(valid: Boolean?)
    fun setCode(code: String?)
    fun setValue(value: Double?)
    fun setType(type: DealValueType?)

    fun getCode(): String?
    fun getType(): DealValueType?
    fun getValue(): Double?
}
