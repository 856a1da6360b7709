/*
 * Callbacks invoked with a SetupViewModel on entering or exiting.
 */
package app.contract.transition

import app.claims.setup.SetupViewModel

interface TransitionListener {
    fun onEnter(from: SetupViewModel)
    fun onExit(from: SetupViewModel)
}
