/*
 * Turns each claim step into the texts shown for it: a situation title id, a help text resolved
 * now through the given Context, and for some steps an action label id. The when has no else
 * branch, so a new ClaimStep value fails to compile until it is mapped here. The amount argument
 * is read only in the CompensationPending branch and ignored for every other step. No branch sets
 * situationIcon, so it keeps its null default.
 */
package app.claims.viewdata

import android.content.Context
import app.text2.formatCurrency
import claim.model.ClaimStep
import fr.melrovik.app.R

// amount meaningful only when state is ClaimStep.CompensationPending
// @formatter:off
fun ClaimStep.toClaimSituationViewData(
    context: Context,
    amount: Double? = null
): ClaimSituationViewData =
    when(this) {
        // Steps with an action get all three fields. helpText becomes a String here, while
        // situation and actionText stay resource ids for the consumer to resolve.
        ClaimStep.WaitingForContractVouchers -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_contract_vouchers,
            helpText = context.getString(R.string.claim_help_waiting_for_contract_vouchers),
            actionText = R.string.claim_action_waiting_for_contract_vouchers
        )
        ClaimStep.WaitingForVouchers -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_vouchers,
            helpText = context.getString(R.string.claim_help_waiting_for_vouchers),
            actionText = R.string.claim_action_waiting_for_vouchers
        )
        ClaimStep.WaitingForVouchersValidation -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_vouchers_validation,
            helpText = context.getString(R.string.claim_help_waiting_for_vouchers_validation),
            actionText = R.string.claim_action_waiting_for_vouchers_validation
        )
        // WaitingForTalmeLin is shown with the garage-selection title, help and action strings.
        ClaimStep.WaitingForTalmeLin -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_garage_selection,
            helpText = context.getString(R.string.claim_help_waiting_for_garage_selection),
            actionText = R.string.claim_action_waiting_for_garage_selection
        )
        // actionText is left out here, so it falls back to null. The same holds for the expert
        // report, repair invoice, decision, confirmation, compensation and closing steps below.
        ClaimStep.WaitingForExpertSelection -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_expert_selection,
            helpText = context.getString(R.string.claim_help_waiting_for_expert_selection)
        )
        ClaimStep.WaitingForExpertReport -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_expert_report,
            helpText = context.getString(R.string.claim_help_waiting_for_expert_report)
        )
        ClaimStep.WaitingForCustomerInvoice -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_customer_invoice,
            helpText = context.getString(R.string.claim_help_waiting_for_customer_invoice),
            actionText = R.string.claim_action_waiting_for_customer_invoice
        )
        ClaimStep.WaitingForCustomerInvoiceValidation -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_customer_invoice_validation,
            helpText = context.getString(R.string.claim_help_waiting_for_customer_invoice_validation),
            actionText = R.string.claim_action_waiting_for_customer_invoice_validation
        )
        ClaimStep.WaitingForRepairQuote -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_repair_quote,
            helpText = context.getString(R.string.claim_help_waiting_for_repair_quote),
            actionText = R.string.claim_action_waiting_for_repair_quote
        )
        ClaimStep.WaitingForRepairQuoteValidation -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_repair_quote_validation,
            helpText = context.getString(R.string.claim_help_waiting_for_repair_quote_validation),
            actionText = R.string.claim_action_waiting_for_repair_quote_validation
        )
        ClaimStep.WaitingForRepairInvoice -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_repair_invoice,
            helpText = context.getString(R.string.claim_help_waiting_for_repair_invoice)
        )
        ClaimStep.WaitingForCompanyDecision -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_company_decision,
            helpText = context.getString(R.string.claim_help_waiting_for_company_decision)
        )
        ClaimStep.WaitingForOpponentCompanyDecision -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_opponent_company_decision,
            helpText = context.getString(R.string.claim_help_waiting_for_opponent_company_decision)
        )
        ClaimStep.WaitingForCustomerDecision -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_customer_decision,
            helpText = context.getString(R.string.claim_help_waiting_for_customer_decision)
        )
        ClaimStep.WaitingForRepairConfirmation -> ClaimSituationViewData(
            situation = R.string.claim_situation_waiting_for_repair_confirmation,
            helpText = context.getString(R.string.claim_help_waiting_for_repair_confirmation)
        )
        // Only this branch uses amount. With amount = null the plain pending help text is chosen,
        // so a call without an amount still gives a full result.
        ClaimStep.CompensationPending -> ClaimSituationViewData(
            situation = R.string.claim_situation_compensation_pending,
            helpText = amount?.let {
                // With an amount such as 150.0, the value goes through formatCurrency and the
                // result fills the format argument of the with-amount help string.
                context.getString(R.string.claim_help_compensation_pending_with_amount, it.formatCurrency())
            } ?: context.getString(R.string.claim_help_compensation_pending)
        )
        // The immediate and delayed compensation steps differ only in their resource ids.
        ClaimStep.ImmediateCompensationDone -> ClaimSituationViewData(
            situation = R.string.claim_situation_immediate_compensation_done,
            helpText = context.getString(R.string.claim_help_immediate_compensation_done)
        )
        ClaimStep.DelayedCompensationDone -> ClaimSituationViewData(
            situation = R.string.claim_situation_delayed_compensation_done,
            helpText = context.getString(R.string.claim_help_delayed_compensation_done)
        )
        // Discontinued and Unknown share one branch and one pair of strings, so the screen shows
        // them identically.
        ClaimStep.Discontinued,
        ClaimStep.Unknown -> ClaimSituationViewData(
            situation = R.string.claim_situation_discontinued_or_unknown,
            helpText = context.getString(R.string.claim_help_discontinued_or_unknown)
        )
    }
// @formatter:on
