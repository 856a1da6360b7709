/*
 * Keeps one cancellation reason in memory. It is null until set, and each setType replaces it.
 */
package reason.storage

import app.cancellation.CancellationReason

/**
 * Default implementation of [ReasonTypeStorage].
 */
data class CTReasonTypeStorage(private var type: CancellationReason? = null) : ReasonTypeStorage{

	override fun getType(): CancellationReason? {
		return type
	}

	override fun setType(type: CancellationReason?) {
		this.type = type
	}
}
