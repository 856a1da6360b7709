/*
 * Enumerates the situations a disaster case can be in: mostly waiting states, plus compensation
 * outcomes, abandonment and ParsingUnknown. Each constant stores the string it is exchanged as,
 * and kotlinx serialization is delegated to EDisasterCaseSituationSerializer. toString returns
 * that string, so logs and interpolation show the string form.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EDisasterCaseSituationSerializer

@Keep
@Serializable(with = EDisasterCaseSituationSerializer::class)
enum class EDisasterCaseSituation(val value: String) {
    WaitingForContractVouchers("WAITING_FOR_CONTRACT_VOUCHERS"),
    WaitingForVouchers("WAITING_FOR_VOUCHERS"),
    WaitingForVouchersValidation("WAITING_FOR_VOUCHERS_VALIDATION"),
    /**
     * The stored string, not the constant name, is what toString returns, so WaitingForTalmeLin
     * prints as WAITING_FOR_GARAGE_SELECTION.
     */
    WaitingForTalmeLin("WAITING_FOR_GARAGE_SELECTION"),
    WaitingForExpertSelection("WAITING_FOR_EXPERT_SELECTION"),
    WaitingForExpertReport("WAITING_FOR_EXPERT_REPORT"),
    WaitingForCustomerInvoice("WAITING_FOR_CUSTOMER_INVOICE"),
    WaitingForCustomerInvoiceValidation("WAITING_FOR_CUSTOMER_INVOICE_VALIDATION"),
    WaitingForRepairQuote("WAITING_FOR_REPAIR_QUOTE"),
    WaitingForRepairQuoteValidation("WAITING_FOR_REPAIR_QUOTE_VALIDATION"),
    WaitingForRepairInvoice("WAITING_FOR_REPAIR_INVOICE"),
    WaitingForCompanyDecision("WAITING_FOR_COMPANY_DECISION"),
    WaitingForOpponentCompanyDecision("WAITING_FOR_OPPONENT_COMPANY_DECISION"),
    CompensationPending("COMPENSATION_PENDING"),
    WaitingForCustomerDecision("WAITING_FOR_CUSTOMER_DECISION"),
    WaitingForRepairConfirmation("WAITING_FOR_REPAIR_CONFIRMATION"),
    /**
     * Immediate and delayed compensation are separate values, IMMEDIATE_COMPENSATION_DONE and
     * DELAYED_COMPENSATION_DONE.
     */
    ImmediateCompensationDone("IMMEDIATE_COMPENSATION_DONE"),
    DelayedCompensationDone("DELAYED_COMPENSATION_DONE"),
    Abandon("ABANDON"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return this.value
    }
}
