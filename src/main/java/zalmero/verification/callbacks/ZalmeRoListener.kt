/*
 * Declares the callbacks a proofs view model receives when a proof is verified or dismissed.
 */
package zalmero.verification.callbacks

import app.proof.checklist.ProofModel
import proofs.BaseProofsViewModel

interface ZalmeRoListener {
    fun onVerified(proof: ProofModel.Proof, from: BaseProofsViewModel)

    fun onDismissed(from: BaseProofsViewModel)
}
