/*
 * Public predicates that classify a ClaimStep by whose action the claim is waiting on, each
 * delegating to a private when-based check that returns false for every other step.
 */
package app.claim.dashboard3

import claim.model.ClaimStep

fun ClaimStep.isWaitingForContractVouchers() : Boolean = checkWaitingForContractVouchers()

fun ClaimStep.isWaitingForTalmeLin() : Boolean = checkWaitingForTalmeLin()

fun ClaimStep.isWaitingForCustomerSide() : Boolean = checkWaitingForCustomerSide()

private fun ClaimStep.checkWaitingForContractVouchers() : Boolean {
    return when(this) {
        ClaimStep.WaitingForContractVouchers -> true
        else -> false
    }
}

private fun ClaimStep.checkWaitingForTalmeLin() : Boolean {
    return when(this) {
        ClaimStep.WaitingForTalmeLin -> true
        else -> false
    }
}

/**
 * Six voucher, invoice and repair-quote steps, including their validation stages, count as
 * customer side.
 */
private fun ClaimStep.checkWaitingForCustomerSide() : Boolean {
    return when(this) {
        ClaimStep.WaitingForVouchers,
        ClaimStep.WaitingForVouchersValidation,
        ClaimStep.WaitingForCustomerInvoice,
        ClaimStep.WaitingForCustomerInvoiceValidation,
        ClaimStep.WaitingForRepairQuote,
        ClaimStep.WaitingForRepairQuoteValidation -> true
        else -> false
    }
}
