/*
 * Turns the IBAN proofs and the online bank details into a single BankDetailsViewData.
 */
package bank.details

import app.contract8.ContractProofEntity
import app.contract8.ProofStatus

object BankDetailsViewDataMapper {
    fun mapToViewData(
        ibanProofs: List<ContractProofEntity>,
        onlineIban: BankDetailsInfo?
    ): BankDetailsViewData {
        if (ibanProofs.isEmpty()) return BankDetailsViewData.NotStarted

        // If any proof is not MISSING, the result is Validated only when some proof is VALIDATED
        // and onlineIban is present, and Unavailable otherwise. A list holding only MISSING proofs
        // skips this block and ends as NotStarted.
        ibanProofs.firstOrNull { it.status != ProofStatus.MISSING }?.let { firstProof ->
            val hasBankDetails = ibanProofs.any { it.status == ProofStatus.VALIDATED }
            if (!hasBankDetails || onlineIban == null) {
                return BankDetailsViewData.Unavailable
            } else {
                return BankDetailsViewData.Validated(
                    iban = onlineIban.obfuscatedIban,
                    accountHolder = onlineIban.holder
                )
            }
        }

        return BankDetailsViewData.NotStarted
    }
}
