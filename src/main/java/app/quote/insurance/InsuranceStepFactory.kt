/*
 * Turns a map of seniority answers into the step's view state: one question carrying its stored
 * answer, label and click event, with loading off and the next button enabled only when every
 * answer is non-null.
 */
package app.quote.insurance

import app.insurance.seniority.SeniorityAnswerType
import app.insurance.seniority.CQRenvoNixDetailsQuestionViewData as SeniorityDetailsQuestionViewData
import app.insurance.seniority.CQRenvoNixDetailsViewState as SeniorityDetailsViewState
import app.tracking2.ClickEvent
import fr.melrovik.app.R

object InsuranceStepFactory {

    fun buildState(values: Map<SeniorityAnswerType, Boolean?>): SeniorityDetailsViewState {

        val questions = listOf(
            SeniorityDetailsQuestionViewData(
                answer = values[SeniorityAnswerType.InsuredNineMonthsContinuously],
                label = R.string.question_insurance_past_three_years,
                type = SeniorityAnswerType.InsuredNineMonthsContinuously,
                trackerClick = ClickEvent.EVENT_005
            )
        )
        // A missing key and a stored null both read as null here, so an empty map leaves the
        // button disabled.
        val allQuestionsAnswered = questions.all { it.answer != null }
        val butonStatus = ClickEvent.EVENT_006
        return SeniorityDetailsViewState(
            questions = questions,
            isLoading = false,
            nextButtonIsEnable = allQuestionsAnswered,
            nextButtonTracking = butonStatus
        )
    }
}
