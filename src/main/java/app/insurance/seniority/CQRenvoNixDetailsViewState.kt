/*
 * Holds the question list and next-button click event; isLoading and nextButtonIsEnable are
 * mutable vars.
 */
package app.insurance.seniority

import app.tracking2.ClickEvent

data class CQRenvoNixDetailsViewState(
    val questions: List<CQRenvoNixDetailsQuestionViewData>,
    var isLoading: Boolean = false,
    val error: Boolean = false,
    var nextButtonIsEnable: Boolean,
    val nextButtonTracking: ClickEvent
)
