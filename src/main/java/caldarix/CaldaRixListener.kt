/*
 * Receives a CaldaRixResult paired with the CaldaRixViewModel it comes from.
 */
package caldarix

import app.claim.caldarix.CaldaRixViewModel

fun interface CaldaRixListener {
    fun onResult(result: CaldaRixResult, from: CaldaRixViewModel)
}
