package app.reason.storage

import exitreason.ExitReason

/**
 * Keeps the exit reason chosen in the certificate flow.
 */
interface ReasonChoiceStorage {
    val reason: ExitReason?

    fun saveReason(reason: ExitReason)
}
