/*
 * Turns stored answers for four conviction questions into the view state of the questions screen,
 * giving each question a label, an answer and click tracking.
 */
package app.offers.reasons

import app.insurance.history2.CQTeltaVioDetailsViewState as TeltaVioDetailsViewState
import app.insurance.history2.CQTeltaVioDetailsQuestionViewData as TeltaVioQuestionViewData
import app.insurance.history2.TeltaVioReason
import app.tracking2.ClickEvent
import fr.melrovik.app.R

object ConvictionReasonsMapper {
    fun buildReasons(values: Map<TeltaVioReason, Boolean?>): TeltaVioDetailsViewState {
        // The list order sets the order of the questions. A reason that is missing from the map
        // and a reason mapped to null both give a null, unanswered answer.
        val reasons = listOf(
            TeltaVioQuestionViewData(
                type = TeltaVioReason.ConvictedResistingArrestOrNoInsurance,
                label = R.string.insurance_history_agreed_ionis_conviction_resisting_arrest_or_no_insurance_title,
                answer = values[TeltaVioReason.ConvictedResistingArrestOrNoInsurance],
                trackerClick = ClickEvent.Factory.convictedResistingArrestOrNoInsurance()
            ),
            TeltaVioQuestionViewData(
                type = TeltaVioReason.ConvictedAlcoholOrDrug,
                label = R.string.insurance_history_agreed_ionis_conviction_alcohol_or_drug_title,
                answer = values[TeltaVioReason.ConvictedAlcoholOrDrug],
                trackerClick = ClickEvent.Factory.convictedAlcoholOrDrug()
            ),
            TeltaVioQuestionViewData(
                type = TeltaVioReason.LicenceCanceledOrSuspended,
                label = R.string.insurance_history_agreed_ionis_licence_canceled_or_suspended_title,
                answer = values[TeltaVioReason.LicenceCanceledOrSuspended],
                trackerClick = ClickEvent.Factory.licenceCanceledOrSuspended()
            ),
            TeltaVioQuestionViewData(
                type = TeltaVioReason.ContractCanceled,
                label = R.string.insurance_history_agreed_ionis_contract_canceled_title,
                answer = values[TeltaVioReason.ContractCanceled],
                trackerClick = ClickEvent.Factory.contractCanceled()
            )
        )
        // Next is enabled only when every question has a true or false answer. For example, three
        // answers set with ContractCanceled absent or null gives false.
        val nextButtonEnable = reasons.all { it.answer != null }

        // The built state never shows loading, and the next button gets its own tracking event.
        return TeltaVioDetailsViewState(
            questions = reasons,
            isLoading = false,
            nextButtonIsEnable = nextButtonEnable,
            nextButtonTracking = ClickEvent.Factory.teltaVioNext()
        )
    }
}
