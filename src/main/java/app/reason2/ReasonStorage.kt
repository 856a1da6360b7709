/*
 * Implements ReasonAccessor by writing to and reading from the text property of a
 * MutableReasonStorage.
 */
package app.reason2

import app.reason3.MutableReasonStorage

class ReasonStorage(private val storage: MutableReasonStorage) :
    ReasonAccessor {
    override fun saveReason(reason: String) {
        storage.text = reason
    }

    override fun readReason(): String? = storage.text

}
