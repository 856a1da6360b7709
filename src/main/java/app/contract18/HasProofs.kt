/*
 * Exposes a contract's proof entities as a list, which may be empty.
 */
package app.contract18

import app.contract8.ContractProofEntity

interface HasProofs {

    val proofs: List<ContractProofEntity>
}
