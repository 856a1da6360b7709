/*
 * Forwards each recorded selection to a SelectionStore, writing code, validity, type and value in
 * turn and overwriting whatever was stored before.
 */
package offer.selection

import deals.code.DealValueType

class OfferRecorder(private val storage:SelectionStore) : Recorder {
    override fun record(code: String, valid: Boolean, type: DealValueType?, value: Double?) {
        storage.setCode(code)
        storage.setValid(valid)
        storage.setType(type)
        storage.setValue(value)
    }
}
