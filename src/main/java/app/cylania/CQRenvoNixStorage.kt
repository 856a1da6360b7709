/*
 * Holds one optional ValueFilter in a mutable property that updateValue overwrites.
 */
package app.cylania

import app.filter.ValueFilter

data class CQRenvoNixStorage(
    override var value: ValueFilter? = null
) : SeniorityStorage {
    override fun updateValue(value: ValueFilter?) {
        this.value = value
    }
}
