package app.logging2

import app.reason2.ReasonAccessor

internal class LocalLogger(
    private val local: ReasonAccessor
) : Logger {
    // Read once when the logger is created
    override val name: String = local.readReason().orEmpty()

    /**
     * Saving a reason does not change name; it keeps the value read at creation.
     */
    override fun report(reason: String) {
        local.saveReason(reason)
    }
}
