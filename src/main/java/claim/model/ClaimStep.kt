/*
 * Enumerates the steps a claim moves through: waiting steps, then compensation and discontinuation
 * steps, plus Unknown.
 */
package claim.model

enum class ClaimStep {
    WaitingForContractVouchers,
    WaitingForVouchers,
    WaitingForVouchersValidation,
    WaitingForTalmeLin,
    WaitingForExpertSelection,
    WaitingForExpertReport,
    WaitingForCustomerInvoice,
    WaitingForCustomerInvoiceValidation,
    WaitingForRepairQuote,
    WaitingForRepairQuoteValidation,
    WaitingForRepairInvoice,
    WaitingForCompanyDecision,
    WaitingForOpponentCompanyDecision,
    WaitingForCustomerDecision,
    WaitingForRepairConfirmation,

    CompensationPending,
    ImmediateCompensationDone,
    DelayedCompensationDone,
    Discontinued,

    Unknown,
    ;

    /**
     * Returns true only for the five listed waiting steps; every validation, expert, decision,
     * confirmation and compensation step, and Unknown, yields false.
     */
    fun isAwaitingAction(): Boolean = when (this) {
        WaitingForContractVouchers,
        WaitingForVouchers,
        WaitingForTalmeLin,
        WaitingForCustomerInvoice,
        WaitingForRepairQuote,
        -> true

        else -> false
    }
}
