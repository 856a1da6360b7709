/*
 * Wraps another EventHandler and appends the claim status, plus the claim situation once known, to
 * every tracked event. Both values are mutable state set together by setClaimState. track reads
 * them at call time, so the params reflect the last state set. Enum values become fixed upper-case
 * strings through two exhaustive mappings. Errors and the handler name are forwarded unchanged.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import claim.model.ClaimState
import claim.model.ClaimStep

/**
 * EventHandler decorator class that adds the claim status
 * and, once known, the claim situation
 */

class ClaimStatusTracker(private val tracker: EventHandler) : EventHandler {

    /**
     * Stays null until setClaimState runs, so no situation param is sent before then.
     */
    private var situation: ClaimStep? = null
    /**
     * Defaults to Unknown, so a status param of "PARSING_UNKNOWN" is sent even before
     * setClaimState is called.
     */
    private var status: ClaimState = ClaimState.Unknown

    /**
     * The when has no else branch, so any new ClaimStep value needs a string here before the code
     * compiles. Several strings differ from the constant names; for example, Discontinued maps to
     * "ABANDON".
     */
    private fun situationName(situation: ClaimStep): String {
        return when(situation){
            ClaimStep.WaitingForContractVouchers -> "WAITING_FOR_CONTRACT_VOUCHERS"
            ClaimStep.WaitingForVouchers -> "WAITING_FOR_VOUCHERS"
            ClaimStep.WaitingForVouchersValidation -> "WAITING_FOR_VOUCHERS_VALIDATION"
            ClaimStep.WaitingForTalmeLin -> "WAITING_FOR_GARAGE_SELECTION"
            ClaimStep.WaitingForExpertSelection -> "WAITING_FOR_EXPERT_SELECTION"
            ClaimStep.WaitingForExpertReport -> "WAITING_FOR_EXPERT_REPORT"
            ClaimStep.WaitingForCustomerInvoice -> "WAITING_FOR_CUSTOMER_INVOICE"
            ClaimStep.WaitingForCustomerInvoiceValidation -> "WAITING_FOR_CUSTOMER_INVOICE_VALIDATION"
            ClaimStep.WaitingForRepairQuote -> "WAITING_FOR_REPAIR_QUOTE"
            ClaimStep.WaitingForRepairQuoteValidation -> "WAITING_FOR_REPAIR_QUOTE_VALIDATION"
            ClaimStep.WaitingForRepairInvoice -> "WAITING_FOR_REPAIR_INVOICE"
            ClaimStep.WaitingForCompanyDecision -> "WAITING_FOR_COMPANY_DECISION"
            ClaimStep.WaitingForOpponentCompanyDecision -> "WAITING_FOR_OPPONENT_COMPANY_DECISION"
            ClaimStep.CompensationPending -> "COMPENSATION_PENDING"
            ClaimStep.WaitingForCustomerDecision -> "WAITING_FOR_CUSTOMER_DECISION"
            ClaimStep.WaitingForRepairConfirmation -> "WAITING_FOR_REPAIR_CONFIRMATION"
            ClaimStep.ImmediateCompensationDone -> "IMMEDIATE_COMPENSATION_DONE"
            ClaimStep.DelayedCompensationDone -> "DELAYED_COMPENSATION_DONE"
            ClaimStep.Discontinued -> "ABANDON"
            ClaimStep.Unknown -> "PARSING_UNKNOWN"
        }
    }
    /**
     * Same exhaustive mapping for ClaimState. Duplicate becomes "DOUBLON" and Cancelled becomes
     * "CANCELED", so the emitted strings cannot be derived from the constant names.
     */
    private fun statusName(status: ClaimState): String {
        return when(status) {
            ClaimState.Opened -> "OPENED"
            ClaimState.Pending -> "PENDING"
            ClaimState.Closed -> "CLOSED"
            ClaimState.Refused -> "REFUSED"
            ClaimState.Abandon -> "ABANDON"
            ClaimState.Duplicate -> "DOUBLON"
            ClaimState.Declared -> "DECLARED"
            ClaimState.Cancelled -> "CANCELED"
            ClaimState.OpeningAnomaly -> "OPENING_ANOMALY"
            ClaimState.Unknown -> "PARSING_UNKNOWN"
        }
    }
    private fun addStatusArguments(arguments: List<AnalyticsParam>): List<AnalyticsParam> {
        val all = arguments.toMutableList()
        // The status param is added on every event, after the caller's arguments and before the
        // situation.
        all.add(StringParam(AnalyticsKey.ClaimStatus, statusName(status)))
        situation?.let { all.add(StringParam(AnalyticsKey.ClaimSituation, situationName(it))) }
        return all
    }

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }

    override val name: String?
        get() = tracker.name

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val enhancedArguments = addStatusArguments(arguments.toList())
        tracker.track(item, *enhancedArguments.toTypedArray())
    }

    /**
     * Takes a non-null situation, so after the first call the situation param is present on every
     * later event.
     */
    fun setClaimState(status: ClaimState, situation: ClaimStep) {
        this.status = status
        this.situation = situation
    }

}
