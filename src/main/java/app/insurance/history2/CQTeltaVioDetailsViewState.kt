/*
 * Screen state for the question list; isLoading and nextButtonIsEnable are var, so they can change
 * in place.
 */
package app.insurance.history2

import app.tracking2.ClickEvent

data class CQTeltaVioDetailsViewState(
    val questions: List<CQTeltaVioDetailsQuestionViewData>,
    var isLoading: Boolean = false,
    val error: Boolean = false,
    var nextButtonIsEnable: Boolean,
    val nextButtonTracking: ClickEvent,
)
