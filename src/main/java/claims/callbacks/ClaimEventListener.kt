/*
 * Declares the events a claim list can raise: refresh, upload, preview and signing a claim's
 * contract, three of them passing the ClaimListCallbacks that raised them.
 */
package claims.callbacks

import app.claim.entity.ClaimEntity
import app.claimlist.ClaimListCallbacks
import app.contract18.ContractWithDeclaration

interface ClaimEventListener {
    fun onRefresh()
    fun onUploadRequested(from: ClaimListCallbacks)
    fun onPreview(from: ClaimListCallbacks)
    fun onSign(claim: ClaimEntity, contract: ContractWithDeclaration, from: ClaimListCallbacks)
}
