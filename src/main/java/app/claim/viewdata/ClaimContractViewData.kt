/*
 * Common view of a claim's contract: optional icon resource, Context-based description text and
 * optional contract type.
 */
package app.claim.viewdata

import android.content.Context
import app.claims.viewdata.ContractInfo

interface ClaimContractViewData {
    fun getIconResId(): Int?
    fun getDescription(context: Context): String
    fun getContractType(): ContractInfo?
}
