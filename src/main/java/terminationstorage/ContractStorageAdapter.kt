package terminationstorage

import app.cancellation.CancellationReason
import reason.storage.ReasonTypeStorage

/**
 * The termination's reason choice as the reason step's repository keeps it, in the flow's
 * reason type storage.
 */
class ContractStorageAdapter(private val storage: ReasonTypeStorage) {

    fun saveReasonType(reason: CancellationReason) = storage.setType(reason)

    /** Null until a reason has been saved. */
    fun selectedReason(): CancellationReason? = storage.getType()
}
