/*
 * Adds nullable contract and contract-type slots, which stay null until filled, to claim storage.
 */
package contract5

import app.claims.viewdata.ContractInfo
import app.contract18.ContractWithDeclaration
import claim2.ClaimStorage

interface ContractStore : ClaimStorage {
    var contractWithDeclaration: ContractWithDeclaration?
    var contractType: ContractInfo?
}
