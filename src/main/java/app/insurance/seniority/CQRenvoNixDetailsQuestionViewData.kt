/*
 * Bundles one question's answer type, label, nullable answer and click event.
 */
package app.insurance.seniority

import app.tracking2.ClickEvent

data class CQRenvoNixDetailsQuestionViewData(
    val type: SeniorityAnswerType,
    val label: Int,
    val answer: Boolean?,
    val trackerClick: ClickEvent,
)
