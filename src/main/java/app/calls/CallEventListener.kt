/*
 * Callbacks reporting a call's start, connection and end from a SetupController.
 */
package app.calls

import setup.flow.SetupController

interface CallEventListener {
    fun onCallStarted(from: SetupController, phoneNumber: String)
    fun onCallConnected(from: SetupController)
    fun onCallEnded(from: SetupController)
}
