package mvi

/**
 * One queued intent, whether its new state is dispatched to the observer, and what runs once it
 * is reduced.
 */
data class IntentEnvelope<RI>(
    val intent: RI,
    val dispatchEvent: Boolean,
    val completion: (() -> Unit)?
)
