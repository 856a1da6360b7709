/*
 * Holds a claim's contract choice and counts as complete once contractWithDeclaration is set,
 * whatever contractType holds.
 */
package contract5

import app.claims.viewdata.ContractInfo
import app.contract18.ContractWithDeclaration

internal data class CDContractStorage(
    override var contractWithDeclaration: ContractWithDeclaration?,
    override var contractType: ContractInfo?
) : ContractStore {
    override var claimId: String? = null
    override fun isComplete(): Boolean = contractWithDeclaration != null
}
