/*
 * Declares a getter and setter for a nullable cancellation reason on top of EvdaVoStorage.
 */
package reason.storage

import app.cancellation.CancellationReason
import contract.termination3.EvdaVoStorage

/**
 * Stores the type of termination.
 */
interface ReasonTypeStorage : EvdaVoStorage {
	fun setType(type: CancellationReason?)

	fun getType(): CancellationReason?
}
