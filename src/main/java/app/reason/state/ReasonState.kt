package app.reason.state

import exitreason.ExitReason

/**
 * The exit reasons offered, in display order.
 */
data class ReasonState(
    val choices: List<ExitReason> = ExitReason.entries
)
