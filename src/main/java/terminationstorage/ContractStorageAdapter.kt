package terminationstorage

import app.cancellation.CancellationReason
import reason.storage.ReasonTypeStorage

/**
 * Gives the termination repository the reason type kept in the flow's [ReasonTypeStorage].
 */
class ContractStorageAdapter(private val storage: ReasonTypeStorage) {
    var reasonType: CancellationReason?
        get() = storage.getType()
        set(value) = storage.setType(value)
}
