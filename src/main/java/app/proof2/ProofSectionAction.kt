/*
 * Actions a proof section may offer, each with a string resource for its label.
 */
package app.proof2

import app.R

enum class ProofSectionAction(val labelRes: Int) {
    Add(R.string.add),
    Complete(R.string.complete),
    UpdateIban(R.string.update_iban)
}
