/*
 * Callback that receives a chosen third-party role together with the PartySelectionViewModel that
 * produced it.
 */
package third.party

import app.injury.party.PartySelectionViewModel

interface ThirdPartyRoleListener {

    fun onResult(result: ThirdPartyRoleResult, from: PartySelectionViewModel)
}
