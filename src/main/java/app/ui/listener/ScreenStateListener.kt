/*
 * Callback for lifecycle transitions, where each call names the NoClaimBonusViewModel it comes
 * from.
 */
package app.ui.listener

import app.contract.noclaimbonus.NoClaimBonusViewModel

interface ScreenStateListener {

    fun onStarted(from: NoClaimBonusViewModel)

    fun onResumed(from: NoClaimBonusViewModel)

    fun onPaused(from: NoClaimBonusViewModel)

    fun onStopped(from: NoClaimBonusViewModel)

}
