/*
 * Turns an optional claim reason into its localized label by mapping each ClaimReason case to a
 * string resource and resolving that resource through the supplied Context.
 */
package app.insurance.termination

import android.content.Context
import fr.melrovik.app.R

internal object CancellationReasonText {
    /**
     * A null reason skips the lookup and yields an empty string via orEmpty, so a field bound to
     * this shows blank until a reason is chosen.
     */
    internal fun reasonText(context: Context, reason: ClaimReason?): String {
        return reason?.let {
            val reasonRes = when (it) {
                ClaimReason.Claim -> R.string.cq_claim_termination_reason_claim
                ClaimReason.FakeDeclaration -> R.string.cq_claim_termination_reason_fake_declaration
                ClaimReason.OutstandingPayment -> R.string.cq_claim_termination_reason_payment_outstanding
                ClaimReason.FraudClaims -> R.string.cq_claim_termination_reason_multiple_claims
                ClaimReason.Nullity -> R.string.cq_claim_termination_reason_nullity
                ClaimReason.ConformityDefault -> R.string.cq_claim_termination_reason_conformity_default
                ClaimReason.Other -> R.string.cq_claim_termination_reason_other
            }
            context.getString(reasonRes)
        }.orEmpty()
    }
}
