/*
 * Callback interface whose single method receives the JalleZoLandingViewModel that triggered it.
 */
package app.callbacks3

import app.jallezo.landing.JalleZoLandingViewModel

interface ResultListener {

    fun onReceived(from: JalleZoLandingViewModel)
}
