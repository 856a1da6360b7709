package viewstate

import choice.ReasonChoice

/**
 * The reasons for leaving to another insurer, in display order.
 */
data class ReasonViewState(
    val choices: List<ReasonChoice> = ReasonChoice.entries
)
