/*
 * Header, possibly null, and proof sections for one contract.
 */
package app.proof.checklist

import app.proof2.ProofSectionViewData
import app.proof2.ProofsContractHeaderViewData

public data class ProofsContractViewState(
    val header: ProofsContractHeaderViewData?,
    val sections: List<ProofSectionViewData>,
)
