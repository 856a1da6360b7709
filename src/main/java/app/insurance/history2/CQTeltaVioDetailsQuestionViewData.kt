/*
 * Describes one question: its reason, label, optional answer and click event to track.
 */
package app.insurance.history2

import app.tracking2.ClickEvent

data class CQTeltaVioDetailsQuestionViewData(
    val type: TeltaVioReason,
    val label: Int,
    val answer: Boolean?,
    val trackerClick: ClickEvent,
)
